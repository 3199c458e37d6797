package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with a ConstraintLayout root, a nested top bar binding, and image and text views
 * exposed as fields. It observes nothing.
 */
public final class ActivityCourseOrderBinding implements ViewBinding  {
    // views
    @NonNull
    private androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public android.widget.ImageView leftImage;
    @NonNull
    public android.widget.TextView tvCourseSingle;
    @NonNull
    public android.widget.ImageView ivCourseName;
    @NonNull
    public android.widget.TextView tvCourseName;
    @NonNull
    public android.widget.ImageView ivCourseData1;
    @NonNull
    public android.widget.TextView tvCourseData1;
    @NonNull
    public LayoutTopViewBinding topBar;
    @NonNull
    public android.widget.ImageView ivCourseData2;
    @NonNull
    public android.widget.TextView tvCourseData2;

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
