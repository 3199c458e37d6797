/*
 * Holds the views of the purchased-courses layout: a RecyclerView and an included top bar wrapped
 * in its own LayoutTopViewBinding. inflate builds the layout and hands its root to bind.
 */
package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ActivityCourseBuyedBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent is not attached during inflation, so it only supplies layout parameters; the root
        // is added afterwards when attachToParent is true.
        android.view.View root = inflater.inflate(cn.com.veltalin.mudtab.R.layout.activity_course_buyed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseBuyedBinding bind(@NonNull android.view.View rootView) {
        ActivityCourseBuyedBinding binding = new ActivityCourseBuyedBinding();
        binding.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        binding.recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.recyclerView);
        // The included top bar is found by its include id and wrapped by
        // LayoutTopViewBinding.bind, which gives a nested binding instead of a plain view.
        binding.topBar = LayoutTopViewBinding.bind(androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.top_bar));
        return binding;
    }
}
