/*
 * Holds one page of HistoryListEntity items plus an integer has_more value.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class HistoryEntity {

    public int has_more;
    public List<HistoryListEntity> list;
}
