/*
 * Holds the single url string returned for an uploaded image.
 */
package com.example.lib_common.http.entity;

public class UploadImgEntity {

    public String url;

}
