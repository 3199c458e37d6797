package com.example.lib_common.http.entity;

/**
 * Holds a debate with two option texts; fields follow the sample keys above.
 */
public class AddDebateEntity {


    /**
     * did : 1
     * title : test
     * content : hello
     * option1 : we
     * option2 : you
     * status : 1
     */

    public int did;
    public String title;
    public String content;
    public String option1;
    public String option2;
    public int status;
}
