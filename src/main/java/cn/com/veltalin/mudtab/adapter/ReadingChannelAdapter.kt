/*
 * Fills each reading channel row from a VideoItemEntity: it loads the cover through ImageLoader,
 * then sets the title, a play count line and an author line. The isSearch flag, set through
 * setHomeSearch, chooses the author format and whether the more button shows, and it redraws all
 * rows. A tap on the more button goes to the OnViewClickListener that is registered at that time.
 * LoadMoreModule adds BaseQuickAdapter's load-more support.
 */
package cn.com.veltalin.mudtab.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import app.util.StringUtils
import cn.com.veltalin.mudtab.databinding.ItemReadingChannelBinding
import cn.com.veltalin.mudtab.ui.home.HomeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.VideoItemEntity
import com.tencent.liteav.demo.superplayer.R
import image.ImageLoader
import kotlin.jvm.JvmName

/**
 * @Description: 阅读频道列表适配器
 */
class ReadingChannelAdapter(layoutResId: Int, vm: HomeViewModel
) : BaseQuickAdapter<VideoItemEntity, BaseViewHolder>(layoutResId), LoadMoreModule {

    var isSearch = false

    fun setHomeSearch(setSearch: Boolean?) {
        // The !! means a null argument throws, so callers must pass true or false.
        // notifyDataSetChanged rebinds every row so that the new mode shows at once.
        isSearch = setSearch!!
        notifyDataSetChanged()
    }

    @JvmName("setOnViewClickListener1")
    fun setOnViewClickListener1(onViewClickListener: OnViewClickListener?) {
        this.onViewClickListener = onViewClickListener
    }
    var onViewClickListener: OnViewClickListener? = null

    override fun convert(holder: BaseViewHolder, item: VideoItemEntity) {
        val itemBind = DataBindingUtil.bind<ItemReadingChannelBinding>(holder.itemView)
        ImageLoader.load(context, itemBind?.coverImage, item.cover_url)
        itemBind?.titleText?.text = item.title
        // The play count line is the formatCount result, one space, then the localized suffix.
        itemBind?.playtimeText?.text = StringUtils.formatCount(item.playtimes) + " " + context.getString(R.string.reading_playTimes)

        // Only search results with type 1 use the one-argument author format. Every other row also
        // passes episodes to the second format.
        if (isSearch && item.type == 1) {
            itemBind?.authorText?.text = String.format(context.getString(R.string.video_blues1), item.author)
        } else {//集数
            itemBind?.authorText?.text = String.format(context.getString(R.string.video_blues), item.author, item.episodes)
        }
        if (isSearch) {
            itemBind?.moreButton?.visibility = View.GONE
        } else {
            itemBind?.moreButton?.visibility = View.VISIBLE
        }
        // The listener and the position are read at click time. A listener set after binding still
        // gets clicks, and an empty listener makes the tap do nothing.
        itemBind?.moreButton?.setOnClickListener {
            onViewClickListener?.showMoreDialog(item, getItemPosition(item))
        }
    }

    interface OnViewClickListener {
        fun showMoreDialog(entity: VideoItemEntity?, pos: Int)
    }
}
