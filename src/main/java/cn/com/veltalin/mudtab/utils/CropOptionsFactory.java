/*
 * Builds UCrop.Options for a fixed-ratio crop screen: bottom controls hidden, free-style cropping
 * off, frame and grid shown, no circular dim layer, GIF and WebP cropping forbidden, and a maximum
 * scale multiplier of 100. Status bar, toolbar and toolbar widget colours come from a default
 * PictureSelectorStyle when its status bar colour is set, otherwise from grey and white resource
 * colours. Callers choose between the square method and the wide method, and each call returns a
 * new Options object.
 */
package cn.com.veltalin.mudtab.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.yalantis.ucrop.UCrop;

import com.luck.picture.lib.style.PictureSelectorStyle;
import com.tencent.liteav.demo.superplayer.R;

import com.luck.picture.lib.utils.StyleUtils;

/**
 * Both factories build identical UCrop.Options except for the values passed to withAspectRatio:
 * (1, 1) in createCropOptions and (16, 9) in createWideCropOptions.
 */
public class CropOptionsFactory {
    /**
     * Square crop options; the context is used only to resolve the fallback resource colours.
     */
    public static UCrop.Options createCropOptions(Context context) {
        // A fresh PictureSelectorStyle is created on each call, so the branch below depends only on
        // its default styles.
        PictureSelectorStyle uCropImageEngine = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();
        // With no bottom controls and free-style cropping off, the user has no widget to pick
        // another ratio and cannot drag the frame freely, so the ratio given to withAspectRatio
        // below is the one applied.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(1, 1);
        options.isCropDragSmoothToCenter(true);
        options.isForbidCropGifWebp(true);
        // UCrop caps zoom at the minimum scale times this multiplier, so an image that fits at
        // scale 0.5 can be zoomed up to 50.
        options.setMaxScaleMultiplier(100);
        // When getStatusBarColor() is nonzero, options.isDarkStatusBarBlack receives the style's
        // isDarkStatusBarBlack(). The status bar and toolbar colours receive getStatusBarColor() if
        // StyleUtils accepts it, else the resource colour, and the toolbar widget colour likewise
        // takes the title bar's getTitleTextColor() or its resource colour.
        if (uCropImageEngine.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            // Both branches write one value to the status bar and the toolbar, so the two always
            // share a colour.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
            }
        } else {
            // With getStatusBarColor() zero, options.isDarkStatusBarBlack is never called and the
            // three colours all take resource colours.
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        }
        return options;
    }
    /**
     * A 16:9 ratio means a crop 1600 pixels wide is 900 pixels high, and with free-style cropping
     * off every wide crop keeps that shape.
     */
    public static UCrop.Options createWideCropOptions(Context context,boolean statusBarDark) {
        PictureSelectorStyle uCropImageEngine = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(16, 9);
        options.isCropDragSmoothToCenter(true);
        options.isForbidCropGifWebp(true);
        options.setMaxScaleMultiplier(100);
        // This block mirrors createCropOptions line for line; a change to the colour logic has to
        // be made in both methods to keep square and wide crops looking alike.
        if (uCropImageEngine.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(context, R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.ps_color_white));
        }
        return options;
    }

}
