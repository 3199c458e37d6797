/*
 * A MagicIndicator tab view holding title and comment texts from a layout; the title is recoloured
 * and bolded as the tab is selected or deselected. The navigator reads the getContent* bounds to
 * place its indicator around the title text rather than the whole view. Both colours start at 0,
 * which is transparent, so they must be set before the navigator first selects a tab.
 */
package cn.com.veltalin.mudtab.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import cn.com.veltalin.mudtab.R;

public class SimplePagerView extends FrameLayout implements IMeasurablePagerTitleView {
    public TextView titleView;
    public TextView commentView;
    protected int selectedColor;
    protected int normalColor;

    public SimplePagerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * 初始化视图
     */
    private void initView(Context context) {
        // Inflating with this view as root attaches the layout, so the lookups below find both
        // texts; a missing id leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.layout_simple_pager_view, this);
        titleView = findViewById(R.id.tv_pager_title);
        commentView = findViewById(R.id.tv_comment_num);
        titleView.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 10.0);
        titleView.setPadding(padding, 0, padding, 0);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onDeselected(int i, int i1) {
        // Normal colour and regular weight here; onSelected switches to the selected colour and
        // bold.
        titleView.setTextColor(normalColor);
        titleView.setTypeface(null, Typeface.NORMAL);
    }

    @Override
    public void onSelected(int i, int i1) {
        titleView.setTextColor(selectedColor);
        titleView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Neither transition callback animates, so colour and weight switch at once.
     */
    @Override
    public void onLeave(int i, int i1, float v, boolean b) {

    }

    @Override
    public void onEnter(int i, int i1, float v, boolean b) {

    }

    /**
     * 重写getContent方法计算文字范围
     */

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        // Centred vertically on the font's full height, relative to this view: a 120-px view with
        // a 40-px font height gives top 40 and bottom 80, and integer halving makes a 121-px view
        // give the same.
        return (int) (getHeight() / 2 + contentHeight / 2);
    }

    @Override
    public int getContentLeft() {
        Rect rect = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), rect);
        int textWidth = rect.width();
        // Horizontal bounds use the glyph width of the current text in parent coordinates via
        // getLeft(): left 100, width 200 and text width 80 give 160 to 240.
        return getLeft() + getWidth() / 2 - textWidth / 2;
    }

    @Override
    public int getContentRight() {
        Rect rect = new Rect();
        titleView.getPaint().getTextBounds(titleView.getText().toString(), 0, titleView.getText().length(), rect);
        int textWidth = rect.width();
        return getLeft() + getWidth() / 2 + textWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = titleView.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Only the text changes; the caller controls visibility, and TabPagerBinder hides this view.
     */
    public void setTvCommentNum(String num) {
        commentView.setText(num);
    }
}
