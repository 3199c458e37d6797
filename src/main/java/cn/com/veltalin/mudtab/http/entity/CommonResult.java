package cn.com.veltalin.mudtab.http.entity;

/**
 * @file CommonResult.java
 * @description 统一返回结果
 */
public class CommonResult<T> {

    /**
     * code is compared with these values; data is typed per call through T.
     */
    public static final int SUCCESS = 0;//表示正常返回
    public static final int TOKEN_INVALID = -9;//token过期
    public int code;
    public String msg;
    public T data;
}
