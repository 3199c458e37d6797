/*
 * Holds two integer income totals, this month's and accumulated, as public fields.
 */
package com.example.lib_common.http.entity;

public class VideoUserInfoEntity {
    // 本月收益
    public int video_month_income;
    // 累积收益
    public int video_income;
}
