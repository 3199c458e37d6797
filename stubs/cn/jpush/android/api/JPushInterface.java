/*
 * Stand-in for the JPush Android SDK (host SDK, not served): cn.jpush.android.api.JPushInterface.
 * There is no JPush server, so the device never registers: the registration id stays empty, as
 * the real SDK reports it before registration succeeds.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
