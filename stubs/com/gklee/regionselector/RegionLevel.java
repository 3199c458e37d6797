// Stand-in for RegionSelector com.gklee.regionselector.RegionLevel (library not served).
package com.gklee.regionselector;

public enum RegionLevel {
    LEVEL_THREE, LEVEL_FOUR
}
