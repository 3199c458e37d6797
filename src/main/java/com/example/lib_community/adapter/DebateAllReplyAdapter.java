/*
 * Renders debate replies (CommentsEntity.CommentsList) in the same item_community_all_reply row
 * used for post replies, keyed by cmtid instead of pid. The content span, level badge and like
 * icon follow the same rules as the post-reply adapter. Unlike that adapter, it also hides the
 * action views when a reply's status is negative. The uid arrives as a string: it is parsed to an
 * int before navigating on avatar or name taps, but passed unchanged to clickMore. Like and more
 * taps reach the DebateReplyActionListener only when one has been set.
 */
package com.example.lib_community.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_community.R;

import image.ImageLoader;
import span.SpanBuilder;
import app.util.StringUtils;
import app.util.UserNavigator;

public class DebateAllReplyAdapter extends BaseQuickAdapter<CommentsEntity.CommentsList, BaseViewHolder> {


    public DebateAllReplyAdapter() {
        super(R.layout.item_community_all_reply);
    }

    /**
     * May be null; onLikeClick and onMoreClick both check it, so those taps are ignored until
     * setOnViewClickListener runs.
     */
    public DebateReplyActionListener viewClickListener;

    public void setOnViewClickListener(DebateReplyActionListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * The uid is a string in this model and is parsed with Integer.parseInt, so a null or
     * non-numeric uid throws NumberFormatException when tapped.
     */
    private static void onHeaderClick(CommentsEntity.CommentsList model, View v) {
        UserNavigator.navigateToUserIfAllowed(Integer.parseInt(model.uid), model.avatar, model.nickname);

    }

    /**
     * Sends the like count and state captured at bind time, and the position looked up at tap
     * time.
     */
    private void onLikeClick(CommentsEntity.CommentsList model, View v) {
        if (viewClickListener != null) {
            viewClickListener.clickLike(model.endorsements,
                    model.is_endorsed,
                    getItemPosition(model),
                    model.cmtid);
        }
    }

    private void onMoreClick(CommentsEntity.CommentsList model, View v) {
        if (viewClickListener != null) {
            // The raw uid string is passed through without parsing, unlike the navigation
            // handlers.
            viewClickListener.clickMore(
                    model.cmtid,
                    getItemPosition(model),
                    model.uid);
        }
    }

    /**
     * Same parse-and-navigate path as onHeaderClick.
     */
    private static void onNameClick(CommentsEntity.CommentsList model, View v) {
        UserNavigator.navigateToUserIfAllowed(Integer.parseInt(model.uid), model.avatar, model.nickname);

    }

    /**
     * A negative status hides the more button, the like icon and the like count together. Zero or
     * above shows all three. For example, status -1 gives GONE for all three, and status 0 gives
     * VISIBLE for all three.
     */
    private void updateActionVisibility(int status, ImageView moreView, ImageView likeView, TextView likeCountView) {
        moreView.setVisibility(status < 0 ? View.GONE : View.VISIBLE);
        likeView.setVisibility(status < 0 ? View.GONE : View.VISIBLE);
        likeCountView.setVisibility(status >= 0 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsEntity.CommentsList model) {
        ImageLoader.load(getContext(), holder.findView(R.id.iv_header), StringUtils.nullToEmpty(model.avatar));
        holder.setText(R.id.tv_name, model.nickname);
        // Equal ids mean a direct answer to the branch's top comment, which is shown plain.
        // Otherwise the reply label and the blue parent nickname are prepended.
        if (model.parent_cmtid == Integer.valueOf(model.branch_cmtid)) {
            holder.setText(R.id.tv_content, model.content);
        } else {
            SpanBuilder.create().append(
                    SpanBuilder.text(getContext().getString(R.string.reply)).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .append(SpanBuilder.text(model.parent_nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(model.content + "").color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(holder.findView(R.id.tv_content));
        }

        // Level 0 hides the badge. Levels 100 and 110 set their icons. Other nonzero levels only
        // make the badge visible.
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

        holder.setText(R.id.tv_comment_time, model.publish_time);
        holder.setText(R.id.tv_comment_like_num, "" + model.endorsements);

        // Only is_endorsed == 0 counts as not liked.
        if (model.is_endorsed == 0) {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_no_follow);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.icon_followed);
        }
        // Runs on every bind, so a recycled row is reset both ways instead of keeping the previous
        // reply's hidden or shown state.
        updateActionVisibility(model.status,
                holder.findView(R.id.iv_more),
                holder.findView(R.id.iv_like),
                holder.findView(R.id.tv_comment_like_num));
        // The like and more listeners are attached even when status hides those views; a hidden
        // view cannot be tapped.
        holder.findView(R.id.iv_like).setOnClickListener(v -> onLikeClick(model, v));
        holder.findView(R.id.iv_more).setOnClickListener(v -> onMoreClick(model, v));
        holder.findView(R.id.iv_header).setOnClickListener(v -> onHeaderClick(model, v));
        holder.findView(R.id.tv_name).setOnClickListener(v -> onNameClick(model, v));
    }


    /**
     * pcommentId carries cmtid, and uid is the model's string uid as received.
     */
    public interface DebateReplyActionListener {
        void clickLike(int endorsements, int isLike, int pos, int pcommentId);

        void clickMore(int pcommentId, int pos, String uid);
    }
}
