/*
 * One page of VideoItemEntity items, with has_more and an avatar string.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class VideoListEntity {


    public String avatar;
    public int has_more;
    public List<VideoItemEntity> list;
}
