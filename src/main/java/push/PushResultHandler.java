package push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Hears the results of JPush tag, alias and mobile-number operations. The app starts none of these
 * operations itself, so a result is only written to the log.
 */
public class PushResultHandler {
    private static final String TAG = "PushResultHandler";
    private static volatile PushResultHandler instance;

    private PushResultHandler() {
    }

    public static PushResultHandler getInstance() {
        if (instance == null) {
            synchronized (PushResultHandler.class) {
                if (instance == null) {
                    instance = new PushResultHandler();
                }
            }
        }
        return instance;
    }

    public void handleTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result: " + message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result: " + message);
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result: " + message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        Log.i(TAG, "mobile number result: " + message);
    }
}
