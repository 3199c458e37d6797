/*
 * Holds a page of comments: a total count and a list of comment records, each of which may carry
 * its replies as a SubCommentEntity with its own total and list.
 */
package cn.com.veltalin.mudtab.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommentsEntity {

    public CommentsModel comments;

    public class CommentsModel{

        public int total;

        public List<CommentsList> list;
    }

    /**
     * Implements MultiItemEntity so an adapter from the chad adapter library can ask each row for
     * its view type.
     */
    public static class CommentsList implements MultiItemEntity {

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
        public SubCommentEntity sub_comments;

        /**
         * Every comment reports type 0, so the adapter treats all rows as one layout.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
