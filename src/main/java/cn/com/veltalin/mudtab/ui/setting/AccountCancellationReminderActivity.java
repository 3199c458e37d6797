/*
 * Warns before account cancellation and asks for confirmation in a popup; confirming asks the
 * ViewModel to check whether cancellation may go ahead. When checkBeforeCancelResult delivers, the
 * screen opens AccountCancellationActivity and finishes. It also finishes if EventBus delivers
 * code 10003 while it is still subscribed.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityAccountCancellationReminderBinding;

import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.http.entity.CommonResult;
import com.example.lib_common.widget.dialog.CenterPublicDialog;
import com.tencent.liteav.demo.superplayer.R;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

/**
 * 账号管理-注销提醒
 */
public class AccountCancellationReminderActivity extends BaseActivity<ActivityAccountCancellationReminderBinding, SettingViewModel> {
    @Override
    public void initData() {
        super.initData();
        viewModel.pageTitle.setValue(getString(R.string.cancel_account));
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any delivered result counts as approval, since the value is not inspected before
        // navigating. Finishing removes this screen from the back stack, so returning from the
        // next screen skips it.
        viewModel.events.checkBeforeCancelResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult result) {
                ActivityRouter.getInstance().startActivity(AccountCancellationReminderActivity.this, AccountCancellationActivity.class);
                finish();
            }
        });
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_cancellation_reminder;
    }

    private void initListener() {
        binding.buttonBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
            }
        });
    }

    private void showCancelDialog() {
        // The third string labels the left button, which is the one that confirms.
        CenterPublicDialog dialog = new CenterPublicDialog(this,
                getString(R.string.account_cancellation_title),
                getString(R.string.sure_cancel),
                getString(R.string.logout_left));
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .asCustom(dialog)
                .show();
        // Left requests the pre-cancellation check; right only dismisses the popup and leaves the
        // screen as it is.
        dialog.setOnBtnClickListener(new CenterPublicDialog.OnDialogClickListener() {
            @Override
            public void leftClick() {
                viewModel.requestAccountCancel();
            }

            @Override
            public void rightClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> data) {
        // Only 10003 is handled, which AccountCancellationActivity posts after a cancellation;
        // other codes are ignored.
        switch (data.getCode()) {
            case 10003:
                finish();
                break;
        }
    }
}
