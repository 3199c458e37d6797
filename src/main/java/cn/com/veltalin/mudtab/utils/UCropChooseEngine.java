/*
 * CropFileEngine for the picture selector that starts a UCrop session for one image or a batch.
 * onStartCrop picks crop options from CropOptionsFactory according to darkStyle and gives UCrop a
 * Glide-based image loader. It launches the crop screen from the fragment so the result returns to
 * it under requestCode.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;

/**
 * 具体怎么实现图片的裁剪
 */
public class UCropChooseEngine implements CropFileEngine {

    private Context context;
    /**
     * False unless the two-argument constructor sets it; when true, the wide option set is used.
     */
    private boolean darkStyle;

    public UCropChooseEngine(Context context) {
        this.context = context;
    }
    public UCropChooseEngine(Context context,boolean darkStyle) {
        this.context = context;
        this.darkStyle = darkStyle;
    }

    /**
     * @param inputUri   待裁剪的图片
     * @param outputUri  裁剪结果的输出位置
     * @param dataSource 图片集合 多张裁剪
     */
    @Override
    public void onStartCrop(Fragment fragment, Uri inputUri, Uri outputUri, ArrayList<String> dataSource, int requestCode) {
        // In the dark branch the value passed on is always true; otherwise the plain
        // createCropOptions set is used.
        UCrop.Options options = darkStyle ? CropOptionsFactory.createWideCropOptions(context, darkStyle) : CropOptionsFactory.createCropOptions(context);
        UCrop uCrop = UCrop.of(inputUri, outputUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Returns without loading when the context is no longer alive; the preview is
                // decoded at 180×180.
                if (!ActivityStateUtils.isContextAlive(context)) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // Decodes to a Bitmap bounded by maxWidth and maxHeight. The callback gets the
                // bitmap on success and null on failure, so the caller hears back either way
                // unless the request is cleared first.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (call != null) {
                            call.onCall(null);
                        }
                    }

                    // Nothing is released here; the bitmap was handed to the callback rather than
                    // shown in a view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        });
        // requireActivity throws IllegalStateException if the fragment is not attached; passing
        // the fragment delivers the crop result to it under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }
}
