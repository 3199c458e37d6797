/*
 * Pays an order through the WeChat Open SDK. pay lazily creates and registers the IWXAPI, checks
 * that WeChat is installed, then sends a PayReq built from the order's payment data. The api field
 * is created once and reused for later payments.
 */
package app.wxpay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pay.payment.R;
import com.pay.payment.model.OrderPaymentModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.pay.payment.PayChannel;

public class WxPayProvider implements PayChannel {
    private IWXAPI api;

    /**
     * Copies the order's payment fields into a new PayReq; a null response yields a PayReq with
     * none of these fields set.
     */
    private PayReq buildPayReq(OrderPaymentModel response) {
        PayReq req = new PayReq();
        if (response != null) {
            req.appId = response.getData().getAppId();
            req.partnerId = response.getData().getPartnerId();
            req.prepayId = response.getData().getPrepayId();
            req.packageValue = response.getData().getPackageValue();
            req.nonceStr = response.getData().getNonceStr();
            req.timeStamp = response.getData().getTimeStamp();
            req.sign = response.getData().getSign();
            req.extData = "app data";
        }
        return req;
    }

    @Override
    public void pay(Activity activity, OrderPaymentModel response, boolean logined) {
        // The api is only created when there is an order to pay; once set, later calls skip
        // creation.
        if (api == null && response != null) {
            createApi(activity, "YOUR_WECHAT_APP_ID");
        }
        if (api != null) {
            // Without WeChat installed, the user sees a short toast and no request is sent.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.wx_tips), Toast.LENGTH_SHORT).show();
            } else {
                api.sendReq(buildPayReq(response));
            }
        }
    }

    /**
     * Replaces the api field with a new instance registered under appId, which pay then reuses.
     */
    public IWXAPI createApi(Context activity, String appId) {
        api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp(appId);
        return api;
    }

}
