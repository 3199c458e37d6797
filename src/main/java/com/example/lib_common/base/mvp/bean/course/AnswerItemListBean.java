/*
 * Extends BaseResponse with a payload slot of the nested AnswerItemListData type and a token
 * string, whose getter and setter pass the value through unchanged, null included.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class AnswerItemListBean extends BaseResponse {


    private AnswerItemListData data;

    private String token;

    public AnswerItemListData getData() {
        return null;
    }

    public void setData(AnswerItemListData data) {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class AnswerItemListData {

    }
}
