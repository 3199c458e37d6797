/*
 * Details of one post: author uid, nickname and avatar, post ids, text, category, level, reply and
 * endorsement counts, and an int is_endorsed flag.
 */
package com.example.lib_common.http.entity;

public class PostDetailsEntity {


    public int uid;
    public int pid;
    public String post_no;
    public String content;
    public String publish_time;
    public int vid;
    public int cid;
    public String cname;
    public int level;
    public int replies;
    public int is_endorsed;
    public int endorsements;
    public String avatar;
    public String nickname;
}
