/*
 * Draws a circular download indicator: a full grey ring, a coloured arc whose sweep matches the
 * progress percentage starting at twelve o'clock, and optionally the percentage text centred in
 * the view. Colours, sizes, stroke width, inset, start value and text visibility come from XML
 * attributes or fall back to the field defaults. The constructor reads the attributes before
 * building the two paints, which copy stroke width, text size and text colour. Later changes go
 * through setProgress, which stores the value and triggers a redraw.
 */
package cn.com.veltalin.mudtab.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import cn.com.veltalin.mudtab.R;

/*
下载进度条
 */
public class DownloadProgress extends View {
    //进度
    private int progress = 0;
    private int textColor = Color.YELLOW; //文字颜色
    private float textSize = 35; //文字大小
    private float strokeWidth = 7; //圆弧边宽
    private boolean showText = true; //显示文字
    private int backColor = Color.parseColor("#6f6f6f"); //圆弧背景色
    private int progressColor = Color.parseColor("#F54A45"); //进度条颜色
    private Paint arcPaint; //画圆弧用的
    private Paint textPaint; //画文字用的
    private final Rect textBounds = new Rect(); //文字边界

    /**
     * Extra gap between the padded bounds and the ring, added on every side of the arc rectangle.
     */
    private float arcInset = 15;//圆弧内 缩进的内边距

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Without XML attributes, such as when the one-argument constructor is used, the field
        // defaults stay in place.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgress);

            textColor = ta.getColor(R.styleable.DownloadProgress_progressTextColor, Color.YELLOW);
            textSize = ta.getDimension(R.styleable.DownloadProgress_progressTextSize, 35);
            strokeWidth = ta.getDimension(R.styleable.DownloadProgress_progressStrokeWidth, 7);
            backColor = ta.getColor(R.styleable.DownloadProgress_backColor, Color.parseColor("#6f6f6f"));
            progressColor = ta.getColor(R.styleable.DownloadProgress_progressColor, Color.parseColor("#F54A45"));
            progress = ta.getInteger(R.styleable.DownloadProgress_progress, 0);
            arcInset=ta.getDimension(R.styleable.DownloadProgress_arcInset,15);
            showText = ta.getBoolean(R.styleable.DownloadProgress_showProgressText, true);

            // The TypedArray is recycled once every value has been copied into fields.
            ta.recycle();
        }
        // Runs after the attributes are read because the paints copy strokeWidth, textSize and
        // textColor at this point; these fields are not read again later.
        initPaints();
    }

    /**
     * 初始化 画圆弧和画文字的画笔
     */
    private void initPaints() {
        //画圆弧
        arcPaint = new Paint();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        //画文字
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);

    }

    public int getProgress() {
        return progress;
    }

    /**
     * Text is drawn first and the arcs over it, with the grey ring before the coloured arc so the
     * arc stays on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //如果显示文字
        if (showText) {
            String progressStr = progress + "%"; //进度文字

            //获取文字所在矩形区域
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Full line height from the font metrics, used instead of the glyph bounds so the
            // vertical position does not change with the digits.
            int height = fontMetrics.bottom - fontMetrics.top;
            textPaint.getTextBounds(progressStr, 0, progressStr.length(), textBounds);
            int textWidth = textBounds.right - textBounds.left;

            //绘制文字
            canvas.drawText(progressStr, (getWidth() - textWidth) / 2, (getHeight() - height) / 2 - fontMetrics.top, textPaint);
        }

        //画整个圆弧
        arcPaint.setColor(backColor);
        // Arc colour is set before each drawArc because the one paint is shared by the ring and
        // the progress arc.
        canvas.drawArc(getPaddingLeft() + arcInset, getPaddingTop() + arcInset, getMeasuredWidth() - getPaddingRight() - arcInset,
                getMeasuredHeight() - getPaddingBottom() - arcInset, 0, 360, false, arcPaint);

        //画进度圆弧
        arcPaint.setColor(progressColor);
        // The float cast avoids integer division: 25 gives 25 / 100 * 360 = 90 degrees, whereas 25
        // / 100 in int arithmetic would be 0.
        float sweepAngle = (float) progress / 100 * 360;
        // A start of -90 puts the arc's beginning at the top of the ring.
        canvas.drawArc(getPaddingLeft() + arcInset, getPaddingTop() + arcInset, getMeasuredWidth() - getPaddingRight() - arcInset,
                getMeasuredHeight() - getPaddingBottom() - arcInset, -90, sweepAngle, false, arcPaint);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
