/*
 * Builds the order screen: a tab strip over a ViewPager with one OrderListFragment page per entry
 * of the order_type string array. initData must fill title before initIndicator runs, because both
 * the fragment loop and the navigator adapter read it with non-null assertions. Tabs and pages are
 * linked both ways: tapping a tab sets the pager's current item, and ViewPagerHelper.bind passes
 * pager scrolling and selection back to the indicator so the underline follows.
 */
package com.syronia.goods.goods.order

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.adapter.FragmentAdapter
import com.example.lib_common.base.BaseActivity
import com.syronia.goods.R
import com.syronia.goods.databinding.ActivityMyOrderBinding
import cn.com.veltalin.mudtab.ui.goods.GoodsVMFactory
import cn.com.veltalin.mudtab.ui.goods.GoodsViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import app.util.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

open class MyOrderActivity : BaseActivity<ActivityMyOrderBinding, GoodsViewModel>() {
    /**
     * Null until initData loads it; every tab and page count is derived from its length.
     */
    var title: Array<String>? = null
    /**
     * Reassigned once per title in the loop, so afterwards it refers only to the last page's
     * fragment.
     */
    var orderListFragment: OrderListFragment? = null


    override fun initData() {
        super.initData()
        binding.titleBar.tvTitle.text = getString(R.string.my_order)
        title = resources.getStringArray(R.array.order_type)
        initIndicator()
        initListener()
    }


    fun initIndicator() {
        val fragments: MutableList<Fragment> = ArrayList()
        title!!.forEachIndexed { index, s ->
            orderListFragment = OrderListFragment(index.toString(), (index + 1).toString())
            fragments.add(orderListFragment!!)
        }

        binding.indicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = title?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                // The navigator asks only for indexes below getCount, so this lookup stays in
                // range once title is loaded.
                simplePagerTitleView.text = title!![index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.c_666666)
                simplePagerTitleView.selectedColor = ContextCompat.getColor(context, R.color.c_333333)
                simplePagerTitleView.setOnClickListener {
                    // index is captured per title view, so each tab moves the pager to its own
                    // page.
                    binding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 2
                // The underline width is 18dp converted to pixels for this device's screen
                // density.
                linePagerIndicator.lineWidth = DensityUtils.dpToPx(this@MyOrderActivity,18.0).toFloat()
                linePagerIndicator.roundRadius = 6f
                linePagerIndicator.yOffset = 20f
                linePagerIndicator.setColors(ContextCompat.getColor(context,R.color.c_333333))
                return linePagerIndicator
            }
        }
        // A limit equal to the page count keeps every fragment alive while switching tabs, so no
        // page is rebuilt on return.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.indicator.navigator = commonNavigator
        // Pages are added in title order, so page i lines up with tab i.
        binding.viewPager.adapter = FragmentAdapter(supportFragmentManager, fragments)
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)

    }

    override fun initViewModel(): GoodsViewModel =
        ViewModelProvider(this, GoodsVMFactory.getInstance(application)).get(
            GoodsViewModel::class.java
        )


    private fun initListener() {
        binding.run {
            titleBar.ivBack.setOnClickListener { finish() }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_my_order

}
