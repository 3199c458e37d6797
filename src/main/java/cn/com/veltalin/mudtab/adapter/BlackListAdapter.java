/*
 * A single-layout quick adapter with LoadMoreModule, so the blacklist screen can page more blocked
 * users into the same list. The remove callback only reports the tap; removing the row is left to
 * the listener.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.BlackListEntity;
import com.tencent.liteav.demo.superplayer.R;

import image.ImageLoader;

/**
 * Blocked users of the blacklist screen: avatar, nickname and an unblock button that reports the
 * user's uid and row to the remove listener.
 */
public class BlackListAdapter extends BaseQuickAdapter<BlackListEntity.BlackListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Null until set; taps before then are ignored.
     */
    private OnRemoveClickListener onRemoveClickListener;

    public BlackListAdapter() {
        super(R.layout.black_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BlackListEntity.BlackListBean item) {
        holder.setText(R.id.tv_nickname, item.nickname);
        ImageLoader.load(getContext(), R.mipmap.icon_default_header, holder.getView(R.id.iv_avatar), item.avatar);
        holder.getView(R.id.tv_remove).setOnClickListener(v -> {
            if (onRemoveClickListener != null) {
                // getBindingAdapterPosition is read at tap time, so it follows moves since
                // binding; it is -1 (NO_POSITION) while the row is being removed.
                onRemoveClickListener.onRemoveClick(item.uid, holder.getBindingAdapterPosition());
            }
        });
    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(int uid, int position);
    }
}
