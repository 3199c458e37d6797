package com.example.lib_common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.NetworkUtils;
import tools.LogUtils;

/**
 * Registered by the video detail screen for Wi-Fi and connectivity changes; logs whether the
 * network is available after each change.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log("NetworkConnectChangedReceiver", intent.getAction() + " available=" + NetworkUtils.isNetworkAvailable(context));
    }
}
