/*
 * Wraps a bind object whose int wechat field gives the binding state, 0 in the sample.
 */
package com.example.lib_common.http.entity;

public class CheckWechatBindStatusEntity {

    /**
     * bind : {"wechat":0}
     */

    public BindModel bind;


    public class BindModel {
        /**
         * wechat : 0
         */
        public int wechat;

    }
}
