/*
 * Ties a history row's views to one HistoryListEntity through dirty flags. setEntity and
 * invalidateAll set bits and ask for a rebind. executeBindings later clears the bits under the
 * lock and pushes the entity's cover and title into the views. A null entity still triggers a
 * pass: the title is cleared and the cover is loaded with a null URL.
 */
package cn.com.veltalin.mudtab.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.veltalin.mudtab.R;

import com.example.lib_common.http.entity.HistoryListEntity;

import image.ImageLoader;

/**
 * Binds a history row to its entity: the cover (entity.cover_url) and the title (entity.title).
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get a slot here. first_text_view lands
        // in slot 3, after the three expression-bound views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text_view, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns a 4-slot array. Tagged views fill their tag
        // index, and id-only views fill the slot that sViewsWithIds gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // The layout's binding tags are cleared from these views once mapping is done, leaving
        // their tags free for other uses.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if setEntity is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as unhandled, so the entity can be supplied only through
        // setEntity.
        return false;
    }

    @Override
    public void setEntity(@Nullable HistoryListEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a setEntity that arrives
            // mid-pass sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        HistoryListEntity entity = mEntity;
        java.lang.String entityTitle = null;
        java.lang.String entityCoverUrl = null;
        // 0x3 covers both bits. Example: after construction the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the views are filled even with a null entity.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entity != null) {
                // read entity.title
                entityTitle = entity.title;
                // read entity.cover_url
                entityCoverUrl = entity.cover_url;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.load(this.imageView, entityCoverUrl, R.drawable.default_loading_pic);
            TextViewBindingAdapter.setText(this.secondTextView, entityTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
