/*
 * Shows the about screen: it sets the shared page title and fills in the version label, using a
 * SettingViewModel built by the shared factory.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityAboutUsBinding;

import com.example.lib_common.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.R;

import app.util.AppInfoUtils;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding, SettingViewModel> {

    @Override
    public void initData() {
        super.initData();
        viewModel.pageTitle.setValue(getString(R.string.about_us));
        // The label is the localized prefix followed directly by the running version name, with no
        // separator added here.
        binding.versionText.setText(getString(R.string.curr_version) + AppInfoUtils.getVersionName(this));
    }

    /**
     * Returns the SettingViewModel from the factory singleton, scoped to this activity.
     */
    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }
}
