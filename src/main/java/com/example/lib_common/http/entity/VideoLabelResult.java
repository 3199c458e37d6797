/*
 * Holds a list of video labels, each with an id and a name as strings. It has no setters, so
 * labels stays null unless set reflectively.
 */
package com.example.lib_common.http.entity;

import java.util.List;

/**
 * 视频标签列表
 */
public class VideoLabelResult {

    /**
     * labels : [{"id":"3","name":"..."}]
     */
    private List<VideoLabel> labels;

    public List<VideoLabel> getLabels() {
        return labels;
    }

    public static class VideoLabel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
