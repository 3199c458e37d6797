/*
 * Holds payment fields, all as strings.
 */
package cn.com.veltalin.mudtab.http.entity;

import com.google.gson.annotations.SerializedName;

public class WechatPayEntity {

    public String mweb_url;
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * package is a Java keyword, so Gson maps that JSON key onto mPackage.
     */
    @SerializedName("package")
    public String mPackage;
    public String noncestr;
    public String timestamp;
    public String sign;
}
