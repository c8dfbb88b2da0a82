/*
 * A ScrollView that tells a PullToRefreshLayout, through the two Pullable checks, whether it sits
 * at its top or bottom edge. It also forwards each vertical scroll offset to an optional listener.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 配合 PullToRefreshLayout 使用的 ScrollView：到顶可下拉刷新，到底可上拉加载；可监听滚动位置
 */
public class PullableScrollView extends ScrollView implements PullToRefreshLayout.Pullable {
    private MyScrollView.OnScrollListener onScrollListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(MyScrollView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical offset t reaches the listener; the horizontal and old offsets are
        // dropped.
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // With no child there is nothing to scroll, so pulling up is allowed. Otherwise the bottom
        // is reached once scrollY reaches the child height minus the viewport height, e.g. 1500 -
        // 600 = 900.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
