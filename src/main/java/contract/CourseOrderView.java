/*
 * Calls the order payment screen receives: order details, a payment failure message, loading end.
 */
package contract;

import com.example.lib_common.base.mvp.bean.course.CourseOrderInfoBean;

/**
 * 课程订单支付页：订单信息、支付失败
 */
public interface CourseOrderView {
    void showOrderInfo(CourseOrderInfoBean bean);

    void showPayFailed(String msg);

    void hideLoading();
}
