/*
 * Holds token, user ids, avatar, nickname, uuid, state and a require_bind_mobile integer as public
 * fields.
 */
package cn.com.veltalin.mudtab.http.entity;

public class LoginEntity {

    public String state;
    public String token;
    public int uid;
    public int fid;
    public String avatar;
    public String nickname;

    public String uuid;
    public int require_bind_mobile;
}
