/*
 * Runs the login screen in two modes, verification code and password, plus WeChat sign-in, all
 * gated by an agreement toggle. initData builds the clickable agreement text, registers the WeChat
 * API and wires the listeners. initViewObservable restarts the resend countdown whenever
 * LoginViewModel posts a common result. The mode, password-visibility and agreement flags live in
 * fields shared by onClick and the text watchers, which together decide when the login button is
 * enabled. Login requests go to LoginViewModel, and event bus messages can close the screen or
 * finish a login with an auth code.
 */
package cn.com.veltalin.mudtab.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import config.ApiConfig;
import event.EventMessage;
import app.util.ClickThrottle;
import app.util.ToastUtils;

import cn.com.veltalin.mudtab.databinding.ActivityLoginBinding;
import cn.com.veltalin.mudtab.ui.web.BaseWebViewActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.CommonResult;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    /**
     * Created and registered in initData; only the WeChat button uses it.
     */
    private IWXAPI wxApi;
    /**
     * False means verification-code mode. tv_backtologin flips it and also clears all three
     * fields.
     */
    private boolean passwordMode;
    private boolean passwordVisible;
    /**
     * Tracks the agreement toggle image. The login button is enabled only while this is true, and
     * the code and WeChat actions refuse to run without it.
     */
    private boolean agreementChecked;
    /**
     * The current resend countdown, or null. It is cancelled before a new one starts and on
     * destroy.
     */
    private CountDownTimer countDownTimer;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private SpannableString buildAgreementText() {
        // 设置协议文本点击事件

        String text = getString(R.string.user_agreement);
        SpannableString ss = new SpannableString(text);
        // Both agreement names must occur inside user_agreement; if one is missing, indexOf gives
        // -1 and setSpan throws. Example: in "Agree to Terms and Privacy", "Terms" starts at 9 and
        // ends at 14, with the end exclusive.
        int termsStart = text.indexOf(getString(R.string.agreement1));
        int termsEnd = termsStart + getString(R.string.agreement1).length();
        ss.setSpan(new UnderlineSpan(), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap opens BaseWebViewActivity with this agreement's URL and its name as the title.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 跳转到内部协议页面
                Intent intent = new Intent(LoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("param_url", ApiConfig.AGREEMENT1_URL);
                intent.putExtra("param_title", getString(R.string.agreement1));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Not calling super skips ClickableSpan's default link colour, so the
                // ForegroundColorSpan below sets the colour.
                ds.setUnderlineText(false);
            }
        }, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_666666)), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same span set as above, applied to the second agreement name.
        int privacyStart = text.indexOf(getString(R.string.agreement2));
        int privacyEnd = privacyStart + getString(R.string.agreement2).length();
        ss.setSpan(new UnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // 跳转到内部协议页面
                Intent intent = new Intent(LoginActivity.this, BaseWebViewActivity.class);
                intent.putExtra("param_url", ApiConfig.AGREEMENT2_URL);
                intent.putExtra("param_title", getString(R.string.agreement2));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.c_666666)), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    private void initListener() {
        binding.tvBacktologin.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.tvVerification.setOnClickListener(this);
        // The checkbox image and the agreement text both reach the same onClick case that toggles
        // agreementChecked.
        binding.cbAgreement.setOnClickListener(this);
        binding.tvAgreement.setOnClickListener(this);
        binding.btnWechatLogin.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.ivPasswordToggle.setOnClickListener(this);

        // The login button is enabled only when this field is non-empty, the agreement is checked
        // and the paired field is filled. The code and password watchers pair with the phone
        // field, and the phone watcher checks the field of the current mode.
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入变化时，更新登录按钮状态
                if (s.length() != 0 && agreementChecked && !TextUtils.isEmpty(binding.etPhone.getText().toString()))
                    binding.btnLogin.setEnabled(true);
                else
                    binding.btnLogin.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入变化时，更新登录按钮状态
                if (s.length() != 0 && agreementChecked && !TextUtils.isEmpty((passwordMode ? binding.etPassword : binding.etCode).getText().toString()))
                    binding.btnLogin.setEnabled(true);
                else
                    binding.btnLogin.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入变化时，更新登录按钮状态
                if (s.length() > 0 && agreementChecked && !TextUtils.isEmpty(binding.etPhone.getText().toString()))
                    binding.btnLogin.setEnabled(true);
                else
                    binding.btnLogin.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> event) {
        // Code 10005 closes the screen, code 10006 passes its data to loginWithAuthCode, and other
        // codes are ignored; the MAIN thread mode keeps both on the UI thread.
        switch (event.getCode()) {
            case 10005:
                finish();
                break;
            case 10006:
                // The data must be a String here; any other type makes this cast throw.
                String code = (String) event.getData();
                viewModel.loginWithAuthCode(code);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();

        binding.tvAgreement.setText(buildAgreementText());
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // 验证码发送后开始60秒倒计时
        viewModel.events.commonResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                // Every value posted to commonResult shows its msg and restarts the 60-second lock
                // on the resend button. The old timer is cancelled first so two timers never write
                // the label at once.
                ToastUtils.show(result.msg);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long l) {
                        // l is the remaining time in milliseconds and integer division truncates
                        // it, so 59,999 ms shows as "59s".
                        binding.tvVerification.setText(l / 1000 + "s");
                        // Keeps the button disabled for the whole countdown; onFinish restores the
                        // text and enables it again.
                        binding.tvVerification.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        binding.tvVerification.setText(getString(R.string.get_code));
                        binding.tvVerification.setEnabled(true);
                    }
                }.start();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // One handler serves every registered view and dispatches on the view id.
        switch (view.getId()) {
            case R.id.iv_password_toggle:
                // Switches between masked and visible password input and swaps the eye icon to
                // match.
                if (passwordVisible) {
                    binding.ivPasswordToggle.setImageResource(R.mipmap.icon_password_hidden);
                    passwordVisible = false;
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // After the input type changes, the selection spans the whole text, from 0 to
                    // its length.
                    binding.etPassword.setSelection(0, binding.etPassword.getText().toString().length());
                } else {
                    binding.ivPasswordToggle.setImageResource(R.mipmap.icon_password_visible);
                    passwordVisible = true;
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.etPassword.setSelection(0, binding.etPassword.getText().toString().length());
                }
                break;
            case R.id.tv_verification:
                // Checks run in order: the phone must be non-empty after trimming, then start with
                // '1' and be exactly 11 characters, then the agreement must be checked. Example:
                // "1" followed by ten digits passes, while ten digits or a leading '2' shows
                // input_correct_phone. The format check reads the untrimmed text.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.input_phone));
                    return;
                } else if (!binding.etPhone.getText().toString().substring(0, 1).equals("1")
                        || binding.etPhone.getText().toString().length() != 11) {
                    ToastUtils.show(getString(R.string.input_correct_phone));
                    return;
                }
                if (!agreementChecked) {
                    ToastUtils.show(getString(R.string.please_check_agreement));
                    return;
                }
                // Sends the trimmed phone number; the countdown is started by the commonResult
                // observer, not here.
                viewModel.sendVerifyCode(binding.etPhone.getText().toString().trim(), "25", "");
                break;
            case R.id.tv_backtologin:
                // Switching mode clears all three fields. That fires the watchers with empty text,
                // which disables the login button until the new mode's fields are filled.
                if (!passwordMode) {
                    passwordMode = true;
                    binding.tvTitle.setText(getString(R.string.password));
                    binding.tvBacktologin.setText(getString(R.string.code_login));

                    binding.etCode.setText("");
                    binding.etPhone.setText("");
                    binding.etPassword.setText("");
                    binding.llCode.setVisibility(View.GONE);
                    binding.llPassword.setVisibility(View.VISIBLE);
                } else {
                    passwordMode = false;
                    binding.tvTitle.setText(getString(R.string.code_login));
                    binding.tvBacktologin.setText(getString(R.string.password));

                    binding.etCode.setText("");
                    binding.etPhone.setText("");
                    binding.etPassword.setText("");
                    binding.llPassword.setVisibility(View.GONE);
                    binding.llCode.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_agreement:
            case R.id.tv_agreement:
            case R.id.ll_agreement:
                // Unchecking always disables login. Checking enables it only when the phone and
                // the current mode's second field are non-empty, the same rule the watchers apply.
                if (agreementChecked) {
                    binding.cbAgreement.setImageResource(R.mipmap.icon_agreement_unchecked);
                    agreementChecked = false;
                    binding.btnLogin.setEnabled(false);
                } else {
                    binding.cbAgreement.setImageResource(R.mipmap.icon_agreement_checked);
                    agreementChecked = true;

                    if (passwordMode) {
                        if (!TextUtils.equals(binding.etPhone.getText().toString(), "")
                                && !TextUtils.equals(binding.etPassword.getText().toString(), ""))
                            binding.btnLogin.setEnabled(true);
                    } else {
                        if (!TextUtils.equals(binding.etPhone.getText().toString(), "")
                                && !TextUtils.equals(binding.etCode.getText().toString(), ""))
                            binding.btnLogin.setEnabled(true);
                    }
                }
                break;
            case R.id.btn_login:
                // Drops taps that ClickThrottle reports as rapid.
                if (ClickThrottle.isRapidClick())
                    return;
                // No agreement check is needed here, because the button is enabled only while
                // agreementChecked is true. The mode decides which field goes with the phone
                // number and which type string is passed as the third argument.
                if (passwordMode) {
                    viewModel.login(binding.etPhone.getText().toString(),
                            binding.etPassword.getText().toString(), "2", "");
                } else {
                    viewModel.login(binding.etPhone.getText().toString(),
                            binding.etCode.getText().toString(), "1", "");
                }
                break;
            case R.id.btn_wechat_login:
                if (ClickThrottle.isRapidClick())
                    return;
                // The agreement and installed-app checks come first; only after both pass is a
                // SendAuth request sent with the userinfo scope and a fixed state string.
                if (!agreementChecked) {
                    ToastUtils.show(getString(R.string.please_check_agreement));
                    return;
                }
                if (!wxApi.isWXAppInstalled()) {
                    ToastUtils.show(getString(R.string.no_wechat));
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_syronia";
                wxApi.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the binding after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The ViewModel's onDestroy is called explicitly here, after the base teardown.
        viewModel.onDestroy();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public LoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建LoginViewModel
        LoginVMFactory factory = LoginVMFactory.getInstance(getApplication());
        // Going through ViewModelProvider keeps one LoginViewModel in this activity's store, built
        // by the shared factory.
        return new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

}
