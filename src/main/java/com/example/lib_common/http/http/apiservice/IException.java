/*
 * Unchecked exception carrying an error code, message, detail text and payload. The generic
 * constructor copies these from a RespData's code, message, msgDetails and data, while the
 * no-argument one leaves them at defaults for the setters to fill.
 */
package com.example.lib_common.http.http.apiservice;

import com.example.lib_common.http.entity.RespData;

public class IException extends RuntimeException {

    private int code;
    private String msg;
    private String response;

    public Object data;

    public <T> IException(RespData<T> t) {
        this.code = t.code;
        this.msg = t.message;
        response = t.msgDetails;
        data = t.data;
    }

    public IException() {
        super();
    }



    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Writes the field that getResponse returns, the same one the RespData constructor fills from
     * msgDetails.
     */
    public void setErrorResponseData(String response) {
        this.response = response;
    }

}
