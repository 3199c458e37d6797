/*
 * Stand-in for the JPush Android SDK (host SDK, not served): the result of an SDK command.
 */
package cn.jpush.android.api;

public class CmdMessage {
}
