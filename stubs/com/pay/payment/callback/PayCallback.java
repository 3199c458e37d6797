/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): the
 * result callbacks registered with PaySdkManager.register.
 */
package com.pay.payment.callback;

public interface PayCallback {
    void onPaySuccess(boolean isPaySuccess, String resultStatus);

    void onPayFailed(String msg);

    void onPayCancel();
}
