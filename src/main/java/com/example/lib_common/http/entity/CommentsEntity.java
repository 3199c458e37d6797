/*
 * Holds the viewer's avatar and a page of comments with a total and a list. Each comment may carry
 * its own sub_comments page.
 */
package com.example.lib_common.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommentsEntity {


    public String avatar;
    public CommentsModel comments;


    public class CommentsModel {

        public int total;
        public List<CommentsList> list;
    }

    /**
     * Static nested, so it can be created without an outer instance. getItemType always returns 0,
     * so a multi-type adapter treats every comment as one type.
     */
    public static class CommentsList implements MultiItemEntity {
        public String uid;
        public String nickname;
        public String avatar;
        public String content;
        public String publish_time;
        public int parent_uid;
        public int parent_cmtid;
        public String parent_avatar;
        public String parent_nickname;
        public int parent_level;
        public int level;
        public String vid;
        public int did;
        public int status;
        public int cmtid;
        public String branch_cmtid;
        public int endorsements;
        public int is_endorsed;
        /**
         * A full SubCommentEntity with total and list, unlike AddCommentEntity, where sub_comments
         * is a plain list.
         */
        public SubCommentEntity sub_comments;
        public String comment_time;
        @Override
        public int getItemType() {
            return 0;
        }

    }
}
