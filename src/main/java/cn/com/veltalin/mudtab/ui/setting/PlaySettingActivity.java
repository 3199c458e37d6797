/*
 * Shows two playback switches backed by UserPreferences. A switch is on when its stored off time
 * is empty, and turning it off stores the current time in milliseconds as a string. The initial
 * state is applied before the listeners are attached, so loading the screen writes nothing back to
 * the preferences.
 */
package cn.com.veltalin.mudtab.ui.setting;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.databinding.ActivityPlaySettingBinding;

import com.example.lib_common.base.BaseActivity;
import com.tencent.liteav.demo.superplayer.R;

import prefs.UserPreferences;

public class PlaySettingActivity extends BaseActivity<ActivityPlaySettingBinding, SettingViewModel> {
    @Override
    public void initData() {
        viewModel.pageTitle.setValue(getString(R.string.play_setting));
        if (UserPreferences.getSecondSwitchOffTime().equals("")) {
            binding.secondSwitch.setChecked(true);
        }else binding.secondSwitch.setChecked(false);
        if (UserPreferences.getFirstSwitchOffTime().equals("")) binding.firstSwitch.setChecked(true);
        else binding.firstSwitch.setChecked(false);
        initListener();
    }


    /**
     * Checked clears the stored time to the empty string, and unchecked records the moment the
     * switch was turned off. Calling setChecked with the state the switch already has does not
     * fire the listener again, since CompoundButton notifies only on an actual change.
     */
    private void onFirstSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UserPreferences.setFirstSwitchOffTime("");
            binding.firstSwitch.setChecked(true);
        } else {
            UserPreferences.setFirstSwitchOffTime(System.currentTimeMillis()+"");
            binding.firstSwitch.setChecked(false);
        }
    }

    /**
     * Uses the same scheme as the first switch, applied to the second switch's own preference.
     */
    private void onSecondSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            UserPreferences.setSecondSwitchOffTime("");
            binding.secondSwitch.setChecked(true);
        } else {
            UserPreferences.setSecondSwitchOffTime(System.currentTimeMillis()+"");
            binding.secondSwitch.setChecked(false);
        }
    }

    private void initListener() {
        binding.firstSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onFirstSwitchChanged(buttonView, isChecked));
        binding.secondSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSecondSwitchChanged(buttonView, isChecked));
    }

    @Override
    public SettingViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        SettingVMFactory factory = SettingVMFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_setting;
    }

}
