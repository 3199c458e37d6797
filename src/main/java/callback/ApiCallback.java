/*
 * Receives the outcome of one request: the result, or an error code with a message.
 */
package callback;

/**
 * 接口请求结果回调
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFail(int code, String msg);
}
