/*
 * Wraps a bind object carrying a single integer wechat field.
 */
package cn.com.veltalin.mudtab.http.entity;

public class CheckWechatBindStatusEntity {

    public BindModel bind;

    public class BindModel {

        public int wechat;
    }
}
