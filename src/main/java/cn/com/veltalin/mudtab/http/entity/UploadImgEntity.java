/*
 * Holds a single url string.
 */
package cn.com.veltalin.mudtab.http.entity;

public class UploadImgEntity {

    public String url;
}
