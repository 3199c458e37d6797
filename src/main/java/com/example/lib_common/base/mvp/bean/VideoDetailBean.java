/*
 * Extends BaseResponse with a private data slot of the nested VideoDetailData type, which declares
 * no members of its own.
 */
package com.example.lib_common.base.mvp.bean;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class VideoDetailBean extends BaseResponse {


    private VideoDetailData data;
    public VideoDetailData getData() {
        return null;
    }

    public void setData(VideoDetailData data) {
    }

    public static class VideoDetailData {

    }
}
