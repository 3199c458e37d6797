/*
 * Wraps the API service for the user's video works: user info, block state, video lists, community
 * options, publishing, blocking and upload. Most methods pass the caller's map straight to one
 * ApiService call and return its Observable unchanged. No scheduler is set, so the caller chooses
 * where the work runs and where results arrive. A single shared instance is created on first use.
 */
package repository;

import androidx.annotation.NonNull;

import app.network.ApiService;
import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.CommunityVideoListEntity;
import com.example.lib_common.http.entity.MyVideoListEntity;
import com.example.lib_common.http.entity.UploadVideoEntity;
import com.example.lib_common.http.entity.UserStateEntity;
import com.example.lib_common.http.entity.VideoUserInfoEntity;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的作品数据：用户视频列表、收益、拉黑状态、频道、视频上传与发布
 */
public class DataRepository extends BaseModel {
    private final ApiService apiService;
    private volatile static DataRepository instance = null;

    private DataRepository(@NonNull ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The same lazy singleton as the other repositories: only the first apiService passed in is
     * kept.
     */
    public static DataRepository getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (DataRepository.class) {
                if (instance == null) {
                    instance = new DataRepository(apiService);
                }
            }
        }
        return instance;
    }

    public Observable<CommonResult<VideoUserInfoEntity>> getUserInfo(Map<String, String> params) {
        return apiService.getVideoUserInfo(params);
    }

    public Observable<CommonResult<UserStateEntity>> getUserState(Map<String, String> params) {
        // The user's state is read from the block-status endpoint.
        return apiService.getPostBlockStatus(params);
    }

    public Observable<CommonResult<MyVideoListEntity>> getMyVideos(Map<String, String> params) {
        return apiService.getUserVideoList(params);
    }

    public Observable<CommonResult<CommunityVideoListEntity>> getCommunityVideos(Map<String, String> params) {
        return apiService.getCommunityOptions(params);
    }

    public Observable<CommonResult> publishVideo(Map<String, String> params) {
        return apiService.addUserVideo(params);
    }

    /**
     * 拉黑用户（type 1 拉黑，2 取消）
     */
    public Observable<CommonResult> blockUser(Map<String, String> params) {
        return apiService.blockPost(params);
    }

    /**
     * 上传视频及封面：两个文件部分的请求体由调用方给出（带上传进度）
     */
    public Observable<CommonResult<UploadVideoEntity>> uploadVideo(Map<String, String> params, File video, File cover,
                                                                   RequestBody videoBody, RequestBody coverBody) {
        // The two parts use the fixed names "video" and "cover". Each part's file name comes from
        // its File, and its bytes come from the matching RequestBody, so each body must hold the
        // contents of the File passed with it. Neither File may be null, since getName is called
        // on both.
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("video", video.getName(), videoBody));
        parts.add(MultipartBody.Part.createFormData("cover", cover.getName(), coverBody));
        return apiService.uploadVideoCover(params, parts);
    }
}
