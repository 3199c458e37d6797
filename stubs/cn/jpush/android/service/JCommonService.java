/*
 * Stand-in for the JPush Android SDK (host SDK, not served): the service an app subclasses
 * so that JPush can run in its process. It offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
