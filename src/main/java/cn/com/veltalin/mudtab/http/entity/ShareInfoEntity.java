/*
 * Holds a title, description and URL as plain strings.
 */
package cn.com.veltalin.mudtab.http.entity;

public class ShareInfoEntity {

    public String title;
    public String description;
    public String url;
}
