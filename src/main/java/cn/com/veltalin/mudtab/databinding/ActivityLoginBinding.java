/*
 * Declares the typed view handles and the view-model slot for the login layout, while a subclass
 * does the actual binding. A subclass constructor passes the fourteen views it found in the
 * inflated tree to the protected constructor, which stores each one in a final field. setViewModel
 * is abstract, so storing the model and scheduling a rebind both happen in the subclass. The
 * static inflate and bind methods both go through the data binding library with the same layout
 * resource, so they return whatever binding class the library pairs with that layout.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.login.LoginViewModel;

import com.tencent.liteav.demo.superplayer.R;

/**
 * Binding base for the login layout (code and password modes). The Impl fills the view fields and
 * binds the close button to the view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView btnWechatLogin;
    @NonNull
    public final ImageView cbAgreement;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivPasswordToggle;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final LinearLayout llCode;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvBacktologin;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerification;
    @Bindable
    protected LoginViewModel mViewModel;

    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnLogin,
                                   TextView btnWechatLogin, ImageView cbAgreement, EditText etCode, EditText etPassword,
                                   EditText etPhone, ImageView ivPasswordToggle, LinearLayout llAgreement, LinearLayout llCode,
                                   LinearLayout llPassword, TextView tvAgreement, TextView tvBacktologin, TextView tvTitle,
                                   TextView tvVerification) {
        // _localFieldCount tells the base class how many observable fields the subclass may
        // register; the login subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnWechatLogin = btnWechatLogin;
        this.cbAgreement = cbAgreement;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivPasswordToggle = ivPasswordToggle;
        this.llAgreement = llAgreement;
        this.llCode = llCode;
        this.llPassword = llPassword;
        this.tvAgreement = tvAgreement;
        this.tvBacktologin = tvBacktologin;
        this.tvTitle = tvTitle;
        this.tvVerification = tvVerification;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // A null component means no custom DataBindingComponent; the layout id tells the library
        // which binding class to build for this view.
        return (ActivityLoginBinding) ViewDataBinding.bind(null, view, R.layout.activity_login);
    }
}
