/*
 * Binds the video details screen. The constructor maps the inflated tree into a 29-slot array,
 * passes the views to the base class, keeps the advertising include itself and queues a full bind.
 * A new view model (setViewModel or setVariable) or a change reported through onFieldChange only
 * sets bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, reads the
 * view model, re-registers its two LiveData fields and writes ad visibility, ad text and the ad
 * click listener, then runs the three included bindings. After the field initializer, every read
 * and write of mDirtyFlags is synchronized on the instance.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.R;

public class ActivityVideoDetailsBindingImpl extends ActivityVideoDetailsBinding {

    /**
     * Include map sized for the 29 binding slots; the static block records which container slot
     * holds which included layout and which slot receives its binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 7 to 28, so each view found by id lands at a fixed
     * index; for example R.id.view_status_bar goes to slot 8, the last view passed to the base
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final cn.com.veltalin.mudtab.databinding.LayoutAdvertisingBinding advertisingLayout;

    static {
        // included layouts and the views bound by id
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // Slot 1 holds the layout_window_remark include, whose binding lands in slot 4; by the
        // same pattern layout_advertising goes from slot 2 to 5 and layout_no_network from slot 3
        // to 6.
        sIncludes.setIncludes(1, 
            new String[] {"layout_window_remark"},
            new int[] {4},
            new int[] {R.layout.layout_window_remark});
        sIncludes.setIncludes(2, 
            new String[] {"layout_advertising"},
            new int[] {5},
            new int[] {R.layout.layout_advertising});
        sIncludes.setIncludes(3, 
            new String[] {"layout_no_network"},
            new int[] {6},
            new int[] {R.layout.layout_no_network});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.huawei.updatesdk.R.id.content_layout, 7);
        sViewsWithIds.put(R.id.view_status_bar, 8);
        sViewsWithIds.put(R.id.super_player_view, 9);
        sViewsWithIds.put(R.id.iv_tips, 10);
        sViewsWithIds.put(R.id.iv_full_tips, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.tv_show_info, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_debug_info, 15);
        sViewsWithIds.put(R.id.comment_layout, 16);
        sViewsWithIds.put(R.id.magic_indicator, 17);
        sViewsWithIds.put(R.id.tv_comment_num, 18);
        sViewsWithIds.put(R.id.tv_endorse_num, 19);
        sViewsWithIds.put(R.id.iv_follow, 20);
        sViewsWithIds.put(R.id.tv_collection, 21);
        sViewsWithIds.put(R.id.iv_collect, 22);
        sViewsWithIds.put(R.id.iv_more, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
        sViewsWithIds.put(R.id.tv_next_video, 26);
        sViewsWithIds.put(R.id.rv_video_nodes, 27);
        sViewsWithIds.put(R.id.remark_view, 28);
    }

    public ActivityVideoDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 29-element array from the include and id maps,
        // and the private constructor then reads views from that array by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityVideoDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching local ids 0 to 3 in
        // onFieldChange; slot 0 is the root FrameLayout, and each other argument is cast from the
        // slot the static maps give it.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[10]
            , (com.example.lib_common.databinding.LayoutNoNetworkBinding) bindings[6]
            , (cn.com.veltalin.mudtab.databinding.LayoutWindowRemarkBinding) bindings[4]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.tencent.liteav.demo.superplayer.SuperPlayerView) bindings[9]
            , (cn.com.veltalin.mudtab.widget.remark.RemarkView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[25]
            , (android.view.View) bindings[8]
            );
        this.adContainer.setTag(null);
        this.commentLayout.setTag(null);
        setContainedBinding(this.noNetworkLayout);
        setContainedBinding(this.windowRemarkLayout);
        this.noNetworkContainer.setTag(null);
        this.windowRemarkContainer.setTag(null);
        // Read from slot 5 after the base constructor returns, because the base class takes no
        // parameter for this include.
        this.advertisingLayout = (cn.com.veltalin.mudtab.databinding.LayoutAdvertisingBinding) bindings[5];
        setContainedBinding(this.advertisingLayout);
        setRootTag(root);
        // Queues the first bind; invalidateAll sets bit 0x20, which every mask in executeBindings
        // includes, so all three ad properties are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value or any earlier bits
                // with just the invalidate-all bit 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views.
        windowRemarkLayout.invalidateAll();
        advertisingLayout.invalidateAll();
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
        if (windowRemarkLayout.hasPendingBindings()) {
            return true;
        }
        if (advertisingLayout.hasPendingBindings()) {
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
        // Only variable id 14 is accepted, cast to VideoDetailViewModel; any other id changes
        // nothing and returns false, so the caller knows the variable was not applied here.
        if (14 == variableId) {
            setViewModel((cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel ViewModel) {
        // The field is written before the bit is set, so the next executeBindings, which reads
        // mViewModel after taking the flags, sees the new model; bit 0x10 lies in every mask, so
        // all three ad writes follow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        windowRemarkLayout.setLifecycleOwner(lifecycleOwner);
        advertisingLayout.setLifecycleOwner(lifecycleOwner);
        noNetworkLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is adVisibleLive and 3 is adTextLive, both registered in executeBindings; 1
        // is the window remark include and 2 the no-network include. An unknown id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeWindowRemarkBinding((cn.com.veltalin.mudtab.databinding.LayoutWindowRemarkBinding) object, fieldId);
            case 2 :
                return onChangeNoNetworkBinding((com.example.lib_common.databinding.LayoutNoNetworkBinding) object, fieldId);
            case 3 :
                return onChangeStringData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWindowRemarkBinding(cn.com.veltalin.mudtab.databinding.LayoutWindowRemarkBinding WindowRemarkBinding, int fieldId) {
        // Only field id 0 sets bit 0x2. That bit is in no mask in executeBindings, so it leads to
        // a pass that only runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBooleanData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BooleanData, int fieldId) {
        // Bit 0x1 belongs only to masks 0x39 and 0x31, so a new adVisibleLive value recomputes
        // just the ad container visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoNetworkBinding(com.example.lib_common.databinding.LayoutNoNetworkBinding NoNetworkBinding, int fieldId) {
        // Bit 0x4, like 0x2, lies outside every mask and only causes the includes to be executed
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStringData(androidx.lifecycle.MutableLiveData<java.lang.String> StringData, int fieldId) {
        // Bit 0x8 falls in masks 0x39 and 0x38, so a new adTextLive value rereads and rewrites
        // only the ad text.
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
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a change that arrives while views are
        // written: it sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelAdClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdVisibleLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdVisibleLiveGetValue = false;
        int viewModelAdVisibleLiveGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAdTextLive = null;
        cn.com.veltalin.mudtab.ui.video.VideoDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAdVisibleLiveGetValue = null;
        java.lang.String viewModelAdTextLiveGetValue = null;

        // 0x39 is the union of the masks below (0x1, 0x8, 0x10 and 0x20); with none of those bits
        // set, nothing is read from the view model.
        if ((dirtyFlags & 0x39L) != 0) {


            // Visibility depends on a new model (0x10), a new adVisibleLive value (0x1) or a full
            // invalidation (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adVisibleLive
                        viewModelAdVisibleLive = viewModel.adVisibleLive;
                    }
                    // Points local field 0 at the current LiveData, or clears it when the model is
                    // null, so later value changes arrive in onChangeBooleanData.
                    updateLiveDataRegistration(0, viewModelAdVisibleLive);


                    // safeUnbox below turns a null Boolean into false, so a null model, a null
                    // LiveData or an unset value all give View.GONE; a value of true gives
                    // View.VISIBLE.
                    if (viewModelAdVisibleLive != null) {
                        // read viewModel.adVisibleLive.getValue()
                        viewModelAdVisibleLiveGetValue = viewModelAdVisibleLive.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adVisibleLive.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAdVisibleLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdVisibleLiveGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdVisibleLiveGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adVisibleLive.getValue()) ? View.VISIBLE : View.GONE
                    viewModelAdVisibleLiveGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdVisibleLiveGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The click listener is a plain field, not observed, so it is reread only when the
            // model is replaced (0x10) or everything is invalidated (0x20).
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adClickListener
                        viewModelAdClickListener = viewModel.adClickListener;
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adTextLive
                        viewModelAdTextLive = viewModel.adTextLive;
                    }
                    // Local field 3 is rebound the same way for adTextLive, so text updates come
                    // back through onChangeStringData.
                    updateLiveDataRegistration(3, viewModelAdTextLive);


                    // A null model or LiveData leaves the text null, and setText still receives
                    // it.
                    if (viewModelAdTextLive != null) {
                        // read viewModel.adTextLive.getValue()
                        viewModelAdTextLiveGetValue = viewModelAdTextLive.getValue();
                    }
            }
        }
        // Views are written only for the bits that changed; for example, a lone adTextLive change
        // (0x8) fails masks 0x31 and 0x30, so only setText runs.
        if ((dirtyFlags & 0x31L) != 0) {

            this.adContainer.setVisibility(viewModelAdVisibleLiveGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.advertisingLayout.setText(viewModelAdTextLiveGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.advertisingLayout.setToWeb(viewModelAdClickListener);
        }
        // The includes run after this binding's own writes, each applying any changes of its own.
        executeBindingsOn(windowRemarkLayout);
        executeBindingsOn(advertisingLayout);
        executeBindingsOn(noNetworkLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.adVisibleLive
        flag 1 (0x2L): windowRemarkLayout
        flag 2 (0x4L): noNetworkLayout
        flag 3 (0x8L): viewModel.adTextLive
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adVisibleLive.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adVisibleLive.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
