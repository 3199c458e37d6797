/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): makes
 * the channel for a payment method. No payment app is reached: every channel hands the request to
 * PaySdkManager, which answers it as not paid unless a test has set the answer.
 */
package com.pay.payment;

import android.app.Activity;

import com.pay.payment.model.OrderPaymentModel;
import com.pay.payment.model.PayType;

public class PayFactory {

    public static PayChannel create(PayType type) {
        return new PayChannel() {
            @Override
            public void pay(Activity activity, OrderPaymentModel order, boolean logined) {
                PaySdkManager.getInstance().answer();
            }
        };
    }
}
