/*
 * Binds one debate per row in a paged list: the title, a voting hint shown only before the user
 * has voted, vote progress for the two options, a pile of voter avatars and a voter count. Taps on
 * the vote layout's placeholder view go to seekBarClickListener, with the row position looked up
 * at tap time.
 */
package com.example.lib_community.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.DebateListEntity
import com.example.lib_common.widget.CircleImageView
import com.example.lib_community.R
import com.example.lib_community.databinding.ItemDebateBinding
import image.ImageLoader

open class DebateAdapter(layoutId: Int) : BaseQuickAdapter<DebateListEntity, BaseViewHolder>(layoutId), LoadMoreModule{
    protected override fun convert(holder: BaseViewHolder, item: DebateListEntity) {
        val binding: ItemDebateBinding? = DataBindingUtil.bind(holder.itemView)
        binding?.tvTitle?.setText(item.title)
        // INVISIBLE keeps the hint's space in the layout.
        if (item.votes.is_voted != 0) {
            binding?.tvVoteTips?.setVisibility(View.INVISIBLE)
        } else {
            binding?.tvVoteTips?.setVisibility(View.VISIBLE)
        }
        binding?.voteLayout?.setProgress(item.votes, item.option1, item.option2)
        if (item.votes.total == 0) {
            binding?.pileLayout?.setVisibility(View.INVISIBLE)
        } else {
            binding?.pileLayout?.setVisibility(View.VISIBLE)
            val layoutInflater = LayoutInflater.from(context)
            // Recycled rows keep earlier avatars, so the pile is cleared before one
            // CircleImageView is added per avatar URL. The root of item_praise must be a
            // CircleImageView, or the cast fails.
            binding?.pileLayout?.removeAllViews()
            for (i in 0 until item.votes.avatars.size) {
                val imageView: CircleImageView = layoutInflater.inflate(R.layout.item_praise, binding?.pileLayout, false) as CircleImageView
                ImageLoader.load(context, imageView, item.votes.avatars.get(i))
                binding?.pileLayout?.addView(imageView)
            }
        }
        // A total of 12 shows "12" followed by the vote_people string.
        binding?.tvPeopleNum?.setText(item.votes.total.toString() + context.getString(R.string.vote_people))
        binding?.voteLayout?.viewPlaceHolder?.setOnClickListener(View.OnClickListener {
            if (null != seekBarClickListener) {
                seekBarClickListener?.viewClick(getItemPosition(item))
            }
        })
    }

    /**
     * Stays null until set, and placeholder taps are ignored while it is null.
     */
    var seekBarClickListener: SeekBarClickListener? = null

    open fun setOnSeekBarClickListener(seekBarClickListener: SeekBarClickListener) {
        this.seekBarClickListener = seekBarClickListener
    }

    interface SeekBarClickListener {
        fun viewClick(position: Int)
    }
}
