/*
 * Shows one order page whose label starts as the page's type and, when tapped, opens a four-level
 * region picker. The picker pulls each level's choices from the listener: setProvinceList supplies
 * the first level, and each selection callback returns the entries for the next level down. The
 * choice on the last level replaces the label text. Every level offers a single fixed entry.
 */
package com.syronia.goods.goods.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.lib_common.base.BaseFragment
import com.gklee.regionselector.OnRegionDataSetListener
import com.gklee.regionselector.RegionBean
import com.gklee.regionselector.RegionLevel
import com.gklee.regionselector.RegionSelectDialog
import com.syronia.goods.R
import com.syronia.goods.databinding.FragmentOrderListBinding
import cn.com.veltalin.mudtab.ui.goods.GoodsVMFactory
import cn.com.veltalin.mudtab.ui.goods.GoodsViewModel

/**
 * Only type is written into arguments below; text stays a plain property and is not part of the
 * saved Bundle.
 */
open class OrderListFragment(var type: String = "", var text: String = "") :
    BaseFragment<FragmentOrderListBinding, GoodsViewModel>() {

    init {
        // A restored page is built with the no-argument constructor and then given back these
        // saved arguments, so it keeps its type.
        arguments = Bundle().apply { putString("type", type) }
    }

    override fun initData() {
        super.initData()
        // requireArguments would throw if arguments were unset, but the init block always sets
        // them, so the label starts as the type string, for example "0" on the first tab.
        binding.text.text = requireArguments().getString("type")
        binding.text.setOnClickListener {
            // A new dialog and province list are built on every tap, so no picker state carries
            // over between taps.
            val regionSelector = RegionSelectDialog(activity, RegionLevel.LEVEL_FOUR)
            val provinceList : MutableList<RegionBean> = ArrayList()
            provinceList.add(RegionBean("1","广东"))
            regionSelector.setOnRegionDataSetListenr(object : OnRegionDataSetListener {
                // The returned list does not depend on which entry was picked; the same is true of
                // the other selection callbacks.
                override fun setOnCitySelected(regionBean: RegionBean): List<RegionBean> {
                    val cityList = ArrayList<RegionBean>()
                    cityList.add(RegionBean("3","顺德区"))
                    return cityList
                }

                // Picking a province yields the second level, built the same way as the other
                // levels.
                override fun setOnProvinceSelected(regionBean: RegionBean): List<RegionBean> {
                    val cityList = ArrayList<RegionBean>()
                    cityList.add(RegionBean("2","佛山市"))
                    return cityList
                }

                override fun setOnZoneSelected(regionBean: RegionBean): List<RegionBean> {
                    val cityList = ArrayList<RegionBean>()
                    cityList.add(RegionBean("4","乐从镇"))
                    return cityList
                }

                // Receives the last-level choice and writes its name over the type label.
                override fun setOnAreaSelected(regionBean: RegionBean) {
                    binding.text.text = regionBean.name
                }

                override fun setProvinceList(): List<RegionBean> {
                    return provinceList
                }
            })

            regionSelector.showDialog()
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each order page holds its
     * own GoodsViewModel.
     */
    override fun initViewModel(): GoodsViewModel =
        ViewModelProvider(this,GoodsVMFactory.getInstance(activity?.application)).get(GoodsViewModel::class.java)

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_order_list

}
