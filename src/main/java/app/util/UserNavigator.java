/*
 * Opens a user's video page through ARouter, first deciding whether a server check is needed.
 * navigateToUserIfAllowed opens the page at once when no user is logged in or the target is the
 * logged-in user. Otherwise navigateAfterStateCheck asks getPostBlockStatus about the target and
 * opens the page only when the reply's status is 2.
 */
package app.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.http.entity.UserStateEntity;

import java.util.HashMap;

import network.ApiClient;
import prefs.UserPreferences;
import tools.RxSchedulers;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserNavigator {

    /**
     * 检查用户状态，status==2 时跳转到用户视频列表
     */
    public static void navigateAfterStateCheck(int userId, String avatar, String nickname) {
        HashMap<String, String> params = new HashMap<>();
        params.put("touid", userId + "");
        ApiClient.getInstance().getService().getPostBlockStatus(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<CommonResult<UserStateEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(CommonResult<UserStateEntity> result) {
                        // A reply with code 0 but a status other than 2 does nothing. A non-zero
                        // code shows the server's msg as a toast, and a failed request shows the
                        // exception message as a toast.
                        if (result.code == 0) {
                            if (result.data.status == 2) {
                                navigateToUserVideos(userId, avatar, nickname);
                            }
                        } else {
                            ToastUtils.show(result.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    public static void navigateToUserIfAllowed(int userId, String avatar, String nickname) {
        // An empty stored user id counts as logged out, and the stored id is compared with the
        // decimal string of userId.
        if (TextUtils.isEmpty(UserPreferences.getUserId())) {
            navigateToUserVideos(userId, avatar, nickname);
        } else if (UserPreferences.getUserId().equals(userId + "")) {
            navigateToUserVideos(userId, avatar, nickname);
        } else {
            navigateAfterStateCheck(userId, avatar, nickname);
        }
    }

    public static void navigateToUserVideos(int userId, String avatar, String nickname) {
        // The extras carry userId as a decimal string rather than an int, and position is always
        // 0.
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putString("nickName", nickname);
        bundle.putString("userId", userId + "");
        bundle.putInt("position", 0);
        ARouter.getInstance().build("/app/MyVideoActivity").with(bundle).navigation();
    }
}
