/*
 * Renders top-level debate comments through ItemDiscussCommentBinding, each with a nested
 * RecyclerView driven by a new DebateSubCommentAdapter built from the comment's sub_comments.list.
 * A footer row is added under the nested list when sub_comments.total exceeds 3. Every tap is
 * forwarded to one CommentActionListener and nothing is handled locally: like, more, avatar and
 * name on the comment itself, and row taps and the footer in the nested list. Load-more support
 * comes from LoadMoreModule. The Activity given to the constructor is used only to inflate the
 * footer.
 */
package com.example.lib_community.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.CommentsEntity;
import com.example.lib_community.R;
import com.example.lib_community.databinding.ItemDiscussCommentBinding;

import image.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.ListUtils;
import app.util.StringUtils;

public class DebateCommentAdapter extends BaseQuickAdapter<CommentsEntity.CommentsList, BaseViewHolder> implements LoadMoreModule {
    /**
     * The layout passed in must be the data-binding layout behind ItemDiscussCommentBinding,
     * because convert binds every row to that class.
     */
    public DebateCommentAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    /**
     * May be null; every forwarding path checks it, so taps made before setOnViewClickListener are
     * ignored.
     */
    public CommentActionListener viewClickListener;

    public void setOnViewClickListener(CommentActionListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * Overwritten by each createFootView call, so it holds only the most recently created footer;
     * convert works with the returned local instead.
     */
    View footView;
    Activity activity;

    /**
     * Both click routes of the nested adapter report the same way: the library's item click and
     * its own SubCommentClickListener. Each sends the sub-comment position, the parent comment and
     * the parent's position (index) to onSubItemClick.
     */
    private void bindSubComments(DebateSubCommentAdapter subCommentAdapter, CommentsEntity.CommentsList item, int index) {
        subCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (viewClickListener != null) {
                    viewClickListener.onSubItemClick(position, item, index);
                }
            }
        });
        subCommentAdapter.setOnSubItemClickListener(new DebateSubCommentAdapter.SubCommentClickListener() {
            @Override
            public void onClick(int position) {

                if (viewClickListener != null) {
                    viewClickListener.onSubItemClick(position, item, index);
                }
            }
        });

    }

    /**
     * Avatar and name taps go to the listener's clickMyVideo rather than navigating directly. The
     * string uid is parsed first, so a null or non-numeric uid throws NumberFormatException.
     */
    private void onAvatarClick(CommentsEntity.CommentsList item, View v) {
        if (viewClickListener != null) {
            viewClickListener.clickMyVideo(
                    Integer.parseInt(item.uid),
                    item.avatar,
                    item.nickname);
        }

    }

    private void onNameClick(CommentsEntity.CommentsList item, View v) {
        if (viewClickListener != null) {
            viewClickListener.clickMyVideo(
                    Integer.parseInt(item.uid),
                    item.avatar,
                    item.nickname);
        }
    }

    /**
     * The footer is inflated against the nested list's parent so it gets layout params, but it is
     * not attached there (false); the sub adapter adds it. A tap sends index as the position.
     * Because convert passes the parent's adapter position as both index and itemPosition, the
     * listener receives that value twice.
     */
    private View createFootView(RecyclerView recyclerView, final int index, CommentsEntity.CommentsList item, int itemPosition) {

        footView = activity.getLayoutInflater().inflate(R.layout.sub_comments_footview, (ViewGroup) recyclerView.getParent(), false);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.onSubItemClick(index, item, itemPosition);
                }
            }
        });

        return footView;
    }

    /**
     * A negative status hides both image views and the like count; zero or above shows them.
     */
    private void updateActionVisibility(int status, ImageView moreView, ImageView likeView, TextView likeCountView) {
        moreView.setVisibility(status < 0 ? View.GONE : View.VISIBLE);
        likeView.setVisibility(status < 0 ? View.GONE : View.VISIBLE);
        likeCountView.setVisibility(status >= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsEntity.CommentsList item) {

        // Binds the recycled item view to its generated binding class; this needs the layout to be
        // that data-binding layout.
        ItemDiscussCommentBinding binding = DataBindingUtil.bind(holder.itemView);
        ImageLoader.load(getContext(), binding.ivHeader, StringUtils.nullToEmpty(item.avatar));
        binding.tvName.setText(item.nickname);
        binding.tvContent.setText(item.content);
        binding.tvCommentTime.setText(item.publish_time);

        binding.tvCommentLikeNum.setText("" + item.endorsements);
        if (item.is_endorsed == 0) {
            binding.ivLike.setImageResource(R.mipmap.icon_no_follow);
        } else {
            binding.ivLike.setImageResource(R.mipmap.icon_followed);
        }

        // Only positive levels show a badge, with 100 and 110 choosing the icon; zero and negative
        // levels hide it.
        if (item.level > 0) {
            if (item.level == 100) {
                binding.ivIdentity.setImageResource(R.mipmap.community_blue_notifi);
            } else if (item.level == 110) {
                binding.ivIdentity.setImageResource(R.mipmap.community_vip);
            }
            binding.ivIdentity.setVisibility(View.VISIBLE);
        } else {
            binding.ivIdentity.setVisibility(View.GONE);
        }

        // Both image views follow the same status rule, so their order in this call does not
        // change the result.
        updateActionVisibility(item.status, binding.ivLike, binding.ivMore, binding.tvCommentLikeNum);

        // A new layout manager is installed on every bind, and below, a new sub adapter is created
        // too.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvSubComments.setLayoutManager(layoutManager);

        // Assumes sub_comments itself is non-null. A null or empty list hides the nested view, so
        // a recycled row never shows a previous comment's replies.
        if (!ListUtils.isNull(item.sub_comments.list)) {
            if (item.sub_comments.list.size() == 0) {
                binding.rvSubComments.setVisibility(View.GONE);
            } else {
                binding.rvSubComments.setVisibility(View.VISIBLE);
                DebateSubCommentAdapter subCommentAdapter = new DebateSubCommentAdapter(item.sub_comments.list);
                binding.rvSubComments.setAdapter(subCommentAdapter);

                // The footer depends on the server's total, not on the list size: a total of 4
                // adds a footer, while a total of 3 does not.
                if (item.sub_comments.total > 3) {
                    View footView = createFootView(binding.rvSubComments, getItemPosition(item), item, getItemPosition(item));
                    subCommentAdapter.addFooterView(footView);
                }

                // 添加点击事件
                bindSubComments(subCommentAdapter, item, getItemPosition(item));
            }
        } else {
            binding.rvSubComments.setVisibility(View.GONE);
        }

        // Forwards the like count and state captured at bind time, together with the position
        // looked up when tapped and the cmtid.
        binding.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.clickLike(item.endorsements,
                            item.is_endorsed,
                            getItemPosition(item),
                            item.cmtid);
                }
            }
        });
        // Passes cmtid, the current position and the raw uid string.
        binding.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener != null) {
                    viewClickListener.clickMore(
                            item.cmtid,
                            getItemPosition(item),
                            item.uid);
                }
            }
        });
        binding.ivHeader.setOnClickListener(v -> onAvatarClick(item, v));
        binding.tvName.setOnClickListener(v -> onNameClick(item, v));
    }

    /**
     * 评论点击事件
     */
    public interface CommentActionListener {


        /**
         * position is a sub-comment's index in the nested list, or the parent's adapter position
         * when the footer is tapped; itemPosition is the parent's position at bind time.
         */
        void onSubItemClick(int position, CommentsEntity.CommentsList item, int itemPosition);

        void clickLike(int endorsements, int isLike, int pos, int pcommentId);

        void clickMore(int pcommentId, int pos, String uid);

        /**
         * Receives the already-parsed numeric uid together with the avatar and nickname.
         */
        public void clickMyVideo(int targetUid, String avatar, String nickname);

    }
}
