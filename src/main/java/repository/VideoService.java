package repository;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.VideoDetailCaptionsEntity;
import com.example.lib_common.http.entity.VideoListEntity;
import com.example.lib_common.http.entity.VideoTypeEntity;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiService;
import io.reactivex.Observable;

/**
 * 首页视频repository: categories, video lists, captions and play reports of the home feed and the
 * search screen, each one ApiService call.
 */
public class VideoService extends BaseModel {
    private final ApiService api;

    private VideoService(ApiService apiService) {
        this.api = apiService;
    }

    public static VideoService create(ApiService apiService) {
        return new VideoService(apiService);
    }

    public Observable<CommonResult<VideoTypeEntity>> getCategories() {
        return api.getVideoCategories(new HashMap<>());
    }

    /** cid, lid or keyword filter; page, limit and format as the caller puts them. */
    public Observable<CommonResult<VideoListEntity>> getVideoList(Map<String, String> map) {
        return api.getVideoList(map);
    }

    /** vid and the caption type. */
    public Observable<CommonResult<VideoDetailCaptionsEntity>> getCaptions(Map<String, String> map) {
        return api.getVideoSubtitles(map);
    }

    /** vid and the watched position in seconds. */
    public Observable<CommonResult> postProgress(Map<String, String> map) {
        return api.updateVideoHistory(map);
    }

    /** vid, reported once three minutes of it were watched. */
    public Observable<CommonResult> postVideoView(Map<String, String> map) {
        return api.addPlayCount(map);
    }
}
