/*
 * Lists reasons, each with an rid, a name and an isSelected boolean that starts false.
 */
package cn.com.veltalin.mudtab.http.entity;

import java.util.List;

public class ReportOptionsEntity {

    public List<OptionsModel> reasons;

    public class OptionsModel {

        public int rid;
        public String name;
        public boolean isSelected;
    }
}
