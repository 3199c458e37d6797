/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 hex characters. The result is
 * upper case when built from the default-charset bytes, or lower case when built from the UTF-8
 * bytes.
 */
package app.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final String toMd5UpperHex(String str) {
        String strDigits = null;
        char[] hexDigits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        try {
            byte[] strTemp = str.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);

            byte[] md = mdTemp.digest();
            int j = md.length;

            char[] strLowerCase = new char[j * 2];

            for (int i = 0, k = 0; i < j; i++) {
                byte byte0 = md[i];
                // >>> binds tighter than &, so the high nibble is taken after the shift: byte 0xAB
                // gives 0xA then 0xB, written "AB". Any exception, including one from a null str,
                // leaves strDigits null.
                strLowerCase[k++] = hexDigits[byte0 >>> 4 & 0xf];
                strLowerCase[k++] = hexDigits[byte0 & 0xf];
            }

            strDigits = new String(strLowerCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDigits;
    }

    /**
     * md5摘要，返回小写十六进制
     */
    public static String toMd5Hex(String Source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(Source.getBytes("UTF-8"));
            byte[] encryption = messageDigest.digest();
            StringBuffer strBuf = new StringBuffer();

            for (int i = 0; i < encryption.length; i++) {
                // Integer.toHexString drops leading zeros, so byte 0x0A becomes "a" and gets a "0"
                // prefix to make "0a", keeping two characters per byte. A null Source is not
                // caught and throws NullPointerException.
                if (Integer.toHexString(0xff & encryption[i]).length() == 1) {
                    strBuf.append("0").append(Integer.toHexString(0xff & encryption[i]));
                } else {
                    strBuf.append(Integer.toHexString(0xff & encryption[i]));
                }
            }

            return strBuf.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
