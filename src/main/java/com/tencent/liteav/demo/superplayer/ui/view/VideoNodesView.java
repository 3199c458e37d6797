/*
 * One time-node marker: it inflates layout_time_nodes into itself and keeps the iv_node image.
 * setImg loads the image through ImageLoader and registers a click handler. On click, the handler
 * posts an EventMessage carrying code 20015 and the node's time on the default EventBus. The image
 * size changes only when setImageWidthAndHeight is called with true.
 */
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.liteav.demo.superplayer.R;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import app.util.ScreenUtils;

import image.ImageLoader;

public class VideoNodesView extends LinearLayout {
    private int timeNode;
    private ImageView imageView;

    public VideoNodesView(Context context) {
        super(context);
        initView();
    }

    public VideoNodesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoNodesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.layout_time_nodes,this);
        imageView = findViewById(R.id.iv_node);
    }


    /**
     * Only window mode overrides the image to a 16dp square. Otherwise the size from the inflated
     * layout is kept.
     */
    public void setImageWidthAndHeight(boolean isWindow){
        if(isWindow){
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = ScreenUtils.dp2px(getContext(), 16.0F);
            layoutParams.width = ScreenUtils.dp2px(getContext(), 16.0F);
            imageView.setLayoutParams(layoutParams);
        }

    }

    public void setImg(String url, int time){
        this.timeNode = time;
        ImageLoader.load(getContext(),imageView,url);
        // Each call replaces the previous listener. The click posts the captured time argument, so
        // a later setImg changes what is sent.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventMessage<>(20015, time));
            }
        });
    }

}
