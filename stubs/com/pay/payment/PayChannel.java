/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): one
 * payment method, as PayFactory makes it.
 */
package com.pay.payment;

import android.app.Activity;

import com.pay.payment.model.OrderPaymentModel;

public interface PayChannel {
    void pay(Activity activity, OrderPaymentModel order, boolean logined);
}
