/*
 * Extends BaseResponse with a WechatPayEntity payload behind a plain getter and setter that store
 * and return the reference unchanged.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;
import com.example.lib_common.http.entity.WechatPayEntity;

public class WxPrePayBean extends BaseResponse {

    private WechatPayEntity data;

    public WechatPayEntity getData() {
        return data;
    }

    public void setData(WechatPayEntity data) {
        this.data = data;
    }
}
