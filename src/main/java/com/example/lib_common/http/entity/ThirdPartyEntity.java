package com.example.lib_common.http.entity;

public class ThirdPartyEntity {

    /**
     * type : weixin
     * openid : sdfjsdfjsdfhjsd
     * mobile :
     * is_registered : int 是否注册过
     */

    public int type;
    public String openid;
    /**
     * mobile and type are ints, although the sample shows a text type and an empty mobile.
     */
    public int mobile;
    public int is_registered;

}
