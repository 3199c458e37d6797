/*
 * A tip with string x and y positions, title, content, and integer start_on and duration.
 */
package cn.com.veltalin.mudtab.http.entity;

public class VideoTipsEntity {

    public String pos_x;
    public String pos_y;
    public String title;
    public String content;
    public int start_on;
    public int duration;
}
