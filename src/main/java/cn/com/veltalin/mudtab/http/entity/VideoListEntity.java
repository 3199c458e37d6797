/*
 * One page of VideoItemEntity rows plus an integer has_more value.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class VideoListEntity {

    public int has_more;
    public List<VideoItemEntity> list;
}
