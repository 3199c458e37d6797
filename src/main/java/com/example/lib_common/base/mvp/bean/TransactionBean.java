/*
 * Extends BaseResponse with a private payload of the nested TransactionData type, whose nested
 * TransactionRecord exposes an entry's amount, order number, remark and creation time as strings.
 */
package com.example.lib_common.base.mvp.bean;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class TransactionBean extends BaseResponse {

    private TransactionData data;

    public TransactionData getData() {
        return null;
    }

    public void setData(TransactionData data) {
    }

    public static class TransactionData {

        /**
         * Getters only: nothing shown writes these private fields, and amount and createTime stay
         * strings, so callers needing numbers or dates must parse them.
         */
        public static class TransactionRecord {

            private String amount;
            private String orderNo;
            private String remark;
            private String createTime;

            public String getAmount() {
                return amount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
