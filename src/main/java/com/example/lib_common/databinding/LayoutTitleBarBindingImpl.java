/*
 * Binds a title-bar layout's back icon, right icon and two text views to settable variables, using
 * a bit mask of pending changes. Each tracked setter stores its value and ORs its bit into
 * mDirtyFlags under the object's lock. It then notifies observers and requests a rebind.
 * executeBindings later takes a snapshot of the mask, clears it, and touches only the views whose
 * bits are set. The constructor ends with invalidateAll, so the first pass writes every tracked
 * view.
 */
package com.example.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.lib_common.R;

import binding.BR;

public class LayoutTitleBarBindingImpl extends LayoutTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close icon's view id to slot 5 of the bindings array, so mapBindings finds that
     * view by id. It is the only view registered here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 5);
    }

    // dirty flags: 0x2 title, 0x4 onBackClick, 0x10 rightVisible, 0x20 rightTitle,
    // 0x40 backVisible, 0x80 onRightClick, 0x100 everything
    private long mDirtyFlags = -1L;

    /**
     * Collects six view slots from the root and passes them to the private constructor. The slot
     * indices must match the casts there; for example, slot 5 is the close ImageView.
     */
    public LayoutTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields. A view sitting in a
        // different slot than its cast expects fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared once the views have been captured, and then the root is tagged with
        // this binding.
        this.ivBack.setTag(null);
        this.ivRightIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvRightTitle.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the catch-all bit and schedules the first pass,
        // so every tracked view is written before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the catch-all. The result turns false only
        // after executeBindings zeroes the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id outside this chain returns false, so the caller can tell the variable is not
        // declared. The casts are unchecked: a wrong type throws ClassCastException, and null for
        // enabled, rightVisible or backVisible throws NullPointerException when unboxed.
        boolean variableSet = true;
        if (BR.onRightTitleClick == variableId) {
            setOnRightTitleClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.rightVisible == variableId) {
            setRightVisible((java.lang.Boolean) variable);
        }
        else if (BR.rightTitle == variableId) {
            setRightTitle((java.lang.String) variable);
        }
        else if (BR.backVisible == variableId) {
            setBackVisible((java.lang.Boolean) variable);
        }
        else if (BR.onRightClick == variableId) {
            setOnRightClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnRightTitleClick(@Nullable android.view.View.OnClickListener OnRightTitleClick) {
        this.mOnRightTitleClick = OnRightTitleClick;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // Repeated setter calls before the rebind OR the same bit again, so a single pass applies
        // only the latest value.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
    }
    @Override
    public void setRightVisible(boolean RightVisible) {
        this.mRightVisible = RightVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rightVisible);
        super.requestRebind();
    }
    @Override
    public void setRightTitle(@Nullable java.lang.String RightTitle) {
        this.mRightTitle = RightTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.rightTitle);
        super.requestRebind();
    }
    @Override
    public void setBackVisible(boolean BackVisible) {
        this.mBackVisible = BackVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.backVisible);
        super.requestRebind();
    }
    @Override
    public void setOnRightClick(@Nullable android.view.View.OnClickListener OnRightClick) {
        this.mOnRightClick = OnRightClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onRightClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked block. A setter that runs afterwards sets
        // its bit again and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        boolean rightVisible = mRightVisible;
        java.lang.String rightTitle = mRightTitle;
        boolean backVisible = mBackVisible;
        android.view.View.OnClickListener onRightClick = mOnRightClick;
        int rightVisibleViewGONE = 0;
        int backVisibleViewGONE = 0;

        // Each test pairs one variable's bit with 0x100, so a single setter updates only its own
        // views, while invalidateAll updates all of them.
        if ((dirtyFlags & 0x110L) != 0) {
            if (rightVisible) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }

            // rightVisible true gives View.VISIBLE; false gives View.GONE, which also removes the
            // icon from layout.
            rightVisibleViewGONE = ((rightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if (!backVisible) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }

            // the back button is shown while this flag is false
            backVisibleViewGONE = ((!backVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setOnBackClick the snapshot is 0x4. Only the 0x104 test matches, so
        // just the back listener is reassigned.
        if ((dirtyFlags & 0x104L) != 0) {

            this.ivBack.setOnClickListener(onBackClick);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.ivBack.setVisibility(backVisibleViewGONE);
        }
        // The listener may be null. Whatever value is current replaces the right icon's earlier
        // listener.
        if ((dirtyFlags & 0x180L) != 0) {

            this.ivRightIcon.setOnClickListener(onRightClick);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.ivRightIcon.setVisibility(rightVisibleViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, rightTitle);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightTitle, title);
        }
    }
}
