/*
 * Extends BaseResponse with a token string and a payload slot of the nested CourseOrderInfoData
 * type, which declares no members; the token accessors store and return values unchanged.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class CourseOrderInfoBean extends BaseResponse {


    private CourseOrderInfoData data;

    private String token;

    public CourseOrderInfoData getData() {
        return null;
    }

    public void setData(CourseOrderInfoData data) {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class CourseOrderInfoData {
    }
}
