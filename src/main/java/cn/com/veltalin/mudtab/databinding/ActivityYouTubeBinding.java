/*
 * Exposes a FrameLayout as the root view through the ViewBinding interface and holds no child view
 * references.
 */
package cn.com.veltalin.mudtab.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityYouTubeBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
