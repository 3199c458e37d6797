/*
 * Exposes the settings screen's network calls as RxJava Observables by passing each request map
 * unchanged to ApiService. One lazily created shared instance holds the service and is reached
 * through getInstance. Each method returns the service's Observable without subscribing, so a
 * request runs only when the caller subscribes to it.
 */
package cn.com.veltalin.mudtab.ui.setting;

import androidx.annotation.NonNull;

import app.network.ApiService;
import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.BlackListEntity;
import com.example.lib_common.http.entity.CheckWechatBindStatusEntity;
import com.example.lib_common.http.entity.CommonResult;
import io.reactivex.Observable;

import java.util.Map;

public class SettingRepository extends BaseModel {
    private final ApiService apiService;
    /**
     * Marked volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private volatile static SettingRepository instance = null;

    private SettingRepository(@NonNull ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * The apiService argument is used only by the call that creates the instance; later calls
     * return the existing instance and ignore the service they pass.
     */
    public static SettingRepository getInstance(ApiService apiService) {
        if (instance == null) {
            synchronized (SettingRepository.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new SettingRepository(apiService);
                }
            }
        }
        return instance;
    }

    /**
     * This method and those below do not copy or validate params; whatever map the caller builds
     * goes straight to ApiService.
     */
    public Observable<CommonResult> cancelAccount(Map<String, String> params) {
        return apiService.cancelAccount(params);
    }

    public Observable<CommonResult> bindWechat(Map<String, String> params) {
        return apiService.bindWechat(params);
    }

    public Observable<CommonResult> checkBeforeCancel(Map<String, String> params) {
        return apiService.checkBeforeCancel(params);
    }

    public Observable<CommonResult<CheckWechatBindStatusEntity>> checkWechatBind(Map<String, String> params) {
        return apiService.checkWechatBind(params);
    }

    public Observable<CommonResult<BlackListEntity>> getBlockList(Map<String, String> params) {
        return apiService.getBlockList(params);
    }

    public Observable<CommonResult> sendSmsCode(Map<String, String> params) {
        return apiService.sendSmsCode(params);
    }

    public Observable<CommonResult> logout(Map<String, String> params) {
        return apiService.logout(params);
    }

    public Observable<CommonResult> changePassword(Map<String, String> params) {
        return apiService.changePassword(params);
    }

    public Observable<CommonResult> blockPost(Map<String, String> params) {
        return apiService.blockPost(params);
    }
}
