package com.example.lib_common.http.entity;

public class ShareInfoEntity {

    /**
     * title : test数2
     * description : xxxxxxxxxxx
     * cover_url : xxxxxxxxxxx
     */

    public String title;
    public String description;
    public String cover_url;
    /**
     * url has no key in the sample and stays null when absent.
     */
    public String url;
}
