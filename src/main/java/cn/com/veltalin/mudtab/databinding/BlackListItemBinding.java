/*
 * Exposes a ConstraintLayout as the root view through the ViewBinding interface and keeps no
 * references to child views.
 */
package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BlackListItemBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
