/*
 * Wraps the title row's root and three children so screens can reach them without their own
 * lookups. bind finds each child by id once, and the instance keeps those references.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.liteav.demo.superplayer.R;

/**
 * View binding of layout_setting_title, the title row the blacklist screen includes (back, title,
 * right-hand camera icon).
 */
public final class LayoutSettingTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView imCamera;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;

    private LayoutSettingTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imCamera,
                                      @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imCamera = imCamera;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind was given.
        return rootView;
    }

    @NonNull
    public static LayoutSettingTitleBinding bind(@NonNull View rootView) {
        // The root must be a RelativeLayout or the cast fails. Children are searched by id among
        // the root's descendants; nothing is inflated here.
        return new LayoutSettingTitleBinding((RelativeLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.im_camera),
                ViewBindings.findChildViewById(rootView, R.id.iv_back),
                ViewBindings.findChildViewById(rootView, R.id.tv_title));
    }
}
