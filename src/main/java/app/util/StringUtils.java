/*
 * Null-tolerant string helpers for display: empty-for-null, trimming, play-count and date
 * formatting, and mapping between numeric sex codes and their localized labels.
 */
package app.util;

import android.content.Context;

import com.example.lib_common.R;
import com.example.lib_common.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * null 转为 ""
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 转为 ""，其余去掉首尾空白
     */
    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * 播放量等数字：一万以下原样显示，一万及以上显示为 "1.2w"
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 12345 gives 1.2345, printed as "1.2w"; 99999 rounds up to "10.0w".
        return String.format(Locale.US, "%.1fw", count / 10000.0);
    }

    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat per call, so callers on different threads share no formatter
        // state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 文本内容：null 转为 ""，文本中的 "\n" 字样换成换行
     */
    public static String format(String content) {
        // The target is the two characters backslash and n as they arrive in the text, not an
        // actual line break.
        return nullToEmpty(content).replace("\\n", "\n");
    }

    /**
     * 性别：1 男，2 女，其他 保密
     */
    public static String getSexText(Context context, int sex) {
        if (sex == 1) {
            return context.getString(R.string.man);
        } else if (sex == 2) {
            return context.getString(R.string.woman);
        }
        return context.getString(R.string.secrecy);
    }

    /**
     * getSexText 的反向：性别文字转为上传的值
     */
    public static String getSexValue(String sexText) {
        // The application context supplies the labels, so the comparison uses the app's current
        // locale; text matching neither label, null included, becomes "0".
        Context context = BaseApplication.getInstance();
        if (context.getString(R.string.man).equals(sexText)) {
            return "1";
        } else if (context.getString(R.string.woman).equals(sexText)) {
            return "2";
        }
        return "0";
    }
}
