/*
 * Binds each answer row and forwards three taps, on the row, its more icon and its follow view, to
 * one listener along with the row's item. The answer_follow view both shows the state value and
 * takes the follow tap.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;

import cn.com.veltalin.mudtab.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.base.mvp.bean.course.AnswerListBean;

/**
 * 课程答疑列表：标题、内容、关注数；点整行看详情，点“更多”“关注”交给监听
 */
public class CourseAnswerAdapter extends BaseQuickAdapter<AnswerListBean.AnswerListData.AnswerItem, BaseViewHolder> {
    /**
     * Null until set; each tap checks it, so taps before then do nothing.
     */
    private AnswerActionListener actionListener;

    public CourseAnswerAdapter() {
        super(R.layout.item_course_answer);
    }

    public void setActionListener(AnswerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AnswerListBean.AnswerListData.AnswerItem item) {
        holder.setText(R.id.answer_title, item.getTitle());
        holder.setText(R.id.answer_content, item.getContent());
        // Adding "" makes a String, so a numeric state is shown as its digits rather than taken by
        // the int setText overload as a string resource id.
        holder.setText(R.id.answer_follow, item.getState() + "");
        // The whole row answers to taps; the more and follow views take their own taps instead.
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onItemClick(item);
            }
        });
        holder.getView(R.id.answer_more).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onMoreClick(item);
            }
        });
        holder.getView(R.id.answer_follow).setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onFollowClick(item);
            }
        });
    }

    public interface AnswerActionListener {
        void onItemClick(AnswerListBean.AnswerListData.AnswerItem answerItem);

        void onMoreClick(AnswerListBean.AnswerListData.AnswerItem answerItem);

        void onFollowClick(AnswerListBean.AnswerListData.AnswerItem answerItem);
    }
}
