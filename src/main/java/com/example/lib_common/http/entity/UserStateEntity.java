/*
 * Holds one int status code, 2 in the sample.
 */
package com.example.lib_common.http.entity;

public class UserStateEntity {

    /**
     * status : 2
     */

    //0-未报名，1-报名中，2-已报名，3-报名失败
    public int status;
}
