/*
 * Shows one tip inside a remark layout: construction inflates a layout holding a title text view
 * and an animation view, and the caller fills them in. The three-argument constructor also keeps
 * the tip entity and a time value, which `getTimes` returns later. The constructors used for XML
 * inflation leave the entity null and the time at zero.
 */
package cn.com.veltalin.mudtab.widget.remark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.example.lib_common.http.entity.VideoTipsEntity;

import com.tencent.liteav.demo.superplayer.R;

public class RemarkChildView extends LinearLayout{

    /**
     * Public so that the parent remark view can set the text and click handler directly once the
     * child exists.
     */
    public TextView titleView;
    public LottieAnimationView animationView;
    private VideoTipsEntity tipsEntity;
    /**
     * Reported back only through `getTimes`; the constructor stores it unchanged.
     */
    private long times;
    private OnPlayEndListener playEndListener;

    public RemarkChildView(Context context, VideoTipsEntity tipsEntity, long times) {
        super(context);
        // Runs before the fields are set, so the layout's views exist as soon as the constructor
        // returns.
        initView();
        this.tipsEntity = tipsEntity;
        this.times = times;
    }

    private void initView() {
        // Attaches the inflated layout to this view, so the later lookups search inside it.
        inflate(getContext(), R.layout.layout_remark_view, this);
        titleView = findViewById(R.id.tv_title);
        animationView = findViewById(R.id.animation);
    }

    public RemarkChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RemarkChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public long getTimes() {
        return times;
    }

    /**
     * Only stores the listener; the listener interface declares no methods.
     */
    public void setOnPlayEndListenr(OnPlayEndListener playEndListener) {
        this.playEndListener = playEndListener;
    }

    public interface OnPlayEndListener{

    }
}
