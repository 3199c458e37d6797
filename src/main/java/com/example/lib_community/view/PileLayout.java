/*
 * Flow layout that places children left to right and starts a new row when the next child won't
 * fit. Each child after the first in a row starts pileWidth before the previous child's right
 * edge, so neighbours overlap, and rows are separated by spacing. onMeasure walks the children
 * with this overlap rule to total the row widths and heights for the view's own size. onLayout
 * repeats the walk to position each child. Both casts need MarginLayoutParams, which the generate
 * and check overrides supply.
 */
package com.example.lib_community.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.example.lib_community.R;

public class PileLayout extends ViewGroup {

    /**
     * Horizontal overlap in pixels between neighbouring children in a row; the default is 10dp.
     */
    protected float pileWidth;
    /**
     * Vertical gap in pixels added once each time a new row starts; the default is 4dp.
     */
    protected float spacing;//每个条目上下间隔

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PileLayout);
        // getDimension returns a pixel value that is already scaled, so the defaults are converted
        // with dpToPx to match.
        spacing = ta.getDimension(R.styleable.PileLayout_PileLayout_vertivalSpace, dpToPx(4));
        pileWidth = ta.getDimension(R.styleable.PileLayout_PileLayout_pileWidth, dpToPx(10));
        ta.recycle();
    }

    /**
     * Converts dp to pixels with the display density; for example, 4dp at density 2.0 gives 8px.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Children inflated from XML get MarginLayoutParams that read their layout_margin attributes.
     */
    @Override
    public MarginLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Example with width 100, no padding, pileWidth 10 and children 40 wide with no margins: the
     * first child spans 0..40 and the next starts at 30; the second spans 30..70 and the next
     * starts at 60; the third fits at 60..100, since 100 is not greater than 100; the fourth would
     * need 90+40 and wraps.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // ViewGroup的宽度
        int width = r - l;
        // 保存每个childView的左、上坐标
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        // ignored visibility=GONE
        int childCount = getChildCount();
        int maxHeightInLine = 0;
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            int childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;

            // childLeft already includes the overlap pull-back, so this test matches onMeasure's
            // lineWidth + childWidth - pileWidth check when width equals the measured spec size.
            boolean newLine = childLeft + childWidth + getPaddingRight() > width;
            if (newLine) {
                // 先更新childLeft和childTop
                childLeft = getPaddingLeft();
                // The row advances by its tallest child, including vertical margins, plus spacing;
                // the compound assignment truncates the float sum to int.
                childTop += maxHeightInLine + spacing;
                maxHeightInLine = 0;
                index = 0;
            }
            childView.layout(childLeft + lp.leftMargin, childTop + lp.topMargin, childLeft + lp.leftMargin + childView.getMeasuredWidth(),
                    childTop + lp.topMargin + childView.getMeasuredHeight());

            // index是从0开始，如果下标等于最后一个就不用减了
            childLeft = index == childCount - 1 ? (childLeft + childWidth) : (int) (childLeft + childWidth - pileWidth);
            maxHeightInLine = Math.max(maxHeightInLine, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);

            index++;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets a provisional size that setMeasuredDimension replaces below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int lineIndex = 0;

        // 取出宽高的EXACTLY/AT_MOST/UNSPECIFIED信息和宽高的尺寸信息
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            int childIndex = i;
            int childWidth;
            int childHeight;
            MarginLayoutParams lp;
            // A GONE last child still closes out the current row, because the last-child step in
            // the else branch never runs for it.
            if (childView.getVisibility() == GONE) {
                if (childIndex == childCount - 1) {
                    height += lineHeight;
                    width = Math.max(width, lineWidth);
                }
            } else {
                // The used width and height are 0, so each child is measured against the parent's
                // full specs.
                measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
                lp = (MarginLayoutParams) childView.getLayoutParams();
                childWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                childHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

                // 本行放不下时换行，行内第一个之后的条目重叠pileWidth
                if (lineWidth + childWidth - (lineIndex > 0 ? pileWidth : 0) > widthSpecSize - getPaddingLeft() - getPaddingRight()) {
                    width = Math.max(width, lineWidth);
                    lineWidth = childWidth;
                    // The float sum is cast to int, so fractional pixels of spacing are truncated.
                    height = (int) (height + (lineHeight + spacing));
                    lineHeight = childHeight;
                    lineIndex = 0;
                } else {
                    // The first child in a row adds its full width; later ones add their width
                    // minus pileWidth, truncated to int.
                    lineWidth = (int) (lineIndex > 0 ? lineWidth + childWidth - pileWidth : lineWidth + childWidth);
                    lineHeight = Math.max(lineHeight, childHeight);
                }

                // 如果已经是最后一个,则把本行的高度加到总高度
                if (childIndex == childCount - 1) {
                    width = Math.max(lineWidth, width);
                    height += lineHeight;
                }
                // lineIndex is incremented after a wrap too, so the child that opened the new row
                // counts as its first.
                lineIndex++;
            }
        }

        // Only EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both take the computed content
        // size plus padding.
        setMeasuredDimension((widthSpecMode == MeasureSpec.EXACTLY) ? widthSpecSize : width
                        + getPaddingLeft() + getPaddingRight(),
                (heightSpecMode == MeasureSpec.EXACTLY) ? heightSpecSize
                        : height + getPaddingTop() + getPaddingBottom()
        );
    }

    @Override
    protected MarginLayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * When addView finds that checkLayoutParams fails, plain LayoutParams are converted here, so
     * the MarginLayoutParams casts in measure and layout hold.
     */
    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any params that are not MarginLayoutParams are rejected, which makes ViewGroup convert
        // them through generateLayoutParams.
        return p instanceof MarginLayoutParams;
    }
}
