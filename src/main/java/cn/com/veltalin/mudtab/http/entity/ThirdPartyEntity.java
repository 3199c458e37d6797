/*
 * Holds integer type, mobile and is_registered values plus an openid string.
 */
package cn.com.veltalin.mudtab.http.entity;

public class ThirdPartyEntity {

    public int type;


    public int mobile;

    public String openid;

    public int is_registered;
}
