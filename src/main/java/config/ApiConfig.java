package config;

/**
 * 服务器地址及第三方 SDK 参数
 * The server address comes from the system property mudtab.api.url; the web pages are served
 * under that address.
 */
public class ApiConfig {
    private static final String BASE_URL_PROPERTY = "mudtab.api.url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /**
     * 腾讯 bugly / 友盟 (no keys in this build)
     */
    public static final String BUGLY_APP_ID = "";
    public static final String UMENG_APP_KEY = "";
    public static final String UMENG_CHANNEL = "official";

    /**
     * 用户协议
     */
    public static final String AGREEMENT1_URL = getBaseUrl() + "h5/user_agreement.html";
    /**
     * 隐私政策
     */
    public static final String AGREEMENT2_URL = getBaseUrl() + "h5/privacy_policy.html";
    /**
     * 联系我们
     */
    public static final String CONTACT_US_URL = getBaseUrl() + "h5/contact_us.html";
    /**
     * 购买协议
     */
    public static final String agreementUrl = getBaseUrl() + "h5/purchase_agreement.html";
    /**
     * 收益规则
     */
    public static final String revenueRulesUrl = getBaseUrl() + "h5/revenue_rules.html";
    /**
     * 视频分享页，后接视频编号（vid_no）
     */
    public static final String SHARE_BASE_URL = getBaseUrl() + "share.html?type=vid&no=";

    /**
     * Ends with "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
