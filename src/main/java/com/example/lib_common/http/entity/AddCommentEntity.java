/*
 * Holds one newly added comment under comment, with its ids, text, times, endorsement counts, and
 * its own and its parent author's name and avatar.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class AddCommentEntity {


    public CommentModel comment;


    /**
     * A non-static inner class, so an instance needs an enclosing AddCommentEntity.
     */
    public class CommentModel {

        public String uid;
        public String content;
        public String publish_time;
        public String vid;
        public int did;
        public int status;
        public int cmtid;
        public int parent_uid;
        public int parent_cmtid;
        public String branch_cmtid;
        public int parent_level;
        public int level;
        public int is_endorsed;
        public int endorsements;
        public String comment_time;
        public String nickname;
        public String avatar;
        public String parent_nickname;
        public String parent_avatar;
        /**
         * Replies reuse SubCommentEntity.CommentsList, which has these fields minus sub_comments,
         * plus isHide.
         */
        public List<SubCommentEntity.CommentsList> sub_comments;
    }
}
