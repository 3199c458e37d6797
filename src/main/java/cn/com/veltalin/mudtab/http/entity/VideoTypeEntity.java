/*
 * Lists categories, each with cid and cname; cid is a string here but an int in the video
 * entities.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class VideoTypeEntity {

    public List<Categories> categories;

    public static class Categories{
        public String cid;
        public String cname;
    }
}
