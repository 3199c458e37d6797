/*
 * Fills the episode rows on the video detail screen and marks the row whose vid equals videoId.
 * setVid stores that id and rebinds every row, so convert works out each row's highlight again:
 * the matching row shows the animated indicator and the accent title color, and all others show
 * neither. Only the last row in data shows its bottom line. The view model passed in is kept in
 * videoDetailViewModel.
 */
package cn.com.veltalin.mudtab.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import cn.com.veltalin.mudtab.databinding.ItemVideoAnthologyBinding
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.VideoAnthologyListEntity
import com.tencent.liteav.demo.superplayer.R
import image.ImageLoader

class VideoAnthologyAdapter(layoutResId: Int, vm: VideoDetailViewModel
) : BaseQuickAdapter<VideoAnthologyListEntity, BaseViewHolder>(layoutResId) {
    var videoId: Int? = null

    fun setVid(vid: Int) {
        videoId = vid
        notifyDataSetChanged()
    }
    var videoDetailViewModel: VideoDetailViewModel? = null

    init {
        this.videoDetailViewModel=vm
    }

    override fun convert(holder: BaseViewHolder, item: VideoAnthologyListEntity) {
        val itemBind = DataBindingUtil.bind<ItemVideoAnthologyBinding>(holder.itemView)
        // The !! needs the item layout to be a data-binding layout, or binding throws here.
        ImageLoader.load(context, itemBind!!.coverImage, item.cover_url)
        // The GIF is loaded on every bind, even when the indicator is then hidden.
        Glide.with(context).asGif().load(R.mipmap.anthology_animation).into(
            itemBind!!.indicatorImage
        )
        itemBind.titleText.text = item.title
        // For example, with three items only index 2 shows the line. Both branches set visibility
        // because recycled holders keep their old state.
        if (getItemPosition(item) == data.size - 1) {
            itemBind.bottomLine.visibility = View.VISIBLE
        } else {
            itemBind.bottomLine.visibility = View.GONE
        }
        // videoId is null until setVid is called, so every row with a non-null vid draws
        // unselected.
        if (videoId != item.vid) {
            itemBind.indicatorImage.visibility = View.GONE
            itemBind.titleText.setTextColor(ContextCompat.getColor(context, R.color.c_333333))
        } else {
            itemBind.indicatorImage.visibility = View.VISIBLE
            itemBind.titleText.setTextColor(ContextCompat.getColor(context, R.color.c_FF4155))
        }
    }
}
