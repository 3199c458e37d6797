/*
 * Stand-in for the JPush Android SDK (host SDK, not served): cn.jpush.android.api.JPushInterface.
 * There is no JPush server, so the device never registers: the registration id stays empty, as
 * the real SDK reports it before registration succeeds. The first init starts a connection
 * attempt; it fails, and, as the SDK does, the app's receiver hears the connection state
 * (JPushMessageReceiver.onConnected(context, false)) by a broadcast to the app's package.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    private static boolean debugMode;
    /** The application that init ran for (once per process; a test starts a new application). */
    private static Context initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (initialized == context.getApplicationContext()) {
            return;
        }
        initialized = context.getApplicationContext();
        Intent state = new Intent(ACTION_RECEIVER_MESSAGE);
        state.setPackage(context.getPackageName());
        state.addCategory(context.getPackageName());
        state.putExtra(EXTRA_CONNECTION_CHANGE, false);
        context.sendBroadcast(state);
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
