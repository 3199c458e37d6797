/*
 * Renders each reply to a post comment into one item_community_all_reply row, showing avatar,
 * name, content, time, like count, like icon and an identity badge chosen by level. A reply whose
 * parent id equals its branch id shows its content as plain text. Any other reply shows a coloured
 * span: the reply label, then the parent's nickname, then the content. Avatar and name taps go
 * straight to UserNavigator. Like and more taps go, with the reply's adapter position, to the
 * ReplyActionListener given to setOnViewClickListener; with no listener set, those two taps do
 * nothing.
 */
package com.example.lib_community.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.PostCommentEntity;
import com.example.lib_community.R;

import image.ImageLoader;
import span.SpanBuilder;
import app.util.StringUtils;
import app.util.UserNavigator;

public class AllReplyAdapter extends BaseQuickAdapter<PostCommentEntity.CommentModel.CommentListModel, BaseViewHolder> {


    public AllReplyAdapter() {
        super(R.layout.item_community_all_reply);
    }

    /**
     * Public and may be null; both the like and the more handlers check it before calling, so taps
     * made before a listener is set are dropped.
     */
    public ReplyActionListener viewClickListener;

    public void setOnViewClickListener(ReplyActionListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Avatar and name taps share one navigation path and never involve viewClickListener.
     */
    private static void onAvatarClick(PostCommentEntity.CommentModel.CommentListModel model, View v) {
        UserNavigator.navigateToUserIfAllowed(model.uid, model.avatar, model.nickname);

    }

    /**
     * The like count and state are the values captured at bind time, while the position is looked
     * up only when the tap happens, so it follows the model even if the list has changed since
     * binding.
     */
    private void onLikeClick(PostCommentEntity.CommentModel.CommentListModel model, View v) {
        if (viewClickListener != null) {
            viewClickListener.clickLike(model.endorsements,
                    model.is_endorsed,
                    getItemPosition(model),
                    model.pid);
        }
    }

    /**
     * The uid is numeric here and is sent as text, so a uid of 42 reaches clickMore as "42".
     */
    private void onMoreClick(PostCommentEntity.CommentModel.CommentListModel model, View v) {
        if (viewClickListener != null) {
            viewClickListener.clickMore(
                    model.pid,
                    getItemPosition(model),
                    "" + model.uid);
        }
    }

    private static void onNameClick(PostCommentEntity.CommentModel.CommentListModel model, View v) {
        UserNavigator.navigateToUserIfAllowed(model.uid, model.avatar, model.nickname);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostCommentEntity.CommentModel.CommentListModel model) {
        // A missing avatar is passed as an empty string rather than null before loading.
        ImageLoader.load(getContext(), holder.findView(R.id.iv_header), StringUtils.nullToEmpty(model.avatar));
        holder.setText(R.id.tv_name, model.nickname);
        // Equal ids mean the reply answers the branch's top comment directly. Any other reply is
        // prefixed with the reply label and the blue parent nickname so readers can see whom it
        // answers.
        if (model.parent_pid == Integer.valueOf(model.branch_pid)) {
            holder.setText(R.id.tv_content, model.content);
        } else {
            SpanBuilder.create().append(
                    SpanBuilder.text(getContext().getString(R.string.reply)).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .append(SpanBuilder.text(model.parent_nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(model.content + "" ).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(holder.findView(R.id.tv_content));
        }

        holder.setText(R.id.tv_comment_time, model.publish_time);
        holder.setText(R.id.tv_comment_like_num, "" + model.endorsements);
        // Only 0 counts as not liked; any other value shows the followed icon.
        if (model.is_endorsed == 0) {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_no_follow);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_followed);
        }
        // Level 0 hides the badge. Levels 100 and 110 each set their own icon. Any other nonzero
        // level only makes the badge visible without choosing an image here.
        if (model.level == 0) {
            holder.setGone(R.id.iv_identity, true);
        } else {
            if (model.level == 100) {
                holder.setImageResource(R.id.iv_identity, R.mipmap.community_blue_notifi);
            } else if (model.level == 110) {
                holder.setImageResource(R.id.iv_identity, R.mipmap.community_vip);
            }
            holder.setVisible(R.id.iv_identity, true);
        }
        // Listeners are attached on every bind, so a recycled row always calls back with the model
        // it currently shows.
        holder.findView(R.id.iv_like).setOnClickListener(v -> onLikeClick(model, v));
        holder.findView(R.id.iv_more).setOnClickListener(v -> onMoreClick(model, v));
        holder.findView(R.id.iv_header).setOnClickListener(v -> onAvatarClick(model, v));
        holder.findView(R.id.tv_name).setOnClickListener(v -> onNameClick(model, v));
    }

    /**
     * Receives the actions this adapter does not handle itself; pcommentId is filled with the
     * reply's pid.
     */
    public interface ReplyActionListener {
        void clickLike(int endorsements, int isLike, int pos, int pcommentId);

        void clickMore(int pcommentId, int pos,String uid);
    }
}
