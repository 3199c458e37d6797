/*
 * Binds a collection-list layout to a MineViewModel, feeding the model's collectionTitle LiveData
 * and backClickListener into an included title bar; it also hosts an included no-network layout.
 * mapBindings resolves the views once into a 7-slot array. Three objects are observed, each with
 * its own dirty bit: the no-network binding, the title bar and the LiveData. Setters and change
 * callbacks set bits and request a rebind. executeBindings snapshots and clears the bits, pushes
 * only the affected values, then runs both includes, and invalidation, pending checks and the
 * lifecycle owner also reach both includes.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;
import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

public class ActivityCollection2BindingImpl extends ActivityCollection2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the title bar into slot 2. Slot 1, the content LinearLayout,
        // includes the no-network layout into slot 3. Slots 4 to 6 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_network"},
            new int[] {3},
            new int[] {R.layout.layout_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 4);
        // comment_list fills slot 5, which the constructor passes as recyclerView; count_text
        // fills slot 6, which it passes as tipText.
        sViewsWithIds.put(R.id.comment_list, 5);
        sViewsWithIds.put(R.id.count_text, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCollection2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCollection2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the no-network binding, 1 the title bar and 2 the
        // collectionTitle LiveData, as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            , (LayoutNoNetworkBinding) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (LayoutTitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // contentLayout occupies slot 1, so its view tag is cleared the same way as the root's.
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both includes become children of this binding, so their rebind requests go through it.
        setContainedBinding(this.noNetworkLayout);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 alone; both masks, 0x1c and 0x18, contain it, so a full pass re-reads the
                // title and the back listener.
                mDirtyFlags = 0x10L;
        }
        this.titleBar.invalidateAll();
        this.noNetworkLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs both.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.noNetworkLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 reaches setViewModel; any other id returns false and changes nothing.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is in both masks, so a new model refreshes the title registration and the
            // back listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.noNetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetwork((LayoutNoNetworkBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
            case 2 :
                // The LiveData is local field 2, which must agree with the 2 passed to
                // updateLiveDataRegistration in executeBindings.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetwork(LayoutNoNetworkBinding NoNetwork, int fieldId) {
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
    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelData, int fieldId) {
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
        // Copies and clears the flags in one locked step; a bit set after this point waits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
        java.lang.String viewModelDataGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        cn.com.veltalin.mudtab.ui.mine.MineViewModel viewModel = mViewModel;

        // 0x1c covers flags 2, 3 and 4. A collectionTitle value change (0x4) or a new model (0x8)
        // re-reads the title, while a change reported by either include (0x1 or 0x2) does not.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.collectionTitle
                    viewModelData = viewModel.collectionTitle;
                }
                // A null model passes null here, which drops any earlier observer on field 2 and
                // leaves the right title null.
                updateLiveDataRegistration(2, viewModelData);

                if (viewModelData != null) {
                    // read viewModel.collectionTitle.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        // 0x18 leaves out flag 2, so a title value change never reapplies the back listener.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backClickListener
                    viewModelBackClickListener = viewModel.backClickListener;
                }

            this.titleBar.setOnBackClick(viewModelBackClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.titleBar.setRightTitle(viewModelDataGetValue);
        }
        // Both includes run after this binding has pushed its values into the title bar.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNetworkLayout
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel.collectionTitle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
