package com.example.lib_common.base;

import android.app.Application;

/**
 * Application base: keeps the running instance for code without a Context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
