/*
 * Holds a list of message entries, each with ids, type, time, content, flags and the other party's
 * profile.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class MessageEntity {


    public List<MessageItemModel> list;


    /**
     * A non-static inner class. rel_id, chat_id and uid are strings, while the other ids and the
     * is_sender, is_unread and is_cancel flags are ints, and datetime is text.
     */
    public class MessageItemModel {
        /**
         * id : 0
         * type : 0
         * datetime : 0
         * content :
         * rel_id : 0
         * rel_type : 0
         * is_sender : 0
         * chat_id : 0
         * is_unread : 0
         * is_cancel : 0
         * cancel_display :
         * uid : 会话ID
         * nickname :
         * avatar :
         */

        public int id;
        public int type;
        public String datetime;
        public String content;
        public String rel_id;
        public int rel_type;
        public int is_sender;
        public String chat_id;
        public int is_unread;
        public int is_cancel;
        public String cancel_display;
        public String uid;
        public String nickname;
        public String avatar;

    }
}
