/*
 * One video in a user's list: ids, category, title, cover, counts, vid_length, author info and
 * follow flag; vid_no and type stay strings.
 */
package com.example.lib_common.http.entity;

public class MyVideoListBeanData {


    public int vid;
    public String vid_no;
    public String cname;
    public String title;
    public String cover_url;
    public int playtimes;
    public String nickname;
    public String author_avatar;
    public int endorse;
    public int comments;
    public int vid_length;
    public int is_followed;
    public int cid;
    public String type;

}
