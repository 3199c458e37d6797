/*
 * Sets up the address list screen with the same title bar pattern as the add-address screen:
 * initData sets the title text, then initListener makes the back arrow finish the activity. The
 * view model and layout come from the base-class hooks below.
 */
package com.syronia.goods.goods.address

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseActivity
import com.syronia.goods.R
import com.syronia.goods.databinding.ActivityReceivingAddressBinding
import cn.com.veltalin.mudtab.ui.goods.GoodsVMFactory
import cn.com.veltalin.mudtab.ui.goods.GoodsViewModel

open class ReceivingAddressActivity :
    BaseActivity<ActivityReceivingAddressBinding, GoodsViewModel>() {
    override fun initData() {
        super.initData()
        binding.run {
            titleBar.tvTitle.text = getString(R.string.receving_address)
        }
        initListener()

    }


    /**
     * Built through GoodsVMFactory with the application, and held by this activity's
     * ViewModelStore.
     */
    override fun initViewModel(): GoodsViewModel =
        ViewModelProvider(this, GoodsVMFactory.getInstance(application)).get(
            GoodsViewModel::class.java
        )


    private fun initListener() {
        binding.titleBar.ivBack.setOnClickListener { finish() }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.activity_receiving_address

}
