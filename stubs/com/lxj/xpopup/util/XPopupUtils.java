// Stand-in for XPopup 2.x com.lxj.xpopup.util.XPopupUtils (library not served).
package com.lxj.xpopup.util;

import android.content.res.Resources;

public class XPopupUtils {
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId == 0 ? 0 : resources.getDimensionPixelSize(resourceId);
    }
}
