/*
 * Backs the personal-center screens: it loads the profile, edits fields, uploads an avatar and
 * fetches paged watch-history and collection lists through MineRepository. Each request runs
 * through RxSchedulers.applySchedulers and logs errors in doOnError. On a response with code 0, it
 * pushes the result into a LiveData or SingleLiveEvent that the screens observe. Navigation
 * commands do not start activities themselves; they post a map holding the target class and an
 * optional Bundle to the base class's start-activity event. loadUserInfo caches the profile fields
 * that editProfileCommand and myVideosCommand later pack into their bundles.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import cn.com.veltalin.mudtab.ui.course.CourseBuyedActivity;
import cn.com.veltalin.mudtab.ui.mine.work.MyVideoActivity;
import cn.com.veltalin.mudtab.ui.setting.SettingActivity;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.example.lib_common.base.BaseApplication;
import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.base.SingleLiveEvent;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.HistoryEntity;
import com.example.lib_common.http.entity.UploadImgEntity;
import com.example.lib_common.http.entity.UserInfoEntity;
import com.tencent.liteav.demo.superplayer.R;

import command.Action;
import command.BindingCommand;

import config.ApiConfig;

import event.EventMessage;

import http.HttpObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import prefs.UserPreferences;

import repository.MineRepository;

import tools.LogUtils;
import tools.RxSchedulers;

import app.util.NonceUtil;
import app.util.SignUtil;
import app.util.StringUtils;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 个人中心
 */
public class MineViewModel extends BaseViewModel<MineRepository> {

    public MineViewModel(@NonNull Application application, MineRepository repository) {
        super(application, repository);
    }

    public MineLiveData liveData = new MineLiveData();
    /**
     * Set on each successful loadUserInfo with the raw server values.
     */
    public MutableLiveData<String> avatarLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nicknameLiveData = new MutableLiveData<>();
    /**
     * The three title values are read from string resources once, when the ViewModel is
     * constructed.
     */
    public MutableLiveData<String> titleLiveData = new MutableLiveData<>(BaseApplication.getInstance().getString(R.string.personal_center));
    public MutableLiveData<Boolean> showTitleBar = new MutableLiveData<>(true);
    public MutableLiveData<String> watchHistoryTitle = new MutableLiveData<>(BaseApplication.getInstance().getString(R.string.watch_history));
    public MutableLiveData<String> collectionTitle = new MutableLiveData<>(BaseApplication.getInstance().getString(R.string.collection));
    /**
     * Profile cache filled only by a successful loadUserInfo. Until then the strings are null and
     * sex and familyId are 0, and those are the values the edit-profile and my-videos bundles
     * carry.
     */
    private String nickName;
    private int sex;
    private String birthday;
    private String avatar;
    private int familyId;

    /**
     * SingleLiveEvent holders for request outcomes. historyResult is fed by both loadWatchHistory
     * and loadCollectionList, so a screen observing it receives the result of whichever of the two
     * it called.
     */
    public class MineLiveData {

        public SingleLiveEvent<UserInfoEntity> userInfoResult = new SingleLiveEvent<>();
        public SingleLiveEvent<Integer> updateResult = new SingleLiveEvent<>();
        public SingleLiveEvent<HistoryEntity> historyResult = new SingleLiveEvent<>();
        public SingleLiveEvent<String> nicknameResult = new SingleLiveEvent<>();
    }

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismissDialog();
        }
    };

    /**
     * Posts event code 10012 on the default EventBus instead of navigating directly.
     */
    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new EventMessage<>(10012));
        }
    };

    /**
     * Copies the cached profile into the Bundle under the keys nickName, sex, birthday, avatar and
     * fid, then posts the bundle and ModifyUserInfoActivity as one map for the base class to
     * start.
     */
    public BindingCommand editProfileCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("nickName", nickName);
            bundle.putInt("sex", sex);
            bundle.putString("birthday", birthday);
            bundle.putString("avatar", avatar);
            bundle.putInt("fid", familyId);
            parmas.put(IntentKeys.bundleKey, bundle);
            parmas.put(IntentKeys.classKey, ModifyUserInfoActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    /**
     * This command and the collection, balance, course and setting commands post only a target
     * class, with no Bundle.
     */
    public BindingCommand watchHistoryCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put(IntentKeys.classKey, WatchHistoryActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });
    public BindingCommand collectionCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put(IntentKeys.classKey, CollectionActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    public BindingCommand balanceCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put(IntentKeys.classKey, BalanceActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    public BindingCommand courseBoughtCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put(IntentKeys.classKey, CourseBuyedActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    /**
     * This command and both agreement commands open BaseWebViewActivity with a URL from ApiConfig
     * under param_url and a string-resource title under param_title.
     */
    public BindingCommand contactUsCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("param_url", ApiConfig.CONTACT_US_URL);
            bundle.putString("param_title", BaseApplication.getInstance().getString(R.string.contact_us));
            parmas.put(IntentKeys.bundleKey, bundle);
            parmas.put(IntentKeys.classKey, BaseWebViewActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    public BindingCommand agreementCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("param_url", ApiConfig.AGREEMENT1_URL);
            bundle.putString("param_title", BaseApplication.getInstance().getString(R.string.agreement1));
            parmas.put(IntentKeys.bundleKey, bundle);
            parmas.put(IntentKeys.classKey, BaseWebViewActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });
    public BindingCommand agreement2Command = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("param_url", ApiConfig.AGREEMENT2_URL);
            bundle.putString("param_title", BaseApplication.getInstance().getString(R.string.agreement2));
            parmas.put(IntentKeys.bundleKey, bundle);
            parmas.put(IntentKeys.classKey, BaseWebViewActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });
    public BindingCommand settingCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            parmas.put(IntentKeys.classKey, SettingActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    public BindingCommand myVideosCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            Map<String, Object> parmas = new HashMap<>();
            Bundle bundle = new Bundle();
            bundle.putString("avatar", avatar);
            bundle.putString("nickName", nickName);
            // userId comes from UserPreferences rather than the cached profile, so it does not
            // depend on loadUserInfo having run.
            bundle.putString("userId", UserPreferences.getUserId());
            parmas.put(IntentKeys.bundleKey, bundle);
            parmas.put(IntentKeys.classKey, MyVideoActivity.class);
            getUIChangeLiveData().getStartActivityEvent().postValue(parmas);
        }
    });

    //修改用户信息
    public void updateUserField(String value, int type) {
        Map<String, String> params = new HashMap<>();
        // type picks the single form field that is sent: 1 sends nickname, 2 sends sex, 3 sends
        // birthdate, and any other value sends an empty map.
        switch (type) {
            case 1://昵称
                params.put("nickname", value);
                break;
            case 2://性别
                params.put("sex", value);
                break;
            case 3:
                params.put("birthdate", value);
                break;
        }
        // doOnError only logs; the error still propagates to the HttpObserver subscriber, because
        // doOnError does not consume it.
        model.updateUserInfo(params).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult>(this) {
            @Override
            public void onSuccess(CommonResult commonResult) {
                // updateResult carries the type, so the observer knows which field changed. The
                // server message is toasted whether or not the code is 0.
                if (commonResult.code == 0) {
                    liveData.updateResult.setValue(type);
                }
                ToastUtils.show(commonResult.msg);
            }
        });
    }

    //上传头像
    public void uploadAvatar(File file) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        // Timestamp in whole seconds; for example, 1234567 ms becomes "1234".
        params.put("timestamp", System.currentTimeMillis() / 1000 + "");
        params.put("nonce", NonceUtil.generate());
        params.put("site_type", "40");
        params.put("token", UserPreferences.getToken());
        // The signature covers timestamp, nonce, site_type and token, and is computed before sign
        // is added, so sign is not part of its own input.
        String sign = SignUtil.sign(params);
        params.put("sign", sign);
        model.uploadImage(params, file).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Loading is dismissed on error as well as on success, so a failed upload does not
                // leave the indicator showing.
                hideLoading();
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult<UploadImgEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<UploadImgEntity> commonResult) {
                if (commonResult.code == 0) {
                    hideLoading();
                    ToastUtils.show(commonResult.msg);
                    // Re-fetches the profile with postEvent set to true, so the new avatar reaches
                    // avatarLiveData and event 10001 tells MineFragment to refresh.
                    loadUserInfo(true);
                }
            }
        });
    }

    //修改昵称
    public void updateNickname(String nickname) {
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        model.updateNickname(params).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult>(this) {
            @Override
            public void onSuccess(CommonResult commonResult) {
                if (commonResult.code == 0) {
                    // Emits an empty string; the emission itself is what marks success.
                    liveData.nicknameResult.setValue("");
                }
                ToastUtils.show(commonResult.msg);
            }
        });
    }

    public void loadWatchHistory(String lastVid, String pageSize) {
        Map<String, String> params = new HashMap<>();
        // vid is the caller's cursor; WatchHistoryActivity passes null, "" or the last shown vid.
        params.put("vid", lastVid);
        params.put("limit", pageSize);
        model.getWatchHistory(params).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult<HistoryEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<HistoryEntity> commonResult) {
                if (commonResult.code == 0) {
                    // Delivered to the same event as loadCollectionList's result.
                    liveData.historyResult.setValue(commonResult.data);
                }
            }
        });
    }

    public void loadCollectionList(String lastVid, String pageSize) {
        Map<String, String> params = new HashMap<>();
        // CollectionActivity sends null for the first page, "" after a refresh, and afterwards the
        // vid of the last item it received; limit is its page size, "10".
        params.put("vid", lastVid);
        params.put("limit", pageSize);
        model.getCollectionList(params).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult<HistoryEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<HistoryEntity> commonResult) {
                if (commonResult.code == 0) {
                    liveData.historyResult.setValue(commonResult.data);
                }
            }
        });
    }

    //获取用户信息
    //postEvent:刷新后是否需要发送信息更新
    public void loadUserInfo(boolean postEvent) {
        // The request is sent with an empty parameter map.
        model.getUserInfo(new HashMap<>()).compose(RxSchedulers.applySchedulers()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.log("Demo", "doOnError:" + throwable.getMessage());
            }
        }).subscribe(new HttpObserver<CommonResult<UserInfoEntity>>(this) {
            @Override
            public void onSuccess(CommonResult<UserInfoEntity> commonResult) {
                if (commonResult.code == 0) {
                    // The LiveData receive the raw values, while the cached fields pass through
                    // StringUtils.nullToEmpty before the edit-profile and my-videos bundles use
                    // them.
                    avatarLiveData.setValue(commonResult.data.avatar);
                    nicknameLiveData.setValue(commonResult.data.nickname);
                    sex = commonResult.data.sex;
                    nickName = StringUtils.nullToEmpty(commonResult.data.nickname);
                    birthday = StringUtils.nullToEmpty(commonResult.data.birthdate);
                    avatar = StringUtils.nullToEmpty(commonResult.data.avatar);
                    familyId = commonResult.data.fid;
                    // userInfoResult is set before the fid is saved and before event 10001 is
                    // posted. The fid is stored as a string; for example, 7 becomes "7".
                    liveData.userInfoResult.setValue(commonResult.data);
                    UserPreferences.saveFid(familyId + "");
                    if (postEvent) {
                        EventBus.getDefault().post(new EventMessage<>(10001));
                    }
                }
            }
        });
    }
}
