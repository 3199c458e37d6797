// Stand-in for SmartRefreshLayout 1.x com.scwang.smartrefresh.layout.api.RefreshFooter (library not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A footer view shown by the refresh layout while it loads more, or when there is no more data.
 */
public interface RefreshFooter {
    @NonNull
    View getView();

    boolean setNoMoreData(boolean noMoreData);
}
