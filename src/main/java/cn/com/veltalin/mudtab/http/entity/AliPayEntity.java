/*
 * Carries an order_info string alongside a ParamsModel whose individual request parameters, such
 * as app_id, method, charset, biz_content and sign, are all kept as strings.
 */
package cn.com.veltalin.mudtab.http.entity;

public class AliPayEntity {

    public String order_info;
    public ParamsModel params;

    public class ParamsModel{

        public String app_id;
        public String method;
        public String charset;
        public String sign_type;
        public String timestamp;
        public String version;
        public String notify_url;
        public String biz_content;
        public String format;
        public String return_url;
        public String sign;
        public String app_auth_token;
    }

}
