package cn.com.veltalin.mudtab.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

/**
 * View binding for the course screen. It observes nothing, and getRoot returns the
 * LinearLayoutCompat held in rootView.
 */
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
}
