/*
 * Abstract holder for a collection-list layout. It keeps final references to a content container,
 * an included no-network layout, a refresh wrapper around a RecyclerView, an included title bar
 * and a tip TextView, plus the bindable MineViewModel that a subclass reads while binding.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;
import com.example.lib_common.databinding.LayoutTitleBarBinding;

public abstract class ActivityCollection2Binding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LayoutNoNetworkBinding noNetworkLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final android.widget.TextView tipText;
    @Bindable
    protected cn.com.veltalin.mudtab.ui.mine.MineViewModel mViewModel;

    /**
     * Only stores the views the subclass resolved; _localFieldCount sizes the base class's table
     * of observed fields.
     */
    protected ActivityCollection2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , LayoutNoNetworkBinding noNetworkLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , LayoutTitleBarBinding titleBar
        , android.widget.TextView tipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tipText = tipText;
    }
}
