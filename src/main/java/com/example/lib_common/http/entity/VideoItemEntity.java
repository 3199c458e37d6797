/*
 * A video feed item holding ids, category, text, media URLs, counts, author info, labels and
 * subtitle tracks. volumeIsOpen, isPlaying and isSelected start false. getItemType always returns
 * 0, so the type field does not pick the adapter's item type.
 */
package com.example.lib_common.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class VideoItemEntity implements MultiItemEntity {

    public int vid;
    public int type;
    public String vid_no;
    public int cid;
    public String cname;
    public String title;
    public int episodes;
    public String description;
    //video cover_url
    public String cover_url;
    //视频地址flv
    public String vid_url;
    //视频地址mp4
    public String vid_url_h264;
    //视频时长
    public int vid_length;
    public String author;
    //上传时间
    public String publish_time;
    //播放量
    public int playtimes;
    //赞
    public int endorse;
    //评论数量
    public int comments;
    public boolean volumeIsOpen;
    // 0-无字幕，大于0-有的数量
    public int is_subtitles;
    // author_avatar
    public String author_avatar;
    //标签列表
    public List<HomeMarkEntity> lables_lists;
    //是否关注
    public int is_followed;
    /**
     * Each entry is a SubTitleBean with only type and language, unlike VideoDetailCaptionsEntity,
     * which also carries subtitle lines.
     */
    public List<SubTitleBean> subtitles_list;

    //是否正在播放
    public boolean isPlaying;
    //是否被选中
    public boolean isSelected;//评论区被选中状态

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing VideoItemEntity.
     */
    public class SubTitleBean implements Serializable {
        public int type;
        public String language;
    }
}
