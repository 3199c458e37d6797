/*
 * Fills the user's video page from a MyWorkViewModel by configuring the included title bar; none
 * of the other mapped views get bound values. The model's pageTitle LiveData is observed as local
 * field 0 and its value becomes the bar's right title. Its back and mode listeners become the
 * bar's back and right click handlers, and the right item is made visible on a full rebind. Dirty
 * bits record what changed: a pageTitle change sets 0x1, a title bar change 0x2, setViewModel 0x4
 * and invalidateAll 0x8. executeBindings tests masks of these bits and then runs the title bar's
 * own pending bindings; the title bar shares this binding's lifecycle owner, invalidation and
 * pending state.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.ui.mine.work.MyWorkViewModel;

import com.example.lib_common.databinding.LayoutTitleBarBinding;
import com.tencent.liteav.demo.superplayer.R;

/**
 * Binds the user's video page layout to a MyWorkViewModel: its page title, back listener and mode
 * listener go into the included title bar, whose right icon shows (revenue rules on the user's own
 * page, the report menu on another's).
 */
public class ActivityMyVideoBindingImpl extends ActivityMyVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the layout's slot count; setIncludes(0, ...) places the layout_title_bar include
        // inside the root, in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Slot numbers must match the casts in the private constructor, e.g. refresh_layout at 9
        // is cast to SmartRefreshLayout and video_list at 10 to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_view, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.filter_tab_layout, 4);
        sViewsWithIds.put(R.id.count_text, 5);
        sViewsWithIds.put(R.id.empty_hint, 6);
        sViewsWithIds.put(R.id.video_list_header, 7);
        sViewsWithIds.put(R.id.sort_tab_layout, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.video_list, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private MyWorkViewModel mViewModel;

    public ActivityMyVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the views with ids and creates the included title bar binding, filling
        // an 11-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is viewModel.pageTitle and field 1 is the contained title
        // bar.
        super(bindingComponent, root, 2
            , (LayoutTitleBarBinding) bindings[1]
            , (com.example.lib_common.widget.HeadImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Making the title bar a contained binding routes its rebind requests through this
        // binding, so both update in one pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Called last so the view handles and the title bar are assigned before any pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask tested in executeBindings (0xd, 0xc and 0x8), so one
                // pass rewrites every bound value.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own dirty bits, so it has to be invalidated separately.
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
        // Work queued only in the title bar also counts as pending for this binding.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is handled and other ids return false; a value of another type throws
        // ClassCastException in the cast.
        if (com.tencent.liteav.demo.superplayer.BR.viewModel == variableId) {
            setViewModel((MyWorkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyWorkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xc masks, so a new model refreshes the title, its
            // LiveData registration and both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the title bar observe its own LiveData under the same
        // lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id used at registration: 0 is pageTitle from
        // updateLiveDataRegistration, 1 the title bar from the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only a BR._all notification is treated as a change; setting 0x1 and returning true makes
        // the library schedule a rebind.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // Same rule for the title bar, recorded as bit 0x2.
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
        synchronized(this) {
            // Reading and clearing together under the lock keeps a change that arrives during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        android.view.View.OnClickListener viewModelModeClickListener = null;
        MyWorkViewModel viewModel = mViewModel;

        // 0xd = 0x1 | 0x4 | 0x8, meaning new title value, new model or full rebind; after a title
        // update alone the flags are 0x1, so 0x1 & 0xd = 1 rereads the title while 0x1 & 0xc = 0
        // leaves the listeners as they are.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Re-registers local field 0 on the current pageTitle; with no model the argument
                // is null, which drops the previous observation.
                updateLiveDataRegistration(0, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    // getValue is null until the LiveData holds a value, and the right title then
                    // receives null.
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
        }
        // 0xc = 0x4 | 0x8: the listeners are plain fields with no observation, so they are reread
        // only when the model is replaced or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelBackClickListener = viewModel.backClickListener;
                    viewModelModeClickListener = viewModel.modeClickListener;
                }

            // With a null model both handlers are set to null.
            this.titleBar.setOnBackClick(viewModelBackClickListener);
            this.titleBar.setOnRightClick(viewModelModeClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The value is a constant, so it is applied only on a full rebind, such as the one the
            // constructor requests.
            this.titleBar.setRightVisible(true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read, so the title bar receives exactly the value read in
            // this pass.
            this.titleBar.setRightTitle(viewModelPageTitleGetValue);
        }
        // Runs the title bar's pending bindings now, so the values just set on it appear in this
        // same pass.
        executeBindingsOn(this.titleBar);
    }
    /**
     * Every bit starts set; the constructor's invalidateAll then replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
