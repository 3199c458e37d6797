/*
 * One episode entry in a series: id, title, author, episode number, cover, play count and length.
 */
package com.example.lib_common.http.entity;

public class VideoAnthologyListEntity {

    public int vid;
    public String title;
    public String author;
    public int episode;
    public String cover_url;
    public int playtimes;
    public int vid_length;
}
