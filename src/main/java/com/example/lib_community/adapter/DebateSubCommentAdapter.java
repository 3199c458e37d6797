/*
 * Renders the nested sub-comment rows under a debate comment, registering a single item type, 0,
 * for item_community_sub_comments. Each row is one coloured span: the nickname then the content,
 * or, for a reply to another sub-comment, the nickname, the reply label, the parent nickname and
 * the content. A row whose item has isHide set is collapsed. A tap on a row reports its current
 * position to the SubCommentClickListener set through setOnSubItemClickListener;
 * DebateCommentAdapter registers that listener.
 */
package com.example.lib_community.adapter;

import span.SpanBuilder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.SubCommentEntity;
import com.example.lib_community.R;

import java.util.List;

public class DebateSubCommentAdapter extends BaseMultiItemQuickAdapter<SubCommentEntity.CommentsList, BaseViewHolder> implements LoadMoreModule {

    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the item's type, so items must report
     * type 0, the only one registered here.
     */
    public DebateSubCommentAdapter(List<SubCommentEntity.CommentsList> commentsBeans) {
        super(commentsBeans);
        addItemType(0, R.layout.item_community_sub_comments);
    }

    /**
     * Stays null until setOnSubItemClickListener is called; row taps are ignored until then.
     */
    private SubCommentClickListener clickListener;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SubCommentEntity.CommentsList model) {
        String parent_nickname = model.parent_nickname;
        String nickname = model.nickname;
        TextView contentTv = holder.findView(R.id.tv_content);

        // The row is explicitly shown or hidden on every bind, because rows are recycled and a
        // hidden state would otherwise carry over.
        if (model.isHide) {
            holder.setGone(R.id.layout_item, true);
        } else {
            holder.setVisible(R.id.layout_item, true);
        }
        // Both branches hide the divider view, so every row, including the first, has no divider.
        if (getItemPosition(model) == 0) {
            holder.setGone(R.id.view, true);
        } else holder.setGone(R.id.view, true);

        // Equal ids mean a reply straight to the branch's top comment, shown as nickname then
        // content; otherwise the reply label and the parent nickname sit between them.
        if (model.parent_cmtid == Integer.valueOf(model.branch_cmtid)) {
            SpanBuilder.create().append(
                    SpanBuilder.text(nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(
                            SpanBuilder.text(model.content + "").color(ContextCompat.getColor(getContext(), R.color.c_212121))
                    )
                    .into(contentTv);
        } else {
            SpanBuilder.create().append(
                    SpanBuilder.text(nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(
                            SpanBuilder.text(getContext().getString(R.string.reply)).color(ContextCompat.getColor(getContext(), R.color.c_212121))

                    )
                    .append(SpanBuilder.text(parent_nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(model.content + "").color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(contentTv);
        }

        // The position is looked up when tapped, so it matches the model's place in the list at
        // that moment.
        holder.findView(R.id.layout_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(getItemPosition(model));
                }
            }
        });
    }

    public interface SubCommentClickListener {
        void onClick(int position);
    }

    public void setOnSubItemClickListener(SubCommentClickListener listener) {
        clickListener = listener;
    }
}
