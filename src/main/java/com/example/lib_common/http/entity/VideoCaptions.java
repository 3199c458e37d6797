/*
 * A caption option pairing a title with an int type, both set by the constructor.
 */
package com.example.lib_common.http.entity;

public class VideoCaptions {
    public String title;
    public int type;

    public VideoCaptions(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
