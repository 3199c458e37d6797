/*
 * Holds profile fields: integer state and sex, state name, avatar, nickname and birthdate string.
 */
package cn.com.veltalin.mudtab.http.entity;

public class UserInfoEntity {

    public int state;
    public int sex;
    public String state_name;
    public String avatar;
    public String nickname;
    public String birthdate;
}
