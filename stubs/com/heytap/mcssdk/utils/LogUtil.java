// Stand-in for the OPPO push SDK's com.heytap.mcssdk.utils.LogUtil (vendor SDK, not served).
package com.heytap.mcssdk.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "mcssdk---";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
