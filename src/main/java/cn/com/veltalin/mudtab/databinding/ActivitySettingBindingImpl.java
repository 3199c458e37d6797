/*
 * Maps the inflated settings layout into twelve binding slots, keeps a bit set of what changed,
 * and on each rebind copies view model data to the views. setViewModel and invalidateAll set bits
 * directly, while the two observed LiveData values and the nested title bar report through
 * onFieldChange. executeBindings takes and clears the bits, reads only the members whose flags are
 * set, and runs the title bar's own pending bindings last.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

import viewadapter.ViewAdapter;

/**
 * Binds the settings layout to a SettingViewModel: the page title and back listener go into the
 * included title bar, the cache size into its row, and each row's click runs its command.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total; the include under slot 0, the root, is a layout_title_bar whose
        // binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The label is the one view found by id rather than by a binding tag, so it ends up in
        // slot 11 and gets no setTag(null) below.
        sViewsWithIds.put(R.id.label_setting, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 pageTitle, 1 cacheSizeText, 2 the title bar, matching
        // onFieldChange. Slots 2 to 10 are account security, change password, play setting, black
        // list, clear cache, cache size, about us, account cancellation and logout.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (LayoutTitleBarBinding) bindings[1]
            );
        // Clears the tags mapBindings used to locate each view; from here on the fields are the
        // references.
        this.aboutUs.setTag(null);
        this.accountCancellation.setTag(null);
        this.accountSecurity.setTag(null);
        this.blackList.setTag(null);
        this.cacheSize.setTag(null);
        this.changePassword.setTag(null);
        this.clearCache.setTag(null);
        this.logout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playSetting.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets, rather than ORs, flag 4 (0x10). Every mask in executeBindings includes 0x10, so the
     * next pass recomputes every output. The nested title bar is invalidated too, so it rebinds
     * fully when executeBindingsOn reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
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

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. A value that
     * is not a SettingViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 3 (0x8) is in the 0x19, 0x1a and 0x18 masks, so a new view model, or null, makes the
     * next pass re-read every member it supplies.
     */
    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.setting.SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCacheSizeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the pageTitle bit; any other field id returns
     * false and triggers no rebind.
     */
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCacheSizeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCacheSizeText, int fieldId) {
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags inside the lock, so a change that lands while views are being
     * written sets fresh bits for another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCacheSizeText = null;
        java.lang.String viewModelCacheSizeTextGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        command.BindingCommand viewModelAccountSecurityCommand = null;
        command.BindingCommand viewModelChangePasswordCommand = null;
        command.BindingCommand viewModelPlaySettingCommand = null;
        command.BindingCommand viewModelBlackListCommand = null;
        command.BindingCommand viewModelClearCacheCommand = null;
        command.BindingCommand viewModelAboutUsCommand = null;
        command.BindingCommand viewModelAccountCancellationCommand = null;
        command.BindingCommand viewModelLogoutCommand = null;
        cn.com.veltalin.mudtab.ui.setting.SettingViewModel viewModel = mViewModel;

        // 0x19 is invalidateAll, viewModel or pageTitle. Example: a cacheSizeText update alone
        // leaves dirtyFlags at 0x2; 0x2 & 0x19 is 0, 0x2 & 0x1a is 0x2 and 0x2 & 0x18 is 0, so
        // only the cache size text is re-read and set.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Registers pageTitle as local field 0 so its later updates come back through
                // onFieldChange; passing null, when there is no view model, drops whatever was
                // observed before.
                updateLiveDataRegistration(0, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelCacheSizeText = viewModel.cacheSizeText;
                }
                updateLiveDataRegistration(1, viewModelCacheSizeText);

                if (viewModelCacheSizeText != null) {
                    viewModelCacheSizeTextGetValue = viewModelCacheSizeText.getValue();
                }
        }
        // The back listener and the eight commands are plain fields, not LiveData. They are
        // re-read only when the view model is set or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    viewModelBackClickListener = viewModel.backClickListener;
                    viewModelAccountSecurityCommand = viewModel.accountSecurityCommand;
                    viewModelChangePasswordCommand = viewModel.changePasswordCommand;
                    viewModelPlaySettingCommand = viewModel.playSettingCommand;
                    viewModelBlackListCommand = viewModel.blackListCommand;
                    viewModelClearCacheCommand = viewModel.clearCacheCommand;
                    viewModelAboutUsCommand = viewModel.aboutUsCommand;
                    viewModelAccountCancellationCommand = viewModel.accountCancellationCommand;
                    viewModelLogoutCommand = viewModel.logoutCommand;
                }

            this.titleBar.setOnBackClick(viewModelBackClickListener);
            ViewAdapter.onClickCommand(this.accountSecurity, viewModelAccountSecurityCommand, false);
            ViewAdapter.onClickCommand(this.changePassword, viewModelChangePasswordCommand, false);
            ViewAdapter.onClickCommand(this.playSetting, viewModelPlaySettingCommand, false);
            ViewAdapter.onClickCommand(this.blackList, viewModelBlackListCommand, false);
            ViewAdapter.onClickCommand(this.clearCache, viewModelClearCacheCommand, false);
            ViewAdapter.onClickCommand(this.aboutUs, viewModelAboutUsCommand, false);
            ViewAdapter.onClickCommand(this.accountCancellation, viewModelAccountCancellationCommand, false);
            ViewAdapter.onClickCommand(this.logout, viewModelLogoutCommand, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleBar.setRightTitle(viewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cacheSize, viewModelCacheSizeTextGetValue);
        }
        // Runs the title bar's pending bindings after its back click and right title were set
        // above, so they reach its views in this same pass.
        executeBindingsOn(this.titleBar);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): viewModel.cacheSizeText
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
