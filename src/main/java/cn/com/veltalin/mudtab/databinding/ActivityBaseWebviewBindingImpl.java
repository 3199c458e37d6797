/*
 * Keeps the web page layout's included title bar in step with a MineViewModel: executeBindings
 * pushes titleLiveData's value and messageClickListener into the title bar. Changes are tracked as
 * bits in mDirtyFlags, which setViewModel, invalidateAll and LiveData callbacks raise, and which
 * executeBindings reads and clears under the same lock. The title bar gets this binding's
 * lifecycle owner and invalidation, and its own bindings run after this one's on each pass.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.mine.MineViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Binds the web page layout to a MineViewModel: its title goes into the included title bar, and
 * the back arrow runs messageClickListener (event 10012, the page's own back handling).
 */
public class ActivityBaseWebviewBindingImpl extends ActivityBaseWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all: 0 is the root LinearLayout, 1 the included title bar, 2 the
        // container; the include is declared inside slot 0 and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The container has an id but no expression, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private MineViewModel mViewModel;

    public ActivityBaseWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBaseWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: id 0 for titleLiveData and id 1 for the title
        // bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutTitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding so its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Field initialisers have run by now, so this replaces the all-ones start value with 0x8
        // and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks executeBindings tests, 0xd and 0xc, so a full invalidation
                // rereads the title and the click listener.
                mDirtyFlags = 0x8L;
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
        // Work pending in the title bar counts too, since its bindings are executed from this
        // binding.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 & 0xd = 0x4 and 0x4 & 0xc = 0x4, so a new view model rereads both the title
            // LiveData and the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData is only observed once a lifecycle owner is set, so the title bar gets the same
        // owner for its own LiveData.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleLiveData, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty; returning true makes the
        // base class schedule a rebind.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleLiveData = null;
        java.lang.String viewModelTitleLiveDataGetValue = null;
        android.view.View.OnClickListener viewModelMessageClickListener = null;
        MineViewModel viewModel = mViewModel;

        // 0xd covers bits 0, 2 and 3. A lone LiveData change gives 0x1, which passes here but
        // fails the 0xc check below, so the listener is left as it was.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelTitleLiveData = viewModel.titleLiveData;
                }
                // Moves the observer to the current LiveData; with a null view model null is
                // registered and the title becomes null.
                updateLiveDataRegistration(0, viewModelTitleLiveData);

                if (viewModelTitleLiveData != null) {
                    viewModelTitleLiveDataGetValue = viewModelTitleLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelMessageClickListener = viewModel.messageClickListener;
                }

            this.titleBar.setOnBackClick(viewModelMessageClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBar.setRightTitle(viewModelTitleLiveDataGetValue);
        }
        // Runs the title bar's pending bindings on every pass, whatever the flags.
        executeBindingsOn(this.titleBar);
    }
    /**
     * All ones, so every mask matches until the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleLiveData
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
