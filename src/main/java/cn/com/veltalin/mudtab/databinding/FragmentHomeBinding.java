/*
 * Declares the home tab's views, its nested no-network binding and a bindable HomeViewModel that a
 * concrete subclass sets through setViewModel. The static inflate and bind methods produce the
 * binding from the fragment_home resource or from an existing view tree.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.home.HomeViewModel;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of the home tab layout (fragment_home): the search and message entries run the view
 * model's commands, the no-network view sits in tabContainer.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView messageEntry;
    @NonNull
    public final LayoutNoNetworkBinding noNetwork;
    @NonNull
    public final TextView searchEntry;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ViewPager viewPager;

    @Bindable
    protected HomeViewModel mViewModel;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView messageEntry
        , LayoutNoNetworkBinding noNetwork
        , TextView searchEntry
        , FrameLayout tabContainer
        , MagicIndicator tabIndicator
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageEntry = messageEntry;
        this.noNetwork = noNetwork;
        // Makes noNetwork report to this binding as its container; done in the constructor, so it
        // holds before the subclass body runs.
        setContainedBinding(this.noNetwork);
        this.searchEntry = searchEntry;
        this.tabContainer = tabContainer;
        this.tabIndicator = tabIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    /**
     * Null until a view model has been stored.
     */
    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at all: the caller attaches the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, null);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from fragment_home; the cast expects the binding found for
        // that layout to be a FragmentHomeBinding.
        return (FragmentHomeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home);
    }
}
