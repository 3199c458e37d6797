// Stand-in for XPopup 2.x com.lxj.xpopup.widget.SmartDragLayout (library not served).
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container that holds a bottom popup's content. Dragging is not simulated.
 */
public class SmartDragLayout extends FrameLayout {
    public SmartDragLayout(Context context) {
        super(context);
    }
}
