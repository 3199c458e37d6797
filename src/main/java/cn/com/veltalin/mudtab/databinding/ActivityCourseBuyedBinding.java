package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding holding a RecyclerView and a nested top bar binding under a ConstraintLayout root.
 */
public final class ActivityCourseBuyedBinding implements ViewBinding  {
    // views
    @NonNull
    private androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public LayoutTopViewBinding topBar;

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
