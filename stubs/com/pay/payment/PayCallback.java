/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): the single
 * result callback set with PaySdkManager.setCallback.
 */
package com.pay.payment;

public interface PayCallback {
    void onPayResult(boolean isSuccess, String msg);
}
