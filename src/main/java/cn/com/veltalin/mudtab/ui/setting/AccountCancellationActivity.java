/*
 * Verifies a phone number with an SMS code, then either cancels the account or, when opened from
 * the password change screen, submits the new password together with the phone and code. The
 * get-code button goes into a 60-second cooldown once the SMS result arrives. Results come back
 * through the ViewModel's events LiveData. On success it posts an EventBus code (10003 after
 * cancellation, 10004 after the credentials update) so other screens can close, and then this
 * screen finishes.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityAccountCancellationBinding;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.CommonResult;
import com.tencent.liteav.demo.superplayer.R;

import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import session.SessionManager;

/**
 * 账号管理-注销
 */
public class AccountCancellationActivity extends BaseActivity<ActivityAccountCancellationBinding, SettingViewModel> {

    /**
     * 1 when launched by ChangePasswordActivity and 0 (the default) otherwise; it picks the submit
     * action, the button label and the value sent with the SMS request.
     */
    private int fromWhere;
    /**
     * The new password handed over in the extras; it is read and used only when fromWhere is 1 and
     * otherwise stays null.
     */
    private String password;

    @Override
    public void initData() {
        super.initData();
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
        if (fromWhere == 1) {
            //来自更改密码界面
            password = getIntent().getStringExtra("password");
            binding.submit.setText(getString(R.string.confirm_change));
        }
        initListener();
    }

    /**
     * At most one cooldown runs at a time; it is kept as a field so the next SMS result and
     * onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.events.smsResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                ToastUtils.show(result.msg);
                // Cancel any running cooldown first, otherwise two timers would write to the same
                // button.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer =new CountDownTimer(60000, 1000) {
                    // Integer division truncates, so with 59400 ms left the button reads "59s"; it
                    // stays disabled for the whole countdown.
                    @Override
                    public void onTick(long l) {
                        // 倒计时进行中
                        binding.getCode.setText((l / 1000) + "s");    //单位转换为秒
                        binding.getCode.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        // 倒计时结束
                        binding.getCode.setText(getString(R.string.get_code));
                        binding.getCode.setEnabled(true);
                    }
                }.start();
            }
        });
        viewModel.events.cancelAccountResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                // The event is posted before the session is cleared and this screen finishes;
                // screens subscribed to 10003 finish on the main thread when they receive it.
                EventBus.getDefault().post(new EventMessage<>(10003));

                SessionManager.clear();//注销
                finish();
            }
        });

        viewModel.events.phoneCredentialsResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                EventBus.getDefault().post(new EventMessage<>(10004));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps later ticks from writing to the views of a destroyed
        // activity.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_cancellation;
    }

    private void initListener() {
        binding.getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input is refused here, and the trimmed number is what
                // gets sent.
                if (TextUtils.isEmpty(binding.phone.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.input_phone));
                    return;
                }
                // The second argument depends only on fromWhere: "30" for the password flow and
                // "50" otherwise.
                viewModel.sendSmsCode(binding.phone.getText().toString().trim(), fromWhere == 1 ? "30" : "50");
            }
        });

        binding.code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks its own new text plus the other field, so submit turns on
                // only when both are non-empty, and clearing either one turns it off.
                if (s.length() > 0 && !TextUtils.isEmpty(binding.phone.getText().toString())) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(binding.code.getText().toString())) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the cancellation branch only the code is sent; the phone field just gates the
                // submit button.
                if (fromWhere == 1) {
                    viewModel.submitPhoneCredentials(binding.phone.getText().toString(), binding.code.getText().toString(), password);
                } else {
                    viewModel.cancelAccount(binding.code.getText().toString());
                }
            }
        });
    }

}
