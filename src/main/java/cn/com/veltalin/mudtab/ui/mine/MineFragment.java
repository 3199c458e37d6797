/*
 * Personal-center fragment that asks MineViewModel for the user profile when it starts, and again
 * whenever event code 10001 or 10005 arrives on the EventBus, but only while MyApplication reports
 * a login. The result comes back through userInfoResult, where only a missing avatar is handled,
 * by showing the default header image.
 */
package cn.com.veltalin.mudtab.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.com.veltalin.mudtab.application.MyApplication;
import cn.com.veltalin.mudtab.databinding.FragmentMineBinding;

import com.example.lib_common.base.BaseFragment;
import com.example.lib_common.http.entity.UserInfoEntity;
import com.tencent.liteav.demo.superplayer.R;

import event.EventMessage;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心fragment
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Code 10001 is what MineViewModel.loadUserInfo(true) posts; this
     * handler requests with false, so a refresh it triggers does not post 10001 again and loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEventBusData(EventMessage<Object> eventMessage) {
        switch (eventMessage.getCode()) {
            case 10001:
            case 10005:
                refreshUserInfo();
                break;
        }
    }

    private void refreshUserInfo() {
        //登录了才去请求接口
        if (MyApplication.getInstance().isLoggedIn())
            viewModel.loadUserInfo(false);
    }

    @Override
    public MineViewModel initViewModel() {
        // Scoped to this fragment, so the fragment gets its own MineViewModel instance even though
        // the factory is a process-wide singleton.
        MineVMFactory factory = MineVMFactory.getInstance(this.getActivity().getApplication());
        return new ViewModelProvider(this, factory).get(MineViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        refreshUserInfo();
        // Observed with the view lifecycle owner, so the observer is removed when the fragment's
        // view is destroyed.
        viewModel.liveData.userInfoResult.observe(getViewLifecycleOwner(), new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                if (TextUtils.isEmpty(userInfoEntity.avatar)) {
                    binding.avatarView.setImageResource(R.mipmap.icon_default_header);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }
}
