/*
 * Binds the layout behind FragmentMineBinding to a MineViewModel. The constructor maps fourteen
 * slots, with the title-bar include at slot 13 inside the LinearLayout at slot 1, and clears the
 * binding tags on the views that take values. Click commands and the message listener are plain
 * fields, reread whenever the view model changes. Title, avatar, nickname and title-bar visibility
 * are LiveData, each observed through its own local field slot, and each emission sets one dirty
 * bit. executeBindings takes those bits under the lock, recomputes only the values whose mask
 * matches, applies them to the views and the title bar, then runs the title bar's own bindings.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import command.BindingCommand;

import image.ImageLoader;

import viewadapter.ViewAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_bar"},
            new int[] {13},
            new int[] {com.tencent.liteav.demo.superplayer.R.layout.layout_title_bar});
        // No view is looked up by id. Every view passed to the base constructor comes from a
        // tagged slot between 0 and 13.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills fourteen slots, 0 to 13, which matches the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, ids 0 to 4, are dispatched in onFieldChange. The casts pair slots
        // with base-class views in the base constructor's order: avatarView is slot 2 and the rows
        // and texts are slots 3 to 12.
        super(bindingComponent, root, 5
            , (com.example.lib_common.widget.HeadImageView) bindings[2]
            , (com.example.lib_common.databinding.LayoutTitleBarBinding) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Each view's binding tag is cleared once the view is captured. The root ScrollView and
        // its LinearLayout child are kept privately as slots 0 and 1.
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.titleBar);
        this.collectionRow.setTag(null);
        this.balanceRow.setTag(null);
        this.courseBoughtRow.setTag(null);
        this.contactUsRow.setTag(null);
        this.watchHistoryRow.setTag(null);
        this.nicknameText.setTag(null);
        this.secondRow.setTag(null);
        this.settingRow.setTag(null);
        this.thirdRow.setTag(null);
        this.unreadMsgText.setTag(null);
        setRootTag(root);
        // All bits start dirty through invalidateAll, so the first pass applies every value from
        // the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit and is part of every mask used in executeBindings.
                mDirtyFlags = 0x40L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding still has bits set, or while the included title bar
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is routed to setViewModel. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.mine.MineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask. A new view model, or null, causes all commands and
            // LiveData to be reread, and the observers move to the new object's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so its own LiveData observation follows
        // that owner too.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateLiveDataRegistration ids: 0 is the title, 2 the avatar, 3 the
        // nickname and 4 the title-bar visibility, while 1 is the included title bar. Each handler
        // sets its bit only for fieldId 0. Any other fieldId returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onThirdStringLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleBarBindingChanged((com.example.lib_common.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onStringLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSecondStringLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onThirdStringLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears in no mask in executeBindings. It only keeps hasPendingBindings true until
     * the next pass clears it.
     */
    private boolean onTitleBarBindingChanged(com.example.lib_common.databinding.LayoutTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondStringLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during the pass set
        // bits for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.veltalin.mudtab.ui.mine.MineViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelHeaderUrlValue = null;
        java.lang.String viewModelNicknameValue = null;
        boolean viewModelMaintenanceValueUnboxed = false;
        BindingCommand viewModelClickEditProfile = null;
        BindingCommand viewModelClickCollection = null;
        BindingCommand viewModelClickProfit = null;
        BindingCommand viewModelClickCourseBought = null;
        BindingCommand viewModelClickContactUs = null;
        BindingCommand viewModelClickHistory = null;
        BindingCommand viewModelClickUserAgreement = null;
        BindingCommand viewModelClickSetting = null;
        BindingCommand viewModelClickAbout = null;
        View.OnClickListener viewModelClickMessage = null;

        // 0x7d is every bit except the title bar's 0x2. When only that bit is set, the whole
        // computation is skipped and only executeBindingsOn runs.
        if ((dirtyFlags & 0x7dL) != 0) {

                // Commands are plain fields, so they are reread only on a view model change (0x20)
                // or a full rebind (0x40). With a null view model they all stay null and are
                // applied as null.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            viewModelClickContactUs = viewModel.contactUsCommand;
                            viewModelClickCourseBought = viewModel.courseBoughtCommand;
                            viewModelClickAbout = viewModel.agreement2Command;
                            viewModelClickEditProfile = viewModel.editProfileCommand;
                            viewModelClickProfit = viewModel.balanceCommand;
                            viewModelClickHistory = viewModel.watchHistoryCommand;
                            viewModelClickSetting = viewModel.settingCommand;
                            viewModelClickUserAgreement = viewModel.agreementCommand;
                            viewModelClickMessage = viewModel.messageClickListener;
                            viewModelClickCollection = viewModel.collectionCommand;
                        }
                }
                // The title LiveData is observed as local field 0. Registration is refreshed on
                // each matching pass, so a replaced view model moves the observer to its own
                // LiveData.
                if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.titleLiveData
                        viewModelTitle = viewModel.titleLiveData;
                    }
                    updateLiveDataRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.titleLiveData.getValue()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
                }
                // The avatar LiveData uses local field 2 and bit 0x4. Only this block and the
                // ImageLoader call below depend on that bit.
                if ((dirtyFlags & 0x64L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelHeaderUrl = null;
                    if (viewModel != null) {
                        // read viewModel.avatarLiveData
                        viewModelHeaderUrl = viewModel.avatarLiveData;
                    }
                    updateLiveDataRegistration(2, viewModelHeaderUrl);


                    if (viewModelHeaderUrl != null) {
                        // read viewModel.avatarLiveData.getValue()
                        viewModelHeaderUrlValue = viewModelHeaderUrl.getValue();
                    }
                }
                // Example: a nickname emission sets 0x8. 0x8 & 0x7d is non-zero, but only the 0x68
                // masks match. The nickname is reread and set, while the avatar, title, commands
                // and visibility keep their previous values.
                if ((dirtyFlags & 0x68L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelNickname = null;
                    if (viewModel != null) {
                        // read viewModel.nicknameLiveData
                        viewModelNickname = viewModel.nicknameLiveData;
                    }
                    updateLiveDataRegistration(3, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nicknameLiveData.getValue()
                        viewModelNicknameValue = viewModelNickname.getValue();
                    }
                }
                // The title-bar visibility comes from showTitleBar through local field 4.
                // safeUnbox maps a missing LiveData or a null value to false.
                if ((dirtyFlags & 0x70L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMaintenance = null;
                    if (viewModel != null) {
                        // read viewModel.showTitleBar
                        viewModelMaintenance = viewModel.showTitleBar;
                    }
                    updateLiveDataRegistration(4, viewModelMaintenance);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showTitleBar.getValue())
                    viewModelMaintenanceValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaintenance != null ? viewModelMaintenance.getValue() : null);
                }
        }
        // The avatar URL is passed as it is, null included, with 0 as the third argument.
        if ((dirtyFlags & 0x64L) != 0) {

            ImageLoader.load(this.avatarView, viewModelHeaderUrlValue, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The avatar and the nickname text share the edit-profile command. secondRow takes
            // agreementCommand and thirdRow takes agreement2Command. The unread-message text uses
            // a plain listener instead of a command.
            ViewAdapter.onClickCommand(this.avatarView, viewModelClickEditProfile, false);
            ViewAdapter.onClickCommand(this.collectionRow, viewModelClickCollection, false);
            ViewAdapter.onClickCommand(this.balanceRow, viewModelClickProfit, false);
            ViewAdapter.onClickCommand(this.courseBoughtRow, viewModelClickCourseBought, false);
            ViewAdapter.onClickCommand(this.contactUsRow, viewModelClickContactUs, false);
            ViewAdapter.onClickCommand(this.watchHistoryRow, viewModelClickHistory, false);
            ViewAdapter.onClickCommand(this.nicknameText, viewModelClickEditProfile, false);
            ViewAdapter.onClickCommand(this.secondRow, viewModelClickUserAgreement, false);
            ViewAdapter.onClickCommand(this.settingRow, viewModelClickSetting, false);
            ViewAdapter.onClickCommand(this.thirdRow, viewModelClickAbout, false);
            this.unreadMsgText.setOnClickListener(viewModelClickMessage);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.titleBar.setBackVisible(viewModelMaintenanceValueUnboxed);
        }
        // The title is pushed into the included binding here and is applied to its views when
        // executeBindingsOn runs at the end.
        if ((dirtyFlags & 0x61L) != 0) {

            this.titleBar.setRightTitle(viewModelTitleValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameValue);
        }
        // The title bar's own pass runs last, after every setter above has updated its variables.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): headerUrl
        flag 3 (0x8L): nickname
        flag 4 (0x10L): maintenance
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
