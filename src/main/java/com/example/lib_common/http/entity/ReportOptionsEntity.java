/*
 * Lists report reasons by rid and name. isSelected has no key in the sample and starts false.
 */
package com.example.lib_common.http.entity;

import java.util.List;

public class ReportOptionsEntity {

    public List<OptionsModel> reasons;


    public class OptionsModel{
        /**
         * rid : 1
         * name : 描述问题
         */

        public int rid;
        public String name;
        public boolean isSelected;
    }
}
