/*
 * Circular progress indicator drawn entirely in onDraw: a full background ring, an arc sweeping
 * clockwise from twelve o'clock in proportion to progress out of 100, and optionally the
 * percentage centred as text. The two-argument constructor reads XML attributes into the fields,
 * and only then does initPaints build the paints from them. setProgress stores the value and
 * invalidates the view, which triggers a redraw.
 */
package com.example.lib_common.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.lib_common.R;

public class DownloadProgress extends View {
    private Paint ringPaint;// 圆环画笔
    private Paint textPaint;// 文字画笔

    private int progress = 0;// 进度圆环绘制进度数值

    // 自定义属性
    private int textColor = Color.YELLOW;// 文字颜色
    private float textSize = 35.0F;// 文字大小
    private float ringWidth = 7.0F;// 圆环宽度
    private boolean drawText = true;// 是否显示文字
    private int backgroundRingColor = Color.parseColor("#6f6f6f");// 背景圆环颜色
    private int progressRingColor = Color.parseColor("#F54A45");// 进度圆环颜色
    private final Rect textBounds = new Rect();
    private float ringPadding = 15.0F;// 圆环间距

    public DownloadProgress(Context context) {
        // Delegates with null attrs, so every field keeps its initializer default when initPaints
        // runs.
        this(context,null);
    }

    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawText) {

            String str = progress + "%";
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            int textHeight = fontMetrics.bottom  - fontMetrics.top;
            textPaint.getTextBounds(str, 0, str.length(), textBounds);
            int textWidth = textBounds.right - textBounds.left;
            // The text is left-aligned, so x is its left edge and (width - textWidth)/2 centres
            // it. The baseline is the box top minus top, which is negative: height 100, top -30
            // and bottom 8 give textHeight 38 and a baseline of (100-38)/2 + 30 = 61, using
            // integer division.
            canvas.drawText(str, (getWidth() - textWidth) / 2, (getHeight() -textHeight) / 2 - fontMetrics.top, textPaint);
        }

        // 绘制背景圆环
        ringPaint.setColor(backgroundRingColor);
        // Both arcs use the measured box inset by padding plus ringPadding. They are drawn after
        // the text, so they cover it where they overlap, and the shared paint is recoloured before
        // each arc.
        canvas.drawArc(
                getPaddingLeft() + ringPadding,
                getPaddingTop() + ringPadding,
                getMeasuredWidth() - getPaddingRight() - ringPadding,
                getMeasuredHeight() - getPaddingBottom() - ringPadding,
                0,
                360,
                false,
                ringPaint
        );
        // 绘制进度圆环
        ringPaint.setColor(progressRingColor);
        // The float cast comes before the division, because integer division would give 0 for any
        // progress below 100. For example, 25 sweeps 90 degrees from -90 and ends at three
        // o'clock. Values are not clamped, so above 100 draws past a full circle and a negative
        // value sweeps counterclockwise.
        canvas.drawArc(
                getPaddingLeft() + ringPadding,
                getPaddingTop() + ringPadding,
                getMeasuredWidth() - getPaddingRight() - ringPadding,
                getMeasuredHeight() - getPaddingBottom() - ringPadding,
                -90,
                (float) progress / 100 * 360,
                false,
                ringPaint
        );

    }

    /**
     * Stores the raw value, and invalidate schedules onDraw to repaint both the ring and the text.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public DownloadProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Each default repeats its field initializer, so an attribute left out of XML behaves
            // as if attrs were null; the TypedArray is recycled after all reads.
            TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.DownloadProgress);
            textColor = ta.getColor(R.styleable.DownloadProgress_textColor,Color.YELLOW);
            textSize = ta.getDimension(R.styleable.DownloadProgress_textSize, 35.0F);
            ringWidth = ta.getDimension(R.styleable.DownloadProgress_ringWidth,7.0F);
            backgroundRingColor = ta.getColor(R.styleable.DownloadProgress_backgroundRingColor,Color.parseColor("#6f6f6f"));
            progressRingColor = ta.getColor(R.styleable.DownloadProgress_progressRingColor,Color.parseColor("#F54A45"));
            progress = ta.getInteger(R.styleable.DownloadProgress_progressValue,0);
            ringPadding = ta.getDimension(R.styleable.DownloadProgress_ringPadding,15.0F);
            drawText = ta.getBoolean(R.styleable.DownloadProgress_drawText,true);

            ta.recycle();
        }

        // Runs after the attributes are read so ringWidth, textSize and textColor reach the
        // paints; ring colour is set per draw instead.
        initPaints();
    }

    public int getProgress() {
        return this.progress;
    }
}
