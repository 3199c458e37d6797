/*
 * A page of replies to a comment, as a total plus a list.
 */
package com.example.lib_common.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SubCommentEntity {


    public int total;
    public List<CommentsList> list;


    /**
     * Static nested. It has CommentsEntity.CommentsList's fields except sub_comments, so replies
     * nest no further. getItemType returns 0 for every reply, and isHide starts false.
     */
    public static class CommentsList implements MultiItemEntity {

        public boolean isHide;//是否显示回复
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

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
