/*
 * A history item with id, title, cover, ratio and endorsement count. ratio is text such as 3/4,
 * and getItemType returns 0 regardless of type.
 */
package com.example.lib_common.http.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HistoryListEntity implements MultiItemEntity {
    /**
     * vid : 81
     * title : 溢出数量类型支出
     * ratio : 3/4
     * endorsements : 24
     */

    public int vid;
    public String title;
    public String cover_url;
    public String ratio;
    public int endorsements;
    public int type;

    @Override
    public int getItemType() {
        return 0;
    }
}
