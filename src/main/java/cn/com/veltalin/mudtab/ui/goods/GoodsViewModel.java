/*
 * Sends a payment result for an order to the server through the inherited model and logs any
 * error. The Rx chain sends the request only once subscribe is called.
 */
package cn.com.veltalin.mudtab.ui.goods;

import android.app.Application;

import androidx.annotation.NonNull;

import com.example.lib_common.base.BaseViewModel;
import com.example.lib_common.http.entity.CommonResult;

import http.HttpObserver;

import tools.LogUtils;
import tools.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import app.network.ApiService;

import app.util.StringUtils;

import io.reactivex.functions.Consumer;

public class GoodsViewModel extends BaseViewModel<ApiService> {

    public class Helper {


    }

    public GoodsViewModel(@NonNull Application application, ApiService apiService) {
        super(application,apiService);
        new Helper();
    }

    /**
     * Example: notifyServer("A1", "1", "ok") sends {order_no=A1, type=1, content=ok}; with type
     * "2" only order_no and type are sent and result is dropped.
     */
    public void notifyServer(String order_no_result, String type, String result) {
        Map<String, String> params = new HashMap<>();
        params.put("order_no", order_no_result);
        params.put("type", type);
        if (StringUtils.nullToEmpty(type).equals("1")) {
            params.put("content", result);
        }
        // doOnError only logs under the tag Demo; the error still goes on to the HttpObserver.
        model.receivePayNotify(params).compose(RxSchedulers.applySchedulers())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.log("Demo", "doOnError:" + throwable.getMessage());

                    }
                }).subscribe(new HttpObserver<CommonResult>(this) {
            // CommonResult here is the lib_common class imported above, not the one in
            // http.entity.
            @Override
            public void onSuccess(CommonResult o) {
            }
        });
    }
    
}
