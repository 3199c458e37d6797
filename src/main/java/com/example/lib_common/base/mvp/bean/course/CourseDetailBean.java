/*
 * Extends BaseResponse with a token string and a payload slot of the nested CourseDetailData type;
 * the token getter and setter pass the value through unchanged.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class CourseDetailBean extends BaseResponse {

    private CourseDetailData data;

    private String token;

    public CourseDetailData getData() {
        return null;
    }

    public void setData(CourseDetailData data) {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class CourseDetailData {

    }
}
