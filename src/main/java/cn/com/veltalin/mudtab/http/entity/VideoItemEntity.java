/*
 * One video row for a list: response fields plus isPlaying and volumeIsOpen, two booleans that
 * VideoDetailEntity does not have.
 */
package cn.com.veltalin.mudtab.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VideoItemEntity implements MultiItemEntity {

    public int vid;
    public String author;
    public String cname;
    public String title;
    public String cover_url;
    public String vid_url;
    public String vid_no;
    //播放量
    public int playtimes;
    public int comments;
    public int endorse;
    //头像
    public String author_avatar;
    public int is_followed;
    public String publish_time;
    public String description;
    public int cid;
    public int vid_length;

    /**
     * Both booleans start false on each new instance.
     */
    public boolean isPlaying;
    public boolean volumeIsOpen;

    /**
     * Type 0 for every row, so the adapter uses one layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
