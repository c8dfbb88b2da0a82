/*
 * A ScrollView that forwards each scroll-offset change, with the new and old x and y, to one
 * optional listener.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置变化的ScrollView
 */
public class MyScrollView extends ScrollView {
    private ScrollChangedListener mScrollChangedListener;

    public interface ScrollChangedListener {
        void onScrollChangedListener(int x, int y, int oldx, int oldy);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null stops the
     * callbacks.
     */
    public void setScrollChangeListener(ScrollChangedListener listener) {
        mScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after super, so the view's own scroll handling has already run; the listener gets
        // the values in the order l, t, oldl, oldt.
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChangedListener(l, t, oldl, oldt);
        }
    }
}
