/*
 * Binds each top-level comment with its replies in a nested list and a link to all of them. Taps
 * on a reply, the link, the like icon and the more icon go to the one OnViewClickListener, each
 * with the comment's row index looked up at tap time.
 */
package cn.com.veltalin.mudtab.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.veltalin.mudtab.databinding.ItemCommentsBinding;
import cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * One top-level video comment per row, with its first replies below it. Replies marked isHide are
 * not shown; when the comment has more than three replies, a link opens all of them.
 */
public class CommentsAdapter extends BaseQuickAdapter<CommentsEntity.CommentsList, BaseViewHolder> implements LoadMoreModule {
    private final VideoDetailViewModel viewModel;
    private final Fragment fragment;
    /**
     * Null until set; each tap checks it first.
     */
    private OnViewClickListener viewClickListener;

    public CommentsAdapter(List<CommentsEntity.CommentsList> data, VideoDetailViewModel viewModel, Fragment fragment) {
        super(R.layout.item_comments, data);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsEntity.CommentsList item) {
        // Reuses the binding already on a recycled row, or creates one the first time.
        ItemCommentsBinding bind = DataBindingUtil.bind(holder.itemView);
        ImageLoader.load(getContext(), bind.ivAvatar, item.avatar);
        bind.tvNickname.setText(item.nickname);
        bind.tvContent.setText(item.content);
        bind.tvTime.setText(item.comment_time);
        bind.tvLikeNum.setText(String.valueOf(item.endorsements));
        bind.ivLike.setImageResource(item.is_endorsed == 0 ? R.mipmap.icon_no_follow : R.mipmap.icon_followed);

        // A missing sub_comments or list counts as no replies, which hides the nested list.
        List<SubCommentEntity.CommentsList> replies = item.sub_comments == null || item.sub_comments.list == null
                ? new ArrayList<>() : item.sub_comments.list;
        if (replies.size() == 0) {
            bind.rvSubComments.setVisibility(View.GONE);
        } else {
            bind.rvSubComments.setVisibility(View.VISIBLE);
            // Each bind gives the nested list a new layout manager and a new SubCommentsAdapter
            // over the whole replies list, replacing whatever a recycled row showed.
            bind.rvSubComments.setLayoutManager(new LinearLayoutManager(getContext()));
            SubCommentsAdapter subCommentsAdapter = new SubCommentsAdapter(replies);
            bind.rvSubComments.setAdapter(subCommentsAdapter);
            // itemPosition is the tapped reply's index in replies; the comment's row index is read
            // when the tap happens.
            subCommentsAdapter.setOnReplyClickListener(itemPosition -> {
                if (viewClickListener != null) {
                    viewClickListener.clickAllReply(itemPosition, item, getItemPosition(item));
                }
            });
        }
        int total = item.sub_comments == null ? 0 : item.sub_comments.total;
        // The link appears only past three replies: total 5 shows the all_reply label followed by
        // "（5）" in full-width parentheses, while total 3 hides it.
        if (total > 3) {
            bind.tvAllReply.setVisibility(View.VISIBLE);
            bind.tvAllReply.setText(getContext().getString(R.string.all_reply) + "（" + total + "）");
        } else {
            bind.tvAllReply.setVisibility(View.GONE);
        }
        // Set even while the link is hidden; a GONE view receives no taps.
        bind.tvAllReply.setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.clickAllReply(-1, item, getItemPosition(item));
            }
        });
        bind.ivLike.setOnClickListener(v -> {
            if (viewClickListener != null) {
                // Passes, in order, the like count, the liked flag (0 means not liked, as the icon
                // shows), the row index and the comment id.
                viewClickListener.clickLike(item.endorsements, item.is_endorsed, getItemPosition(item), item.cmtid);
            }
        });
        bind.ivMore.setOnClickListener(v -> {
            if (viewClickListener != null) {
                // Passes the comment id, its row index and the author's uid.
                viewClickListener.clickMore(item.cmtid, getItemPosition(item), item.uid);
            }
        });
    }

    public interface OnViewClickListener {
        /**
         * clickSource is the index of the tapped reply, or -1 for the link to all replies.
         */
        void clickAllReply(int clickSource, CommentsEntity.CommentsList item, int position);

        void clickLike(int type, int likeStatus, int position, int commentId);

        void clickMore(int subCommentsId, int selectedPosition, String userId);
    }
}
