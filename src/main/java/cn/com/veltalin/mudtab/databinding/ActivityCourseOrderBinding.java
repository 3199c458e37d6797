/*
 * Holds the views of the course-order layout: a left image, a single-course label, the course name
 * with its icon, two data rows that each pair an ImageView with a TextView, and an included top
 * bar wrapped in LayoutTopViewBinding. inflate creates the layout and bind resolves every
 * reference from the root by id.
 */
package cn.com.veltalin.mudtab.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ActivityCourseOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. The root is attached with addView
        // afterwards when attachToParent is true, which then requires a non-null parent.
        android.view.View root = inflater.inflate(cn.com.veltalin.mudtab.R.layout.activity_course_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseOrderBinding bind(@NonNull android.view.View rootView) {
        ActivityCourseOrderBinding binding = new ActivityCourseOrderBinding();
        // Requires a ConstraintLayout root; any other view type makes this cast throw.
        binding.rootView = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        // Each lookup returns null for an id missing under rootView, so the matching field stays
        // null.
        binding.leftImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.left_image);
        binding.tvCourseSingle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tv_course_single);
        binding.ivCourseName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.iv_course_name);
        binding.tvCourseName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tv_course_name);
        binding.ivCourseData1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.iv_course_data1);
        binding.tvCourseData1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tv_course_data1);
        binding.ivCourseData2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.iv_course_data2);
        binding.tvCourseData2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tv_course_data2);
        // The top bar is resolved last and wrapped in its own binding, so its inner views are
        // reached through topBar rather than through this class.
        binding.topBar = LayoutTopViewBinding.bind(androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.top_bar));
        return binding;
    }
}
