/*
 * Picks the default subtitle language code from the device's default locale.
 */
package language;

import java.util.Locale;

/**
 * 默认字幕语言，按系统语言：繁体中文 "zh-tw"，其他中文 "zh-cn"，其余 "en-us"
 */
public class LanguageDefaults {

    public static String getDefaultLanguage() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return "en-us";
        }
        String country = locale.getCountry();
        // Example: language zh with country HK gives "zh-tw"; zh with country CN and no script
        // gives "zh-cn".
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return "zh-tw";
        }
        return "zh-cn";
    }
}
