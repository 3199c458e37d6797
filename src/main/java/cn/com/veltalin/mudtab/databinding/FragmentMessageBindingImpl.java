/*
 * Binds the message screen's layout to a MessageViewModel. The constructor maps the inflated views
 * into seven slots, two of which hold the included title-bar and no-network bindings, and hands
 * the typed views to the base class. Setting the view model, or an emission from an observed
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes only the affected values into the title bar. The
 * included bindings are invalidated, given the lifecycle owner and run together with this one, so
 * they stay in step with it.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import cn.com.veltalin.mudtab.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    /**
     * Root slot 0 gets the title-bar include at slot 2. Slot 1, the content layout, gets the
     * no-network include at slot 3. Seven slots are allocated because the indices run from 0 to 6.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {com.tencent.liteav.demo.superplayer.R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_network"},
            new int[] {3},
            new int[] {com.tencent.liteav.demo.superplayer.R.layout.layout_no_network});
        // Views found by id rather than by binding tag get fixed slots 4 to 6, which the private
        // constructor casts to the refresh layout, the list and the count text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.comment_list, 5);
        sViewsWithIds.put(R.id.count_text, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the private constructor casts
        // slot by slot, so the cast indices must match the ones declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the number of observable local fields, ids 0 to 3, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[1]
            , (com.example.lib_common.databinding.LayoutNoNetworkBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.example.lib_common.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the RelativeLayout root. Its binding tag and the content layout's tag are
        // cleared once mapping is done.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included bindings as children, so their pending work is run through this
        // binding.
        setContainedBinding(this.noNetwork);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starts with every binding dirty, so the first pass shows the current view model values.
        // This replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is the full-rebind bit. Every mask tested in executeBindings contains 0x20, so
        // every branch runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        titleBar.invalidateAll();
        noNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either included binding still has bits waiting to be
        // applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (noNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is accepted, and it is routed to setViewModel. Any other id leaves the state
        // unchanged and returns false.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.message.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.message.MessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask of executeBindings. The title, the loading flag and the
            // listener are all reread from the new object, and a null object is read as null.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noNetwork.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration or for an included
        // binding. Each handler sets one bit only when fieldId is 0: 0x1 for no-network, 0x2 for
        // title, 0x4 for the title bar and 0x8 for loading. Any other fieldId returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onNoNetworkBindingChanged((com.example.lib_common.databinding.LayoutNoNetworkBinding) object, fieldId);
            case 1 :
                return onStringLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleBarBindingChanged((com.example.lib_common.databinding.LayoutTitleBarBinding) object, fieldId);
            case 3 :
                return onBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 matches no mask in executeBindings. It only keeps hasPendingBindings true until the
     * next pass clears it.
     */
    private boolean onNoNetworkBindingChanged(com.example.lib_common.databinding.LayoutNoNetworkBinding NoNetworkBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is likewise tested by no mask. Title-bar changes are applied through
     * executeBindingsOn instead.
     */
    private boolean onTitleBarBindingChanged(com.example.lib_common.databinding.LayoutTitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        boolean viewModelLoadingValueUnboxed = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle1 = null;
        java.lang.Boolean viewModelLoadingValue = null;
        cn.com.veltalin.mudtab.ui.message.MessageViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading1 = null;
        android.view.View.OnClickListener viewModelRetryListener = null;

        // 0x3a combines title 0x2, loading 0x8, view model 0x10 and full rebind 0x20. Example: a
        // title emission sets only 0x2. This block and the 0x32 block run, so the title is reread
        // and passed to setRightTitle. The 0x30 and 0x38 masks miss, so the back click handler and
        // back visibility are left as they were.
        if ((dirtyFlags & 0x3aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel.title
                    viewModelTitle1 = viewModelTitle;
                    // Points local field 1 at the current title LiveData, so its later emissions
                    // reach onStringLiveDataChanged. With a null view model the title value stays
                    // null.
                    updateLiveDataRegistration(1, viewModelTitle1);


                    if (viewModelTitle1 != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleValue = viewModelTitle1.getValue();
                    }
                }
                // The listener is a plain field with no observer. It is reread only when the view
                // model changes or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.retryListener
                            viewModelRetryListener = viewModel.retryListener;
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModelLoading;
                    // Local field 3 tracks the loading LiveData in the same way. safeUnbox turns a
                    // null Boolean, whether from a null view model or an unset value, into false.
                    updateLiveDataRegistration(3, viewModelLoading1);


                    if (viewModelLoading1 != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingValue = viewModelLoading1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingValue);
                }
        }
        // The title bar receives the retry listener as its back click handler, and the unboxed
        // loading value as its back visibility.
        if ((dirtyFlags & 0x30L) != 0) {

            this.titleBar.setOnBackClick(viewModelRetryListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.titleBar.setBackVisible(viewModelLoadingValueUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.titleBar.setRightTitle(viewModelTitleValue);
        }
        // The included bindings run their own pending work after the setters above have changed
        // their variables.
        executeBindingsOn(titleBar);
        executeBindingsOn(noNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNetwork
        flag 1 (0x2L): title
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): loading
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
