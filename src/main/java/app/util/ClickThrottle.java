/*
 * Reports whether the previous call from any caller came at most 1000 ms ago, and records each
 * call's time.
 */
package app.util;

public class ClickThrottle {
    private static long lastClickTime;

    public static synchronized boolean isRapidClick() {
        long now = System.currentTimeMillis();
        boolean result = (now - lastClickTime) <= 1000;
        lastClickTime = now;
        return result;
    }
}
