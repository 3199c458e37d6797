/*
 * Declares the view fields and the bindable view model for the settings screen's layout, which a
 * concrete subclass fills in from the inflated views. The constructor only hands the frame data to
 * ViewDataBinding and stores each view reference once.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

/**
 * Binding base for the settings layout: one row per setting. The Impl fills these view fields and
 * binds the rows to the view model's commands.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutUs;
    @NonNull
    public final TextView accountCancellation;
    @NonNull
    public final TextView accountSecurity;
    @NonNull
    public final TextView blackList;
    @NonNull
    public final TextView cacheSize;
    @NonNull
    public final TextView changePassword;
    /**
     * clearCache is a LinearLayout, not a TextView; the subclass attaches the clear-cache command
     * to that whole container and writes the size text into cacheSize on its own.
     */
    @NonNull
    public final LinearLayout clearCache;
    @NonNull
    public final TextView labelSetting;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView playSetting;
    /**
     * Nested binding for the included title bar; the subclass gives it the back click and the
     * right title.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    /**
     * Written by setViewModel in the subclass, which also marks the binding dirty and requests a
     * rebind.
     */
    @Bindable
    protected SettingViewModel mViewModel;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView aboutUs, TextView accountCancellation, TextView accountSecurity, TextView blackList, TextView cacheSize, TextView changePassword, LinearLayout clearCache, TextView labelSetting, TextView logout, TextView playSetting, LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.accountCancellation = accountCancellation;
        this.accountSecurity = accountSecurity;
        this.blackList = blackList;
        this.cacheSize = cacheSize;
        this.changePassword = changePassword;
        this.clearCache = clearCache;
        this.labelSetting = labelSetting;
        this.logout = logout;
        this.playSetting = playSetting;
        this.titleBar = titleBar;
    }
}
