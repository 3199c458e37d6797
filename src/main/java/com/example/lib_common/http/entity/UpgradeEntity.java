/*
 * Version data: numeric vercode, version string, info text, url and an int is_force flag.
 */
package com.example.lib_common.http.entity;

public class UpgradeEntity {
    public int vercode;
    public String version;
    public String info;
    public String url;
    public int is_force;


}
