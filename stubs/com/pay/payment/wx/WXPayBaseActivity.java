/*
 * Stand-in for the payment library com.pay.payment (WeChat Pay / Alipay wrapper; not served): the
 * activity WeChat opens with the payment result (an app's wxapi.WXPayEntryActivity extends it).
 * No WeChat app answers here, so it has nothing to pass on and closes at once; the result comes
 * from PaySdkManager.
 */
package com.pay.payment.wx;

import android.app.Activity;
import android.os.Bundle;

public class WXPayBaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
