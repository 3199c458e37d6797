/*
 * Drives a settings screen, holding LiveData for the WeChat bind label and cache size, binding
 * commands that post activity-start requests, and request methods that call SettingRepository.
 * Each request method builds a string map, applies RxSchedulers, logs through a doOnError handler,
 * and subscribes with an HttpObserver whose onSuccess posts a result to a SettingEvents channel,
 * shows the server message, or both. Logout is a two-step flow: the command opens a confirmation
 * dialog built with contextLiveData, and its right button calls confirmLogout. The dialog field is
 * shared by showLogoutDialog, confirmLogout and onDestroy.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.BlackListEntity;
import com.example.lib_common.http.entity.CheckWechatBindStatusEntity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.lxj.xpopup.XPopup;
import org.greenrobot.eventbus.EventBus;
import com.tencent.liteav.demo.superplayer.R;

import java.util.HashMap;
import java.util.Map;

import command.BindingCommand;
import event.EventMessage;
import http.HttpObserver;
import session.SessionManager;
import tools.LogUtils;
import tools.RxSchedulers;
import app.util.AppInfoUtils;
import app.util.Base64Helper;
import app.util.CacheUtils;
import app.util.Md5Utils;
import app.util.ToastUtils;

public class SettingViewModel extends BaseViewModel<SettingRepository> {
    /**
     * The logout confirmation dialog, or null when none has been shown or it has been cleared;
     * showLogoutDialog replaces it, and a successful logout or onDestroy dismisses it.
     */
    private CenterPublicDialog dialog;

    public MutableLiveData<String> pageTitle = new MutableLiveData<>();
    public MutableLiveData<String> wechatBindText = new MutableLiveData<>();
    /**
     * Set once, while the field initializers run during construction; it becomes an empty string
     * if reading the cache size throws.
     */
    public MutableLiveData<String> cacheSizeText = new MutableLiveData<>(calculateCacheSize());
    /**
     * The WeChat bind flag from the last checkWechatBindStatus reply, 0 until that reply arrives;
     * only 0 and 1 change wechatBindText.
     */
    public int wechatBindStatus;
    /**
     * The view has to set this before the logout command fires, because showLogoutDialog builds
     * both the dialog and the XPopup with this value.
     */
    public MutableLiveData<Context> contextLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> checkedState = new MutableLiveData<>();
    public MutableLiveData<Boolean> enabledState = new MutableLiveData<>();

    public SettingEvents events = new SettingEvents();

    /**
     * Result channels the view observes; each request method below posts to at most one of them.
     */
    public class SettingEvents {
        public SingleLiveEvent<CommonResult> smsResult = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult> checkBeforeCancelResult = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult> cancelAccountResult = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult> phoneCredentialsResult = new SingleLiveEvent<>();
        public SingleLiveEvent<String> boundType = new SingleLiveEvent<>();
        public SingleLiveEvent<String> extraStringEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommonResult<BlackListEntity>> blockListResult = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> unblockedUid = new SingleLiveEvent<>();
    }

    /**
     * Calls the base class's dismissDialog, not the logout dialog held in the dialog field.
     */
    public View.OnClickListener backClickListener = v -> dismissDialog();

    public SettingViewModel(@NonNull Application application, SettingRepository model) {
        super(application, model);
    }

    /**
     * Catches any exception from the cache lookup and returns the empty string instead, so
     * building the ViewModel does not fail on it.
     */
    private String calculateCacheSize() {
        String cacheSize = "";
        try {
            cacheSize = CacheUtils.getTotalCacheSize(BaseApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * Each open* helper puts the target Activity class under IntentKeys.classKey in a new map and
     * posts it to the base class's start-activity event; postValue lets it run from any thread.
     */
    private void openAccountSecurity() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, AccountSecurityActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    private void openChangePassword() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, ChangePasswordActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    private void openAboutUs() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, AboutUsActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    private void openPlaySetting() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, PlaySettingActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    private void openBlackList() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, BlackListActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    private void openAccountCancellation() {
        Map<String, Object> map = new HashMap<>();
        map.put(BaseViewModel.IntentKeys.classKey, AccountCancellationReminderActivity.class);
        getUIChangeLiveData().getStartActivityEvent().postValue(map);
    }

    // Binding Commands
    public BindingCommand accountSecurityCommand = new BindingCommand<>(this::openAccountSecurity);
    public BindingCommand changePasswordCommand = new BindingCommand<>(this::openChangePassword);
    public BindingCommand aboutUsCommand = new BindingCommand<>(this::openAboutUs);
    public BindingCommand playSettingCommand = new BindingCommand<>(this::openPlaySetting);
    public BindingCommand blackListCommand = new BindingCommand<>(this::openBlackList);
    public BindingCommand accountCancellationCommand = new BindingCommand<>(this::openAccountCancellation);
    /**
     * Logging out goes through a confirmation dialog first; the request is sent only from that
     * dialog's right button.
     */
    public BindingCommand logoutCommand = new BindingCommand<>(this::onLogoutClick);
    public BindingCommand clearCacheCommand = new BindingCommand<>(this::clearCache);

    /**
     * The cache is cleared first, then its size is read again. A reading of exactly "0B" is shown
     * as "0M", and any other string, for example "1.5MB", is shown as it is. If reading the size
     * throws, the label stays as it was and no toast appears.
     */
    private void clearCache() {
        CacheUtils.clearCache(BaseApplication.getInstance());
        try {
            String size = CacheUtils.getTotalCacheSize(BaseApplication.getInstance());
            cacheSizeText.setValue(size.equals("0B") ? "0M" : size);
            ToastUtils.show(BaseApplication.getInstance().getString(R.string.clear_cache_tips));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any earlier dialog is dismissed first so repeated taps do not stack popups. The left button
     * only closes the dialog; the right button leaves it open and calls confirmLogout, which
     * closes it only when the server reports success.
     */
    private void showLogoutDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new CenterPublicDialog(contextLiveData.getValue(),
                BaseApplication.getInstance().getString(R.string.logout_tips),
                BaseApplication.getInstance().getString(R.string.logout_left),
                BaseApplication.getInstance().getString(R.string.logout_right));
        new XPopup.Builder(contextLiveData.getValue())
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
        dialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void leftClick() {
                dialog.dismiss();
            }

            @Override
            public void rightClick() {
                confirmLogout();
            }
        });
    }

    /**
     * Sends the code as verify_code. Only a result with code 0 reaches cancelAccountResult, but
     * the server message is shown for every successful reply, including rejections.
     */
    public void cancelAccount(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("verify_code", code);
        model.cancelAccount(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onCancelAccountError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        final String TAG = SettingViewModel.this.className;
                        new StringBuilder().append("onSuccess: ").append(result);
                        if (result.code == 0) {
                            events.cancelAccountResult.postValue(result);
                        }
                        ToastUtils.show(result.msg);
                    }
                });
    }

    /**
     * The type is always sent. auth_code is left out only when code equals "", while a null code
     * still goes into the map as null. Every successful reply emits boundType with the requested
     * type, whatever result.code is.
     */
    public void submitAuthCode(String type, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (!TextUtils.equals(code, "")) {
            params.put("auth_code", code);
        }
        model.bindWechat(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onAuthCodeError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        ToastUtils.show(result.msg);
                        events.boundType.setValue(type);
                    }
                });
    }

    /**
     * The request body is an empty map. With code 0 the result goes to checkBeforeCancelResult and
     * no toast is shown; any other code shows only the server message.
     */
    public void requestAccountCancel() {
        Map<String, String> params = new HashMap<>();
        model.checkBeforeCancel(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onCheckBeforeCancelError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        final String TAG = SettingViewModel.this.className;
                        new StringBuilder().append("onSuccess: ").append(result);
                        if (result.code == 0) {
                            events.checkBeforeCancelResult.postValue(result);
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }
                });
    }

    /**
     * Asks about the "wechat" platform and stores result.data.bind.wechat in wechatBindStatus. A
     * reply of 0 sets the bind prompt and 1 sets the unbind prompt; any other value keeps the
     * previous label.
     */
    public void checkWechatBindStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "wechat");
        model.checkWechatBind(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onWechatStatusError)
                .subscribe(new HttpObserver<CommonResult<CheckWechatBindStatusEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<CheckWechatBindStatusEntity> result) {
                        wechatBindStatus = result.data.bind.wechat;
                        if (wechatBindStatus == 0) {
                            wechatBindText.setValue(BaseApplication.getInstance().getString(R.string.wechat_to_bind));
                        } else if (wechatBindStatus == 1) {
                            wechatBindText.setValue(BaseApplication.getInstance().getString(R.string.wechat_to_unbind));
                        }
                    }
                });
    }

    /**
     * The uid goes out as a decimal string under touid, so 42 becomes "42". Replies with a code
     * other than 0 are dropped without posting or a toast.
     */
    public void loadBlockList(int lastUid) {
        Map<String, String> params = new HashMap<>();
        params.put("touid", lastUid + "");
        model.getBlockList(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onBlockListError)
                .subscribe(new HttpObserver<CommonResult<BlackListEntity>>(this) {
                    @Override
                    public void onSuccess(CommonResult<BlackListEntity> result) {
                        if (result.code == 0){
                            events.blockListResult.postValue(result);
                        }
                    }
                });
    }

    /**
     * The mobile number is Base64-encoded by Base64Helper before sending and the type is sent as
     * given. smsResult gets only code 0 results, while the message is shown for every successful
     * reply.
     */
    public void sendSmsCode(String mobile, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", Base64Helper.encodeToBase64(mobile));
        params.put("type", type);
        model.sendSmsCode(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onSendSmsError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        final String TAG = SettingViewModel.this.className;
                        new StringBuilder().append("onSuccess: ").append(result);
                        if (result.code == 0) {
                            events.smsResult.postValue(result);
                        }
                        ToastUtils.show(result.msg);
                    }
                });
    }

    /**
     * Sends an empty map. Only on code 0 does it dismiss the dialog, clear the session, post an
     * EventMessage with 10002, then call dismissDialog. The session is cleared before the event is
     * posted, so subscribers to that event see it already cleared. Any other code leaves the
     * dialog open.
     */
    public void confirmLogout() {
        Map<String, String> params = new HashMap<>();
        model.logout(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onLogoutError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        if (result.code == 0) {
                            dialog.dismiss();
                            SessionManager.clear();
                            EventBus.getDefault().post(new EventMessage<>(10002));
                            dismissDialog();
                        }
                    }
                });
    }

    private void onLogoutClick() {
        showLogoutDialog();
    }

    /**
     * The mobile number and password are each sent as MD5 hex by Md5Utils, the code is sent as
     * typed, and the device token comes from AppInfoUtils.getRegistrationId; all of these go to
     * the changePassword endpoint.
     */
    public void submitPhoneCredentials(String mobile, String code, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", Md5Utils.toMd5Hex(mobile));
        params.put("pwd", Md5Utils.toMd5Hex(password));
        params.put("code", code);
        params.put("device_token", AppInfoUtils.getRegistrationId());
        model.changePassword(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onPhoneCredentialsError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        final String TAG = SettingViewModel.this.className;
                        new StringBuilder().append("onSuccess: ").append(result);
                        if (result.code == 0) {
                            events.phoneCredentialsResult.postValue(result);
                        }
                        ToastUtils.show(result.msg);
                    }
                });
    }

    /**
     * uid and type are sent as decimal strings. Every successful reply posts the uid to
     * unblockedUid and shows the message, even when result.code is not 0.
     */
    public void blockUser(int uid, int type) {
        Map<String, String> params = new HashMap<>();
        params.put("touid", uid + "");
        params.put("type", type + "");
        model.blockPost(params).compose(RxSchedulers.applySchedulers())
                .doOnError(SettingViewModel::onBlockUserError)
                .subscribe(new HttpObserver<CommonResult>(this) {
                    @Override
                    public void onSuccess(CommonResult result) {
                        events.unblockedUid.postValue(uid);
                        ToastUtils.show(result.msg);
                    }
                });
    }

    /**
     * 销毁时关闭弹窗
     */
    @Override
    public void onDestroy() {
        // Clearing the reference after dismissing stops the ViewModel from holding the dialog and
        // the Context it was built with.
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * These handlers run through doOnError as side effects, so the error still reaches the
     * HttpObserver afterwards; some log the message and others do nothing.
     */
    private static void onCancelAccountError(Throwable throwable) throws Exception {
        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
    }

    private static void onAuthCodeError(Throwable throwable) throws Exception {
    }

    private static void onCheckBeforeCancelError(Throwable throwable) throws Exception {
        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
    }

    private static void onWechatStatusError(Throwable throwable) throws Exception {
    }

    private static void onBlockListError(Throwable throwable) throws Exception {
    }

    private static void onSendSmsError(Throwable throwable) throws Exception {
        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
    }

    private static void onLogoutError(Throwable throwable) throws Exception {
    }

    private static void onPhoneCredentialsError(Throwable throwable) throws Exception {
        LogUtils.error("Demo", "doOnError:" + throwable.getMessage());
    }

    private static void onBlockUserError(Throwable throwable) throws Exception {
    }
}
