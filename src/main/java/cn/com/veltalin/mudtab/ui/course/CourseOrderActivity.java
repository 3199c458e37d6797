/*
 * Order payment screen. The user must tick the agreement checkbox, pick one of two payment types,
 * and tap pay to have the presenter pay the order. initView creates the presenter, builds the
 * agreement sentence whose second part opens the agreement web page, and registers the click
 * listeners plus this activity as the payment SDK callback. Outcomes open PayResultActivity with a
 * bundle of success flag, order number and payment type, either from the presenter via
 * showPayFailed or from the SDK via onPayResult. The back key and the top-bar back button both go
 * through a confirm popup before closing.
 */
package cn.com.veltalin.mudtab.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import config.ApiConfig;
import contract.CourseOrderView;
import com.lxj.xpopup.XPopup;
import image.ImageLoader;
import com.pay.payment.PayCallback;
import com.pay.payment.PaySdkManager;
import presenter.CourseOrderPresenter;
import router.ActivityRouter;
import span.SpanBuilder;
import app.util.ToastUtils;

import cn.com.veltalin.mudtab.databinding.ActivityCourseOrderBinding;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.example.lib_common.base.mvp.base.BaseMvpActivity;
import com.example.lib_common.base.mvp.bean.course.CourseOrderInfoBean;
import com.syronia.goods.goods.PayResultActivity;
import com.tencent.liteav.demo.superplayer.R;

public class CourseOrderActivity extends BaseMvpActivity<ActivityCourseOrderBinding, CourseOrderView, CourseOrderPresenter>
        implements CourseOrderView, PayCallback {

    /**
     * Starts false, so paying is blocked until the checkbox is ticked.
     */
    private boolean agreed;

    private CourseOrderCancelDialog cancelDialog;

    /**
     * Passed to the presenter when paying.
     */
    private String orderId;

    /**
     * Put into every result bundle under "orderNo".
     */
    private String orderNo;
    //wx,ali
    private String payType = "wx";

    private void initClickListeners() {
        binding.topBar.backButton.setOnClickListener(this);
        binding.ivCourseName.setOnClickListener(this);
        binding.tvCourseSingle.setOnClickListener(this);
        binding.ivCourseData2.setOnClickListener(this);
        binding.tvCourseData2.setOnClickListener(this);
        binding.ivCourseData1.setOnClickListener(this);
        binding.tvCourseData1.setOnClickListener(this);

        // Registers this activity on the payment manager instance so SDK results arrive in
        // onPayResult.
        PaySdkManager.getInstance().setCallback(this);
    }

    /**
     * The clicked text and view are not used; it always opens the fixed agreement URL with the
     * agreement title.
     */
    private void openAgreement(String text, View view) {
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("param_url", ApiConfig.agreementUrl);
        intent.putExtra("param_title", getString(R.string.agreement_content5));
        startActivity(intent);
    }

    @Override
    public void showOrderInfo(CourseOrderInfoBean bean) {
        onRetry();
        bean.getData();
        throw null;
    }

    @Override
    protected void initView() {
        super.initView();
        presenter = new CourseOrderPresenter(this);
        binding.topBar.titleText.setText(R.string.order_pay);
        // The cover image comes from a fixed address, not from order data.
        ImageLoader.load(getBaseContext(), binding.leftImage, "https://imgtest.cdn.example/cover/2022/12/01/admin/1669898138341171.jpg");

        // Two spans go into the agreement text view: a plain prompt in one color, then the
        // agreement title in a link color that opens the agreement page when tapped.
        SpanBuilder.create()
                .append(SpanBuilder.text(getString(R.string.please_agreement)).color(ContextCompat.getColor(this, R.color.c_101010)))
                .append(SpanBuilder.text(getString(R.string.agreement_content5)).setOnClickListener((s, view) -> openAgreement(s, view)).color(ContextCompat.getColor(this, R.color.c_2090FB)))
                .into(binding.tvCourseName);
        initClickListeners();
    }

    @Override
    public void onBackPressed() {
        // The popup and its listener are built once and reused on later back presses. Confirm
        // dismisses and finishes the activity; cancel only dismisses.
        if (cancelDialog == null) {
            cancelDialog = new CourseOrderCancelDialog(this);

            cancelDialog.setConfirmDialogClickListen(new CourseOrderCancelDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {//确定
                    cancelDialog.dismiss();
                    CourseOrderActivity.this.finish();
                }

                @Override
                public void onCancel() {
                    cancelDialog.dismiss();
                }
            });
        }
        // With autoDismiss off, each listener dismisses the popup itself. super.onBackPressed is
        // never called, so the activity closes only through confirm.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .autoDismiss(false)
                .hasShadowBg(false).asCustom(cancelDialog).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // Routed through onBackPressed so the top-bar button gets the same confirmation.
                this.onBackPressed();
                break;
            case R.id.iv_course_name:
                // Each tap flips agreed and swaps the checkbox icon to match.
                agreed = !agreed;
                if (agreed) {
                    binding.ivCourseName.setImageResource(R.mipmap.course_pay_selected);
                } else {

                    binding.ivCourseName.setImageResource(R.mipmap.course_pay_unselected);
                }
                break;
            case R.id.tv_course_single:
                // Without agreement only a toast appears; otherwise loading is shown and the
                // presenter pays orderId.
                if (!agreed) {
                    ToastUtils.show(getString(R.string.please_check_agreement));
                } else {
                    showLoading();
                    presenter.payOrder(orderId);
                }
                break;
            // Each option has an icon and a label sharing one handler. Choosing one marks it,
            // clears the other and sets payType: data2 gives "wx", and data1 gives "ali".
            case R.id.iv_course_data2:
            case R.id.tv_course_data2:
                binding.ivCourseData2.setImageResource(R.mipmap.course_pay_selected);
                binding.ivCourseData1.setImageResource(R.mipmap.course_pay_unselected);
                payType = "wx";
                break;
            case R.id.iv_course_data1:
            case R.id.tv_course_data1:
                binding.ivCourseData2.setImageResource(R.mipmap.course_pay_unselected);
                binding.ivCourseData1.setImageResource(R.mipmap.course_pay_selected);
                payType = "ali";
                break;

        }
    }


    /**
     * Presenter path: it opens the result screen with isSuccess false and no "result" message.
     */
    @Override
    public void showPayFailed(String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", false);
        bundle.putString("orderNo", orderNo);
        bundle.putString("type", payType);
        ActivityRouter.getInstance().startActivity(this, PayResultActivity.class, bundle);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * SDK path: the same bundle as showPayFailed, but with the SDK's success flag and its message
     * under "result". This activity is not finished.
     */
    @Override
    public void onPayResult(boolean isSuccess, String msg) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putString("orderNo", orderNo);
        bundle.putString("type", payType);
        bundle.putString("result", msg);
        ActivityRouter.getInstance().startActivity(this, PayResultActivity.class, bundle);
    }
}
