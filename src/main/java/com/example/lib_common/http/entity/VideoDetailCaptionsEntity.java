/*
 * One subtitle track with type and language. Its lines are in subtitles_data, each with start and
 * end times as hh:mm:ss strings and its text.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class VideoDetailCaptionsEntity {


    public int type;
    public String language;
    public List<SubtitlesListBean> subtitles_data;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Static nested, so lines can be created without an enclosing track.
     */
    public static class SubtitlesListBean {
        /**
         * start_time : 00:00:00
         * end_time : 00:00:03
         * content : 我爱祖国
         */
        public String start_time;
        public String end_time;
        public String content;
    }
}
