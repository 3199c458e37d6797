// Stand-in for RegionSelector com.gklee.regionselector.RegionBean (library not served).
package com.gklee.regionselector;

public class RegionBean {
    public String name;
    public String id;

    public RegionBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
