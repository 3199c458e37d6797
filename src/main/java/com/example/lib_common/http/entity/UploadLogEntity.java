/*
 * A log record whose fields, including time, cid and uid, are all strings.
 */
package com.example.lib_common.http.entity;

public class UploadLogEntity {
    public String time;
    public String cname;
    public String cid;
    public String msg;
    public String content;
    public String errorMsg;
    public String uid;
}
