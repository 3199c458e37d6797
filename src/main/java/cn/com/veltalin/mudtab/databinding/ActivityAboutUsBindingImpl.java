/*
 * Concrete binding for the about-us layout. Views are located once into a five-slot array: slot 0
 * is the root ConstraintLayout, slot 1 is the included title bar and slots 2–4 are the logo, name
 * and version views. Setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of those bits, clears them, pushes the view model's
 * pageTitle into the title bar's right title and its backClickListener into the title bar's back
 * click, and finally flushes the title bar's own bindings.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 is the total number of slots in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes layout_title_bar, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to array slots, so mapBindings puts iv_logo in slot 2, tv_name in slot 3
        // and tv_version in slot 4.
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: text LiveData, bit 1: title bar, bit 2: view model, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is the pageTitle LiveData and field 1 is the
        // title bar binding, matching the onFieldChange switch.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[2]
                , (LayoutTitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title bar as a child binding, so its changes reach onFieldChange as local
        // field 1.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts with every bit pending, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in both masks used by executeBindings: 0x8 & 0xd = 0x8 and 0x8 & 0xc = 0x8,
            // so both update blocks run.
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The title bar's pending work counts as pending here, because executeBindings flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the variable id of settingViewModel, the same id notified in setSettingViewModel.
        // Any other id returns false so the caller knows this layout lacks that variable.
        if (14 == variableId) {
            setSettingViewModel((cn.com.veltalin.mudtab.ui.setting.SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingViewModel(@Nullable cn.com.veltalin.mudtab.ui.setting.SettingViewModel SettingViewModel) {
        this.settingViewModel = SettingViewModel;
        synchronized (this) {
            // Bit 2 lies in both 0xd and 0xc, so replacing the view model reruns the title-text
            // update and the back-click update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...)
                // in executeBindings.
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onTitleBarChanged((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0 is in 0xd but not in 0xc, so a new pageTitle value updates only the
                    // right title and leaves the back-click listener alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleBarChanged(LayoutTitleBarBinding TitleBarChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 1 is in neither 0xd nor 0xc, so it only triggers a pass that reaches
                    // executeBindingsOn(titleBar).
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textTextText = null;
        cn.com.veltalin.mudtab.ui.setting.SettingViewModel settingViewModel = this.settingViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> textText = null;
        android.view.View.OnClickListener titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {



                if (settingViewModel != null) {
                    // read settingViewModel.pageTitle
                    textText = settingViewModel.pageTitle;
                }
                // Re-registers slot 0 on every title pass, even with null, so the observer moves
                // to the new view model's pageTitle or is dropped when there is no view model.
                updateLiveDataRegistration(0, textText);


                // With no view model or no LiveData, the right title is set to null.
                if (textText != null) {
                    // read settingViewModel.pageTitle.getValue()
                    textTextText = textText.getValue();
                }
        }
            // Mask 0xc covers only the view model and rebind-all bits.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (settingViewModel != null) {
                        titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener = settingViewModel.backClickListener;
                    }
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives null when the view model is null, which clears the back-click listener.
            this.titleBar.setOnBackClick(titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBar.setRightTitle(textTextText);
        }
        // Runs the title bar's pending bindings in the same pass, after its setters above.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar's own LiveData observers follow the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
