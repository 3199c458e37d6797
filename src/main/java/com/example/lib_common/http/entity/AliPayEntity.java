/*
 * Carries a prepared order string in order_info, and in params the individual request parameters
 * such as app_id, method, sign and timestamp, all as strings.
 */
package com.example.lib_common.http.entity;

public class AliPayEntity {

    public String order_info;
    public ParamsModel params;


    public class ParamsModel {

        public String sign_type;
        public String app_auth_token;
        public String method;
        public String app_id;
        public String biz_content;

        public String charset;
        public String format;
        public String notify_url;
        public String version;
        public String sign;
        public String timestamp;
        public String return_url;

    }
}
