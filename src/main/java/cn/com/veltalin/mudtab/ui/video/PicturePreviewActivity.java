/*
 * Shows one image full-screen and closes when the image or the root layout is tapped; the image
 * URL arrives in the "imgUrl" intent extra. initData sets the bar colour and starts an
 * OrientationHelper that calls back onOrientationChanged. It then reads the URL and starts the
 * load. onDestroy disables the helper and drops its listener before the base class tears down.
 * Rotation follows the helper only while the system auto-rotate setting is on.
 */
package cn.com.veltalin.mudtab.ui.video;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.R;
import cn.com.veltalin.mudtab.databinding.ActivityPicturePreviewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.lib_common.base.BaseActivity;
import com.example.lib_common.base.BaseViewModel;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import helper.OrientationHelper;

import app.util.StringUtils;

public class PicturePreviewActivity extends BaseActivity<ActivityPicturePreviewBinding, BaseViewModel> implements OrientationHelper.OrientationListener {

    private int orientation;
    private OrientationHelper orientationHelper;

    private String imageUrl;

    /**
     * Loads imageUrl with Glide, with disk caching turned off so the image is not stored on disk.
     * The custom target puts the drawable on the image view once it is ready, instead of letting
     * Glide bind the view itself.
     */
    private void loadImage(int index) {

        Glide.with(this).load(imageUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_picture_preview;
    }

    @Override
    public BaseViewModel initViewModel() {
        return super.initViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        immersionBar.barColor(com.tencent.liteav.demo.superplayer.R.color.black).init();
        // The helper is created and enabled here, and onDestroy disables it and clears its
        // listener; initData must run before any callback can arrive.
        orientationHelper = OrientationHelper.create(this);
        orientationHelper.enable();
        orientationHelper.setOrientationListener(this);
        imageUrl = StringUtils.nullToEmpty(getIntent().getStringExtra("imgUrl"));

        loadImage(0);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Taps on the root layout, outside the image, close the preview the same way as taps on
        // the image.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int lock = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0); // 0：竖屏锁定  1：方向传感器控制

        // The value is stored before the auto-rotate check, so the field tracks the latest helper
        // value even while rotation is locked.
        this.orientation = orientation;
        if (lock == 1) {
            // Value 2 from the helper switches to sensor landscape, which allows either landscape
            // side; any other value forces portrait.
            if (orientation == 2) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {

                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    @Override
    protected boolean needImmersionBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initData has created the helper.
        if (orientationHelper != null) {
            orientationHelper.disable();
            orientationHelper.setOrientationListener(null);
        }
        super.onDestroy();
    }


}
