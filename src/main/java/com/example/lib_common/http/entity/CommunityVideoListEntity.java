/*
 * One page of video categories by id and name, with a has_more flag.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class CommunityVideoListEntity {


    public int has_more;
    public List<VideoListModel> list;

    public static class VideoListModel {
        /**
         * id : 1
         * name : 全部视频
         */

        public int id;
        public String name;
        /**
         * Has no key in the sample, so it starts false on each item.
         */
        public boolean isSelected;

    }
}
