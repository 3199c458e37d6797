/*
 * Base for data-binding fragments. onCreateView inflates the layout id that initContentView
 * returns. onViewCreated then ties the binding to the view's lifecycle, creates the view model,
 * sets it as the layout's viewModel variable and passes it to BaseActivity.observeViewModel. Only
 * after that does it call initData and initViewObservable, so both hooks see a bound layout.
 * Subclasses that return true from needEventBus are registered on the default EventBus in onCreate
 * and unregistered in onDestroy.
 */
package com.example.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.tencent.liteav.demo.superplayer.BR; // the app module's binding ids // the app module's binding ids

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * Data-binding fragment base, the fragment side of {@link BaseActivity}.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's lifecycle owner is used, not the fragment's, so LiveData observed by the
        // layout stops when the view is destroyed even if the fragment stays in the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = initViewModel();
        binding.setVariable(BR.viewModel, viewModel);
        BaseActivity.observeViewModel(getViewLifecycleOwner(), requireActivity(), viewModel);
        // Applies pending bindings now instead of on the next frame, so views already show
        // view-model values when initData runs.
        binding.executePendingBindings();
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    public VM initViewModel() {
        // The default is a plain BaseViewModel with a null model, cast unchecked to VM; subclasses
        // that declare a narrower VM override this.
        return (VM) new BaseViewModel<>(requireActivity().getApplication(), null);
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    protected boolean needEventBus() {
        return false;
    }

    public void handlerEventBusData(EventMessage<Object> event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check lets fragments that never registered pass through without unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
