/*
 * Receives WeChat login and share results. `onCreate` makes the window fullscreen, creates the
 * WeChat API object and passes the launching intent to `handleIntent`, which calls back into
 * `onReq` or `onResp`. On a successful login the auth code is posted on the default EventBus. On a
 * successful or cancelled share the user sees a toast.
 */
package cn.com.veltalin.mudtab.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import app.util.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // `handleIntent` needs the API object, so it must be created before the intent is handled
        // on the next line.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * 微信登录及分享的回调
     */
    @Override
    public void onResp(BaseResp baseResp) {
        //错误码：
        //ERR_OK = 0(用户同意)
        //ERR_AUTH_DENIED = -4（用户拒绝授权）
        //ERR_USER_CANCEL = -2（用户取消）
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if(baseResp.getType() == 1){//type=1是微信登录,type=2是分享
                    // The cast is valid only because type 1 responses are login replies. Any other
                    // type reaching this line would throw `ClassCastException`.
                    String code = ((SendAuth.Resp) baseResp).code;
                    // The code is posted with the tag 10006, so whatever screen started the login
                    // can receive it without holding a reference to this activity.
                    EventBus.getDefault().post(new EventMessage<>(10006, code));
                    finish();
                }else if(baseResp.getType() == 2){
                    ToastUtils.show(getString(R.string.share_success));
                    finish();
                }
                // For a success whose type is neither 1 nor 2, neither branch runs and the
                // activity stays open.
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if(baseResp.getType() == 1){
                    finish();
                }else if(baseResp.getType() == 2){
                    ToastUtils.show(getString(R.string.cancel_share));
                    finish();
                }
                break;
            // A denied login and any unlisted error code simply close the activity with no
            // message.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
