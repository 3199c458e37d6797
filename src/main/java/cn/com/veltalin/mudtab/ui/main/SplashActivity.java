/*
 * Shows a full-screen splash with the status bar hidden, then after a 400 ms one-shot countdown
 * checks the stored token. A non-empty token opens MainActivity directly. An empty one shows an
 * agreement popup that back press and outside taps cannot close, and MainActivity opens only after
 * the user agrees. The timer is kept in a field so onDestroy can cancel it before it fires.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.widget.dialog.AgreementDialog;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import com.lxj.xpopup.XPopup;
import prefs.UserPreferences;

public class SplashActivity extends AppCompatActivity {
    private ImmersionBar immersionBar;

    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        immersionBar = ImmersionBar.with(this);
        initView();
    }

    private void initView() {
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        startCountDown();
    }

    /**
     * 启动倒计时，完成后导航
     */
    private void startCountDown() {
        // 400毫秒倒计时
        countDownTimer = new CountDownTimer(400, 400) {
            // The interval equals the total duration, so this callback is left empty and all the
            // work happens in onFinish.
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                navigateAfterSplash();
            }
        };
        countDownTimer.start();
    }

    /**
     * 根据 Token 决定跳转页面
     */
    private void navigateAfterSplash() {
        String token = UserPreferences.getToken();
        // An empty token leads to the agreement popup with isUpdate false; any other value skips
        // the popup.
        if(token.equals("")){
            showAgreementDialog(false);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so pressing back in MainActivity
            // does not return here.
            finish();
        }
    }

    private void showAgreementDialog(boolean isUpdate) {
        AgreementDialog dialog = new AgreementDialog(this, isUpdate);
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
        // The listener is attached after show(), and the popup closes only through onAgree,
        // because both dismiss options are turned off.
        dialog.setOnViewClickListener(new AgreementDialog.OnAgreeListener() {
            @Override
            public void onAgree() {
                dialog.dismiss();
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish, so navigation is not started after the activity is
        // destroyed; nulling the field makes a second call harmless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
