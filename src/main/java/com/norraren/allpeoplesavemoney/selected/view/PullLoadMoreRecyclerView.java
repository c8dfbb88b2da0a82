/*
 * A pull-to-refresh, load-more list that reuses its base class and changes only the refresh
 * colour, the scroll listener and how completion ends refreshing.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 下拉刷新（SwipeRefreshLayout）+ 滑到底部自动加载更多（RecyclerViewOnScroll）的列表。
 * 实现见 newsoulive.view.PullLoadMoreRecyclerView；本类用橙色刷新圈，滚动由 RecyclerViewOnScroll 处理，完成时立即收起刷新圈。
 */
public class PullLoadMoreRecyclerView extends com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView {

    public PullLoadMoreRecyclerView(Context context) {
        super(context);
        // Both constructors set the colour, since neither one calls the other.
        getSwipeRefreshLayout().setColorSchemeColors(Color.parseColor("#f66c00"));
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSwipeRefreshLayout().setColorSchemeColors(Color.parseColor("#f66c00"));
    }

    @Override
    protected RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerViewOnScroll(this);
    }

    /**
     * 刷新/加载结束
     */
    @Override
    public void setPullLoadMoreCompleted() {
        super.setPullLoadMoreCompleted();
        // Refreshing is set to false after super returns, so the spinner is hidden whatever the
        // base class did.
        getSwipeRefreshLayout().setRefreshing(false);
    }
}
