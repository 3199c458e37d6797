/*
 * NestedScrollView whose scrolling can be switched off with setScrollingEnabled, and which reports
 * pull direction to a ScrollLockListener. onInterceptTouchEvent records the Y of the down event
 * and of each move, then notifyListener compares them and calls the listener on every move and on
 * release. Tracking happens before the enabled check, so the listener still fires while scrolling
 * is locked.
 */
package com.example.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {
    private boolean scrollingEnabled = true;
    private float downY = 0;
    private float moveY = 0;
    private boolean pulledDown;
    private ScrollLockListener listener;

    public interface ScrollLockListener {
        void onStateChanged(boolean pulled);
    }

    public LockableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override public void fling(int velocityY) {
        super.fling(velocityY);
    }

    private void notifyListener() {
        // Counts as pulled down only when the latest move is strictly below the down point: downY
        // 100 with moveY 140 gives true, while 100 with 100 gives false.
        if (moveY > downY) {
            pulledDown = true;
        } else {
            pulledDown = false;
        }
        if (listener != null) {
            listener.onStateChanged(pulledDown);
        }
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = ev.getY();
                notifyListener();
                break;
            case MotionEvent.ACTION_UP:
                notifyListener();
                break;
        }

        // When locked, && short-circuits, so super never sees the event and false is returned,
        // leaving the touches to children; onTouchEvent below does the same.
        return scrollingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        return scrollingEnabled && super.onTouchEvent(ev);
    }

    public void setOnListener(ScrollLockListener listener) {
        this.listener = listener;
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }
}
