/*
 * Exposes the top bar's root and four children. inflate builds the tree and bind collects the
 * children by id, so both paths end in the same private constructor.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.veltalin.mudtab.R;

/**
 * View binding of layout layout_top_view: the plain top bar (back, close, title, right text) that
 * the MVP screens include.
 */
public final class LayoutTopViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView rightText;

    private LayoutTopViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                                 @NonNull ImageView closeButton, @NonNull TextView titleText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the return value as the bar's
        // own root. Inflating with attach true would return the parent instead, which bind could
        // not cast.
        View root = inflater.inflate(R.layout.layout_top_view, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopViewBinding bind(@NonNull View rootView) {
        // Each cast assumes the id belongs to a view of that type; any other type there throws
        // ClassCastException.
        return new LayoutTopViewBinding((RelativeLayout) rootView,
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.back_button),
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.title_text),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.right_text));
    }
}
