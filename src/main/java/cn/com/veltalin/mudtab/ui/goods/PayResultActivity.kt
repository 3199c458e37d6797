/*
 * Shows the outcome of a payment described by the launching Intent and, on success, reports it to
 * the server through GoodsViewModel. initData sets up the title bar and buttons, reads the four
 * extras, then calls initView. initView picks the success or not-ready text and icon.
 * initViewModel and initContentView give BaseActivity its view model and layout.
 */
package cn.com.veltalin.mudtab.ui.goods

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import cn.com.veltalin.mudtab.R
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.databinding.ActivityPayResultBinding
import event.EventMessage

open class PayResultActivity : BaseActivity<ActivityPayResultBinding, GoodsViewModel>(){
    var isSuccess:Boolean ?= null
    var result:String ?= null

    var payType:String?= null
    var orderNo:String?= null

    override fun initData() {
        super.initData()
        binding.layoutTitleBar.tvTitle.text = getString(R.string.pay_result)
        // Back and Confirm both post EventMessage<Any>(30000) before finishing, so listeners get the
        // same event whichever way the screen is left.
        binding.layoutTitleBar.ivBack.setOnClickListener {
            EventBus.getDefault().post(EventMessage<Any>(30000))
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            EventBus.getDefault().post(EventMessage<Any>(30000))
            finish()
        }

        // A missing "isSuccess" extra defaults to false, so the screen shows the not-ready state;
        // the three string extras stay null when absent.
        isSuccess = intent.getBooleanExtra("isSuccess",false)
        payType = intent.getStringExtra("type")
        orderNo = intent.getStringExtra("orderNo")
        result = intent.getStringExtra("result")

        // Must come after the extras are read, because initView branches on isSuccess and forwards
        // orderNo, payType and result.
        initView()
    }

    fun initView(){
        if (isSuccess == true){
            // Only the success branch notifies the server, and it passes the three strings exactly
            // as read, nulls included.
            viewModel.notifyServer(orderNo,payType,result)
            binding.tvResult.text = getString(R.string.pay_success)
            binding.ivResult.setImageResource(R.drawable.icon_pay_success)
        }else{
            binding.tvResult.text = getString(R.string.order_status_ready)
            binding.ivResult.setImageResource(R.drawable.icon_pay_error)
        }
    }

    override fun initViewModel(): GoodsViewModel {
        return ViewModelProvider(
                this,
                GoodsVMFactory.getInstance(application)
        ).get(GoodsViewModel::class.java)
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pay_result
    }


}
