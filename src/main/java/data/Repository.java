package data;

import com.example.lib_common.base.BaseModel;
import com.example.lib_common.http.entity.CheckRulesEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.UpgradeEntity;

import java.util.Map;

import io.reactivex.Observable;
import app.network.ApiService;

/**
 * The main screen's data: the rules the user must agree to, the agreement itself, the app version.
 */
public class Repository extends BaseModel {
    private final ApiService api;

    private Repository(ApiService api) {
        this.api = api;
    }

    public static Repository create(ApiService api) {
        return new Repository(api);
    }

    public Observable<CommonResult<CheckRulesEntity>> checkRules(Map map) {
        return api.checkRules(map);
    }

    public Observable<CommonResult> submitAgreement(Map map) {
        return api.newConfirmRulesSubmitPost(map);
    }

    public Observable<CommonResult<UpgradeEntity>> checkUpgrade(Map map) {
        return api.getAppVersion(map);
    }
}
