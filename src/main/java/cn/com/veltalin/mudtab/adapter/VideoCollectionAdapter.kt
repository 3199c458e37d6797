/*
 * Fills the collection rows on the video detail screen with the cover, the item title, an author
 * and play count line, and a formatted duration. LoadMoreModule adds BaseQuickAdapter's load-more
 * support. Every view is reached through safe calls, so a failed binding leaves the row blank.
 */
package cn.com.veltalin.mudtab.adapter

import androidx.databinding.DataBindingUtil
import app.util.DurationFormatter
import app.util.StringUtils
import cn.com.veltalin.mudtab.databinding.ItemVideoCollectionBinding
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.VideoAnthologyListEntity
import com.tencent.liteav.demo.superplayer.R
import image.ImageLoader

class VideoCollectionAdapter(layoutResId: Int, vm: VideoDetailViewModel
) : BaseQuickAdapter<VideoAnthologyListEntity, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: VideoAnthologyListEntity) {
        val itemBind = DataBindingUtil.bind<ItemVideoCollectionBinding>(holder.itemView)
        // timeText shows the title, while titleText below shows the author and play count.
        itemBind?.timeText?.text = item.title
        ImageLoader.load(context, itemBind?.coverImage, item.cover_url)
        itemBind?.titleText?.text = item.author + " " + StringUtils.formatCount(item.playtimes) + context.getString(
            R.string.video_collection_look
        )
        // vid_length is turned into display text by DurationFormatter.
        itemBind?.countText?.text = DurationFormatter.format(item.vid_length)
    }
}
