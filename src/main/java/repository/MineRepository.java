/*
 * Wraps the API service for the profile screen: user info, profile and nickname edits, avatar
 * upload, watch history and collections. Each method forwards the caller's map to one ApiService
 * call, and the two list calls first make sure the vid cursor is present. A single shared instance
 * holds the service.
 */
package repository;

import androidx.annotation.NonNull;

import app.network.ApiService;
import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.HistoryEntity;
import com.example.lib_common.http.entity.UploadImgEntity;
import com.example.lib_common.http.entity.UserInfoEntity;
import io.reactivex.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人中心数据：资料、头像、昵称、观看历史、收藏
 */
public class MineRepository extends BaseModel {
    private final ApiService apiService;
    private volatile static MineRepository instance = null;

    private MineRepository(@NonNull ApiService apiService) {
        this.apiService = apiService;
    }

    public static MineRepository getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (MineRepository.class) {
                if (instance == null) {
                    instance = new MineRepository(apiService);
                }
            }
        }
        return instance;
    }

    public Observable<CommonResult<UserInfoEntity>> getUserInfo(Map<String, String> params) {
        return apiService.getUserProfile(params);
    }

    public Observable<CommonResult> updateUserInfo(Map<String, String> params) {
        return apiService.updateProfile(params);
    }

    public Observable<CommonResult> updateNickname(Map<String, String> params) {
        return apiService.updateNickname(params);
    }

    /**
     * 上传头像：params 为签名后的表单字段，图片作为文件部分 "file" 发送
     */
    public Observable<CommonResult<UploadImgEntity>> uploadImage(Map<String, String> params, File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return apiService.uploadAvatar(params, part);
    }

    public Observable<CommonResult<HistoryEntity>> getWatchHistory(Map<String, String> params) {
        return apiService.getVideoHistory(firstPageCursor(params));
    }

    public Observable<CommonResult<HistoryEntity>> getCollectionList(Map<String, String> params) {
        return apiService.getFollowList(firstPageCursor(params));
    }

    /**
     * 首页时列表页传入的游标 vid 为 null：按空游标（第一页）发送
     */
    private Map<String, String> firstPageCursor(Map<String, String> params) {
        // Changes the caller's map in place, so a map reused for later pages keeps the vid set
        // here. A vid that is already present, even "", is left as it is. For example, both
        // {"vid": null} and a map with no vid become {"vid": ""}.
        if (params.get("vid") == null) {
            params.put("vid", "");
        }
        return params;
    }
}
