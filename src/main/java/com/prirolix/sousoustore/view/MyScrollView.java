/*
 * A ScrollView that passes its vertical scroll offset to a single listener on each scroll change,
 * after the superclass has handled it. Setting a new listener replaces the old one, and null turns
 * reporting off.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only the new vertical position is passed; the horizontal and previous values are
            // dropped.
            onScrollListener.onScroll(t);
        }
    }

    /** 滚动回调，scrollY 为当前纵向滚动距离 */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
