/*
 * Generic serializable response wrapper with a code, two message strings, a boolean and a typed
 * payload; IException copies these fields when a response becomes an exception.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.io.Serializable;

public class RespData<T> implements Serializable {

    public int code;
    /**
     * Both strings start empty rather than null.
     */
    public String msgDetails = "";
    public String message = "";
    public boolean succeniss;
    public T data;


    public void setCode(int code) {
        this.code = code;
    }

    public void setMsgDetails(String msgDetails) {
        this.msgDetails = msgDetails;
    }

    /**
     * Prints msgDetails under the label error and leaves out message and succeniss.
     */
    @Override
    public String toString() {
        return "RespData{" +
                "code=" + this.code +
                ", error='" + this.msgDetails + '\'' +
                ", data=" + this.data +
                '}';
    }
}
