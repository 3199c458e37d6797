// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshHeader (library not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A header view shown by the refresh layout while it refreshes.
 */
public interface RefreshHeader {
    @NonNull
    View getView();
}
