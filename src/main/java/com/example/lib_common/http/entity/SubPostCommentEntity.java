/*
 * A page of sub-replies to a post reply, as a total plus a list. Each item has PostCommentEntity's
 * CommentListModel fields except sub_posts, so nesting stops here. isHide, which starts false, is
 * added.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class SubPostCommentEntity {


    public int total;
    public List<CommentListModel> list;


    public static class CommentListModel {

        public boolean isHide;//是否显示回复

        public int uid;
        public String nickname;
        public String avatar;
        public String content;
        public String publish_time;
        public int level;
        public int pid;
        public int replies;
        public int is_endorsed;
        public int endorsements;
        public int branch_pid;
        public int parent_uid;
        public String parent_nickname;
        public String parent_avatar;
        public int parent_level;
        public int parent_pid;
    }
}
