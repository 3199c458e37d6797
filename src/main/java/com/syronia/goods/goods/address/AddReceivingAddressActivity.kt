/*
 * Sets up the add-address screen: initData puts the title on the shared title bar and then wires
 * the back arrow to finish the activity, while the layout and a GoodsViewModel from GoodsVMFactory
 * come from the base-class hooks.
 */
package com.syronia.goods.goods.address

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseActivity
import com.syronia.goods.R
import com.syronia.goods.databinding.ActivityAddReceivingAddressBinding
import cn.com.veltalin.mudtab.ui.goods.GoodsVMFactory
import cn.com.veltalin.mudtab.ui.goods.GoodsViewModel

class AddReceivingAddressActivity : BaseActivity<ActivityAddReceivingAddressBinding, GoodsViewModel>() {
    override fun initData() {
        super.initData()
        binding.run {
            titleBar.tvTitle.text = getString(R.string.add_receving_address)

        }

        initListener()

    }

    /**
     * ViewModelProvider scopes this GoodsViewModel to the activity, so it outlives configuration
     * changes but not finish().
     */
    override fun initViewModel(): GoodsViewModel =
        ViewModelProvider(this,GoodsVMFactory.getInstance(application)).get(GoodsViewModel::class.java)


    private fun initListener() {
        binding.titleBar.ivBack.setOnClickListener { finish() }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_add_receiving_address

}
