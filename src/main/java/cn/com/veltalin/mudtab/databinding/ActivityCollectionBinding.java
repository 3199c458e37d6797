/*
 * Abstract holder for a tabbed collection screen. It keeps final references to a MagicIndicator,
 * an included title bar and a ViewPager, which a subclass resolves from the layout and passes in.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Only stores the resolved views; _localFieldCount goes to the base class.
     */
    protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , LayoutTitleBarBinding titleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
