/*
 * Shows whether a payment succeeded, using values passed in the launching intent, and on success
 * reports the order back through the view model. initData sets the title, wires both exit buttons,
 * copies the four extras into the fields and only then calls initView, which reads those fields to
 * pick the success or failure text and image. Both the back arrow and the confirm button post the
 * same EventBus message with code 30000 before finishing, so subscribers see one signal however
 * the screen is left.
 */
package com.syronia.goods.goods

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseActivity
import com.example.lib_common.databinding.ActivityPayResultBinding
import com.syronia.goods.R
import cn.com.veltalin.mudtab.ui.goods.GoodsVMFactory
import cn.com.veltalin.mudtab.ui.goods.GoodsViewModel
import org.greenrobot.eventbus.EventBus
import event.EventMessage

open class PayResultActivity : BaseActivity<ActivityPayResultBinding, GoodsViewModel>() {


    var isSuccess: Boolean? = null
    var payType: String? = null
    var orderNo: String? = null
    var result:String? = null

    override fun initData() {
        super.initData()
        binding.layoutTitleBar.tvTitle.text = getString(R.string.pay_result)
        binding.layoutTitleBar.ivBack.setOnClickListener {
            EventBus.getDefault().post(EventMessage<Any>(30000))
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            EventBus.getDefault().post(EventMessage<Any>(30000))
            finish()
        }
        // A missing "isSuccess" extra reads as false, which leads to the failure screen.
        isSuccess = intent.getBooleanExtra("isSuccess", false)
        payType = intent.getStringExtra("type")
        orderNo = intent.getStringExtra("orderNo")
        result = intent.getStringExtra("result")
        initView()
    }

    fun initView() {
        // Comparing the nullable flag to true treats null and false alike as failure. Only success
        // calls notifyServer, with order number, type and result taken straight from the extras,
        // each null if that extra was absent.
        if (isSuccess == true){
            viewModel.notifyServer(orderNo,payType,result)
            binding.tvResult.text = getString(R.string.pay_success)
            binding.ivResult.setImageResource(R.mipmap.pay_success)
        }else{
            binding.tvResult.text = getString(R.string.pay_error)
            binding.ivResult.setImageResource(R.mipmap.pay_error)
        }
    }

    override fun initViewModel(): GoodsViewModel =
        ViewModelProvider(this, GoodsVMFactory.getInstance(application)).get(
            GoodsViewModel::class.java
        )


    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_pay_result
}
