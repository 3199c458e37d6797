/*
 * Holds final references to the change password layout's views, including its included title bar
 * binding, and a protected SettingViewModel field that subclasses set.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

/**
 * Binding base for the change password layout (the new password twice). The Impl fills these view
 * fields and handles rebinding.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText pwd1;
    @NonNull
    public final EditText pwd2;
    @NonNull
    public final View line;
    @NonNull
    public final View line2;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView againText;
    @NonNull
    public final TextView newPasswordText;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView tipsText;
    @Bindable
    protected SettingViewModel mViewModel;

    /**
     * Stores each view exactly as passed; _localFieldCount goes to the base class to size its list
     * of observed fields.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText pwd1, EditText pwd2, View line, View line2, LayoutTitleBarBinding titleBar, TextView againText, TextView newPasswordText, TextView submit, TextView tipsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pwd1 = pwd1;
        this.pwd2 = pwd2;
        this.line = line;
        this.line2 = line2;
        this.titleBar = titleBar;
        this.againText = againText;
        this.newPasswordText = newPasswordText;
        this.submit = submit;
        this.tipsText = tipsText;
    }
}
