/*
 * Lets the caller place a tappable tip label at a given point over other content. `showRemark`
 * builds a child view, measures its title, and offsets it by that width and a fixed height.
 * Tapping the title first notifies the registered listener with the tip, then clears every remark
 * from this container. The `context` field is kept by each constructor and is used to build the
 * child views.
 */
package cn.com.veltalin.mudtab.widget.remark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.lib_common.http.entity.VideoTipsEntity;

import app.util.ScreenUtils;

/**
 * @desc 点评view
 */
public class RemarkView extends RelativeLayout {

    private Context context;
    private OnRemarkClickListener clickListener;
    private RemarkChildView childView;

    public RemarkView(Context context) {
        super(context);
        setContext(context);
    }

    public void showRemark(int left, int top, VideoTipsEntity tipsEntity, long times) {
        // Each call adds a new child view. This field refers only to the one added most recently.
        childView = new RemarkChildView(context, tipsEntity, times);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        childView.titleView.setText(tipsEntity.title);
        // Measuring with an unspecified size gives the title's natural width before layout, so the
        // position can be computed now.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        childView.titleView.measure(unspecified, unspecified);
        // Puts the title's right edge at `left`; for example, left 500 with a 120 px title gives a
        // left margin of 380.
        params.leftMargin = left - childView.titleView.getMeasuredWidth();
        // Raises the child 32 dp above `top`, converted to pixels for the current screen density.
        params.topMargin = top - ScreenUtils.dp2px(getContext(), 32);
        childView.setLayoutParams(params);
        addView(childView);
        childView.titleView.setText(tipsEntity.title);
        childView.titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRemarkClick(tipsEntity);
                }
                // Removes every child, not just this remark, so any other remarks still shown
                // disappear too.
                removeAllViews();
            }
        });
    }

    public RemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public RemarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces any earlier listener; with null, a tap only dismisses the remarks.
     */
    public void setOnClickRemarkListener(OnRemarkClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnRemarkClickListener{
        void onRemarkClick(VideoTipsEntity tipsEntity);
    }
}
