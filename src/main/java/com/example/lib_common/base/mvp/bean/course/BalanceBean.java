/*
 * Extends BaseResponse with a private data slot of the nested BalanceData type, which declares no
 * members.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class BalanceBean extends BaseResponse {


    private BalanceData data;

    public BalanceData getData() {
        return null;
    }

    public void setData(BalanceData data) {
    }

    public static class BalanceData {

    }
}
