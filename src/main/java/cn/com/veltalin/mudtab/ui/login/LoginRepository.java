package cn.com.veltalin.mudtab.ui.login;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.LoginEntity;
import com.example.lib_common.http.entity.ThirdPartyEntity;

import java.util.Map;

import q6.g_2;
import app.network.ApiService;

public class LoginRepository extends BaseModel {
    private static volatile LoginRepository instance;

    private ApiService api;

    public LoginRepository(ApiService api) {
        this.api = api;
    }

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

    public g_2<CommonResult> sendCode(Map map) {
        return api.sendSmsCode(map);
    }

    public g_2<CommonResult<LoginEntity>> loginByPassword(Map map) {
        return api.registerLogin(map);
    }

    public g_2<CommonResult<ThirdPartyEntity>> checkThirdPartyAuth(Map map) {
        return api.getThirdPartyAuth(map);
    }
}
