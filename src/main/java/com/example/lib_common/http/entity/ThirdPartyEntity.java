package com.example.lib_common.http.entity;

public class ThirdPartyEntity {

    /**
     * type : weixin
     * openid : sdfjsdfjsdfhjsd
     * mobile :
     * is_registered : int 是否注册过
     */

    public String type;
    public String openid;
    public String mobile;
    public int is_registered;

}
