/*
 * Receives JPush callbacks and turns them into app actions. Registration and custom messages are
 * sent on as local broadcasts. Tag, alias and mobile-number results go to the shared
 * PushResultHandler before the superclass handling runs. An opened notification launches
 * MainActivity with its title and content. The connect callback posts an EventBus event when the
 * stored user token is empty, and the extras of the latest arrived notification are kept in a
 * field.
 */
package cn.com.veltalin.mudtab.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.veltalin.mudtab.ui.main.MainActivity;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import prefs.UserPreferences;

import push.PushResultHandler;

public class PushMessageReceiver extends JPushMessageReceiver {

    /**
     * Overwritten on every onNotifyMessageArrived call, so it holds only the most recent
     * notification's extras and stays null until the first one arrives.
     */
    private String lastNotificationExtras;

    @Override
    public void onRegister(Context context, String registrationId) {
        new StringBuilder().append("[onRegister] ").append(registrationId);
        // The broadcast carries no extras, so listeners learn only that registration happened and
        // do not receive the registration id.
        Intent registrationIntent = new Intent("com.jiguang.demo.register");
        context.sendBroadcast(registrationIntent);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        new StringBuilder().append("[onConnected] ").append(connected);
        // equals is called on the result of getToken(), so that result must be non-null; an empty
        // token posts an event with code 10009, and any other token posts nothing.
        if (UserPreferences.getToken().equals("")) {
            EventBus.getDefault().post(new EventMessage<>(10009));
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        new StringBuilder().append("[onCommandResult] ").append(cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // PushResultHandler handles the result before the superclass default runs, and the three
        // result callbacks below keep the same order.
        PushResultHandler.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushResultHandler.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        new StringBuilder().append("[onMessage] ").append(customMessage);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // Only the message body is forwarded, under the "msg" key; the other fields of the custom
        // message are not passed on.
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageOpened] ").append(notificationMessage);
        // Any Throwable from building or starting the intent is caught and ignored, so the
        // callback always returns normally.
        try {
            Intent mainIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // Title and content are stored under the JPush extra key strings, so the receiving
            // activity reads them with those same keys.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            mainIntent.putExtras(bundle);
            mainIntent.setFlags(335544320);
            context.startActivity(mainIntent);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageArrived] ").append(notificationMessage);
        this.lastNotificationExtras = notificationMessage.notificationExtras;
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        new StringBuilder().append("[onNotifyMessageDismiss] ").append(notificationMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // getExtras() is used without a check, so the intent must carry extras; when the action
        // string is missing, the method returns at once.
        String nAction = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nAction == null) {
            return;
        }
        if (nAction.equals("my_extra1")) {
        } else if (nAction.equals("my_extra2")) {
        } else if (nAction.equals("my_extra3")) {
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        new StringBuilder().append("[onNotificationSettingsCheck] isOn:").append(isOn).append(",source:").append(source);
    }
}
