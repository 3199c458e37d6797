/*
 * A page of history items, with has_more flagging whether another page exists.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class HistoryEntity {


    /**
     * has_more : 0
     */

    public int has_more;
    public List<HistoryListEntity> list;

}
