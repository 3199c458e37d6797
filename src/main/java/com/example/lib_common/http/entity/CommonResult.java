/*
 * Generic response envelope with code (SUCCESS 0, TOKEN_INVALID -9), msg, token, payload data and
 * a goto value. goto is a reserved word in Java, so that key maps to mGoto.
 */
package com.example.lib_common.http.entity;

import com.google.gson.annotations.SerializedName;

public class CommonResult<T> {

    public static final int SUCCESS = 0;
    public static final int TOKEN_INVALID = -9;
    public static final String LOGOUT = "logout";

    public int code;
    public String msg;
    public String token;
    public T data;
    /**
     * goto : reg
     */
    @SerializedName("goto")
    public String mGoto;
}
