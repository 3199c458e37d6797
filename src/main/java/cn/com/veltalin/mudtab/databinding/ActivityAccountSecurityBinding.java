/*
 * Abstract data-binding base for the account-security screen. It exposes an icon, the included
 * title bar binding and the header, phone and email text views as final fields, plus a bindable
 * SettingViewModel. A concrete subclass locates the views, passes them to the constructor and
 * keeps them in sync with the view model.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView emailText;
    /**
     * Assigned through the generated setter in the subclass, which also marks the binding dirty.
     */
    @Bindable
    protected SettingViewModel settingViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass tracks; the views are
     * assigned once and never change.
     */
    protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIcon, LayoutTitleBarBinding titleBar, TextView headerText, TextView phoneText, TextView emailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.phoneText = phoneText;
        this.emailText = emailText;
    }
}
