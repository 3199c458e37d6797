/*
 * Binds one top-level comment per row in a paged list: author avatar, name, text, time, like count
 * and state, a level badge, and a nested list of replies. Each bind builds a fresh
 * SubCommentsAdapter for that comment's replies. When the server's reply total exceeds three, it
 * also adds a footer made by moreReply. Taps are not handled here but forwarded to the single
 * OnViewClickListener, so while it is null they do nothing. Click handlers look up the row
 * position with getItemPosition when the tap happens.
 */
package com.example.lib_community.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.lib_common.http.entity.PostCommentEntity
import com.example.lib_common.http.entity.PostCommentEntity.CommentModel.CommentListModel
import com.example.lib_community.R
import com.example.lib_community.databinding.ItemDiscussCommentBinding
import image.ImageLoader

open class CommunityCommentAdapter : BaseQuickAdapter<PostCommentEntity.CommentModel.CommentListModel, BaseViewHolder>, LoadMoreModule {
    var isDiscuss = false
    var footView: View? = null
    var isVideoDetails = false
    var activity: Activity
    /**
     * Receiver for every click this adapter forwards; while null, taps are ignored.
     */
    var onViewClickListener: OnViewClickListener? = null

    constructor(layoutId: Int, isVideoDetails: Boolean, activity: Activity, isDiscuss: Boolean) : super(layoutId) {
        this.isVideoDetails = isVideoDetails
        this.activity = activity
        this.isDiscuss = isDiscuss
    }

    /**
     * Renamed on the JVM because the var property above already generates a setOnViewClickListener
     * setter with the same signature.
     */
    @JvmName("setOnViewClickListener1")
    fun setOnViewClickListener(onViewClickListener: OnViewClickListener?) {
        this.onViewClickListener = onViewClickListener
    }

    interface OnViewClickListener {
        /**
         * position is a reply's index when fired from a reply row, but the parent comment's
         * position when fired from the footer.
         */
        fun footViewClick(position: Int, commentsList: CommentListModel?, parentPosition: Int)
        fun clickMore(commentId: Int, position: Int, uid: String?)
        /**
         * Receives the like count and is_endorsed value as they were bound, so toggling them and
         * updating the row is left to the listener.
         */
        fun clickLike(endorsements: Int, isEndorsed: Int, position: Int, commentId: Int)
        fun clickMyVideo(id: Int, avatar: String, name: String)
    }

    /**
     * Inflates the more-replies footer against the RecyclerView's parent without attaching it.
     * Each call replaces footView with the new view, and a tap reports the given positions and
     * comment to footViewClick.
     */
    open fun moreReply(recyclerView: RecyclerView, position: Int, commentsList: CommentListModel, parentPosition: Int): View? {
        footView = activity.layoutInflater.inflate(R.layout.sub_comments_footview, recyclerView.parent as ViewGroup, false)
        if (footView != null) {
            footView!!.setOnClickListener {
                if (null != onViewClickListener) {
                    onViewClickListener?.footViewClick(position, commentsList, parentPosition)
                }
            }
        }
        return footView
    }

    protected override fun convert(holder: BaseViewHolder, item: CommentListModel) {
        val bind: ItemDiscussCommentBinding? = DataBindingUtil.bind(holder.itemView)
        ImageLoader.load(context, bind?.ivHeader, item.avatar)
        bind!!.tvName.setText(item.nickname)
        bind.tvContent.setText(item.content)
        bind.tvCommentTime.setText(item.publish_time)
        bind.tvCommentLikeNum.setText(item.endorsements.toString())
        // An is_endorsed of 0 shows the not-liked icon; any other value shows the liked one.
        if (item.is_endorsed == 0) {
            bind.ivLike.setImageResource(R.mipmap.icon_no_follow)
        } else {
            bind.ivLike.setImageResource(R.mipmap.icon_followed)
        }
        // Level 0 hides the badge and levels 100 and 110 get their own icons. Any other non-zero
        // level makes the badge visible without setting its image.
        if (item.level == 0) {
            if (null != bind.ivIdentity) {
                bind.ivIdentity.setVisibility(View.GONE)
            }
        } else {
            if (item.level == 100) {
                if (null != bind.ivIdentity) {
                    bind.ivIdentity.setImageResource(R.mipmap.community_blue_notifi)
                }
            } else if (item.level == 110) {
                if (null != bind.ivIdentity) {
                    bind.ivIdentity.setImageResource(R.mipmap.community_vip)
                }
            }
            if (null != bind.ivIdentity) {
                bind.ivIdentity.setVisibility(View.VISIBLE)
            }
        }
        val layoutManager = LinearLayoutManager(context)
        bind.rvSubComments.setLayoutManager(layoutManager) // 设置线性布局管理器注意布局好方向
        // When the reply list is null, rvList is hidden.
        if (!ListUtils.isNull(item.sub_posts.list)) {
            // A non-null but empty reply list also hides the nested list.
            if (item.sub_posts.list.size == 0) {
                bind.rvSubComments.setVisibility(View.GONE)
            } else {
                bind.rvSubComments.setVisibility(View.VISIBLE)
                // A new adapter on each bind, so the nested list shows only this comment's
                // replies.
                val subCommentsAdapter = SubCommentsAdapter(R.layout.item_community_sub_comments)
                bind.rvSubComments.setAdapter(subCommentsAdapter)
                subCommentsAdapter.setNewInstance(item.sub_posts.list)
                // The footer depends on the server total, not the list size: total 5 adds it,
                // total 3 does not.
                if (item.sub_posts.total > 3) {
                    // The row's current position is passed as both position and parentPosition.
                    val moreReply = moreReply(bind.rvSubComments!!, getItemPosition(item), item, getItemPosition(item))
                    if (null != moreReply) {
                        subCommentsAdapter.addFooterView(moreReply)
                    }
                }
                adapterClick(subCommentsAdapter, item, getItemPosition(item))
            }
        } else {
            bind.rvSubComments.setVisibility(View.GONE)
        }
        // Sends the comment's pid as the id and its uid converted to a string.
        bind.ivMore.setOnClickListener(View.OnClickListener {
            if (null != onViewClickListener) {
                onViewClickListener?.clickMore(item.pid, getItemPosition(item), item.uid.toString())
            }
        })

        bind.ivLike.setOnClickListener(View.OnClickListener {
            if (null != onViewClickListener) {
                onViewClickListener?.clickLike(item.endorsements, item.is_endorsed, getItemPosition(item), item.pid)
            }
        })
        bind.ivHeader.setOnClickListener(View.OnClickListener {
            if (null != onViewClickListener) {
                onViewClickListener?.clickMyVideo(item.uid, item.avatar, item.nickname)
            }
        })
        bind.tvName.setOnClickListener(View.OnClickListener {
            if (null != onViewClickListener) {
                onViewClickListener?.clickMyVideo(item.uid, item.avatar, item.nickname)
            }
        })
    }

    /**
     * Routes reply-row taps to footViewClick with the reply's index, the parent comment and its
     * position. Reply taps and footer taps therefore reach the same handler.
     */
    open fun adapterClick(subCommentsAdapter: SubCommentsAdapter, entity: CommentListModel, parentPosition: Int) {
        subCommentsAdapter.setOnItemClickListener(object : SubCommentsAdapter.ItemClickListener {
            override fun onClick(position: Int) {
                if (null != onViewClickListener) {
                    onViewClickListener!!.footViewClick(position, entity, parentPosition)
                }
            }
        })
        subCommentsAdapter.setOnItemClickListener(OnItemClickListener { baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (null != onViewClickListener) {
                onViewClickListener?.footViewClick(position, entity, parentPosition)
            }
        })
    }
}
