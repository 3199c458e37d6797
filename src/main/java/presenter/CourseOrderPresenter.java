/*
 * Sends one order request for a course and tells the view either the order details or why it
 * failed. Both onNext and onError call hideLoading first, so a loading indicator the caller showed
 * is cleared however the request ends.
 */
package presenter;

import com.example.lib_common.base.mvp.bean.course.CourseOrderInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.util.StringUtils;
import contract.CourseOrderView;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import tools.RxSchedulers;

/**
 * 课程订单：按课程 id 下单（/order/video.php），失败时交给页面显示支付失败
 */
public class CourseOrderPresenter {
    private final CourseOrderView view;

    public CourseOrderPresenter(CourseOrderView view) {
        this.view = view;
    }

    public void payOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", StringUtils.nullToEmpty(orderId));
        ApiClient.getInstance().getApiService().getCourseOrderInfo(params)
                .compose(RxSchedulers.<CourseOrderInfoBean>applySchedulers())
                .subscribe(new Observer<CourseOrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CourseOrderInfoBean bean) {
                        view.hideLoading();
                        // A reply that arrives can still be a failure. Code 0 means success; any
                        // other code, for example 1, goes to showPayFailed with the server's msg
                        // text.
                        if (bean.code == 0) {
                            view.showOrderInfo(bean);
                        } else {
                            view.showPayFailed(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Network and parsing errors reuse showPayFailed with the exception's
                        // message, which may be null.
                        view.showPayFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
