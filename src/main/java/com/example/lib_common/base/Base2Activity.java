/*
 * Sets up a data-binding screen in a fixed order. First comes optional EventBus registration, then
 * the content view and binding. Next the view model is bound and its UI requests are observed
 * through BaseActivity. An optional immersive bar follows, then the two setup hooks. onDestroy
 * undoes the registration and releases the binding.
 */
package com.example.lib_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.BR; // the app module's binding ids

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * {@link BaseActivity} for screens that name their binding {@link #mBinding}.
 */
public abstract class Base2Activity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V mBinding;
    protected VM viewModel;
    protected ImmersionBar immersionBar;

    public abstract int initContentView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        mBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Lets LiveData used in layout expressions update the views while this screen is active.
        mBinding.setLifecycleOwner(this);
        viewModel = initViewModel();
        // Has no effect if the layout declares no viewModel variable; setVariable just returns
        // false.
        mBinding.setVariable(BR.viewModel, viewModel);
        mBinding.executePendingBindings(); // bound values first, so what initData sets stays
        // Reuses BaseActivity's observer setup, tied to this activity's lifecycle.
        BaseActivity.observeViewModel(this, this, viewModel);
        if (needImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    public VM initViewModel() {
        // The default is a plain BaseViewModel. The unchecked cast is not verified here, so
        // screens whose VM is a narrower type must override this.
        return (VM) new BaseViewModel<>(getApplication(), null);
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    protected boolean needEventBus() {
        return false;
    }

    protected boolean needImmersionBar() {
        return false;
    }

    public void handlerEventBusData(EventMessage<Object> event) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked rather than keyed on needEventBus, so unregistering is skipped whenever
        // registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
    }
}
