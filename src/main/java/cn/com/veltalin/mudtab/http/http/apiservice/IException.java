/*
 * Unchecked exception holding a RespData's code, message, detail text and payload, which callers
 * read back through getters or the public data field.
 */
package cn.com.veltalin.mudtab.http.http.apiservice;

import cn.com.veltalin.mudtab.http.entity.RespData;

public class IException extends RuntimeException {

    private int code;
    private String msg;
    private String response;

    public Object data;

    public IException(){
        super();
    }

    /**
     * message goes into msg and msgDetails into response; super() gets no text, so getMessage
     * returns null.
     */
    public <T> IException(RespData<T> data){
        super();
        code = data.code;
        msg = data.message;
        response = data.msgDetails;
        this.data = data.data;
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

    /**
     * Overwrites the value the constructor copied from msgDetails.
     */
    public void setErrorResponseData(String response){
        this.response = response;
    }

    public String getResponse(){
        return response;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
