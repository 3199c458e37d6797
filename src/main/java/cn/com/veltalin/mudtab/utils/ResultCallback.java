/*
 * Callback with one method for a string result and one for cancellation.
 */
package cn.com.veltalin.mudtab.utils;

public interface ResultCallback {
    void onResult(String result);
    void onCancel();
}
