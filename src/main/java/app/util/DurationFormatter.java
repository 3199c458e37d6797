/*
 * Formats a count of seconds as a clock string, or a Unix time in seconds as a local date-time
 * string.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时长、时间格式化
 */
public class DurationFormatter {

    /**
     * 秒数转为 "mm:ss"，一小时及以上为 "hh:mm:ss"
     */
    public static String format(int seconds) {
        // 3725 s gives 1 h, 2 min and 5 s, so "01:02:05"; 125 s has no hours and gives "02:05".
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * 时间戳（秒）转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String format(String timestampSeconds) {
        // The text must be whole seconds; non-numeric text throws NumberFormatException.
        long millis = Long.parseLong(timestampSeconds) * 1000;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
