/*
 * Base64-encodes a string's default-charset bytes, returning "" when StringUtils.trim leaves it
 * empty.
 */
package app.util;

/**
 * base64编码
 */
public class Base64Helper {
    public static String encodeToBase64(String string) {
        if (!StringUtils.trim(string).equals("")) {
            return Base64Encoder.encode(string.getBytes());
        }
        return "";
    }
}
