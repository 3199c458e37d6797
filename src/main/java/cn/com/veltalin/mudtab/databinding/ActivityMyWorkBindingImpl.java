/*
 * Drives the included title bar, held as inTitle, from a MyWorkViewModel; none of the other mapped
 * views get bound values. pageTitle is observed as local field 0 and shown as the bar's right
 * title, while the back and mode listeners become its back and right click handlers. setViewModel
 * sets 0x4, a title change 0x1, a title bar change 0x2 and invalidateAll 0x8. executeBindings
 * copies and clears these bits, applies each value whose mask matches, then runs the title bar's
 * pending bindings. Invalidation, pending state and lifecycle owner are all passed on to inTitle.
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
 * Binds the publish layout to a MyWorkViewModel: its page title, back listener and mode listener
 * go into the included title bar.
 */
public class ActivityMyWorkBindingImpl extends ActivityMyWorkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots in all; the include of layout_title_bar sits inside the root (index 0) and
        // takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Each slot must match its cast in the private constructor, e.g. original_switch at 9 is
        // cast to Switch and release_btn at 12 to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_container, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
        sViewsWithIds.put(R.id.input_title, 4);
        sViewsWithIds.put(R.id.in_title_count, 5);
        sViewsWithIds.put(R.id.input_desc, 6);
        sViewsWithIds.put(R.id.input_count, 7);
        sViewsWithIds.put(R.id.tv_channel, 8);
        sViewsWithIds.put(R.id.original_switch, 9);
        sViewsWithIds.put(R.id.ll_video_progress, 10);
        sViewsWithIds.put(R.id.video_progress, 11);
        sViewsWithIds.put(R.id.release_btn, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private MyWorkViewModel mViewModel;

    public ActivityMyWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: root, included title bar and eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for viewModel.pageTitle and 1 for the contained inTitle binding.
        super(bindingComponent, root, 2
            , (LayoutTitleBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // As a contained binding, inTitle routes its rebind requests through this binding instead
        // of scheduling its own.
        setContainedBinding(this.inTitle);
        setRootTag(root);
        // Comes after every field assignment so the first scheduled pass sees complete state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks used below (0xd and 0xc), so every value is
                // rewritten.
                mDirtyFlags = 0x8L;
        }
        // inTitle holds its own dirty bits, so a full refresh must reset it too.
        this.inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in inTitle also counts as pending here.
        if (this.inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; an argument of the wrong type fails the cast with
        // ClassCastException.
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
            // Bit 0x4 lies in both 0xd and 0xc, so replacing the model rereads the title and both
            // listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tencent.liteav.demo.superplayer.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // inTitle observes LiveData with the same owner as this binding.
        this.inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; local field 1 is inTitle.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPageTitle, int fieldId) {
        // A BR._all change of pageTitle marks 0x1; returning true asks the library to rebind.
        if (fieldId == com.tencent.liteav.demo.superplayer.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // A BR._all change of inTitle marks 0x2.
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
            // The copy is taken and cleared atomically, so a change made during the pass stays
            // marked for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGetValue = null;
        android.view.View.OnClickListener viewModelBackClickListener = null;
        android.view.View.OnClickListener viewModelModeClickListener = null;
        MyWorkViewModel viewModel = mViewModel;

        // 0xd combines title change (0x1), model change (0x4) and full rebind (0x8); with flags
        // 0x4 the result is 0x4, so the title is read and re-registered.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Points local field 0 at the current pageTitle; null, when there is no model,
                // removes the previous observer.
                updateLiveDataRegistration(0, viewModelPageTitle);

                if (viewModelPageTitle != null) {
                    // Null until the LiveData is first set, and null is then passed on as the
                    // right title.
                    viewModelPageTitleGetValue = viewModelPageTitle.getValue();
                }
        }
        // The listeners are not observed, so only a new model (0x4) or a full rebind (0x8) rereads
        // them; a title change alone gives 0x1 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelBackClickListener = viewModel.backClickListener;
                    viewModelModeClickListener = viewModel.modeClickListener;
                }

            // A null model leaves both handlers null, clearing them on inTitle.
            this.inTitle.setOnBackClick(viewModelBackClickListener);
            this.inTitle.setOnRightClick(viewModelModeClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Checked with the same mask as the read, so the value passed here was read in this
            // pass.
            this.inTitle.setRightTitle(viewModelPageTitleGetValue);
        }
        // Applies inTitle's pending values within this pass instead of waiting for a separate
        // frame.
        executeBindingsOn(this.inTitle);
    }
    /**
     * All bits start set until the constructor's invalidateAll assigns 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
