/*
 * Shows one line per sub-comment as coloured rich text and hides rows flagged isHide. A direct
 * reply to the branch reads as the name, then "：", then the content. A reply to another comment
 * puts the reply string and the parent's nickname after the name. Taps on a row report its current
 * position through an ItemClickListener that a caller sets.
 */
package com.example.lib_community.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.SubPostCommentEntity.CommentListModel
import com.example.lib_community.R
import com.example.lib_community.databinding.ItemCommunitySubCommentsBinding
import span.SpanBuilder

class SubCommentsAdapter(layoutId: Int) :
    BaseQuickAdapter<CommentListModel, BaseViewHolder>(layoutId) {

    interface ItemClickListener {
        fun onClick(pos: Int)
    }

    /**
     * Stays null until set; a null listener makes row taps do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    fun setOnItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: CommentListModel) {
        val binding = DataBindingUtil.bind<ItemCommunitySubCommentsBinding>(holder.itemView)
        val parentNickname = item.parent_nickname
        val nickname = item.nickname
        val isHide = item.isHide
        // A hidden comment stays in the data and only has its layout collapsed to GONE, so
        // positions are unchanged.
        if (isHide) {
            binding?.layoutItem?.visibility = View.GONE
        } else {
            binding?.layoutItem?.visibility = View.VISIBLE
        }
        // This view is hidden on every bind, whatever the item holds.
        binding?.view?.visibility = View.GONE
        // With parent_pid 7 and branch_pid 7 the text is "name：content"; with parent_pid 9 and
        // branch_pid 7 the parent's nickname is added after the reply string.
        if (item.parent_pid == item.branch_pid) {
            SpanBuilder.create()
                .append(SpanBuilder.text(nickname).color(ContextCompat.getColor(context, R.color.c_2090FB)))
                .append(
                    SpanBuilder.text("：" + item.content)
                        .color(ContextCompat.getColor(context, R.color.c_212121))
                )
                .into(binding?.tvContent)
        } else {
            SpanBuilder.create()
                .append(SpanBuilder.text(nickname).color(ContextCompat.getColor(context, R.color.c_2090FB)))
                .append(SpanBuilder.text(context.getString(R.string.reply)).color(ContextCompat.getColor(context, R.color.c_212121)))
                .append(
                    SpanBuilder.text(parentNickname).color(ContextCompat.getColor(context, R.color.c_2090FB))
                )
                .append(
                    SpanBuilder.text("：" + item.content)
                        .color(ContextCompat.getColor(context, R.color.c_212121))
                )
                .into(binding?.tvContent)
        }
        // The position is taken when the tap happens, so it follows later inserts or removals.
        binding?.layoutItem?.setOnClickListener {
            itemClickListener?.onClick(getItemPosition(item))
        }
    }

}
