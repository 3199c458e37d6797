/*
 * Payment parameters held as strings; Gson maps the JSON key "package" to mPackage because package
 * is a Java keyword.
 */
package com.example.lib_common.http.entity;

import com.google.gson.annotations.SerializedName;

public class WechatPayEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String timestamp;
    public String sign;
    public String mweb_url;
    @SerializedName("package")
    public String mPackage;
    public String noncestr;
}
