/*
 * Holds video categories, each with a string cid and cname, an isSelected flag starting false and
 * an int layout defaulting to 0.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class VideoTypeEntity {


    public List<Categories> categories;

    public static class Categories {
        /**
         * cid : 1
         * cname : 头像
         */

        public String cid;
        public String cname;
        public boolean isSelected;
        public int layout;
    }
}
