/*
 * A page of MyVideoListBeanData with the owner's avatar and nickname and a has_more flag.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class MyVideoListEntity {


    /**
     * has_more : 1
     */


    public int has_more;
    public String avatar;
    public String nickname;
    public List<MyVideoListBeanData> list;




}
