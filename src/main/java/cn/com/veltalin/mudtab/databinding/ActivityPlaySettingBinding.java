/*
 * Holds the view handles for the playback settings layout, two switches and the included title
 * bar's binding, each set once by the protected constructor. mViewModel is the bindable model slot
 * that a subclass fills; no setter or getter is declared in this class.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

/**
 * Binding base for the playback settings layout (two switches). The Impl fills these view fields
 * and handles rebinding.
 */
public abstract class ActivityPlaySettingBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat firstSwitch;
    @NonNull
    public final SwitchCompat secondSwitch;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers; titleBar is a
     * child binding, not a view.
     */
    protected ActivityPlaySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat firstSwitch, SwitchCompat secondSwitch, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.titleBar = titleBar;
    }
}
