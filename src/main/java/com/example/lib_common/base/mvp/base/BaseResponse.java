package com.example.lib_common.base.mvp.base;

/**
 * Envelope of the MVP beans: code 0 is success, msg the server's message; each bean adds its data.
 */
public class BaseResponse {
    public int code;
    public String msg;
}
