// Stand-in for RegionSelector com.gklee.regionselector.OnRegionDataSetListener (library not served).
package com.gklee.regionselector;

import java.util.List;

/**
 * Supplies the regions of each level as the user picks down from province to area.
 */
public interface OnRegionDataSetListener {
    List<RegionBean> setProvinceList();

    List<RegionBean> setOnProvinceSelected(RegionBean regionBean);

    List<RegionBean> setOnCitySelected(RegionBean regionBean);

    List<RegionBean> setOnZoneSelected(RegionBean regionBean);

    void setOnAreaSelected(RegionBean regionBean);
}
