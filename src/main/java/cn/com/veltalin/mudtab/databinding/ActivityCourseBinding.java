/*
 * Holds direct references to the views of the course layout: a header area, a classification tab
 * label, a text view, a tab indicator, a cover image, the video player view and a header
 * ViewPager. inflate builds the layout and delegates to bind, which casts the given root and looks
 * up each child by id.
 */
package cn.com.veltalin.mudtab.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public final class ActivityCourseBinding implements ViewBinding  {
    // views
    @NonNull
    private androidx.appcompat.widget.LinearLayoutCompat rootView;
    @NonNull
    public LinearLayoutCompat headerLayout;
    @NonNull
    public TextView tabClassification;
    @NonNull
    public TextView textView;
    @NonNull
    public net.lucode.hackware.magicindicator.MagicIndicator tabIndicator;
    @NonNull
    public android.widget.ImageView coverImage;
    @NonNull
    public SuperPlayerView superPlayerView;
    @NonNull
    public androidx.viewpager.widget.ViewPager courseHeaderViewPager;

    @Override
    @androidx.annotation.NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
     * root itself when attachToParent is set. attachToParent true therefore needs a non-null
     * parent.
     */
    @androidx.annotation.NonNull
    public static ActivityCourseBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(cn.com.veltalin.mudtab.R.layout.activity_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCourseBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        ActivityCourseBinding binding = new ActivityCourseBinding();
        // The given view must be a LinearLayoutCompat, or this cast throws ClassCastException.
        binding.rootView = (androidx.appcompat.widget.LinearLayoutCompat) rootView;
        // findChildViewById searches rootView's children and returns null for an id it cannot
        // find, which leaves that field null.
        binding.headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.header_layout);
        binding.tabClassification = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tab_classification);
        binding.textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.text_view);
        binding.tabIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.tab_indicator);
        binding.coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.cover_image);
        binding.superPlayerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.super_player_view);
        binding.courseHeaderViewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, cn.com.veltalin.mudtab.R.id.course_header_view_pager);
        return binding;
    }
}
