/*
 * Holds replies under a comment: a total and a list of records with the same fields as
 * CommentsEntity.CommentsList but no sub_comments, so nesting stops at one level.
 */
package cn.com.veltalin.mudtab.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubCommentEntity {

    public int total;

    public List<CommentsList> list;

    /**
     * Static, so rows can be created without an enclosing SubCommentEntity.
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

        /**
         * Returns 0 for every reply, giving the adapter one view type.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
