/*
 * Holds one video's full detail: ids, author, category, title, media URLs, counters, follow and
 * approval states, an optional model file with size, price and pay value, and a list of timed
 * VideoTipsEntity tips.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class VideoDetailEntity {

    public int vid;
    public String author;
    public int cid;
    public String cname;
    public String title;
    public String description;
    public String cover_url;
    public String vid_url;
    public String vid_no;
    public int playtimes;
    public int comments;
    public int endorse;
    public int is_endorsed;
    public String author_avatar;
    public int is_followed;
    public int has_model_url;
    public String model_url;
    public String model_filesize;
    public int model_need_pay;
    public String model_price;
    public String model_filename;
    public String publish_time;
    public int progress;
    public List<VideoTipsEntity> tips;
}
