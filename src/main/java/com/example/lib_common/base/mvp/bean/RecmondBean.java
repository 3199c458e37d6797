/*
 * Response type whose public data field nests a record type; its innermost item holds only a
 * count.
 */
package com.example.lib_common.base.mvp.bean;

import com.example.lib_common.base.mvp.base.BaseResponse;

public class RecmondBean extends BaseResponse {

    public RecmondData data;

    public class RecmondData {

        public class RecmondItem {
            public int count;
        }
    }
}
