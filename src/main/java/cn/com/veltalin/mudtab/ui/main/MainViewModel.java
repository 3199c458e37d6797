/*
 * Runs the main screen's three requests through the Repository: the rules check, the upgrade check
 * and the agreement submission. Each builds a parameter map, applies RxSchedulers.applySchedulers
 * and subscribes with an HttpObserver tied to this view model. The rules and upgrade results are
 * pushed into UiEvents for MainActivity to observe, while the agreement submission publishes
 * nothing.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CheckRulesEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.UpgradeEntity;
import com.google.gson.Gson;

import data.Repository;

import java.util.HashMap;

import tools.RxSchedulers;

import io.reactivex.functions.Consumer;

import http.HttpObserver;

import app.util.AppInfoUtils;

import prefs.UserPreferences;

public class MainViewModel extends BaseViewModel<Repository> {


    public MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    public UiEvents events = new UiEvents();

    public void checkRules() {

        HashMap<String, Object> params = new HashMap<>();
        // Rule types go out as one comma-separated string; submitAgreement sends the same "1,2".
        params.put("types", "1,2");
        model.checkRules(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult<CheckRulesEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<CheckRulesEntity> checkRulesEntityCommonResult) {
                        // The whole rules entity is stored as JSON before anything is decided, so
                        // it is saved whether or not agreement is still needed.
                        UserPreferences.saveRules(new Gson().toJson(checkRulesEntityCommonResult.data));

                        // A non-empty need_types array sends "1", which MainActivity takes as the
                        // cue for the agreement dialog; an empty array sends "". setValue requires
                        // the main thread, so this relies on the scheduler setup delivering
                        // onSuccess there.
                        if (checkRulesEntityCommonResult.data.need_types.length > 0) {
                            events.agreementResult.setValue("1");
                        } else {
                            events.agreementResult.setValue("");
                        }
                    }
                });

    }

    /**
     * Holds the events MainActivity observes in initViewObservable.
     */
    public class UiEvents {
        public SingleLiveEvent<CommonResult<UpgradeEntity>> upgradeResult = new SingleLiveEvent<>();
        public SingleLiveEvent<String> agreementResult = new SingleLiveEvent<>();
    }

    public void checkUpgrade() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("privacy", "0");
        // vercode is the version name reduced to digits, the same value MainActivity compares with
        // the returned vercode.
        params.put("vercode", AppInfoUtils.getVersionNameDigits(getApplication()));
        model.checkUpgrade(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult<UpgradeEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<UpgradeEntity> stringCommonResult) {
                        // postValue hands the result to the main thread whatever thread onSuccess
                        // runs on.
                        events.upgradeResult.postValue(stringCommonResult);
                    }
                });

    }

    /**
     * is_agree is passed through as given; MainActivity sends "1".
     */
    public void submitAgreement(String is_agree) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("types", "1,2");
        params.put("is_agree", is_agree);
        model.submitAgreement(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult stringCommonResult) {
                        String tag = className;
                        new StringBuilder().append("onSuccess: ").append(stringCommonResult);
                    }
                });

    }

    public MainViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }
}
