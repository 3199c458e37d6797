/*
 * Holds the viewer's avatar and, under posts, a page of replies with a total and a list.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class PostCommentEntity {


    public String avatar;
    public CommentModel posts;

    public static class CommentModel {

        public int total;
        public List<CommentListModel> list;

        /**
         * Each reply carries its parent's ids and profile plus a SubPostCommentEntity page in
         * sub_posts, whose items have no sub_posts of their own.
         */
        public static class CommentListModel {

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
            public SubPostCommentEntity sub_posts;
        }
    }
}
