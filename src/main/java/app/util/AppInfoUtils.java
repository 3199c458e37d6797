/*
 * Reads this app's version name from the PackageManager, either as is or with every dot removed.
 * It also returns the JPush registration id, caching it in UserPreferences so that JPush is asked
 * only while the stored id is empty.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.example.lib_common.base.BaseApplication;

import prefs.UserPreferences;

public class AppInfoUtils {

    /**
     * 获取APP版本号（去掉其中的点）
     */
    public static String getVersionNameDigits(Context context) {
        // Copies every character except '.', so a versionName of "1.2.10" becomes "1210". If the
        // package lookup fails, the buffer stays empty and "" is returned.
        StringBuffer sb = new StringBuffer("");
        String pName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            pName = packageInfo.versionName;
            for (int i = 0; i < pName.length(); i++) {
                if (pName.charAt(i) != '.') {
                    sb.append(pName.charAt(i));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        return sb.toString();

    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        return versionName;
    }

    public static String getRegistrationId() {
        String regId = UserPreferences.getRegistrationId();
        // An empty stored id triggers a JPush lookup. Its result is saved even when JPush also
        // returns an empty id, so the lookup repeats on the next call.
        if (regId.equals("")) {
            regId = JPushInterface.getRegistrationID(BaseApplication.getInstance());
            UserPreferences.setRegistrationId(regId);
        }
        return regId;
    }

}
