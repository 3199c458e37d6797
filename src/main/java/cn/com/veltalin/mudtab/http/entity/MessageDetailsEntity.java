/*
 * Holds one message's integer type, title, content, avatar, nickname and datetime string.
 */
package cn.com.veltalin.mudtab.http.entity;

public class MessageDetailsEntity {

    public int type;
    public String title;
    public String content;
    public String avatar;
    public String nickname;
    public String datetime;
}
