/*
 * Binds each post in a load-more discussion list: convert() fills one row's avatar, name, time,
 * text, reply and like counts and level badge from a PostListEntity. It also routes taps on the
 * row's buttons to an OnItemViewClick callback that a caller registers through setOnItemViewClick.
 * Until a callback is set, taps do nothing.
 */
package com.example.lib_community.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.PostListEntity
import com.example.lib_community.R
import com.example.lib_community.databinding.ItemDiscussBinding
import image.ImageLoader

/**
 * The LoadMoreModule marker turns on the library's load-more support for this list.
 */
class DiscussAdapter(layoutId: Int) : BaseQuickAdapter<PostListEntity, BaseViewHolder>(layoutId),
    LoadMoreModule {

    /**
     * Each callback receives the tapped post and its current position in the adapter's data.
     */
    interface OnItemViewClick {
        fun like(postList: PostListEntity, position: Int)
        fun userInfo(postList: PostListEntity, position: Int)
        fun comment(postList: PostListEntity, position: Int)
        fun share(postList: PostListEntity, position: Int)
        fun more(postList: PostListEntity, position: Int)
    }

    /**
     * Nullable so rows can be bound before a listener is set; every click handler uses a safe
     * call.
     */
    private var onItemViewClick: OnItemViewClick? = null

    fun setOnItemViewClick(onItemViewClick: OnItemViewClick) {
        this.onItemViewClick = onItemViewClick
    }

    override fun convert(holder: BaseViewHolder, item: PostListEntity) {
        // The binding may be null, so every view write below uses safe calls and is skipped when
        // it is.
        val binding = DataBindingUtil.bind<ItemDiscussBinding>(holder.itemView)
        ImageLoader.load(context, binding?.avatar, item.avatar)
        binding?.nickname?.text = item.nickname
        binding?.publishTime?.text = item.publish_time
        binding?.content?.text = item.content
        // Negative reply counts are shown as zero: -1 shows "0", while 5 shows "5".
        if (item.replies < 0) {
            binding?.replyCount?.text = "0"
        } else {
            binding?.replyCount?.text = item.replies.toString()
        }
        binding?.likeCount?.text = item.endorsements.toString()
        // Any non-zero level shows the badge; 100 and 110 have their own icons
        when (item.level) {
            0 -> {
                binding?.levelIcon?.visibility = View.GONE
            }

            100 -> {
                binding?.levelIcon?.setImageResource(R.mipmap.community_blue_notifi)
                binding?.levelIcon?.visibility = View.VISIBLE
            }

            110 -> {
                binding?.levelIcon?.setImageResource(R.mipmap.community_vip)
                binding?.levelIcon?.visibility = View.VISIBLE
            }

            else -> {
                binding?.levelIcon?.visibility = View.VISIBLE
            }
        }

        // Only 0 counts as not liked; any other value, such as 1 or 2, shows the followed icon.
        if (item.is_endorsed == 0) {
            binding?.likeCount?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_no_follow, 0, 0, 0
            )
        } else {
            binding?.likeCount?.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.icon_followed, 0, 0, 0
            )
        }

        // Position is looked up when the tap happens, so it matches the item's index even if the
        // list has changed since binding.
        binding?.shareButton?.setOnClickListener {
            onItemViewClick?.share(item, getItemPosition(item))
        }
        binding?.likeCount?.setOnClickListener {
            onItemViewClick?.like(item, getItemPosition(item))
        }
        binding?.moreButton?.setOnClickListener {
            onItemViewClick?.more(item, getItemPosition(item))
        }
        // Avatar and nickname taps both go to userInfo.
        binding?.avatar?.setOnClickListener {
            onItemViewClick?.userInfo(item, getItemPosition(item))
        }
        binding?.nickname?.setOnClickListener {
            onItemViewClick?.userInfo(item, getItemPosition(item))
        }
    }
}
