package com.example.lib_common.http.entity;

/**
 * state is an int here but a String in LoginEntity; fid is an int in both.
 */
public class UserInfoEntity {


    /**
     * nickname : 管理员
     * avatar : /data/attachment/upimg/avatar/202106/19/9_16246964006552.jpg!thumb0
     * birthdate : 2021-6-29
     * sex : 1
     * state : 2
     * state_name : 管理员
     * fid : 1
     */

    public String nickname;
    public String avatar;
    public String birthdate;
    public int sex;
    public int state;
    public String state_name;
    public int fid;
}
