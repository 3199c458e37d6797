/*
 * Extends BaseResponse with a payload slot of the nested BalanceListData type; BalanceListItem,
 * nested alongside it, exposes a name, code and remark.
 */
package com.example.lib_common.base.mvp.bean.course;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class BalanceListBean extends BaseResponse {


    private BalanceListData data;

    public BalanceListData getData() {
        return null;
    }

    public void setData(BalanceListData data) {
    }

    public static class BalanceListItem {

        /**
         * Package-private, so code in this package can write these directly; from elsewhere only
         * the getters reach them.
         */
        String name;
        String code;
        String remark;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }
    }

    public static class BalanceListData {

    }
}
