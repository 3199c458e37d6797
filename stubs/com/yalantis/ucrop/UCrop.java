// Stand-in for the PictureSelector uCrop fork's com.yalantis.ucrop.UCrop (library not served).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Hands the picked image back uncropped: start() copies the source into the destination and
 * delivers the crop result (destination Uri, image size) to the fragment's onActivityResult on the
 * main thread, as the crop screen would on confirm. No crop screen is shown.
 */
public class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Bundle mCropOptionsBundle = new Bundle();
    private UCropImageEngine mImageEngine;

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(@NonNull Uri source, @NonNull Uri destination, ArrayList<String> totalSource) {
        if (totalSource == null || totalSource.size() <= 0) {
            throw new IllegalArgumentException("Missing required parameters, count cannot be less than 1");
        }
        return new UCrop(source, destination);
    }

    public void setImageEngine(UCropImageEngine engine) {
        mImageEngine = engine;
    }

    /**
     * The options are merged into the request bundle, but start never reads them. Aspect ratio,
     * circle layer, colours and the other settings therefore have no effect here, whereas the
     * library passes them to the crop screen it opens.
     */
    public UCrop withOptions(@NonNull Options options) {
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    /**
     * The library starts its crop activity for a result from the fragment. This stub opens no
     * activity and calls onActivityResult directly through a posted message. Nothing goes through
     * the activity result path.
     */
    public void start(@NonNull Context context, @NonNull Fragment fragment, int requestCode) {
        Uri source = mCropOptionsBundle.getParcelable(EXTRA_INPUT_URI);
        Uri destination = mCropOptionsBundle.getParcelable(EXTRA_OUTPUT_URI);
        Intent result = new Intent();
        int resultCode;
        try {
            copy(context, source, destination);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(destination)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            // The width and height come from the header of the copied, uncropped image. The
            // library reports the size of the cropped output.
            result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, bounds.outWidth);
            result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, bounds.outHeight);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            result.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, code, result));
    }

    private static void copy(Context context, Uri source, Uri destination) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = "file".equals(destination.getScheme())
                     ? new FileOutputStream(destination.getPath())
                     : context.getContentResolver().openOutputStream(destination)) {
            if (in == null || out == null) {
                throw new IOException("cannot open " + source + " or " + destination);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    /**
     * The crop screen's options, kept in a bundle that withOptions merges into the request.
     */
    public static class Options {
        private final Bundle mOptionBundle = new Bundle();

        @NonNull
        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void isCropDragSmoothToCenter(boolean isDragCenter) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", isDragCenter);
        }

        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", isDarkStatusBarBlack);
        }

        public void isForbidCropGifWebp(boolean isForbidCropGifWebp) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ForbidCropGifWebp", isForbidCropGifWebp);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            mOptionBundle.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", maxScaleMultiplier);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            mOptionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }
    }
}
