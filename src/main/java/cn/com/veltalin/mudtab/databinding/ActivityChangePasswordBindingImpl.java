/*
 * Binds a change-password layout to a SettingViewModel, feeding the model's pageTitle LiveData and
 * backClickListener into an included title bar. mapBindings resolves the views once, using the
 * static include and id tables, and the private constructor hands them to the base class by slot
 * index. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock and pushes only the values
 * whose bits were set. The included title bar is invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

public class ActivityChangePasswordBindingImpl extends ActivityChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the included title bar, and 2 through 9 are the id-mapped
        // views below. The count must match the 10 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to a slot that the private constructor reads back, so a slot
        // number changed here must change there too. For example, et_password1 sits in slot 3 and
        // becomes the first EditText argument.
        sViewsWithIds.put(R.id.tv_new_pwd, 2);
        sViewsWithIds.put(R.id.et_password1, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tv_pwd_tips, 5);
        sViewsWithIds.put(R.id.tv_again, 6);
        sViewsWithIds.put(R.id.et_password2, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the pageTitle LiveData and 1 is the
        // title-bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes titleBar a child of this binding so that its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts the first pass by replacing the all-ones initial flag value with flag 3 alone,
        // which both masks in executeBindings include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included bar is invalidated too, so its own expressions also rerun.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted; any other id changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 makes the next pass re-read both pageTitle and backClickListener from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the changed object. fieldId 0 is the only property id treated as a
        // change; any other returns false and sets no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change that arrives during the
        // pass sets a fresh bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
        java.lang.String viewModelDataGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        cn.com.veltalin.mudtab.ui.setting.SettingViewModel viewModel = mViewModel;

        // Mask 0xd covers flags 0, 2 and 3. After setViewModel (0x4) or a pageTitle change (0x1)
        // the title is re-read, while a title-bar change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelData = viewModel.pageTitle;
                }
                // Re-registers the observer on local field 0 for the current LiveData. A null
                // model passes null, which drops any earlier registration and leaves the title
                // null.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.pageTitle.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        // Mask 0xc covers only flags 2 and 3, so a pageTitle value change (0x1) leaves the back
        // listener untouched.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.backClickListener
                    viewModelBackClickListener = viewModel.backClickListener;
                }

            this.titleBar.setOnBackClick(viewModelBackClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBar.setRightTitle(viewModelDataGetValue);
        }
        // Runs the title bar's own pending bindings after the values above have been pushed into
        // it.
        executeBindingsOn(this.titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): TitleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
