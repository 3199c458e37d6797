/*
 * Declares the views of the phone number binding layout and the LoginViewModel slot its generated
 * subclass binds to, plus static methods that inflate that layout or wrap an already inflated view
 * through the data binding library. Callers obtain a binding through inflate or bind and then hand
 * it a view model.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.login.LoginViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Binding base for the phone binding layout (a new WeChat user binds a phone number). The Impl
 * fills the view fields and binds the title bar and the submit text to the view model.
 */
public abstract class ActivityBindMobileNumberBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final TextView getCodeButton;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final LayoutTitleBarBinding titleBar;
    @Bindable
    protected LoginViewModel mViewModel;

    /**
     * Only stores the views the subclass found; _localFieldCount tells the base class how many
     * observed fields to track.
     */
    protected ActivityBindMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEdit,
                                              TextView getCodeButton, EditText phoneEdit, TextView submitButton,
                                              LayoutTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEdit = codeEdit;
        this.getCodeButton = getCodeButton;
        this.phoneEdit = phoneEdit;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
    }

    /**
     * The generated subclass stores the model, raises its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBindMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_mobile_number, root, attachToRoot);
    }

    @NonNull
    public static ActivityBindMobileNumberBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityBindMobileNumberBinding) ViewDataBinding.bind(null, view, R.layout.activity_bind_mobile_number);
    }
}
