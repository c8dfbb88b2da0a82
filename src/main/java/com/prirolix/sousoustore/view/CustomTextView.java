/*
 * TextView whose maximum width is set to two thirds of a width passed in by the caller.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 聊天文字气泡：宽度不超过给定宽度的 2/3，超出时换行
 */
public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param parentWidth 列表宽度，气泡最大宽度为其 2/3
     */
    public void fixViewWidth(int parentWidth) {
        if (parentWidth > 0) {
            // Uses integer arithmetic, so 1000 gives 2000/3 = 666; non-positive widths leave the
            // current maximum.
            setMaxWidth(parentWidth * 2 / 3);
        }
    }
}
