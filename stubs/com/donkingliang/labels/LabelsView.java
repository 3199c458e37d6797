// Stand-in for LabelsView com.donkingliang.labels.LabelsView (library not served).
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its labels as TextViews that wrap onto new lines. A tap selects or deselects a label as
 * the select type allows (none, single, single that cannot be undone, multi up to maxSelect);
 * the selection is kept in the order it was made and each change is reported to the listener.
 * The select type comes from setSelectType or the layout attributes selectType and maxSelect;
 * labelBackground, labelTextColor, labelTextSize and labelTextPadding* style each label.
 */
public class LabelsView extends ViewGroup {
    private final List<Object> mLabels = new ArrayList<>();
    private final List<Integer> mSelectLabels = new ArrayList<>();
    private SelectType mSelectType = SelectType.NONE;
    private int mMaxSelect;
    private final int mSpacing;
    private final Drawable mLabelBg;
    private final ColorStateList mTextColor;
    private final float mTextSize;
    private final int[] mTextPadding;
    private OnLabelSelectChangeListener mLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Labels and lines are always 8dp apart here, while the library's LabelsView reads these
        // gaps from its wordMargin and lineMargin attributes.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.labels_view);
        mSelectType = SelectType.of(String.valueOf(a.getInt(R.styleable.labels_view_selectType, 1)));
        mMaxSelect = a.getInt(R.styleable.labels_view_maxSelect, 0);
        mLabelBg = a.getDrawable(R.styleable.labels_view_labelBackground);
        mTextColor = a.getColorStateList(R.styleable.labels_view_labelTextColor);
        mTextSize = a.getDimension(R.styleable.labels_view_labelTextSize, 0);
        mTextPadding = new int[]{a.getDimensionPixelOffset(R.styleable.labels_view_labelTextPaddingLeft, 0),
                a.getDimensionPixelOffset(R.styleable.labels_view_labelTextPaddingTop, 0),
                a.getDimensionPixelOffset(R.styleable.labels_view_labelTextPaddingRight, 0),
                a.getDimensionPixelOffset(R.styleable.labels_view_labelTextPaddingBottom, 0)};
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + mSpacing + w > maxWidth) {
                height += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        mLabels.clear();
        mSelectLabels.clear();
        if (labels != null) {
            mLabels.addAll(labels);
            for (int i = 0; i < labels.size(); i++) {
                final int position = i;
                TextView label = new TextView(getContext());
                label.setGravity(Gravity.CENTER);
                label.setPadding(mTextPadding[0], mTextPadding[1], mTextPadding[2], mTextPadding[3]);
                if (mLabelBg != null) {
                    label.setBackground(mLabelBg.getConstantState().newDrawable());
                }
                if (mTextColor != null) {
                    label.setTextColor(mTextColor);
                }
                if (mTextSize > 0) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                }
                label.setText(provider.getLabelText(label, i, labels.get(i)));
                label.setOnClickListener(v -> onLabelClick((TextView) v, position));
                addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        return (List<T>) new ArrayList<>(mLabels);
    }

    public void setSelectType(SelectType selectType) {
        mSelectType = selectType;
        clearAllSelect();
    }

    private void clearAllSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelect(i, false);
        }
    }

    private void onLabelClick(TextView label, int position) {
        if (mSelectType == SelectType.NONE) {
            return;
        }
        if (label.isSelected()) {
            if (mSelectType != SelectType.SINGLE_IRREVOCABLY) {
                setLabelSelect(position, false);
            }
        } else if (mSelectType == SelectType.SINGLE || mSelectType == SelectType.SINGLE_IRREVOCABLY) {
            clearAllSelect();
            setLabelSelect(position, true);
        } else if (mMaxSelect <= 0 || mSelectLabels.size() < mMaxSelect) {
            setLabelSelect(position, true);
        }
    }

    private void setLabelSelect(int position, boolean isSelect) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() != isSelect) {
            label.setSelected(isSelect);
            if (isSelect) {
                mSelectLabels.add(position);
            } else {
                mSelectLabels.remove(Integer.valueOf(position));
            }
            if (mLabelSelectChangeListener != null) {
                mLabelSelectChangeListener.onLabelSelectChange(label, mLabels.get(position), isSelect, position);
            }
        }
    }

    public void setSelects(List<Integer> positions) {
        if (positions == null || mSelectType == SelectType.NONE) {
            return;
        }
        int size = mSelectType == SelectType.MULTI ? mMaxSelect : 1;
        List<Integer> selected = new ArrayList<>();
        for (Integer p : positions) {
            if (p != null && p >= 0 && p < getChildCount() && !selected.contains(p)) {
                setLabelSelect(p, true);
                selected.add(p);
                if (size > 0 && selected.size() == size) {
                    break;
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (!selected.contains(i)) {
                setLabelSelect(i, false);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer position : mSelectLabels) {
            list.add((T) mLabels.get(position));
        }
        return list;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        mLabelSelectChangeListener = listener;
    }

    public enum SelectType {
        NONE(1), SINGLE(2), SINGLE_IRREVOCABLY(3), MULTI(4);

        final int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType of(String value) {
            for (SelectType type : values()) {
                if (type.name().equals(value) || String.valueOf(type.value).equals(value)) {
                    return type;
                }
            }
            return NONE;
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
