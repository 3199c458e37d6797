/*
 * Login result with ids, profile, token and flags. state and is_label are strings even though the
 * sample shows numbers.
 */
package com.example.lib_common.http.entity;

public class LoginEntity {


    /**
     * avatar :
     * state : 2
     * require_bind_mobile : 1
     * fid : 1
     * is_label : 1
     */
    public int uid;
    public String uuid;
    public String nickname;
    public String avatar;
    public String token;
    public int require_bind_mobile;
    public String state;
    public int fid;
    public String is_label;

}
