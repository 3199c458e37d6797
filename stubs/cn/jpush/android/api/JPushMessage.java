/*
 * Stand-in for the JPush Android SDK (host SDK, not served): the result of a tag, alias or
 * mobile-number operation.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
