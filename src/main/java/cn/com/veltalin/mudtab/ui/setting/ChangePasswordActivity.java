/*
 * Collects a new password twice, checks its strength and that both entries match, then hands it to
 * AccountCancellationActivity with fromWhere 1 so the change is confirmed by SMS there. Submit is
 * enabled only while both fields are non-empty. The screen closes when EventBus delivers 10004,
 * which AccountCancellationActivity posts after the phone-credentials request succeeds.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityChangePasswordBinding;

import com.example.lib_common.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

/**
 * 账号设置-密码更改
 */
public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding, SettingViewModel> {
    @Override
    public void initData() {
        super.initData();
        viewModel.pageTitle.setValue(getString(R.string.password_change));
        initListener();
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_password;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> data) {
        // Only 10004 is handled; any other code is ignored.
        switch (data.getCode()) {
            case 10004:
                finish();
                break;
        }
    }

    /**
     * The three lookaheads reject input made only of digits, only of ASCII letters, or only of
     * other characters, and the body allows 6 to 20 of any characters except line terminators. So
     * "abc123" and "ab_cd!" pass, while "123456", "abcdef" and the five-character "abc12" fail.
     * The pattern is compiled again on every call.
     */
    private boolean isValidPassword(String password) {
        //密码强度 6-20，只能输入字母、数字、字符
        Pattern pattern = Pattern.compile("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$");
        Matcher matcher = pattern.matcher(password);
//        新密码长度6-20位，只能包含大小写字母、数字、特殊字符，且至少两种类型
        return matcher.matches();
    }

    private void initListener() {
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are checked for strength before they are compared, so a weak pair
                // shows the strength hint even when the two entries match.
                if (!isValidPassword(binding.pwd1.getText().toString()) || !isValidPassword(binding.pwd2.getText().toString())) {
                    ToastUtils.show(getString(R.string.change_password_tips));
                    return;
                }
                if (!TextUtils.equals(binding.pwd1.getText().toString(), binding.pwd2.getText().toString())) {
                    ToastUtils.show(getString(R.string.change_password_tips2));
                    return;
                }
                // The password travels in the extras; this screen stays open underneath and closes
                // on 10004.
                Bundle bundle = new Bundle();
                bundle.putInt("fromWhere", 1);
                bundle.putString("password", binding.pwd1.getText().toString());
                ActivityRouter.getInstance().startActivity(ChangePasswordActivity.this, AccountCancellationActivity.class, bundle);
            }
        });

        binding.pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the same pairing as the other watcher: each checks its own text and
                // the other field, so submit turns off as soon as either one is empty.
                if (s.length() > 0 && !TextUtils.isEmpty(binding.pwd2.getText().toString())) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(binding.pwd1.getText().toString())) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
