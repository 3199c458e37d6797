/*
 * Fragment that only gives BaseFragment its layout resource, fragment_video_detail. BaseFragment
 * is typed with the generated FragmentVideoDetailBinding and SettingViewModel; this fragment adds
 * no other behaviour.
 */
package cn.com.veltalin.mudtab.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.databinding.FragmentVideoDetailBinding;
import cn.com.veltalin.mudtab.ui.setting.SettingViewModel;

import com.example.lib_common.base.BaseFragment;

/**
 * description ：视频的描述
 */
public class VideoDetailFragment extends BaseFragment<FragmentVideoDetailBinding, SettingViewModel> {
    /**
     * 获取布局文件
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video_detail;
    }
}
