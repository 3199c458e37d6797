/*
 * Abstract data-binding base for the about-us screen. It exposes the logo image, the included
 * title bar binding and the name and version text views as final fields, plus a bindable
 * SettingViewModel slot; a concrete subclass maps the views and fills them in through the
 * constructor.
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

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView versionText;
    /**
     * Written by the generated setter in the subclass, which also marks the binding dirty and
     * requests a rebind.
     */
    @Bindable
    protected SettingViewModel settingViewModel;

    /**
     * _localFieldCount is the number of observable sources the subclass watches; the views arrive
     * already located by the subclass.
     */
    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, LayoutTitleBarBinding titleBar, TextView nameText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.versionText = versionText;
    }
}
