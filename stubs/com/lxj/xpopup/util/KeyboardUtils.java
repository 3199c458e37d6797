// Stand-in for XPopup 2.x com.lxj.xpopup.util.KeyboardUtils (library not served).
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.lxj.xpopup.core.BasePopupView;

import java.util.HashMap;
import java.util.Map;

/**
 * Hides the soft input, and reports the soft input height of a window to a popup's listener
 * whenever the window's visible area changes height.
 */
public final class KeyboardUtils {
    private static final Map<BasePopupView, ViewTreeObserver.OnGlobalLayoutListener> listeners = new HashMap<>();

    private KeyboardUtils() {
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void registerSoftInputChangedListener(final Window window, final BasePopupView popupView,
                                                        final OnSoftInputChangedListener listener) {
        if (window == null || listener == null) {
            return;
        }
        removeLayoutChangeListener(window, popupView);
        final int[] last = {invisibleHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = invisibleHeight(window);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        listeners.put(popupView, layoutListener);
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void removeLayoutChangeListener(Window window, BasePopupView popupView) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = listeners.remove(popupView);
        if (window != null && layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    private static int invisibleHeight(Window window) {
        View decorView = window.getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        return Math.max(0, decorView.getBottom() - visible.bottom);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
