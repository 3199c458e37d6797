/*
 * Stand-in for the JCore part of the JPush Android SDK (host SDK, not served):
 * cn.jiguang.api.utils.JCollectionAuth, the user's consent to data collection, kept as set.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }
}
