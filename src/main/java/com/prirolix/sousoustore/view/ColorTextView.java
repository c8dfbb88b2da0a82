/*
 * TextView whose background is one GradientDrawable created with the view; the setters change its
 * color and corner radius in place, then invalidate to redraw.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角纯色背景的文字标签
 */
public class ColorTextView extends TextView {
    private final GradientDrawable mBackground = new GradientDrawable();

    public ColorTextView(Context context) {
        this(context, null);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(mBackground);
    }

    /** 背景颜色 */
    public void setCtvBackgroundColor(int color) {
        // Until this is called, the drawable has no fill color set.
        mBackground.setColor(color);
        invalidate();
    }

    /** 圆角半径（像素） */
    public void setmCornerSize(int cornerSize) {
        // The int pixel radius is widened to float; 0 gives square corners.
        mBackground.setCornerRadius(cornerSize);
        invalidate();
    }
}
