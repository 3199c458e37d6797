/*
 * One history row with video id, cover URL, ratio string, approval count and title; getItemType
 * gives every row type 0.
 */
package cn.com.veltalin.mudtab.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryListEntity implements MultiItemEntity {

    public int vid;
    public String cover_url;
    public String ratio;
    public int endorsements;
    public String title;

    @Override
    public int getItemType() {
        return 0;
    }
}
