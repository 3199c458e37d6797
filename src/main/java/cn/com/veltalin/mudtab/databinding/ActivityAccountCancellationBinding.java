/*
 * Holds typed references to the layout's views, each assigned once by the constructor, plus the
 * SettingViewModel variable a subclass binds against. Callers reach the phone and code inputs, the
 * get-code and submit buttons and the included title bar through these fields instead of looking
 * views up.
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
 * Binding base for the phone and SMS code layout (account cancellation and password change). The
 * Impl fills these view fields and handles rebinding.
 */
public abstract class ActivityAccountCancellationBinding extends ViewDataBinding {
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText phone;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * The included layout is held as its own binding object, not a View, so its variables are set
     * through it.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView getCode;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected SettingViewModel settingViewModel;

    protected ActivityAccountCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText code, EditText phone, View line1, View line2, LayoutTitleBarBinding titleBar, TextView getCode, TextView submit, TextView tipsText, TextView titleText) {
        // _localFieldCount tells ViewDataBinding how many observable fields a subclass may
        // register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.code = code;
        this.phone = phone;
        this.line1 = line1;
        this.line2 = line2;
        this.titleBar = titleBar;
        this.getCode = getCode;
        this.submit = submit;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }
}
