/*
 * Adapter that shows ChatItem entries in a list with several view types, one per item kind, as
 * BaseMultiItemQuickAdapter chooses by each item's type.
 */
package cn.com.veltalin.mudtab.ui.ai.adapter;

import androidx.annotation.NonNull;

import chat.ChatItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatItem, BaseViewHolder> {
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ChatItem chatItem) {
    }
}
