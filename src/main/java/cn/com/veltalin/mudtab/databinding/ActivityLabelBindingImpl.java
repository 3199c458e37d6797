/*
 * Binds the label picker layout to a LabelViewModel: the skip button's visibility follows
 * jumpFlagLiveData, and the save and skip buttons run the view model's commands on click. There is
 * no included layout, so change tracking lives only in mDirtyFlags, raised by setViewModel,
 * invalidateAll and the LiveData callback and read and cleared by executeBindings under one lock.
 * The constructor unpacks nine mapped view slots and requests the first full bind.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import cn.com.veltalin.mudtab.ui.label.LabelViewModel;

import com.tencent.liteav.demo.superplayer.BR;
import com.tencent.liteav.demo.superplayer.R;

import command.BindingCommand;
import viewadapter.ViewAdapter;

/**
 * Slot 0 is the root, slot 1 the skip button (shown in guide mode, onClickCommand
 * "@{viewModel.loadLabelsCommand}"), slot 2 the save button (onClickCommand
 * "@{viewModel.saveLabelsCommand}"), slots 3 to 8 the views with ids.
 */
public class ActivityLabelBindingImpl extends ActivityLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no include tags, so there are no included bindings to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 8.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_guide_title, 6);
        sViewsWithIds.put(R.id.tv_guide_desc, 7);
        sViewsWithIds.put(R.id.labels_view, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bit 0: jumpFlagLiveData, bit 1: view model, bit 2: rebind all
    private long mDirtyFlags = -1L;

    public ActivityLabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, jumpFlagLiveData as id 0. Arguments follow the base
        // constructor, not slot order: tvSave is slot 2 and tvSkip slot 1, the two views bound by
        // expression.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (com.donkingliang.labels.LabelsView) bindings[8]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both buttons are found by their data binding tags, which are cleared once captured.
        this.tvSave.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks in executeBindings, 0x7 and 0x6, so a full invalidation reads
            // the flag and both commands.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LabelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LabelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 passes 0x7 and 0x6, so a new view model rereads the flag LiveData and both
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 matches the updateLiveDataRegistration(0, ...) call in executeBindings.
                return onChangeViewModelJumpFlagLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelJumpFlagLiveData(MutableLiveData<Boolean> ViewModelJumpFlagLiveData, int fieldId) {
        // Only a whole-object change marks the flag dirty; returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LabelViewModel viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelJumpFlagLiveData = null;
        Boolean viewModelJumpFlagLiveDataGetValue = null;
        int viewModelJumpFlagLiveDataViewVISIBLEViewGONE = 0;
        BindingCommand viewModelLoadLabelsCommand = null;
        BindingCommand viewModelSaveLabelsCommand = null;

        // 0x7 covers the LiveData (0x1), the view model (0x2) and a full invalidation (0x4). A
        // lone LiveData change gives 0x1, which passes here but fails 0x6, so the click commands
        // are not rewired.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.jumpFlagLiveData
                viewModelJumpFlagLiveData = viewModel.jumpFlagLiveData;
            }
            // Moves the observer to the current LiveData, or to none when the view model is null.
            updateLiveDataRegistration(0, viewModelJumpFlagLiveData);
            // safeUnbox turns a null value into false, so a missing view model, LiveData or value
            // hides the skip button with View.GONE.
            if (viewModelJumpFlagLiveData != null) {
                viewModelJumpFlagLiveDataGetValue = viewModelJumpFlagLiveData.getValue();
            }
            // viewModel.jumpFlagLiveData ? View.VISIBLE : View.GONE
            viewModelJumpFlagLiveDataViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelJumpFlagLiveDataGetValue)
                    ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelLoadLabelsCommand = viewModel.loadLabelsCommand;
                viewModelSaveLabelsCommand = viewModel.saveLabelsCommand;
            }
            // A null view model passes null commands to both buttons.
            ViewAdapter.onClickCommand(this.tvSave, viewModelSaveLabelsCommand, false);
            ViewAdapter.onClickCommand(this.tvSkip, viewModelLoadLabelsCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applied under the same mask as the computation above, so the visibility is always
            // freshly computed, never the initial 0.
            this.tvSkip.setVisibility(viewModelJumpFlagLiveDataViewVISIBLEViewGONE);
        }
    }
}
