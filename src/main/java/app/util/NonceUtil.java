/*
 * Makes a random nonce by dropping the dashes from a random UUID's text.
 */
package app.util;

import java.util.UUID;

/**
 * 请求签名用的随机串
 */
public class NonceUtil {

    /**
     * 32 位小写十六进制随机串
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
