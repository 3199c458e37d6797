/*
 * Fragment base for MVP screens. onCreateView builds the view either through reflection, from the
 * view binding named as the first type argument, or from getLayoutId. onViewCreated then runs
 * initView and initData in that order. inflateBinding is shared with BaseMvpActivity, which calls
 * it with no parent. The loading dialog is the shared LoadingDialogManager instance, shown against
 * this fragment's context.
 */
package com.example.lib_common.base.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import cn.com.veltalin.mudtab.utils.LoadingDialogManager;

/**
 * MVP fragment base, the fragment side of {@link BaseMvpActivity}.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, V, P> extends Fragment implements View.OnClickListener {
    protected VB binding;
    protected P presenter;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (useViewBinding()) {
            // When useViewBinding is true, getLayoutId is not used.
            binding = inflateBinding(this, inflater, container);
            return binding.getRoot();
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    @Override
    public void onClick(View v) {
    }

    public void showLoading() {
        // requireContext throws if the fragment is not attached.
        LoadingDialogManager.getInstance().show(requireContext());
    }

    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /** Called when the page's data is shown; pages with a lazy state override it. */
    public void onVisible() {
    }

    /** Inflates the binding class that {@code owner} names as its first type argument. */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflateBinding(Object owner, LayoutInflater inflater, ViewGroup parent) {
        // Walks up the superclass chain to the nearest parameterized superclass. For a fragment
        // declared as extending BaseMvpFragment<XBinding, V, P>, that is BaseMvpFragment itself
        // and argument 0 is XBinding. The owner's class must therefore reach such a superclass
        // whose first argument is a concrete class.
        Type type = owner.getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<?> bindingClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) with
            // attachToRoot false. A missing or failing method becomes an IllegalStateException
            // that names the class.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass, e);
        }
    }
}
