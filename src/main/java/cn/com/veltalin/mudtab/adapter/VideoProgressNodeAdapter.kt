/*
 * Shows each VideoTipsEntity's start_on value as the row's only text.
 */
package cn.com.veltalin.mudtab.adapter

import androidx.databinding.DataBindingUtil
import cn.com.veltalin.mudtab.databinding.ItemVideoProgressNodeBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.VideoTipsEntity

class VideoProgressNodeAdapter(layoutId: Int
) :
    BaseQuickAdapter<VideoTipsEntity, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: VideoTipsEntity) {
        // The !! means binding must succeed, or the row throws here.
        val bind = DataBindingUtil.bind<ItemVideoProgressNodeBinding>(holder.itemView)!!
        // start_on appears exactly as toString renders it, with no time formatting.
        bind.startTimeText.text = item.start_on.toString()
    }

}
