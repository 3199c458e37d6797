/*
 * Keeps the account security views in step with a SettingViewModel through one dirty-flag word,
 * mDirtyFlags, guarded by synchronized(this). Setting the view model, a change in an observed
 * LiveData, or invalidateAll sets bits and requests a rebind; executeBindings then takes and
 * clears the bits and pushes only the values whose masks match. The included title bar is a child
 * binding that is invalidated, given the lifecycle owner and executed along with this one.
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
 * Binds the account security layout to a SettingViewModel: the page title and back listener go
 * into the included title bar, the WeChat bind state into its row.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: 0 the root, 1 the included title bar, 2 the email text that has
        // expressions, 3 to 5 the plain id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 3);
        sViewsWithIds.put(R.id.header_text, 4);
        sViewsWithIds.put(R.id.phone_text, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag the layout puts on bound views once they are mapped.
        this.emailText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate bit 0x10, which all three masks
        // include, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too so its views are rebound when executeBindingsOn runs it.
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            setSettingViewModel((cn.com.veltalin.mudtab.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSettingViewModel(@Nullable cn.com.veltalin.mudtab.ui.setting.SettingViewModel SettingViewModel) {
        this.settingViewModel = SettingViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model refreshes the title, the WeChat
            // text and the back listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner so its own LiveData bindings observe under this
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingViewModelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSettingViewModelWechatBindText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingViewModelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> SettingViewModelPageTitle, int fieldId) {
        // BR._all marks a change to the whole LiveData; returning true makes ViewDataBinding
        // schedule a rebind, false skips it.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingViewModelWechatBindText(androidx.lifecycle.MutableLiveData<java.lang.String> SettingViewModelWechatBindText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> settingViewModelPageTitle = null;
        java.lang.String settingViewModelPageTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> settingViewModelWechatBindText = null;
        java.lang.String settingViewModelWechatBindTextGetValue = null;
        android.view.View.OnClickListener settingViewModelBackClickListener = null;
        cn.com.veltalin.mudtab.ui.setting.SettingViewModel settingViewModel = this.settingViewModel;

        // 0x19 covers pageTitle, the view model and invalidate; a pageTitle emission leaves flags
        // at 0x1, which matches 0x19 alone, so only the title is re-read.
        if ((dirtyFlags & 0x19L) != 0) {

                if (settingViewModel != null) {
                    settingViewModelPageTitle = settingViewModel.pageTitle;
                }
                // Moves the slot 0 observer onto the current LiveData, dropping the old one after
                // a view model change; with null it only unregisters.
                updateLiveDataRegistration(0, settingViewModelPageTitle);

                if (settingViewModelPageTitle != null) {
                    settingViewModelPageTitleGetValue = settingViewModelPageTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (settingViewModel != null) {
                    settingViewModelWechatBindText = settingViewModel.wechatBindText;
                }
                updateLiveDataRegistration(1, settingViewModelWechatBindText);

                if (settingViewModelWechatBindText != null) {
                    settingViewModelWechatBindTextGetValue = settingViewModelWechatBindText.getValue();
                }
        }
        // The back listener is a plain field, not LiveData, so only a new view model or invalidate
        // (0x18) rereads it.
        if ((dirtyFlags & 0x18L) != 0) {

                if (settingViewModel != null) {
                    settingViewModelBackClickListener = settingViewModel.backClickListener;
                }

            this.titleBar.setOnBackClick(settingViewModelBackClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The page title value goes to the title bar's rightTitle variable.
            this.titleBar.setRightTitle(settingViewModelPageTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, settingViewModelWechatBindTextGetValue);
        }
        // Runs the child's pending bindings now, so values just set on titleBar reach its views in
        // this pass.
        executeBindingsOn(this.titleBar);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingViewModel.pageTitle
        flag 1 (0x2L): settingViewModel.wechatBindText
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): settingViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
