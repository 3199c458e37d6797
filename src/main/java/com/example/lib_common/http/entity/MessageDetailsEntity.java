package com.example.lib_common.http.entity;

/**
 * type is an int code; datetime is kept as text in the format the sample shows.
 */
public class MessageDetailsEntity {


    /**
     * title : ceshiceshi
     * content : ceshiceshi
     * type : 7
     * datetime : 2021-06-29 16:36:39
     * nickname :
     * avatar :
     */

    public String title;
    public String content;
    public int type;
    public String datetime;
    public String nickname;
    public String avatar;
}
