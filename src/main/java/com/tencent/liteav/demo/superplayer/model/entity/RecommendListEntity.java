package com.tencent.liteav.demo.superplayer.model.entity;

/**
 * Plain data holder for one recommended item: public mutable fields for URLs, numeric ids, text
 * fields and counts, with no behavior.
 */
public class RecommendListEntity {
    public String vid_url;
    public String cover_url;
    public int vid_length;
    public int vid;
    public String cname;
    public int cid;
    public String publish_time;
    public String title;
    public int type;
    public String description;
    public String author;
    public int endorse;
}
