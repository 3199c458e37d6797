package cn.com.veltalin.mudtab.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.yalantis.ucrop.UCrop;

import pickerstyle.PickerStyle;

import stylecheck.StyleChecker;

/**
 * Both factories build identical UCrop.Options except for the values passed to n: (1, 1) in
 * createCropOptions and (16, 9) in createWideCropOptions.
 */
public class CropOptionsFactory {
    public static UCrop.Options createCropOptions(Context context) {
        // A fresh PickerStyle is created on each call, so the branch below depends only on its
        // default styles.
        PickerStyle uCropImageEngine = new PickerStyle();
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
        // When P() is nonzero, c receives S(). k and l receive P() if StyleChecker accepts it,
        // else the resource colour, and m likewise takes the title bar's o() or its resource
        // colour.
        if (uCropImageEngine.getMainStyle().P() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.S();
            int statusBarColor = mainStyle.P();
            options.c(isDarkStatusBarBlack);
            if (StyleChecker.isValid(statusBarColor)) {
                options.k(statusBarColor);
                options.l(statusBarColor);
            } else {
                options.k(ContextCompat.getColor(context, 2131100347));
                options.l(ContextCompat.getColor(context, 2131100347));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleChecker.isValid(titleBarStyle.o())) {
                options.m(titleBarStyle.o());
            } else {
                options.m(ContextCompat.getColor(context, 2131100355));
            }
        } else {
            // With P() zero, c is never called and k, l and m all take resource colours.
            options.k(ContextCompat.getColor(context, 2131100347));
            options.l(ContextCompat.getColor(context, 2131100347));
            options.m(ContextCompat.getColor(context, 2131100355));
        }
        return options;
    }
    public static UCrop.Options createWideCropOptions(Context context,boolean statusBarDark) {
        PickerStyle uCropImageEngine = new PickerStyle();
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
        if (uCropImageEngine.getMainStyle().P() != 0) {
            SelectMainStyle mainStyle = uCropImageEngine.getMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.S();
            int statusBarColor = mainStyle.P();
            options.c(isDarkStatusBarBlack);
            if (StyleChecker.isValid(statusBarColor)) {
                options.k(statusBarColor);
                options.l(statusBarColor);
            } else {
                options.k(ContextCompat.getColor(context, 2131100347));
                options.l(ContextCompat.getColor(context, 2131100347));
            }
            TitleBarStyle titleBarStyle = uCropImageEngine.getTitleBarStyle();
            if (StyleChecker.isValid(titleBarStyle.o())) {
                options.m(titleBarStyle.o());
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
