/*
 * Holds a list of message rows; each row records ids, is_sender, is_unread and is_cancel integers,
 * text, a cancel_display string, a datetime, and a related id and type.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class MessageEntity {

    public List<MessageItemModel> list;

    public class MessageItemModel{

        public int id;
        public String uid;
        public String chat_id;
        public int is_sender;
        public String content;
        public String nickname;
        public String avatar;
        public int is_unread;
        public int is_cancel;
        public String cancel_display;
        public String datetime;
        public int type;
        public String rel_id;
        public int rel_type;
    }
}
