/*
 * Binds the playback settings layout to a SettingViewModel through the included title bar only;
 * the two switches get no bound values. The model's pageTitle LiveData, observed as local field 0,
 * becomes the bar's right title, and its back listener becomes the bar's back handler.
 * setViewModel sets 0x4, a title change 0x1, a title bar change 0x2 and invalidateAll 0x8.
 * executeBindings copies and clears the bits, applies whatever matches the 0xd or 0xc mask, then
 * runs the title bar's pending bindings. Invalidation, pending state and lifecycle owner are
 * shared with the title bar.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Binds the playback settings layout to a SettingViewModel and passes its page title and back
 * listener into the included title bar.
 */
public class ActivityPlaySettingBindingImpl extends ActivityPlaySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, the layout_title_bar include inside it at 1, and the two
        // switches.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // first_switch and second_switch take slots 2 and 3, matching the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_switch, 2);
        sViewsWithIds.put(R.id.second_switch, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the title bar binding and finds both switches, returning a 4-element
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPlaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: 0 observes pageTitle and 1 tracks the contained title bar; note
        // that titleBar is the last argument although it sits in slot 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (LayoutTitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Rebind requests from the title bar now go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Runs after every field is set so the first scheduled pass has all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both tested masks, so a full pass rewrites the title and the back
                // listener.
                mDirtyFlags = 0x8L;
        }
        // The title bar's dirty bits are separate and must be reset as well.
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
        // Pending work in the title bar also makes this binding report pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            // The cast throws ClassCastException for anything but a SettingViewModel; other
            // variable ids return false.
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
            // Bit 0x4 is in both masks, so a new model refreshes the title, its registration and
            // the back listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's LiveData observation on the same lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the pageTitle LiveData registered in executeBindings and 1 is the contained title
        // bar.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only BR._all marks bit 0x1; the true result makes the library schedule a rebind.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only BR._all from the title bar marks bit 0x2.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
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
        synchronized(this) {
            // Taken and cleared under the lock so a change during the pass is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        cn.com.veltalin.mudtab.ui.setting.SettingViewModel viewModel = mViewModel;

        // 0xd = 0x1 | 0x4 | 0x8; after a title value change the flags are 0x1, which passes this
        // mask but not 0xc, so the back listener is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Re-targets the observer at the current model's pageTitle; null, when there is no
                // model, removes the old observer.
                updateLiveDataRegistration(0, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    // Stays null until pageTitle holds a value.
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
        }
        // The back listener is not observed, so it is refreshed only when the model changes (0x4)
        // or on a full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelBackClickListener = viewModel.backClickListener;
                }

            // With no model the back handler is set to null.
            this.titleBar.setOnBackClick(viewModelBackClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read, so this pass's value is always the one passed.
            this.titleBar.setRightTitle(viewModelPageTitleGetValue);
        }
        // Pushes the values just set on the title bar through in this same pass.
        executeBindingsOn(this.titleBar);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then leaves only 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
