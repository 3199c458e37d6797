package cn.com.veltalin.mudtab.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.yalantis.ucrop.UCrop;

import com.luck.picture.lib.style.PictureSelectorStyle;

import com.luck.picture.lib.utils.StyleUtils;

/**
 * Both factories build identical UCrop.Options except for the values passed to n: (1, 1) in
 * createCropOptions and (16, 9) in createWideCropOptions.
 */
public class CropOptionsFactory {
    public static UCrop.Options createCropOptions(Context context) {
        // A fresh PictureSelectorStyle is created on each call, so the branch below depends only on
        // its default styles.
        PictureSelectorStyle uCropImageEngine = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();
        options.g(true);
        options.f(false);
        options.i(true);
        options.j(true);
        options.e(false);
        options.n(1, 1);
        options.b(true);
        options.d(true);
        options.h(100);
        // When getStatusBarColor() is nonzero, c receives isDarkStatusBarBlack(). k and l receive
        // getStatusBarColor() if StyleUtils accepts it, else the resource colour, and m likewise
        // takes the title bar's getTitleTextColor() or its resource colour.
        if (uCropImageEngine.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.c(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.k(statusBarColor);
                options.l(statusBarColor);
            } else {
                options.k(ContextCompat.getColor(context, 2131100347));
                options.l(ContextCompat.getColor(context, 2131100347));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.m(titleBarStyle.getTitleTextColor());
            } else {
                options.m(ContextCompat.getColor(context, 2131100355));
            }
        } else {
            // With getStatusBarColor() zero, c is never called and k, l and m all take resource colours.
            options.k(ContextCompat.getColor(context, 2131100347));
            options.l(ContextCompat.getColor(context, 2131100347));
            options.m(ContextCompat.getColor(context, 2131100355));
        }
        return options;
    }
    public static UCrop.Options createWideCropOptions(Context context,boolean statusBarDark) {
        PictureSelectorStyle uCropImageEngine = new PictureSelectorStyle();
        UCrop.Options options = new UCrop.Options();
        options.g(true);
        options.f(false);
        options.i(true);
        options.j(true);
        options.e(false);
        // This is the only difference from createCropOptions; keep the remaining calls in sync.
        options.n(16, 9);
        options.b(true);
        options.d(true);
        options.h(100);
        if (uCropImageEngine.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.c(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.k(statusBarColor);
                options.l(statusBarColor);
            } else {
                options.k(ContextCompat.getColor(context, 2131100347));
                options.l(ContextCompat.getColor(context, 2131100347));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.m(titleBarStyle.getTitleTextColor());
            } else {
                options.m(ContextCompat.getColor(context, 2131100355));
            }
        } else {
            options.k(ContextCompat.getColor(context, 2131100347));
            options.l(ContextCompat.getColor(context, 2131100347));
            options.m(ContextCompat.getColor(context, 2131100355));
        }
        return options;
    }

}
