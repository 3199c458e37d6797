/*
 * A chat message row whose fixed item type lets a multi-type list adapter pick its layout.
 */
package chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 对话中的一条消息（AI 页 ChatAdapter 的条目）
 */
public class ChatItem implements MultiItemEntity {
    private final int itemType;

    public ChatItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
