/*
 * Circle image view subclass whose three constructors pass straight through to CircleImageView; it
 * adds only a static default avatar mipmap resource id.
 */
package com.example.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.lib_common.R;

public class HeadImageView extends CircleImageView {
    private static final int defaultAvatar = R.mipmap.icon_default_header;

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }
}
