/*
 * Extends BaseResponse with an AliPayEntity payload; the setter stores the given reference as is,
 * null included, and the getter returns it unchanged.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;
import com.example.lib_common.http.entity.AliPayEntity;

public class AliPrePayBean extends BaseResponse {

    private AliPayEntity data;

    public AliPayEntity getData() {
        return data;
    }

    public void setData(AliPayEntity data) {
        this.data = data;
    }


}
