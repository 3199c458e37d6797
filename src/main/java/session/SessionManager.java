/*
 * Writes the login response's token, user id, nickname, avatar and fid into UserPreferences, reads
 * the token back to decide whether someone is logged in, and blanks all five fields on logout.
 */
package session;

import android.text.TextUtils;

import com.example.lib_common.http.entity.LoginEntity;

import prefs.UserPreferences;

/**
 * 登录状态：登录信息存入 UserPreferences，退出登录时清除
 */
public class SessionManager {

    /**
     * 保存登录返回的用户信息
     */
    public static void saveLoginInfo(LoginEntity entity) {
        UserPreferences.setToken(entity.token);
        // uid and fid become strings by concatenation with ""; entity must not be null.
        UserPreferences.setUserId(entity.uid + "");
        UserPreferences.setUserName(entity.nickname);
        UserPreferences.saveAvatar(entity.avatar);
        UserPreferences.saveFid(entity.fid + "");
    }

    /**
     * 有 token 即为已登录
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(UserPreferences.getToken());
    }

    /**
     * 清除登录信息
     */
    public static void clear() {
        UserPreferences.setToken("");
        UserPreferences.setUserId("");
        UserPreferences.setUserName("");
        UserPreferences.saveAvatar("");
        UserPreferences.saveFid("");
    }
}
