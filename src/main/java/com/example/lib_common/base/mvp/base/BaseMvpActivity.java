package com.example.lib_common.base.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

import cn.com.veltalin.mudtab.utils.LoadingDialogManager;

/**
 * MVP screen base: shows the layout (through its view binding when {@link #useViewBinding()}), then
 * runs {@link #initView()} (which creates the presenter) and {@link #initData()}.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, V, P> extends AppCompatActivity implements View.OnClickListener {
    protected VB binding;
    protected P presenter;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useViewBinding()) {
            binding = BaseMvpFragment.inflateBinding(this, getLayoutInflater(), null);
            setContentView(binding.getRoot());
        } else {
            setContentView(getLayoutId());
        }
        if (useImmersionBar()) {
            ImmersionBar.with(this).init();
        }
        initView();
        initData();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected boolean useViewBinding() {
        return false;
    }

    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /** Leaves an error state once data arrived; screens with such a state override it. */
    public void onRetry() {
    }
}
