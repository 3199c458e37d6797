/*
 * Overlays clickable time-node markers on a RelativeLayout. Each addView call creates a
 * VideoNodesView, attaches it, sizes its image, then defers positioning with post so the child's
 * real width is known. The horizontal offset centers the marker on pos, shifts it, and clamps it
 * to the screen edges. The vertical offset depends on whether isWindow is set.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.util.ScreenUtils;

public class VideoNodesParentView extends RelativeLayout {

    private Context mContext;

    public VideoNodesParentView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
    }

    public VideoNodesParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoNodesParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    public void addView(int pos, String url, int time, boolean isWindow){
        VideoNodesView videoNodesView = new VideoNodesView(getContext());
        addView(videoNodesView);
        videoNodesView.setImageWidthAndHeight(isWindow);
        // Before layout, getWidth returns 0. Posting runs after the child has been measured, so
        // the centering uses its actual width.
        videoNodesView.post(new Runnable() {
            @Override
            public void run() {
                // videoNodesView宽度
                int nodesWidth = videoNodesView.getWidth();
                // 时间点图片初始位置计算
                int lateralPosition = pos - nodesWidth / 2;

                RelativeLayout.LayoutParams lp = (LayoutParams) videoNodesView.getLayoutParams();
                // Example: pos 300 and width 40 give lateralPosition 280, so leftMargin becomes
                // 280 plus 9dp.
                lp.leftMargin = lateralPosition + ScreenUtils.dp2px(getContext(), 9.0F);


                // The test uses lateralPosition, not the margin, so a marker whose center is
                // within half its width of 0 is pinned to the left edge, without the 9dp shift.
                if (lateralPosition < 0) {
                    lp.leftMargin = 0;
                }

                //如果时间点超出屏幕的右边,设置右边
                int windowWidth = getResources().getDisplayMetrics().widthPixels;
                int heightPixels = getResources().getDisplayMetrics().heightPixels;
                // Example: a window width of 1080 and a width of 40 make the limit 1040. Any
                // larger margin is replaced by 1040 minus 5dp.
                if (lp.leftMargin + nodesWidth > windowWidth) {
                    lp.leftMargin = windowWidth - nodesWidth - ScreenUtils.dp2px(getContext(), 5.0F);
                }
                if(!isWindow){
                    // Not in window mode, the marker sits 115dp above the screen bottom. In window
                    // mode it sits at a fixed 165dp (240 minus 75) from the top.
                    lp.topMargin = heightPixels - ScreenUtils.dp2px(getContext(), 115.0F);
                }else {
                    lp.topMargin = ScreenUtils.dp2px(getContext(), 240.0F) - ScreenUtils.dp2px(getContext(), 75.0F);
                }


                videoNodesView.setLayoutParams(lp);
                videoNodesView.setImg(url, time);
            }
        });
    }
}
