/*
 * Password login screen that collects the mobile number and password, enables the login button
 * only when both fields are filled and the agreement is ticked, and passes the input to
 * LoginViewModel.login with type "2". The agreement line is built as a SpannableString whose two
 * linked terms open BaseWebViewActivity. WeChat login sends a SendAuth request; the auth code
 * returns as EventBus event 10006 and goes to loginWithAuthCode, while event 10005 closes the
 * screen. The agreed flag is shared by the text watchers, the agreement toggle and the WeChat
 * button.
 */
package cn.com.veltalin.mudtab.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityPasswordLoginBinding;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.example.lib_common.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import config.ApiConfig;

import app.util.ClickThrottle;
import app.util.ToastUtils;
import event.EventMessage;

public class PasswordLoginActivity extends BaseActivity<ActivityPasswordLoginBinding, LoginViewModel> implements View.OnClickListener {
    /**
     * Whether the password field currently shows plain text; flipped by the eye icon.
     */
    private boolean passwordVisible;
    /**
     * Whether the agreement is ticked; it starts false, so the watchers cannot enable the login
     * button and WeChat login is refused until it is set.
     */
    private boolean agreed;
    private IWXAPI weChatApi;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SpannableString buildAgreementText() {
        String allContent = getString(R.string.user_agreement);
        SpannableString tempSpan = new SpannableString(allContent);
        int agreement1Index = allContent.indexOf(getString(R.string.agreement1));
        int agreement2Index = allContent.indexOf(getString(R.string.agreement2));
        tempSpan.setSpan(new UnderlineSpan(), agreement1Index, agreement1Index + getString(R.string.agreement1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转条款
                Intent intent = new Intent(PasswordLoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("param_url", ApiConfig.AGREEMENT1_URL);
                intent.putExtra("param_title", getString(R.string.agreement1));
                startActivity(intent);
            }

            // Not calling super keeps ClickableSpan from applying its default link colour, so the
            // ForegroundColorSpan set on the same range decides the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreement1Index, agreement1Index + getString(R.string.agreement1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_666666)), agreement1Index, agreement1Index + getString(R.string.agreement1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tempSpan.setSpan(new UnderlineSpan(), agreement2Index, agreement2Index + getString(R.string.agreement2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //跳转条款
                Intent intent = new Intent(PasswordLoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("param_url", ApiConfig.AGREEMENT2_URL);
                intent.putExtra("param_title", getString(R.string.agreement2));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, agreement2Index, agreement2Index + getString(R.string.agreement2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_666666)), agreement2Index, agreement2Index + getString(R.string.agreement2).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return tempSpan;
    }

    private void initListener() {
        binding.ivWechat.setOnClickListener(this);
        binding.ivPasswordEye.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        // Taps that ClickThrottle reports as rapid are ignored; type "2" makes the view model send
        // the password as an MD5 hash.
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRapidClick()) {
                    viewModel.login(binding.etMobile.getText().toString(), binding.etPassword.getText().toString(), "2", "");
                }
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when this field is non-empty, the agreement is ticked
                // and the mobile field is filled; deleting the last password character, for
                // example, disables it even when agreed.
                if (s.length() > 0 && agreed && !TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same check as the password watcher with the fields swapped, so whichever field
                // changes, the same three conditions decide the button state.
                if (s.length() > 0 && agreed && !TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                    binding.btnLogin.setEnabled(true);
                } else {
                    binding.btnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handlerEventBusData(EventMessage<Object> event) {
        // Codes not listed here are ignored. 10005 is posted by LoginViewModel after a successful
        // login; 10006 carries the WeChat auth code as its data, cast to String.
        switch (event.getCode()) {
            case 10005://登录成功
                finish();
                break;
            case 10006://微信授权回调
                String authCode = (String) event.getData();
                viewModel.loginWithAuthCode(authCode);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        //注册微信
        weChatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        weChatApi.registerApp("YOUR_WECHAT_APP_ID");
        // 设置协议
        binding.tvAgreement.setText(buildAgreementText());
        // LinkMovementMethod is what lets the ClickableSpans in the agreement text respond to
        // taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_password_eye:
                if (passwordVisible) {
                    binding.ivPasswordEye.setImageResource(R.mipmap.icon_password_hidden);
                    passwordVisible = false;
                    // After the input type changes, the whole current text is selected, from 0 to
                    // its length.
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.etPassword.setSelection(0, binding.etPassword.getText().toString().length());
                } else {
                    binding.ivPasswordEye.setImageResource(R.mipmap.icon_password_visible);
                    passwordVisible = true;
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.etPassword.setSelection(0, binding.etPassword.getText().toString().length());
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            // Tapping either the tick icon or the agreement text flips agreed. Unticking always
            // disables login; ticking enables it only when both fields already hold text, and
            // otherwise returns early and leaves the button as it is.
            case R.id.iv_agree://同意协议
            case R.id.tv_agreement:
                if (agreed) {
                    binding.ivAgree.setImageResource(R.mipmap.icon_agreement_unchecked);
                    agreed = false;
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.ivAgree.setImageResource(R.mipmap.icon_agreement_checked);
                    agreed = true;
                    if (TextUtils.isEmpty(binding.etMobile.getText().toString()) || TextUtils.isEmpty(binding.etPassword.getText().toString())) {
                        return;
                    }
                    binding.btnLogin.setEnabled(true);
                }
                break;
            case R.id.iv_wechat:
                // A WeChat request needs the agreement ticked and the WeChat app installed; each
                // failed check shows a toast and sends nothing.
                if (!ClickThrottle.isRapidClick()) {
                    if (agreed) {
                        if (!weChatApi.isWXAppInstalled()) {
                            ToastUtils.show(getString(R.string.no_wechat));
                            return;
                        }
                        SendAuth.Req req = new SendAuth.Req();
                        // The reply is not handled here; it comes back later as event 10006.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_syronia";
                        weChatApi.sendReq(req);

                    } else {
                        ToastUtils.show(getString(R.string.please_check_agreement));
                    }

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the end of the lifecycle on to the view model after the base activity's own
        // teardown.
        viewModel.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_password_login;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Returning true opts this screen into EventBus handling, which handlerEventBusData relies on
     * for codes 10005 and 10006.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public LoginViewModel initViewModel() {
        // A ViewModelProvider scoped to this activity returns the same LoginViewModel for the
        // activity's lifetime, built through the factory on first request.
        LoginVMFactory factory = LoginVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }
}
