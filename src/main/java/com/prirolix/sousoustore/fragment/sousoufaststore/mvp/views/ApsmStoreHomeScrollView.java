/*
 * Wraps HorizontalScrollView so that each change in scroll position reaches one optional listener.
 * onScrollChanged first lets the base class handle the change. Then, if a listener was set through
 * setScrollViewListener or the public field, it passes this view and the new and old offsets to
 * that listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/***
 * 首页用的可监听滚动的ScrollView
 */
public class ApsmStoreHomeScrollView extends HorizontalScrollView {

    /**
     * Can be set directly or through the setter; while it is null, scroll changes are not
     * forwarded.
     */
    public ScrollViewListener scrollViewListener = null;
    public ApsmStoreHomeScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ApsmStoreHomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApsmStoreHomeScrollView(Context context) {
        super(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * The base class handles the change before the listener is called, so the listener runs after
     * the view's own scroll handling.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * x and y are the new scroll offsets and oldx and oldy the previous ones, passed on unchanged
     * from the framework.
     */
    public interface ScrollViewListener {
        void onScrollChanged(ApsmStoreHomeScrollView scrollView, int x, int y, int oldx, int oldy);
    }

}
