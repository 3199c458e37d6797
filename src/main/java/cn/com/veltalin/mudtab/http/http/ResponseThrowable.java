/*
 * Exception pairing a wrapped cause with an integer code.
 */
package cn.com.veltalin.mudtab.http.http;

public class ResponseThrowable extends Exception {

    /**
     * Separate from Throwable's detail message, which super(cause) sets from the cause; the
     * constructor leaves this field null.
     */
    public String message;
    public int code;

    public ResponseThrowable(Throwable cause, int errCode) {
        super(cause);
        this.code = errCode;
    }

}
