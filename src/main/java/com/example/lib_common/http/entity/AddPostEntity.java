/*
 * Wraps one created post under post: ids, title, content, status, and the author's and parent
 * author's name and avatar.
 */
package com.example.lib_common.http.entity;

public class AddPostEntity {


    public AddPostModel post;


    /**
     * A non-static inner class; every id here is an int.
     */
    public class AddPostModel {

        public int pid;
        public int vid;
        public int uid;
        public String title;
        public String content;
        public String publish_time;
        public int status;
        public int cid;
        public int branch_pid;
        public int parent_pid;
        public int parent_uid;

        public String nickname;
        public String avatar;
        public String parent_nickname;
        public String parent_avatar;
    }
}
