/*
 * Acts as the settings hub: it sets the page title, stores this activity in the ViewModel's
 * contextLiveData, and opens LabelActivity from the label entry. It subscribes to EventBus and
 * finishes when code 10003 arrives, which AccountCancellationActivity posts after a successful
 * cancellation.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivitySettingBinding;
import cn.com.veltalin.mudtab.ui.label.LabelActivity;

import com.example.lib_common.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.R;

import org.greenrobot.eventbus.Subscribe;

import event.EventMessage;

import org.greenrobot.eventbus.ThreadMode;

import router.ActivityRouter;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The ViewModel receives this activity through contextLiveData; setValue makes it
        // available immediately on the main thread, before the title is set.
        viewModel.contextLiveData.setValue(this);
        viewModel.pageTitle.setValue(getString(R.string.setting));
        binding.labelSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.getInstance().startActivity(SettingActivity.this, LabelActivity.class);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> data) {
        // A successful cancellation closes this screen; every other code is ignored.
        switch (data.getCode()) {
            case 10003:
                finish();
                break;
        }
    }
}
