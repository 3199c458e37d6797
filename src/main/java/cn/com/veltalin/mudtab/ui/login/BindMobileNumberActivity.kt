/*
 * Binds a phone number for the account whose openId arrives in the launching intent. The validated
 * phone goes to the view model's sendVerifyCode, and the submit button passes phone, code and
 * openId to login. Each commonResult event from the view model shows its message and restarts a
 * 60-second countdown on the get-code button. Two text watchers enable submit only while both
 * fields hold text. onDestroy cancels the countdown before the view model is torn down.
 */
package cn.com.veltalin.mudtab.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.ClickThrottle
import app.util.ToastUtils
import cn.com.veltalin.mudtab.databinding.ActivityBindMobileNumberBinding
import com.example.lib_common.base.BaseActivity
import com.tencent.liteav.demo.superplayer.R

/**
 * 绑定手机号
 */
class BindMobileNumberActivity:BaseActivity<ActivityBindMobileNumberBinding?, LoginViewModel>(), View.OnClickListener {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_bind_mobile_number
    }

    /**
     * Null when the intent has no "openId" extra, and passed to login unchanged.
     */
    private var openId: String? = null

    /**
     * Kept so that a new result or onDestroy can cancel the running countdown; null when no
     * countdown has been started or after teardown.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun initViewModel(): LoginViewModel {
        val factory: LoginVMFactory = LoginVMFactory.getInstance(application)
        return ViewModelProvider(this, factory).get(LoginViewModel::class.java)
    }

    /**
     * 初始化界面传过来的参数
     */
    override fun initData() {
        super.initData()
        openId = intent.getStringExtra("openId")
        initView()
        initListener()
    }

    private fun initView() {
        // Puts the confirm-bind text into the view model's message data.
        viewModel!!.messageData.setValue(getString(R.string.confirm_bind))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Cancelling any running timer first keeps two countdowns from writing to the button at
        // once.
        viewModel!!.events.commonResult.observe(this, Observer { result ->
            ToastUtils.show(result?.msg)
            // 60 秒倒计时，每秒刷新一次
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(l: Long) {
                    // Integer division drops the remainder, so l = 59400 shows "59s".
                    binding!!.getCodeButton.text = (l / 1000).toString() + "s"
                    binding!!.getCodeButton.isEnabled=false
                }

                // Restores the original label and is the step that re-enables the button after a
                // code request.
                override fun onFinish() {
                    binding!!.getCodeButton.text = getString(R.string.get_code)
                    binding!!.getCodeButton.isEnabled=true
                }
            }.start()
        })
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.getCodeButton -> {//获取验证码
                if (TextUtils.isEmpty(binding!!.phoneEdit.text.toString())) {
                    ToastUtils.show(getString(R.string.input_phone))
                    return
                }
                // The phone must start with "1" and be exactly 11 characters. For example,
                // "1381234567" has only 10 and is rejected. substring cannot fail here, because
                // the empty case returned above.
                if (binding!!.phoneEdit.text.toString()
                        .substring(0, 1) != "1" || binding!!.phoneEdit.text.toString().length != 11
                ) {
                    ToastUtils.show(getString(R.string.input_correct_phone))
                    return
                }
                // Disabled before the request so repeat taps cannot send again. Only the
                // countdown's onFinish turns it back on.
                binding!!.getCodeButton.isEnabled=false
                viewModel!!.sendVerifyCode(binding!!.phoneEdit.text.toString().trim(), "70", "2")
            }
            R.id.submitButton -> {//绑定
                // login runs only when ClickThrottle does not flag the tap as rapid.
                if (!ClickThrottle.isRapidClick()) {
                    viewModel!!.login(
                            binding!!.phoneEdit.text.toString(),
                            binding!!.codeEdit.text.toString(),
                            "10",
                            openId)
                }
            }
        }
    }
    /**
     * 初始化监听
     */
    private fun initListener() {
        // The activity is the listener for both buttons, and onClick dispatches on the view id.
        binding!!.submitButton.setOnClickListener(this)
        binding!!.getCodeButton.setOnClickListener(this)
        binding!!.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Each watcher checks its own new text and reads the other field. Nothing is trimmed,
            // so a field holding only spaces counts as filled.
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding!!.submitButton.isEnabled=charSequence.isNotEmpty() && !TextUtils.isEmpty(binding!!.phoneEdit.text.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding!!.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding!!.submitButton.isEnabled=charSequence.isNotEmpty() && !TextUtils.isEmpty(binding!!.codeEdit.text.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    override fun onDestroy() {
        // Cancelled first so that no pending tick or finish touches the button of a destroyed
        // screen.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
        // The view model's own onDestroy runs last, after the base activity's teardown.
        viewModel!!.onDestroy()
    }
}
