/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): the
 * hub that passes payment results to the callbacks an app registers. No payment app is reached,
 * so every pay request is answered as cancelled (not paid). Only a test, through
 * setNextResultForTest, can make the next request answer paid or failed.
 */
package com.pay.payment;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PaySdkManager {
    private static final PaySdkManager INSTANCE = new PaySdkManager();
    private static final String CANCELLED = "cancel";

    /** Answer of the next pay request set by a test; null means cancelled. */
    private static Boolean nextPaidForTest;
    private static String nextResultStatusForTest;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<com.pay.payment.callback.PayCallback> callbacks = new CopyOnWriteArrayList<>();
    private PayCallback callback;

    public static PaySdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Test hook: the next pay request (only that one) is answered as paid (paid true) or failed
     * (paid false), with resultStatus as the result text. Without it, requests are cancelled.
     */
    public static void setNextResultForTest(boolean paid, String resultStatus) {
        nextPaidForTest = paid;
        nextResultStatusForTest = resultStatus;
    }

    public void register(com.pay.payment.callback.PayCallback payCallback) {
        if (!callbacks.contains(payCallback)) {
            callbacks.add(payCallback);
        }
    }

    public void unregister(com.pay.payment.callback.PayCallback payCallback) {
        callbacks.remove(payCallback);
    }

    public void setCallback(PayCallback payCallback) {
        this.callback = payCallback;
    }

    /**
     * Answers a pay request. The answer arrives on the main thread after the request returns, as
     * it does when the user comes back from the payment app.
     */
    void answer() {
        final Boolean paid = nextPaidForTest;
        final String resultStatus = nextResultStatusForTest;
        nextPaidForTest = null;
        nextResultStatusForTest = null;
        handler.post(() -> {
            for (com.pay.payment.callback.PayCallback payCallback : callbacks) {
                if (paid == null) {
                    payCallback.onPayCancel();
                } else if (paid) {
                    payCallback.onPaySuccess(true, resultStatus);
                } else {
                    payCallback.onPayFailed(resultStatus);
                }
            }
            if (callback != null) {
                callback.onPayResult(paid != null && paid, paid == null ? CANCELLED : resultStatus);
            }
        });
    }
}
