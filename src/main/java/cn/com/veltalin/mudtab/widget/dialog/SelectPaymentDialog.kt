/*
 * Presents a bottom sheet where the user picks WeChat Pay or Alipay and confirms. The choice lives
 * in two fields, selectedWechat and payType, which onClick updates together before calling
 * setSelectPayment to swap the check icons. Confirm only hands payType to the listener registered
 * through setOnViewClickListener. It does not dismiss the sheet, and with no listener it does
 * nothing.
 */
package cn.com.veltalin.mudtab.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.pay.payment.model.PayType
import com.tencent.liteav.demo.superplayer.R

open class SelectPaymentDialog(context: Context, var goodId:String) : BottomPopupView(context), View.OnClickListener {
    var wechatPay: TextView? = null
    var aliPay: TextView? = null
    var tvConfirm: TextView? = null
    var ivWechat: ImageView? = null
    var ivAli: ImageView? = null
    var ivClose: ImageView? = null
    /**
     * Read once in onCreate to draw the initial icons. If it is changed before showing, payType
     * must be set to match, since confirm reports only payType.
     */
    var selectedWechat = true //true 选中微信支付 false 支付宝
    var payType: PayType = PayType.PAY_METHOD_WE_CHAT //默认选中微信
    var viewClickListener: ViewClickListener? = null


    override fun onCreate() {
        super.onCreate()
        wechatPay = findViewById(R.id.wechat_pay)
        aliPay = findViewById(R.id.ali_pay)
        tvConfirm = findViewById(R.id.tv_confirm)
        ivWechat = findViewById(R.id.iv_wechat)
        ivAli = findViewById(R.id.iv_ali)
        ivClose = findViewById(R.id.iv_close)

        wechatPay?.setOnClickListener(this)
        aliPay?.setOnClickListener(this)
        tvConfirm?.setOnClickListener(this)
        ivWechat?.setOnClickListener(this)
        ivAli?.setOnClickListener(this)
        ivClose?.setOnClickListener(this)

        setSelectPayment(selectedWechat)
    }

    /**
     * Only swaps the selected and unselected icons; it does not change selectedWechat or payType.
     */
    fun setSelectPayment(selectWechat: Boolean) {
        if (selectWechat) {
            ivWechat?.setImageResource(R.mipmap.payment_icon)
            ivAli?.setImageResource(R.mipmap.pay_noselect)
        }else{
            ivWechat?.setImageResource(R.mipmap.pay_noselect)
            ivAli?.setImageResource(R.mipmap.payment_icon)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_payment
    }

    override fun onClick(v: View?) {
        // The text and icon of each option share a branch, so tapping either one selects that
        // method.
        when(v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_confirm -> {
                // Null-safe call: without a registered listener the tap is ignored, and the sheet
                // stays open either way.
                viewClickListener?.onClick(payType)
            }
            R.id.wechat_pay, R.id.iv_wechat -> { //选择微信
                selectedWechat = true
                payType = PayType.PAY_METHOD_WE_CHAT
                setSelectPayment(true)
            }
            R.id.ali_pay, R.id.iv_ali-> { //选择支付宝
                selectedWechat = false
                payType = PayType.PAY_METHOD_ALI_PAY
                setSelectPayment(false)
            }
        }
    }

    open fun setOnViewClickListener(viewClickListener: ViewClickListener?) {
        this.viewClickListener = viewClickListener
    }


    public interface ViewClickListener {
        fun onClick(type: PayType)
    }
}
