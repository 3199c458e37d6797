/*
 * Builds each data-binding screen in the same order. It registers with EventBus if asked, sets the
 * content view into binding, creates and binds the view model, and observes its UI requests. It
 * then optionally sets up the immersive bar and runs the hooks. The static observeViewModel turns
 * the view model's loading, start-screen and finish events into dialog calls, startActivity and
 * finish, and Base2Activity reuses it. onDestroy unregisters and unbinds.
 */
package com.example.lib_common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.demo.superplayer.BR; // the app module's binding ids

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import cn.com.veltalin.mudtab.utils.LoadingDialogManager;
import event.EventMessage;

/**
 * Data-binding screen base: inflates the layout that {@link #initContentView} names into
 * {@link #binding}, creates the view model and follows its requests (loading, start a screen,
 * close), then runs {@link #initData()} and {@link #initViewObservable()}.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    protected ImmersionBar immersionBar;

    public abstract int initContentView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        // Lets LiveData used in layout expressions update the views while this screen is active.
        binding.setLifecycleOwner(this);
        viewModel = initViewModel();
        // Silently ignored when the layout declares no viewModel variable.
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings(); // bound values first, so what initData sets stays
        observeViewModel(this, this, viewModel);
        if (needImmersionBar()) {
            immersionBar = ImmersionBar.with(this);
            immersionBar.init();
        }
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    public VM initViewModel() {
        // The default view model gets the application and a null second argument; screens with
        // their own view model override this.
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
        if (binding != null) {
            // unbind releases the binding's listeners on its views and observables.
            binding.unbind();
        }
    }

    /** Shows loading, starts screens and closes {@code activity} as {@code viewModel} asks. */
    static void observeViewModel(LifecycleOwner owner, Activity activity, BaseViewModel<?> viewModel) {
        // A screen whose view model is null gets no loading or navigation handling.
        if (viewModel == null) {
            return;
        }
        BaseViewModel.UIChangeLiveData uc = viewModel.getUIChangeLiveData();
        // Each observer is bound to owner's lifecycle, so it stops receiving once that owner is
        // destroyed. The title value is ignored, and the shared dialog is shown for activity.
        uc.getShowDialogEvent().observe(owner, title -> LoadingDialogManager.getInstance().show(activity));
        uc.getDismissDialogEvent().observe(owner, v -> LoadingDialogManager.getInstance().dismiss());
        uc.getStartActivityEvent().observe(owner, params -> startActivity(activity, params));
        uc.getFinishEvent().observe(owner, v -> activity.finish());
    }

    private static void startActivity(Activity activity, Map<String, Object> params) {
        // params must carry a Class under classKey, which becomes the Intent's target.
        Intent intent = new Intent(activity, (Class<?>) params.get(BaseViewModel.IntentKeys.classKey));
        Bundle bundle = (Bundle) params.get(BaseViewModel.IntentKeys.bundleKey);
        // The bundle is optional; without it, the screen starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
