/*
 * Shows the collected-goods tab of the collection screen: it only hands BaseFragment the
 * fragment_collection_goods layout and obtains a MineViewModel scoped to this fragment through
 * MineVMFactory.
 */
package cn.com.veltalin.mudtab.ui.mine.collection.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.tencent.liteav.demo.superplayer.R
import cn.com.veltalin.mudtab.databinding.FragmentCollectionGoodsBinding
import cn.com.veltalin.mudtab.ui.mine.MineVMFactory
import cn.com.veltalin.mudtab.ui.mine.MineViewModel
import com.example.lib_common.base.BaseFragment

open class CollectionGoodsFragment : BaseFragment<FragmentCollectionGoodsBinding, MineViewModel>() {

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_collection_goods
    }

    override fun initViewModel(): MineViewModel? {
        // activity is null while the fragment is detached, so the safe call passes null to
        // getInstance in that case.
        val factory = MineVMFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(MineViewModel::class.java)
    }
}
