/*
 * A text view that switches to the app-wide typeface held in `MyApplication.dataTypeface` when one
 * is loaded. Each constructor calls this after `super`, so a loaded font overrides any typeface
 * set in XML.
 */
package cn.com.veltalin.mudtab.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.veltalin.mudtab.application.MyApplication;

@SuppressLint("AppCompatCustomView")
public class DinTextView extends TextView {
    public DinTextView(Context context) {
        super(context);
        applyTypeface();
    }

    private void applyTypeface() {
        Typeface typeface = MyApplication.dataTypeface;
        if (typeface == null) {
            // With no shared font, the current typeface is set again, keeping the default or XML
            // style.
            setTypeface(getTypeface());
        } else {
            setTypeface(typeface);
        }
    }

    public DinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public DinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

}
