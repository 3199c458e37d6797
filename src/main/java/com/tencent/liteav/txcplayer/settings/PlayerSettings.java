package com.tencent.liteav.txcplayer.settings;

/**
 * Process-wide static holder for one string and one int. Until set, they default to "NO_SET" and
 * -1, and every caller sees the same values.
 */
public class PlayerSettings {
    private static String strValue = "NO_SET";
    private static int intValue = -1;

    public static void setStrValue(String strValue) {
        PlayerSettings.strValue = strValue;
    }

    public static void setIntValue(int intValue) {
        PlayerSettings.intValue = intValue;
    }

    public static String getStrValue() {
        return strValue;
    }

    public static int getIntValue() {
        return intValue;
    }
}
