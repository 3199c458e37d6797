/*
 * Singleton data layer for the login screens that forwards each request map unchanged to the
 * matching ApiService call and returns its Observable, leaving scheduling and subscription to the
 * caller.
 */
package cn.com.veltalin.mudtab.ui.login;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.LoginEntity;
import com.example.lib_common.http.entity.ThirdPartyEntity;

import java.util.Map;

import io.reactivex.Observable;
import app.network.ApiService;

public class LoginRepository extends BaseModel {
    private static volatile LoginRepository instance;

    private ApiService api;

    public LoginRepository(ApiService api) {
        this.api = api;
    }

    /**
     * Double-checked locking on the volatile field builds one instance; every later call returns
     * that same instance and ignores the api argument it was given.
     */
    public static LoginRepository getInstance(ApiService api) {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository(api);
                }
            }
        }
        return instance;
    }

    public Observable<CommonResult> sendCode(Map map) {
        return api.sendSmsCode(map);
    }

    public Observable<CommonResult<LoginEntity>> loginByPassword(Map map) {
        return api.registerLogin(map);
    }

    public Observable<CommonResult<ThirdPartyEntity>> checkThirdPartyAuth(Map map) {
        return api.getThirdPartyAuth(map);
    }
}
