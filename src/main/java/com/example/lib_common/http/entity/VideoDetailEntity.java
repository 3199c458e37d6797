package com.example.lib_common.http.entity;

import java.util.List;

public class VideoDetailEntity {


    /**
     * is_subtitles : int 是否有字幕  0-没有，大于0-有的数量 -1-非会员
     * is_ai_analy : 是否为字幕分析,否 0,是 1
     * ai_analy : 分析字数
     * has_model_url : int是否有 3D 素材 0-无 1-有
     * model_url : 模型下载路径
     * model_filename : 模型文件名
     * model_filesize : 模型文件大小 带单位字段  例如 300B KB MB GB
     * model_need_pay : int 模型是否需要购买 0-无需购买 1-需要购买
     * model_price : 模型价格 需要补零两位
     */

    public int vid;
    public String vid_no;
    public int cid;
    public String cname;
    /**
     * Per the header, 0 means none, above 0 a count and -1 non-member, so test for -1 before
     * treating the value as a count.
     */
    public int is_subtitles;
    /**
     * A String, even though the header gives the values 0 and 1.
     */
    public String is_ai_analy;
    public String ai_analy;
    public int is_followed;
    public String title;
    public String description;
    /**
     * has_model_url and model_need_pay are int flags, while model_price and model_filesize are
     * Strings that keep their formatting.
     */
    public int has_model_url;
    public String model_url;
    public String model_filename;
    public String model_filesize;
    public int model_need_pay;
    public String model_price;
    public String cover_url;
    public String vid_url;
    public String vid_url_h264;
    public int vid_length;
    public String author;
    public String publish_time;
    public int playtimes;
    public int progress;
    public int endorse;
    public int comments;
    public int author_uid;
    public String author_avatar;
    public String info_url;
    public int is_endorsed;
    public AdvertisementModel ad;
    public SeriesModel series;
    public List<HomeMarkEntity> lables_lists;
    public List<VideoNodesModel> nodes;
    public List<VideoTipsEntity> tips;
    public List<VideoDetailCaptionsEntity> subtitles_list;


    /**
     * Static, so nodes can be built without a VideoDetailEntity.
     */
    public static class VideoNodesModel {
        /**
         * start_on : 1
         * img_url :
         */
        public int start_on;
        public String img_url;
    }

    /**
     * SeriesModel and AdvertisementModel are inner classes, so creating them in code needs a
     * VideoDetailEntity instance.
     */
    public class SeriesModel {
        /**
         * current_episode : 0
         * max_episode : 0
         * list : []
         */
        //分集当前集数
        public int current_episode;
        //　分集数量
        public int max_episode;
        //分集列表
        public List<VideoAnthologyListEntity> list;
        //分集提示，目前为系列标题
        public String max_episode_tips;
    }

    public class AdvertisementModel {
        //广告图
        public String img;
        //指向广告的跳转地址
        public String url;
        //广告文字  目前为空字段
        public String text;
    }
}
