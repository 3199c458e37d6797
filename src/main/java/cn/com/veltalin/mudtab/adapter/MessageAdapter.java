/*
 * Fills each item_msg_list row with the sender nickname, the message content and its time string.
 * The values are copied straight from the item's fields with no formatting.
 */
package cn.com.veltalin.mudtab.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.lib_common.http.entity.MessageEntity;
import com.tencent.liteav.demo.superplayer.R;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity.MessageItemModel, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_msg_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageEntity.MessageItemModel item) {
        helper.setText(R.id.tv_title, item.nickname);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.datetime);
    }
}
