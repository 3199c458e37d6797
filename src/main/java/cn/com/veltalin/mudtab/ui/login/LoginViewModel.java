/*
 * Drives the login flows by turning form input into request maps, calling LoginRepository and
 * handling the replies on the schedulers that RxSchedulers applies. Password, code and openid
 * logins all go through login, which saves the session and posts EventBus codes the activity
 * listens for. A WeChat auth code goes through loginWithAuthCode, which either calls login with
 * the returned openid or asks the UI to open the mobile binding screen. SMS results reach the view
 * through events.commonResult.
 */
package cn.com.veltalin.mudtab.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.LoginEntity;
import com.example.lib_common.http.entity.ThirdPartyEntity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

import app.util.Base64Helper;
import app.util.AppInfoUtils;
import app.util.Md5Utils;
import app.util.ToastUtils;

import http.HttpObserver;
import tools.LogUtils;
import tools.RxSchedulers;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import session.SessionManager;

public class LoginViewModel extends BaseViewModel<LoginRepository> {

    public LoginEvents events = new LoginEvents();
    public MutableLiveData<String> messageData = new MutableLiveData<String>();

    public LoginViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
    }

    /**
     * The mobile number is sent Base64 encoded under "mobile". source must not be null, since
     * equals is called on it; an empty source leaves openid_type out of the request.
     */
    public void sendVerifyCode(String mobile, String type, String source) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", Base64Helper.encodeToBase64(mobile));
        map.put("type", type);
        if (!source.equals("")) {
            map.put("openid_type", source);
        }
        model.sendCode(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        // Only code 0 reaches observers of events.commonResult; any other code
                        // shows the server message as a toast instead.
                        if (result.code == 0) {
                            events.commonResult.postValue(result);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                });
    }

    /**
     * type selects the request shape: "1" sends the SMS code, "2" sends the password as an MD5 hex
     * string, and any other value, such as "10" from loginWithAuthCode, sends the code plus the
     * openid with openid_type fixed to "2". Every branch Base64-encodes the account, and
     * device_token is added for all types.
     */
    public void login(String account, String code, String type, String openid) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        if (type.equals("1")) {
            // 验证码的方式登录
            map.put("mobile_encode", Base64Helper.encodeToBase64(account));
            map.put("verify_code", code);
        } else if (type.equals("2")) {
            // 密码登录
            map.put("mobile_encode", Base64Helper.encodeToBase64(account));
            map.put("password_hash", Md5Utils.toMd5Hex(code));
        } else {
            // 微信登录
            map.put("mobile_encode", Base64Helper.encodeToBase64(account));
            map.put("verify_code", code);
            map.put("openid", openid);
            map.put("openid_type", "2");
        }
        map.put("device_token", AppInfoUtils.getRegistrationId());
        model.loginByPassword(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The indicator opened by showLoading is closed on each exit path: here
                        // and in onError for a failed stream, and in onSuccess and onFail for an
                        // answered request.
                        hideLoading();
                        LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<LoginEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<LoginEntity> result) {
                        hideLoading();
                        if (result.code == 0) {
                            // On code 0 the login data is saved first, then event 10005 is posted,
                            // on which the password screen finishes. The "1".equals form treats a
                            // null is_label as unlabeled, so 10013 is posted as well.
                            SessionManager.saveLoginInfo(result.data);
                            EventBus.getDefault().post(new EventMessage<>(10005));
                            if (!"1".equals(result.data.is_label)) {
                                //仅登录，提醒选择标签
                                EventBus.getDefault().post(new EventMessage<>(10013));
                            }
                            dismissDialog();
                        }
                        // The server message is shown whether or not the login succeeded.
                        ToastUtils.show(result.msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    @Override
                    public void onFail(CommonResult result) {
                        super.onFail(result);
                        hideLoading();
                    }
                });
    }

    /**
     * No loading indicator is shown for this lookup. The auth code is sent with type "2", and the
     * reply's is_registered decides between logging in directly and binding a mobile number.
     */
    public void loginWithAuthCode(String authCode) {
        Map<String, String> map = new HashMap<>();
        map.put("auth_code", authCode);
        map.put("type", "2");
        model.checkThirdPartyAuth(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
                    }
                })
                .subscribe(new HttpObserver<CommonResult<ThirdPartyEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<ThirdPartyEntity> result) {
                        // An is_registered of 1 calls login with an empty account and code and
                        // type "10", which falls into login's openid branch.
                        if (result.data.is_registered == 1) {
                            // 该账号已经绑定手机号码，去登录
                            login("", "", "10", result.data.openid);
                        } else {
                            // 该账号没有绑定手机号码，去绑定手机号码
                            Map<String, Object> map = new HashMap<>();
                            // The openid goes in a Bundle under "openId"; the map holds that
                            // bundle under "BUNDLE" next to the target class under
                            // IntentKeys.classKey, the shape posted to the start-activity event.
                            Bundle bundle = new Bundle();
                            bundle.putString("openId", result.data.openid);
                            map.put("BUNDLE", bundle);
                            map.put(BaseViewModel.IntentKeys.classKey, BindMobileNumberActivity.class);
                            getUIChangeLiveData().getStartActivityEvent().postValue(map);
                        }
                    }
                });
    }

    public class LoginEvents {
        public SingleLiveEvent<CommonResult> commonResult = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<LoginEntity>> loginResult = new SingleLiveEvent<>();
    }

    /**
     * Closes the dialog on click without sending any request.
     */
    public View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };


}
