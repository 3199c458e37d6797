/*
 * Declares the three views of a history list row and the HistoryListEntity shown in it. The
 * concrete subclass implements setEntity and decides which views the entity fills. Rows are
 * created with inflate, or with bind on a row that is already inflated.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.com.veltalin.mudtab.R;

import com.example.lib_common.http.entity.HistoryListEntity;

/**
 * Binding of layout item_history: a history row with its cover and title bound from the entity
 * variable.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Null until setEntity runs; getEntity returns whatever was last set, including null.
     */
    @Bindable
    protected HistoryListEntity mEntity;

    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView firstTextView, ImageView imageView, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.imageView = imageView;
        this.secondTextView = secondTextView;
    }

    public abstract void setEntity(@Nullable HistoryListEntity entity);

    @Nullable
    public HistoryListEntity getEntity() {
        return mEntity;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // For a RecyclerView row, attachToRoot must be false so the adapter can add the view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history, root, attachToRoot, null);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View view) {
        // The view must come from item_history; the runtime's result is cast to this type.
        return (ItemHistoryBinding) ViewDataBinding.bind(null, view, R.layout.item_history);
    }
}
