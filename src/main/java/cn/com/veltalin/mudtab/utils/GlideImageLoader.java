/*
 * Glide-backed ImageEngine for the picture selector, provided as a lazily created singleton. Each
 * load method first checks the context with ActivityCompatHelper.assertValidRequest and returns
 * without loading if the check fails. It then issues a Glide request sized for its use: plain,
 * caller-sized, album cover or grid thumbnail. pauseRequests and resumeRequests pass straight
 * through to Glide for the given context.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.liteav.demo.superplayer.R;

import com.luck.picture.lib.utils.ActivityCompatHelper;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * description：Glide加载图片工具类
 */

public class GlideImageLoader implements ImageEngine {

    private GlideImageLoader() {
    }

    /**
     * Holder-class idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialisation makes that happen once even across threads.
     */
    private static final class InstanceHolder {
        static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public void loadImage(Context context, String url, ImageView iv) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(iv);

    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();

    }

    @Override
    public void resumeRequests(Context context) {

        Glide.with(context).resumeRequests();
    }


    @Override
    public void loadAlbumCover(Context context, String url, ImageView iv) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // override(180,180) with sizeMultiplier(0.5f) decodes at about 90×90. CenterCrop runs
        // before RoundedCorners(8), so the corners are rounded on the already-cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180,180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.default_loading_pic)
                .into(iv);
    }

    @Override
    public void loadImage(Context context, ImageView iv, String uri, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // The caller's width and height set the decode size.
        Glide.with(context).load(uri).override(width, height).into(iv);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView iv) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells decode at 200×200 and are center-cropped to fill, with the placeholder shown
        // while loading.
        Glide.with(context)
                .load(url)
                .override(200,200)
                .centerCrop()
                .placeholder(R.drawable.default_loading_pic)
                .into(iv);

    }

}
