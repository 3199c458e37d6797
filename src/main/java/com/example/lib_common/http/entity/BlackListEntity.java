/*
 * Holds a list of users, each given by uid, nickname and avatar.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class BlackListEntity {
    public List<BlackListBean> list;

    public static class BlackListBean {

        public int uid;
        public String nickname;
        public String avatar;
    }
}
