/*
 * Response wrapper with code, data and a flag. Its two message strings start empty rather than
 * null.
 */
package com.example.lib_common.http.entity;

import java.io.Serializable;

public class RespData<T> implements Serializable {

    public int code;
    public T data;
    public boolean succeniss;
    //错误信息
    public String msgDetails  = "";

    public String message = "";

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsgDetails(String msgDetails) {
        this.msgDetails = msgDetails;
    }

    /**
     * Prints code, msgDetails under the label error, and data, omitting the flag and message.
     */
    @Override
    public String toString() {
        return "RespData{" +
                "code=" + code +
                ", error='" + msgDetails  + '\'' +
                ", data=" + data +
                '}';
    }
}
