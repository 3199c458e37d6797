/*
 * A tip attached to a video. start_on and duration are ints, and the position is held as strings
 * in pos_x and pos_y. It also has text, an int type, a link url, and the related vid and is_series
 * flag.
 */
package com.example.lib_common.http.entity;

public class VideoTipsEntity {

    /**
     * start_on : 0
     * duration : 0
     * pos_x : 0
     * pos_y : 300
     * title : 1
     * content : 1
     * type : 2
     * url : 测试地址
     * vid : 3
     * is_series : 1
     */


    public int start_on;
    public int duration;
    public String pos_x;
    public String pos_y;
    public String title;
    public String content;
    public int type;//type=1 不透明浮窗 type=-1跳转视频广场
    public String url;
    public int vid;
    public int is_series;


    /**
     * Lists every field and quotes the string ones. With the sample values it begins start_on=0,
     * duration=0, pos_x='0', pos_y='300'.
     */
    @Override
    public String toString() {
        return "VideoTipsEntity{" +
                "start_on=" + start_on +
                ", duration=" + duration +
                ", pos_x='" + pos_x + '\'' +
                ", pos_y='" + pos_y + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", vid=" + vid +
                ", is_series=" + is_series +
                '}';
    }
}
