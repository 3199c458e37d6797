/*
 * Sends debug and error messages to Android's log under the given tag.
 */
package tools;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
