/*
 * Reads viewModel.title and viewModel.content and observes both through local field slots 0 and 1.
 * It writes title to the title bar's right title and content to its title. It also attaches
 * loadChannelsCommand and loadVideosCommand as click commands on tvLabelOne and tvLabelTwo.
 * Changes are kept as bits in mDirtyFlags, and executeBindings applies only the blocks whose bits
 * are set, then runs the title bar's own bindings.
 */
package com.example.lib_community.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.example.lib_community.R;
import com.example.lib_community.ui.activity.CommunityCreateContentViewModel;

import binding.BR;
import command.BindingCommand;
import viewadapter.ViewAdapter;

/**
 * Binds viewModel.title and viewModel.content (live data) to the title bar's title and right
 * text, and the pick commands to the channel and video rows.
 */
public class ActivityCreateDiscussBindingImpl extends ActivityCreateDiscussBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 the label views that carry bindings, 3 the included
        // title bar, and 4 and 5 the views mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"}, new int[] {3},
                new int[] {com.example.lib_common.R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
    }

    // dirty flags: 0x1 viewModel.title, 0x2 viewModel.content, 0x4 viewModel, 0x8 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCreateDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields for the two observed LiveData. The label views come from slots 1 and 2,
        // which are found through their binding tags rather than by id.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.example.lib_common.databinding.LayoutTitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.titleBar);
        ((View) bindings[0]).setTag(null);
        // Clears the tags used to locate the bound labels.
        this.tvLabelOne.setTag(null);
        this.tvLabelTwo.setTag(null);
        setRootTag(root);
        // Sets the everything bit and schedules the first pass, which binds all values and
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((CommunityCreateContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommunityCreateContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read both LiveData fields and both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed LiveData changes: slot 0 marks the title and slot 1 the content.
     * Returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is viewModel.title, 1 is viewModel.content
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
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
            // Reading and clearing the flags under the lock lets changes made during the pass
            // queue a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunityCreateContentViewModel viewModel = mViewModel;
        String viewModelTitleGetValue = null;
        String viewModelContentGetValue = null;
        BindingCommand viewModelLoadChannelsCommand = null;
        BindingCommand viewModelLoadVideosCommand = null;

        // 0xd covers title, viewModel and everything, so a title change alone (0x1) does not
        // re-read content.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> viewModelTitle = viewModel != null ? viewModel.title : null;
            // Moves slot 0's observer to the current title LiveData, or drops it when that
            // LiveData is null.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> viewModelContent = viewModel != null ? viewModel.content : null;
            updateLiveDataRegistration(1, viewModelContent);
            if (viewModelContent != null) {
                viewModelContentGetValue = viewModelContent.getValue();
            }
        }
        // 0xc is viewModel or everything. The commands are plain fields, not observed, so they are
        // re-read only when the view model is replaced or everything is invalidated. A null view
        // model leaves both null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelLoadChannelsCommand = viewModel.loadChannelsCommand;
            viewModelLoadVideosCommand = viewModel.loadVideosCommand;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title goes to the right title; content, below, goes to the main title.
            this.titleBar.setRightTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.titleBar.setTitle(viewModelContentGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null view model, the commands passed here are null.
            ViewAdapter.onClickCommand(this.tvLabelOne, viewModelLoadChannelsCommand, false);
            ViewAdapter.onClickCommand(this.tvLabelTwo, viewModelLoadVideosCommand, false);
        }
        // The title bar's values are set above, so its pending bindings run last.
        executeBindingsOn(titleBar);
    }
}
