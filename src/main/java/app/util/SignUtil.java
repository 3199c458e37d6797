package app.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class SignUtil {

    /**
     * Parameters sorted by name and joined as "k1=v1&k2=v2", then md5 (lowercase hex).
     */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        return Md5Utils.toMd5Hex(sb.toString());
    }
}
