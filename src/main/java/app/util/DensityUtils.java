/*
 * Converts dp to pixels and reads the screen width, either from the app's display metrics or from
 * the full physical display.
 */
package app.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp/px 转换
 */
public class DensityUtils {

    public static int dpToPx(Context context, double dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }

    /**
     * 屏幕宽度（px）；isReal 为 true 时包含系统栏
     */
    public static int getScreenWidth(Context context, boolean isReal) {
        // getRealMetrics measures the whole display, system bars included.
        if (isReal) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
            return metrics.widthPixels;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
