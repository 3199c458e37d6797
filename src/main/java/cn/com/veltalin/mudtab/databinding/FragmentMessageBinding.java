/*
 * Holds the views of the message tab's layout as final fields, plus the MessageViewModel the
 * layout is bound to. Callers get an instance through inflate or bind, which pass the layout id to
 * the data-binding runtime. That runtime builds the concrete subclass, which supplies the found
 * views to the constructor and implements setViewModel. The views are fixed once built; only the
 * view model changes afterwards.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.message.MessageViewModel;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;
import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout fragment_message: the message list in its refresh layout, the empty text, the
 * no-network layout and the title bar. FragmentMessageBindingImpl maps the views and binds the
 * MessageViewModel variable.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LayoutNoNetworkBinding noNetwork;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView emptyText;

    @Bindable
    protected MessageViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches. The
     * view arguments arrive already found in the inflated tree.
     */
    protected FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentLayout, LayoutNoNetworkBinding noNetwork,
                                     SmartRefreshLayout refreshLayout, RecyclerView messageList,
                                     LayoutTitleBarBinding titleBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.noNetwork = noNetwork;
        this.refreshLayout = refreshLayout;
        this.messageList = messageList;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(@Nullable MessageViewModel viewModel);

    @Nullable
    public MessageViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null as the component makes the runtime use the default DataBindingComponent.
        // When attachToRoot is true, the inflated tree is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        return (FragmentMessageBinding) ViewDataBinding.bind(null, view, R.layout.fragment_message);
    }
}
