/*
 * Stores the signed-in user's data and app settings as key-value pairs in one private
 * SharedPreferences file, through static methods only. Each typed getter and setter is bound to
 * one fixed key constant. String values go through getString/putString, while the int and long
 * values go straight through prefs(). Nothing is cached in this class, so a value written by one
 * screen is what the next read anywhere returns.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.lib_common.base.BaseApplication;

/**
 * 用户数据及设置（SharedPreferences）
 * Every String getter returns "" for a value never stored, so callers can compare with "".
 */
public class UserPreferences {
    /**
     * Name of the preferences file. Changing it would send every read to a new, empty file, so all
     * values stored so far would read as defaults.
     */
    private static final String PREFS_NAME = "user_preferences";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_FID = "fid";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_CATEGORIES = "categories";
    private static final String KEY_SELECTED_TAB = "selected_tab";
    private static final String KEY_CAPTION_LANGUAGE = "caption_language";
    /**
     * This is a prefix, not a full key: saveProgress appends the video id, so vid "42" is stored
     * under "progress_42", one entry per video.
     */
    private static final String KEY_PROGRESS = "progress_";
    private static final String KEY_FIRST_SWITCH_OFF_TIME = "first_switch_off_time";
    private static final String KEY_SECOND_SWITCH_OFF_TIME = "second_switch_off_time";
    private static final String KEY_RULES = "rules";
    private static final String KEY_AGREEMENT_TIME = "agreement_time";
    private static final String KEY_UPDATE_AGREEMENT_TIME = "update_agreement_time";
    private static final String KEY_DEBATE_ANNOUNCEMENT = "debate_announcement";
    private static final String KEY_POSTS_ANNOUNCEMENT = "posts_announcement";

    /**
     * Looks the file up through the application instance on every call, so
     * BaseApplication.getInstance() must already be set before any method here runs.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A stored "" and a key never written both come back as "", so callers cannot tell them apart.
     */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so the
     * next read sees the new value. With SharedPreferences a null value removes the key, and later
     * reads give "".
     */
    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getToken() {
        return getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        putString(KEY_TOKEN, token);
    }

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    /**
     * 昵称
     */
    public static String getUserName() {
        return getString(KEY_USER_NAME);
    }

    public static void setUserName(String userName) {
        putString(KEY_USER_NAME, userName);
    }

    public static String getAvatar() {
        return getString(KEY_AVATAR);
    }

    public static void saveAvatar(String avatar) {
        putString(KEY_AVATAR, avatar);
    }

    /**
     * 家庭号
     */
    public static void saveFid(String fid) {
        putString(KEY_FID, fid);
    }

    /**
     * 极光推送 registration id
     */
    public static String getRegistrationId() {
        return getString(KEY_REGISTRATION_ID);
    }

    public static void setRegistrationId(String registrationId) {
        putString(KEY_REGISTRATION_ID, registrationId);
    }

    /**
     * 视频分类（json），与服务器返回的比较以判断是否需要刷新
     */
    public static String getCategoriesJson() {
        return getString(KEY_CATEGORIES);
    }

    public static void saveCategoriesJson(String json) {
        putString(KEY_CATEGORIES, json);
    }

    /**
     * 首页选中的分类标签，未保存时为 0
     */
    public static int getSelectedTab() {
        return prefs().getInt(KEY_SELECTED_TAB, 0);
    }

    /**
     * Writes the same key that getSelectedTab reads, so the position saved here is the one
     * restored next time.
     */
    public static void saveCurrentTab(int position) {
        prefs().edit().putInt(KEY_SELECTED_TAB, position).apply();
    }

    /**
     * 字幕语言："zh-cn"、"zh-tw"、"en-us"
     */
    public static String getCaptionLanguage() {
        return getString(KEY_CAPTION_LANGUAGE);
    }

    public static void setCaptionLanguage(String language) {
        putString(KEY_CAPTION_LANGUAGE, language);
    }

    /**
     * 视频播放进度（毫秒）
     */
    public static void saveProgress(String vid, long position) {
        // Java string concatenation turns a null vid into the text "null", so every such call
        // shares the key "progress_null".
        prefs().edit().putLong(KEY_PROGRESS + vid, position).apply();
    }

    /**
     * 播放设置：提示开关，关闭时存关闭的时间，开启时为 ""
     */
    public static String getFirstSwitchOffTime() {
        // A switch that was never turned off has no stored time and reads as "", the same as on.
        return getString(KEY_FIRST_SWITCH_OFF_TIME);
    }

    public static void setFirstSwitchOffTime(String time) {
        putString(KEY_FIRST_SWITCH_OFF_TIME, time);
    }

    /**
     * 播放设置：标注开关，关闭时存关闭的时间，开启时为 ""
     */
    public static String getSecondSwitchOffTime() {
        return getString(KEY_SECOND_SWITCH_OFF_TIME);
    }

    public static void setSecondSwitchOffTime(String time) {
        putString(KEY_SECOND_SWITCH_OFF_TIME, time);
    }

    /**
     * 协议规则（json）
     */
    public static void saveRules(String json) {
        putString(KEY_RULES, json);
    }

    /**
     * Reads the key that saveRules writes, and gives "" until rules have been saved.
     */
    public static String getCheckRules() {
        return getString(KEY_RULES);
    }

    /**
     * 是否首次使用（还未同意过协议）
     */
    public static boolean isFirst() {
        // Stays true until setAgreementTime stores a non-empty time; storing "" or null afterwards
        // makes it true again.
        return getString(KEY_AGREEMENT_TIME).equals("");
    }

    public static void setAgreementTime(String time) {
        putString(KEY_AGREEMENT_TIME, time);
    }

    public static void setUpdateAgreementTime(String time) {
        putString(KEY_UPDATE_AGREEMENT_TIME, time);
    }

    public static void setDebateAnnouncement(String announcement) {
        putString(KEY_DEBATE_ANNOUNCEMENT, announcement);
    }

    public static void setPostsAnnouncement(String announcement) {
        putString(KEY_POSTS_ANNOUNCEMENT, announcement);
    }
}
