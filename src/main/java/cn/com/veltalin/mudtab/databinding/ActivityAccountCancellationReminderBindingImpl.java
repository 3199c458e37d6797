/*
 * Concrete binding for the account-cancellation reminder layout. Its nine-slot bindings array
 * holds the root ConstraintLayout in slot 0, the included title bar in slot 1 and, in slots 2–8,
 * the heading, description, four tip texts and the submit text. Changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes a snapshot of those bits, clears them, copies the
 * SettingViewModel's pageTitle into the title bar's right title and its backClickListener into the
 * title bar's back click, and then runs the title bar's pending bindings.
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

public class ActivityAccountCancellationReminderBindingImpl extends ActivityAccountCancellationReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 9 is the size of the bindings array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 receives the binding of layout_title_bar, which is included in the root at slot
        // 0.
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2–8 in order, from tv_cancel_title to tv_submit.
        sViewsWithIds.put(R.id.tv_cancel_title, 2);
        sViewsWithIds.put(R.id.tv_cancel_desc, 3);
        sViewsWithIds.put(R.id.tv_cancel_tip1, 4);
        sViewsWithIds.put(R.id.tv_cancel_tip2, 5);
        sViewsWithIds.put(R.id.tv_cancel_tip3, 6);
        sViewsWithIds.put(R.id.tv_cancel_tip4, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: text LiveData, bit 1: title bar, bit 2: view model, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public ActivityAccountCancellationReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAccountCancellationReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: for example, slot 8 (tv_submit)
        // comes second. The 2 is the number of local fields.
        super(bindingComponent, root, 2
                , (LayoutTitleBarBinding) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Routes title bar changes to onFieldChange as local field 1.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts with all bits pending so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 is in both 0xd and 0xc, so every update block reruns.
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
        // Work pending in the included title bar counts as pending here too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 14; any other id returns false.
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
            // Bit 2 is covered by both masks, so both title-bar setters run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Index 0 matches the LiveData registered through updateLiveDataRegistration(0,
                // ...).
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
                    // Bit 0 is only in 0xd, so a title change skips the back-click update.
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
                    // Bit 1 is outside both masks, so it only triggers the title bar flush at the
                    // end.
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
            // The snapshot and reset under the lock keep concurrent changes for the next pass.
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
                // Called even with null, so a replaced or removed view model no longer keeps the
                // old LiveData observed.
                updateLiveDataRegistration(0, textText);


                // The title stays null when there is no view model or LiveData.
                if (textText != null) {
                    // read settingViewModel.pageTitle.getValue()
                    textTextText = textText.getValue();
                }
        }
            // Mask 0xc skips this block when only the pageTitle value changed.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (settingViewModel != null) {
                        titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener = settingViewModel.backClickListener;
                    }
            }
        if ((dirtyFlags & 0xcL) != 0) {

            // The listener is null when there is no view model.
            this.titleBar.setOnBackClick(titleBarOnBackClickVmIGoBackKotlinJvmFunctionsFunction0ImplAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBar.setRightTitle(textTextText);
        }
        // Runs the title bar's bindings after this binding has updated it.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down so the title bar's LiveData observers follow it.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
}
