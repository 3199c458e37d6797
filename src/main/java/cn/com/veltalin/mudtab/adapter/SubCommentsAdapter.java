/*
 * Renders the replies under a comment as coloured text. A reply shows the nickname followed by the
 * content, or, when it answers another reply, the nickname, a reply word, the parent nickname and
 * then the content. Rows flagged isHide are collapsed. Tapping a row reports its current position
 * in the data list to the OnReplyClickListener given through setOnReplyClickListener.
 */
package cn.com.veltalin.mudtab.adapter;

import span.SpanBuilder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.List;

public class SubCommentsAdapter extends BaseMultiItemQuickAdapter<SubCommentEntity.CommentsList, BaseViewHolder> {

    private OnReplyClickListener listener;

    public SubCommentsAdapter(List<SubCommentEntity.CommentsList> data) {
        super(data);
        addItemType(0, R.layout.item_video_sub_comments);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, SubCommentEntity.CommentsList comment) {
        String parent_nickname = comment.parent_nickname;
        String nickname = comment.nickname;

        TextView tv_content = (TextView) baseViewHolder.findView(R.id.tv_content);

        // setGone removes the row's space entirely rather than only hiding it, so hidden replies
        // take no height.
        if (comment.isHide) {
            baseViewHolder.setGone(R.id.ll_sub_comment, true);
        } else {
            baseViewHolder.setVisible(R.id.ll_sub_comment, true);
        }

        if (getItemPosition(comment) == 0) {
            baseViewHolder.setGone(R.id.view_sub_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_sub_line, true);
        }

        // When the parent and branch ids match, the text is only nickname and content. Otherwise
        // the parent nickname is also named after the reply word.
        if (comment.parent_cmtid == Integer.valueOf(comment.branch_cmtid)) {
            SpanBuilder.create()
                    .append(SpanBuilder.text(nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text("" + comment.content).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(tv_content);
        } else {

            SpanBuilder.create()
                    .append(SpanBuilder.text(nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(getContext().getString(R.string.reply)).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .append(SpanBuilder.text(parent_nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text("" + comment.content).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(tv_content);
        }

        baseViewHolder
                .findView(R.id.ll_sub_comment)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The position is looked up in the data list at click time rather than
                            // captured at bind time, so it stays correct after rows above are
                            // inserted or removed.
                            listener.onClick(getItemPosition(comment));
                        }
                    }
                });
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.listener = listener;
    }

    public interface OnReplyClickListener {
        /**
         * itemPosition is the tapped reply's index in the adapter's data list.
         */
        void onClick(int itemPosition);
    }

}
