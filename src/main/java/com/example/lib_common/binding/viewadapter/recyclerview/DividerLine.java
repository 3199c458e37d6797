/*
 * Paints divider lines over a RecyclerView's children using the theme's list divider drawable,
 * which the constructor reads once. On each frame onDrawOver uses the draw mode to choose a line
 * under every child, a line at every child's right edge, or both. No space is reserved for the
 * lines, so they cover the neighbouring area. Thickness is dividerSize pixels, or 1dp when
 * dividerSize is 0.
 */
package com.example.lib_common.binding.viewadapter.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *   自定义分割线
 * 1 横向/纵向/全部
 * 2 间距size
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    /**
     * Single-entry attribute set, so index 0 of the TypedArray is the theme's android:listDivider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };


    private Drawable   divider;
    private Context    context;
    private int        dividerSize;
    private LineDrawMode drawMode;

    public DividerLine(Context context, LineDrawMode drawMode) {
        this.context = context;
        this.drawMode = drawMode;
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The base behaviour zeroes the offsets, so no gap opens between items for the lines.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (getDrawMode() == null) {
            throw new IllegalStateException("assign LineDrawMode,please!");
        }
        switch (getDrawMode()) {
            case VERTICAL:
                drawVertical(canvas, parent, state);
                break;
            case HORIZONTAL:
                drawHorizontal(canvas, parent, state);
                break;
            // BOTH draws the bottom lines first, so at corners the right-edge lines paint over
            // them.
            case BOTH:
                drawHorizontal(canvas, parent, state);
                drawVertical(canvas, parent, state);
                break;
        }
    }

    /**
     * Draws a horizontal band beneath each attached child, spanning the child's width inside its
     * side margins.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            // Example with dividerSize 0 at density 3: child bottom 200 and bottomMargin 10 give
            // top 210 and bottom 213.
            final int top = child.getBottom() + params.bottomMargin;
            final int right = child.getRight() - params.rightMargin;
            final int bottom = top + (getDividerSize() == 0 ? dp2px(context, 1) : getDividerSize());
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * Draws a vertical band just right of each child, reaching from its top margin edge to its
     * bottom margin edge.
     */
    private void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            // Starts past the right margin; for example, right 300, rightMargin 8 and dividerSize
            // 4 give a band from x 308 to 312.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + (getDividerSize() == 0 ? dp2px(context, 1) : getDividerSize());
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    public static int dp2px(Context context, float dpVal) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 1dp at density 2.75 gives 3.25, cast
        // to 3.
        return (int) (dpVal * density + 0.5f);
    }


    public int getDividerSize() {
        return dividerSize;
    }


    public LineDrawMode getDrawMode() {
        return drawMode;
    }

    public enum LineDrawMode {
        HORIZONTAL, VERTICAL, BOTH
    }
}
