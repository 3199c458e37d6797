/*
 * Stand-in for the JPush Android SDK (host SDK, not served): a notification message.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    /** Extras of the notification as JSON. */
    public String notificationExtras;
}
