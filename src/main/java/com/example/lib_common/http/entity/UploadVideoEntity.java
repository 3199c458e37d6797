/*
 * Result of a video upload: an int id plus cover and video URL strings.
 */
package com.example.lib_common.http.entity;

public class UploadVideoEntity {


    public int id;
    public String cover_url;

    public String video_url;

}
