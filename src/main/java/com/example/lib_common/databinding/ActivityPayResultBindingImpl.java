/*
 * Concrete binding for a ConstraintLayout root that includes the title bar layout. Construction
 * maps five slots (root 0, title bar 1, result image 2, result text 3, confirm text 4), passes
 * them to the base constructor, links the title bar as a contained binding and invalidates.
 * Invalidation, the pending check, execution and the lifecycle owner are each passed on to the
 * title bar binding, so the two stay in step.
 */
package com.example.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.lib_common.R;

import binding.BR;

public class ActivityPayResultBindingImpl extends ActivityPayResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes layout_title_bar, whose binding lands in slot 1; the three
        // ids below take slots 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_title_bar"}, new int[]{1}, new int[]{R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_result, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ActivityPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title bar has any.
        if (layoutTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating cascades, so the title bar rebinds in the same pass.
        layoutTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since this binding declares no variables of its own.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title bar, matching the count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
        case 0: {
            return onChangeTitleBar((LayoutTitleBarBinding) object, fieldId);
        }
        }
        return false;
    }

    private boolean onChangeTitleBar(LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change sets bit 0x1; after the 0x2 set by invalidateAll that gives
        // 0x3, which the next executeBindings clears to 0.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private ActivityPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: image 2, title bar 1,
        // confirm 4, result 3.
        super(bindingComponent, root, 1
        ,(ImageView) bindings[2]
        ,(LayoutTitleBarBinding) bindings[1]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.layoutTitleBar);
        setRootTag(root);
        invalidateAll();
    }
}
