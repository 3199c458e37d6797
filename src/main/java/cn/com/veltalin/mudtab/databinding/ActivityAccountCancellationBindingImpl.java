/*
 * Concrete binding for the account-cancellation layout. One tree walk fills a ten-slot array: slot
 * 0 is the root ConstraintLayout, slot 1 is the included title bar and slots 2–9 are the title,
 * hint, phone and code inputs, two divider lines, the get-code text and the submit text. Dirty
 * bits in mDirtyFlags record what changed. executeBindings takes a snapshot of those bits, clears
 * them, pushes the SettingViewModel's pageTitle into the title bar's right title and its
 * backClickListener into the title bar's back click, and then flushes the title bar's own
 * bindings.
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

public class ActivityAccountCancellationBindingImpl extends ActivityAccountCancellationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 is the total slot count of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The root (slot 0) includes layout_title_bar, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot; for example, et_phone is slot 4 and et_code is slot 6.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_pwd_tips, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.tv_get_code, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: text LiveData, bit 1: title bar, bit 2: view model, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public ActivityAccountCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAccountCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers: for
        // example, slot 6 (et_code) comes first and slot 2 (tv_title) comes last. The 2 is the
        // count of local fields, the pageTitle LiveData and the title bar.
        super(bindingComponent, root, 2
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                , (LayoutTitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes title bar changes arrive at onFieldChange as local field 1.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // All bits start pending so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 & 0xd and 0x8 & 0xc are both non-zero, so a full invalidation reruns every
            // update block.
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
        // Reports pending work in the included title bar too, since executeBindings flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 14 (settingViewModel) is accepted; any other id returns false.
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
            // 0x4 is in both masks, so a new view model refreshes both the right title and the
            // back-click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the LiveData registered under index 0 in executeBindings.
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
                    // Bit 0 falls only in mask 0xd, so a new title value leaves the back-click
                    // listener untouched.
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
                    // Bit 1 is in neither mask and only leads to a pass that reaches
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
            // Reading and clearing the flags under the lock means changes made during binding are
            // kept for the next pass.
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
                // Re-registers even with null, so the observer follows a replaced view model or is
                // removed when there is none.
                updateLiveDataRegistration(0, textText);


                // The right title becomes null when there is no view model or LiveData.
                if (textText != null) {
                    // read settingViewModel.pageTitle.getValue()
                    textTextText = textText.getValue();
                }
        }
            // Runs only for a view model change or a full rebind.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (settingViewModel != null) {
                        titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener = settingViewModel.backClickListener;
                    }
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model sets a null listener here.
            this.titleBar.setOnBackClick(titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBar.setRightTitle(textTextText);
        }
        // Flushes the title bar after its setters have been called.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner so its LiveData updates are observed.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
