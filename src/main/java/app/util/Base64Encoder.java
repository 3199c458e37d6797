/*
 * Encodes bytes to standard Base64 text with '=' padding, using lookup tables built once in a
 * static initializer. encode turns each full 3-byte group into four table characters, then handles
 * a trailing one or two bytes with two or one pad characters.
 */
package app.util;

/**
 * base64实现
 */
public final class Base64Encoder {

    private static char PAD_CHAR = '=';

    private static byte[] DECODE_TABLE = new byte[128];

    private static char[] ENCODE_TABLE = new char[64];

    static {
        // DECODE_TABLE maps each ASCII code to its 6-bit Base64 value, with -1 for every other
        // code. ENCODE_TABLE below is the inverse: 0–25 'A'–'Z', 26–51 'a'–'z', 52–61 '0'–'9', 62
        // '+', 63 '/'.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;// 设定默认值0到127之间为-1
        }

        for (int i = 'A'; i <= 'Z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'A');// 大写字母(65-90)是26个
        }

        for (int i = 'z'; i >= 'a'; i--) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);// 小写字母(97-122)是26个
        }

        for (int i = '9'; i >= '0'; i--) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);// 数字(48-57)是10个
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; i++, j++) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }
        for (int i = 52, j = 0; i <= 61; i++, j++) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';

    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }

        int len = data.length * 8;
        if (len == 0) {
            return "";
        }

        // len counts bits, c is the number of full 3-byte groups, and mod (0, 8 or 16) is the bits
        // left over. For 4 bytes, len is 32, c is 1 and mod is 8, giving an 8-char result.
        int mod = len % 24;
        int c = len / 24;

        // c*4[实际编码后的长度]+(mod==0?0:4)[填充'=号'的长度]

        char encode[] = new char[c * 4 + (mod == 0 ? 0 : 4)];

        byte b1, b2, b3;
        int offset = 0;
        int temp = 0;
        for (int i = 0; i < c; i++) {
            b1 = data[offset++];
            b2 = data[offset++];
            b3 = data[offset++];

            byte b1temp = (byte) (b1 & 0x3);// 高6位清0
            byte b2temp = (byte) (b2 & 0xf);// 高4位清0

            // 防止>>>的时候在前面补1
            byte b1_ = (byte) (((b1 & 0xffffff80) == 0) ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
            // As with b1_ above, a negative byte shifted right is sign-extended, and the XOR
            // clears those extra bits. For b1 = 0x80, (b1 >> 2) ^ 0xc0 casts to 0x20 = 32, the
            // same as an unsigned shift.
            byte b2_ = (byte) (((b2 & 0xffffff80) == 0) ? b2 >> 4 : (b2 >> 4) ^ 0xf0);
            byte b3_ = (byte) (((b3 & 0xffffff80) == 0) ? b3 >> 6 : (b3 >> 6) ^ 0xfc);

            // Example "Man" (0x4D 0x61 0x6E): 0x4D >> 2 = 19 'T', (1 << 4 | 6) = 22 'W', (1 << 2 |
            // 1) = 5 'F', and 0x6E & 0x3f = 46 'u', giving "TWFu".
            encode[temp++] = ENCODE_TABLE[b1_];
            encode[temp++] = ENCODE_TABLE[(b1temp << 4 | b2_)];
            encode[temp++] = ENCODE_TABLE[(b2temp << 2 | b3_)];
            encode[temp++] = ENCODE_TABLE[(b3 & 0x3f)];
        }

        if (mod == 8) {
            b1 = data[offset];

            byte t1 = (byte) (b1 & 0x3);
            byte t2 = (byte) (((b1 & 0xffffff80) == 0) ? b1 >> 2 : (b1 >> 2) ^ 0xc0);

            encode[temp++] = ENCODE_TABLE[t2];
            encode[temp++] = ENCODE_TABLE[(t1 << 4)];
            // The chained assignment advances temp twice, so one leftover byte yields two
            // characters plus two '='. The two-byte case below yields three characters and one
            // '='.
            encode[temp++] = encode[temp++] = PAD_CHAR;
        } else if (mod == 16) {
            b1 = data[offset++];
            b2 = data[offset];

            byte t1 = (byte) (b2 & 0xf);
            byte t2 = (byte) (b1 & 0x3);

            byte t3 = (byte) (((b1 & 0xffffff80) == 0) ? b1 >> 2 : (b1 >> 2) ^ 0xc0);
            byte t4 = (byte) (((b2 & 0xffffff80) == 0) ? b2 >> 4 : (b2 >> 4) ^ 0xf0);

            encode[temp++] = ENCODE_TABLE[t3];
            encode[temp++] = ENCODE_TABLE[t4 | (t2 << 4)];
            encode[temp++] = ENCODE_TABLE[(t1 << 2)];

            encode[temp++] = PAD_CHAR;

        }
        return new String(encode);
    }


}
