/*
 * Binds each reply row: avatar, nickname, content, time, like count and like icon. Like and more
 * taps go to the one OnViewClickListener with the reply's current row index, and an avatar tap
 * opens the author's page through UserNavigator.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.CommentsEntity;
import com.tencent.liteav.demo.superplayer.R;

import image.ImageLoader;
import span.SpanBuilder;
import app.util.UserNavigator;

/**
 * The replies of one video comment in AllReplyDialog. A reply to another reply names the user it
 * answers.
 */
public class AllReplyAdapter extends BaseQuickAdapter<CommentsEntity.CommentsList, BaseViewHolder> {

    /**
     * Public and may be null; each tap checks it, so taps made before a listener is set do
     * nothing.
     */
    public OnViewClickListener viewClickListener;

    public AllReplyAdapter() {
        super(R.layout.item_video_all_reply);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsEntity.CommentsList model) {
        ImageLoader.load(getContext(), holder.findView(R.id.iv_avatar), model.avatar);
        holder.setText(R.id.tv_nickname, model.nickname);
        // A reply whose parent is the branch's top comment shows plain content, for example
        // parent_cmtid 12 with branch_cmtid "12"; otherwise the text is the reply label, then the
        // parent's nickname in blue, then the content.
        if (String.valueOf(model.parent_cmtid).equals(model.branch_cmtid)) {
            holder.setText(R.id.tv_content, model.content);
        } else {
            SpanBuilder.create()
                    .append(SpanBuilder.text(getContext().getString(R.string.reply)).color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .append(SpanBuilder.text(model.parent_nickname).color(ContextCompat.getColor(getContext(), R.color.c_2090FB)))
                    .append(SpanBuilder.text(model.content + "").color(ContextCompat.getColor(getContext(), R.color.c_212121)))
                    .into(holder.findView(R.id.tv_content));
        }
        holder.setText(R.id.tv_comment_time, model.comment_time);
        holder.setText(R.id.tv_like_num, "" + model.endorsements);
        // is_endorsed 0 means not liked; any other value shows the liked icon.
        holder.setImageResource(R.id.iv_like, model.is_endorsed == 0 ? R.mipmap.icon_no_follow : R.mipmap.icon_followed);
        holder.findView(R.id.iv_like).setOnClickListener(v -> {
            if (viewClickListener != null) {
                // getItemPosition looks the item up at tap time, so the index stays right after
                // rows above it are added or removed.
                viewClickListener.clickLike(model.endorsements, model.is_endorsed, getItemPosition(model), model.cmtid);
            }
        });
        holder.findView(R.id.iv_more).setOnClickListener(v -> {
            if (viewClickListener != null) {
                viewClickListener.clickMore(model.cmtid, getItemPosition(model), model.uid);
            }
        });
        // The uid arrives as text and is parsed to an int for the navigator.
        holder.findView(R.id.iv_avatar).setOnClickListener(v ->
                UserNavigator.navigateToUserIfAllowed(Integer.parseInt(model.uid), model.avatar, model.nickname));
    }

    public interface OnViewClickListener {
        void clickLike(int position, int like, int index, int cmtId);

        void clickMore(int cmtId, int index, String uid);
    }
}
