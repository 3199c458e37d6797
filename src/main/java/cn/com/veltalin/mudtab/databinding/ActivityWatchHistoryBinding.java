/*
 * Declares the view references for the watch history screen and a bindable view model field; a
 * subclass maps the views and passes them to the constructor, which stores each one once.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;
import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWatchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LayoutNoNetworkBinding noNetworkLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView emptyText;
    /**
     * Set by the subclass's setViewModel and read in its executeBindings; stays null until a model
     * is supplied.
     */
    @Bindable
    protected MineViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed-field slots to reserve; the subclass
     * passes 3.
     */
    protected ActivityWatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, LayoutNoNetworkBinding noNetworkLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LayoutTitleBarBinding titleBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.noNetworkLayout = noNetworkLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }
}
