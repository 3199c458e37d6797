/*
 * Checked exception that wraps a cause with an integer code; the constructor leaves message null.
 */
package com.example.lib_common.http.http;

public class ResponseThrowable extends Exception{
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
