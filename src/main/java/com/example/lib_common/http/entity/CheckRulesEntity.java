/*
 * Holds the required types and one config per type. As the sample shows, publish_time varies in
 * format (a number, minutes, hours, a clock string), so it stays a String.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class CheckRulesEntity {

    /**
     * need_types : [1]
     * configs : [{"type":"1","publish_time":"3.0"},{"type":"11","publish_time":"3分钟"},{"type":"111","publish_time":"1.11小时"},{"type":"1111","publish_time":"00:01:01"},{"type":"11111","publish_time":"1小时"}]
     */

    public int[] need_types;
    public List<ConfigsModel> configs;


    public class ConfigsModel {
        /**
         * type : 1
         * publish_time : 3.0
         */

        public String type;
        public String publish_time;
    }
}
