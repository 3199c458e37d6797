/*
 * Keeps typed references to the reminder screen's title bar, four tip texts, title, description
 * and button box, each assigned once by the constructor, plus the SettingViewModel a subclass
 * binds against.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;

/**
 * Binding base for the account cancellation reminder layout. The Impl fills these view fields and
 * handles rebinding.
 */
public abstract class ActivityAccountCancellationReminderBinding extends ViewDataBinding {
    /**
     * The included title bar is held as its own binding, and its variables are set through it.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @NonNull
    public final TextView buttonBox;
    @NonNull
    public final TextView tip1;
    @NonNull
    public final TextView tip2;
    @NonNull
    public final TextView tip3;
    @NonNull
    public final TextView tip4;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    /**
     * Starts null; only a subclass setter assigns it.
     */
    @Bindable
    protected SettingViewModel settingViewModel;

    protected ActivityAccountCancellationReminderBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleBarBinding titleBar, TextView buttonBox, TextView tip1, TextView tip2, TextView tip3, TextView tip4, TextView titleText, TextView descText) {
        // _localFieldCount is the number of observable fields a subclass may register with
        // ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.buttonBox = buttonBox;
        this.tip1 = tip1;
        this.tip2 = tip2;
        this.tip3 = tip3;
        this.tip4 = tip4;
        this.titleText = titleText;
        this.descText = descText;
    }
}
