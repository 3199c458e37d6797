package com.example.lib_common.http.entity;

/**
 * One post row in CommunityPostsEntity.list. nickname, avatar, cid and level are not in the sample
 * and stay null or 0 when absent.
 */
public class PostListEntity {


    /**
     * pid : 1
     * vid : 38
     * post_no : No.123456
     * title : 標題0
     * content : 本來也沒有路，走的人多了，也就成了路
     * publish_time : 2022-02-26 13:28:36
     * replies : 32
     * status : 1
     * endorsements : 33
     * is_endorsed : 0
     * uid : 4
     */

    public int pid;
    public String title;
    public String content;
    public String publish_time;
    public int replies;
    public int status;
    public int endorsements;
    public int is_endorsed;
    public String nickname;
    public String avatar;
    public int uid;
    public int vid;
    public String post_no;
    public int cid;
    public int level;
}
