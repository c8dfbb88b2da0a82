/*
 * Makes the shared round progress bar available in this package by subclassing it, adding no
 * behaviour of its own and passing each of the three standard View constructors straight to the
 * parent.
 */
package com.prirolix.sousoustore.kjb_second.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆环进度条：中间显示百分比（实现见 view.RoundProgressBar）
 */
public class RoundProgressBar extends com.prirolix.sousoustore.view.RoundProgressBar {

    public RoundProgressBar(Context context) {
        super(context);
    }

    /**
     * Layout XML inflation uses this two-argument constructor, so it must stay for the view to be
     * declared in XML.
     */
    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
