/*
 * Wraps one comment record: its id, video id, text, author, approval count and state, the parent
 * it replies to, and its replies.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class AddCommentEntity {

    public CommentModel comment;

    public class CommentModel {
        public int is_endorsed;
        public int endorsements;
        public int cmtid;
        public String vid;
        public String content;
        public String nickname;
        public String avatar;
        public int status;
        public String uid;
        public String branch_cmtid;
        public String comment_time;
        public int parent_cmtid;
        public String parent_nickname;
        public int parent_uid;
        public String parent_avatar;
        /**
         * Replies are a bare list of SubCommentEntity.CommentsList, unlike
         * CommentsEntity.CommentsList, whose sub_comments is a SubCommentEntity carrying a total.
         */
        public List<SubCommentEntity.CommentsList> sub_comments;
    }
}
