/*
 * Fills the home tab's slots from the inflated tree, binds the search and message entries to the
 * view model's commands, and keeps the included no-network binding in step. The no-network binding
 * sets 0x1 through onFieldChange, setViewModel sets 0x2, and invalidateAll uses 0x4 to force
 * everything. executeBindings reads and clears the flags, rebinds the two clicks under 0x6, and
 * ends every pass by running the include's own bindings.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.veltalin.mudtab.R;
import cn.com.veltalin.mudtab.ui.home.HomeViewModel;

import com.example.lib_common.databinding.LayoutNoNetworkBinding;

import command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

import viewadapter.ViewAdapter;

/**
 * Slots: 0 the root, 1 the search entry, 2 the message entry, 3 tabContainer (holding the
 * no-network include in slot 4), 5 and 6 the tab strip and the pager, found by id. The search and
 * message entries get onClickCommand from viewModel.searchCommand and viewModel.messageCommand.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include inside slot 3 is layout_no_network and is given slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3,
            new String[] {"layout_no_network"},
            new int[] {4},
            new int[] {R.layout.layout_no_network});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_indicator, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, index 0, the no-network binding, which is why onFieldChange
        // has a single case.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (LayoutNoNetworkBinding) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[3]
            , (MagicIndicator) bindings[5]
            , (ViewPager) bindings[6]
            );
        // Tags are cleared on the views found through binding tags; the tab strip and pager, found
        // by id, are left as they are.
        this.messageEntry.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEntry.setTag(null);
        this.tabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright, discarding any partial bits. 0x4 lies in the only mask executeBindings
     * tests, so both clicks are rebound; the include is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        noNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false; a value of the wrong type throws ClassCastException
        // in the cast.
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask, so the next pass re-reads both commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoNetwork((LayoutNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoNetwork(LayoutNoNetworkBinding NoNetwork, int fieldId) {
        // Only a BR._all change of the include counts. It sets 0x1, which is outside 0x6, so the
        // click bindings stay as they are and the pass only runs executeBindingsOn(noNetwork).
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a change raised while binding sets new bits
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelSearchCommand = null;
        BindingCommand viewModelMessageCommand = null;
        HomeViewModel viewModel = mViewModel;

        // Example: after setViewModel, dirtyFlags is 0x2 and 0x2 & 0x6 is non-zero, so both
        // commands are re-read. With a null view model both stay null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelSearchCommand = viewModel.searchCommand;
                    viewModelMessageCommand = viewModel.messageCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.messageEntry, viewModelMessageCommand, false);
            ViewAdapter.onClickCommand(this.searchEntry, viewModelSearchCommand, false);
        }
        // Runs unconditionally, so the include is brought up to date in every pass of this
        // binding.
        executeBindingsOn(noNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noNetwork
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
}
