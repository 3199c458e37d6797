/*
 * Builds string parameter maps for three label requests (a parameterless fetch, a search by id and
 * keyword, and submitting a selection) and passes each to the shared ApiService, returning that
 * call's Observable. One lazily created instance is kept, though the public constructor also
 * allows separate ones.
 */
package app.video;

import android.text.TextUtils;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoLabelResult;

import java.util.HashMap;
import java.util.List;

import app.network.ApiService;
import io.reactivex.Observable;

/**
 * 视频标签repository
 */

public class VideoLabelRepository extends BaseModel {
    private ApiService api;
    private static volatile VideoLabelRepository instance;

    public VideoLabelRepository(ApiService apiService) {
        this.api = apiService;
    }

    /**
     * Double-checked locking on the volatile field creates the instance once; the apiService
     * passed on any later call is ignored.
     */
    public static VideoLabelRepository getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (VideoLabelRepository.class) {
                if (instance == null) {
                    instance = new VideoLabelRepository(apiService);
                }
            }
        }
        return instance;
    }

    /**
     * 获取视频标签
     */
    public Observable<CommonResult<VideoLabelResult>> getVideoLabels() {
        // An empty map is passed, so this request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        return api.getUserVideoLabels(params);
    }

    /**
     * 查询视频标签
     */
    public Observable<CommonResult<VideoLabelResult>> searchVideoLabels(String keyId, String keyword) {
        HashMap<String, String> params = new HashMap<>();
        // As in HomeViewModel.loadVideoListByFilter, an empty filter is left out of the request.
        if (!TextUtils.isEmpty(keyId)) {
            params.put("lid", keyId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        return api.getVideoLabels(params);
    }

    /**
     * 更新视频标签
     */
    public Observable<CommonResult<Object>> updateVideoLabels(List<VideoLabelResult.VideoLabel> labels) {
        HashMap<String, String> params = new HashMap<>();
        String ids = null;
        if (labels != null) {
            StringBuilder sb = new StringBuilder();
            // Joins ids with commas and no trailing comma; for example, ids 3 and 7 give "3,7".
            // Duplicates are kept in list order.
            for (int i = 0; i < labels.size(); i++) {
                sb.append(labels.get(i).getId());
                if (i != labels.size() - 1) {
                    sb.append(",");
                }
            }
            ids = sb.toString();
        }
        // A null list leaves ids null and an empty list gives "", so in both cases the labels key
        // is omitted rather than sent blank.
        if (!TextUtils.isEmpty(ids)) {
            params.put("labels", ids);
        }
        return api.selectVideoLabels(params);
    }
}
