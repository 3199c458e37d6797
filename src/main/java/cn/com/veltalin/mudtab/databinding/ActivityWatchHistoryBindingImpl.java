/*
 * Binds the watch history screen. The constructor maps a 7-slot view array, passes the views to
 * the base class, registers the title bar and no-network includes and queues a full bind. A new
 * MineViewModel, a change to its watchHistoryTitle LiveData or a change in either include sets
 * bits in mDirtyFlags through setViewModel or onFieldChange. executeBindings takes and clears
 * those bits under the lock, writes the back-click listener and right-hand title into the title
 * bar include, then runs both includes.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.R;

public class ActivityWatchHistoryBindingImpl extends ActivityWatchHistoryBinding {

    /**
     * Slot 0, the root RelativeLayout, includes layout_title_bar, whose binding lands in slot 2;
     * slot 1, the container LinearLayout, includes layout_no_network, whose binding lands in slot
     * 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id take slots 4 to 6: refresh_layout becomes refreshLayout, comment_list
     * becomes recyclerView and count_text becomes emptyText.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    static {
        // included layouts and the views bound by id
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_network"},
            new int[] {3},
            new int[] {R.layout.layout_no_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.comment_list, 5);
        sViewsWithIds.put(R.id.count_text, 6);
    }

    public ActivityWatchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWatchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 covers local ids 0 to 2 in onFieldChange; each argument is cast from the
        // slot the static maps give it.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (com.example.lib_common.databinding.LayoutNoNetworkBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.example.lib_common.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.container.setTag(null);
        // The root is kept here because the base class has no field for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.noNetworkLayout);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only bit 0x10, which both masks in
                // executeBindings include, so the first pass writes both the listener and the
                // title.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, as a MineViewModel; any other id returns false and
        // changes nothing.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.mine.MineViewModel ViewModel) {
        // Bit 0x8 is in both masks, so a new model causes backClickListener and watchHistoryTitle
        // to be read again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner so their LiveData bindings follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noNetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the no-network include, 1 the title bar include and 2 the
        // watchHistoryTitle LiveData registered in executeBindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetworkBinding((com.example.lib_common.databinding.LayoutNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBarBinding((com.example.lib_common.databinding.LayoutTitleBarBinding) object, fieldId);
            case 2 :
                return onChangeStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetworkBinding(com.example.lib_common.databinding.LayoutNoNetworkBinding NoNetworkBinding, int fieldId) {
        // Bits 0x1 and 0x2 lie outside both masks, so a change in an include only causes the
        // includes to be executed again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(com.example.lib_common.databinding.LayoutTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringData(androidx.lifecycle.MutableLiveData<java.lang.String> StringData, int fieldId) {
        // Bit 0x4 is only in mask 0x1c, so a new title value rewrites the right title without
        // touching the back listener.
        if (fieldId == 0) {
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
        // Copying and clearing under the lock keeps changes made during the view writes for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWatchHistoryTitle = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        cn.com.veltalin.mudtab.ui.mine.MineViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1cL) != 0) {


            // The back listener is a plain field, reread only for a new model (0x8) or a full
            // invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backClickListener
                        viewModelBackClickListener = viewModel.backClickListener;
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.watchHistoryTitle
                        viewModelWatchHistoryTitle = viewModel.watchHistoryTitle;
                    }
                    // Points local field 2 at the current title LiveData, or clears it when there
                    // is none, so value changes come back through onChangeStringData.
                    updateLiveDataRegistration(2, viewModelWatchHistoryTitle);


                    // A null model or LiveData leaves stringData null, which setRightTitle still
                    // receives.
                    if (viewModelWatchHistoryTitle != null) {
                        // read viewModel.watchHistoryTitle.getValue()
                        stringData = viewModelWatchHistoryTitle.getValue();
                    }
            }
        }
        // For example, with only 0x4 set, 0x4 & 0x18 is 0, so setOnBackClick is skipped while
        // setRightTitle runs.
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleBar.setOnBackClick(viewModelBackClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.titleBar.setRightTitle(stringData);
        }
        // The includes run last so their own pending changes are applied.
        executeBindingsOn(titleBar);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNetwork
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.watchHistoryTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
