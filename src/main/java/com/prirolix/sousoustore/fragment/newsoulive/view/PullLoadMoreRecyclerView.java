/*
 * A vertical layout: a RecyclerView inside a SwipeRefreshLayout fills the space above a footer
 * text. The scroll listener keeps swipe refresh enabled only while the list is at its top. When a
 * forward scroll reaches the last item, it sets isLoadMore and calls loadMore, which shows the
 * footer and asks the listener for more. The isRefresh and isLoadMore flags stop repeated triggers
 * and block touch scrolling until setPullLoadMoreCompleted clears them. A layout manager must be
 * set with one of the set...Layout methods, because the scroll listener returns early without one.
 */
package com.prirolix.sousoustore.fragment.newsoulive.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 RecyclerView：SwipeRefreshLayout 包一个 RecyclerView，底部是“加载中”提示。
 * 滚到底部时回调 onRVLoadMore，下拉时回调 onRVRefresh；加载完调用 setPullLoadMoreCompleted。
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    // 第一个可见条目超过这个位置时显示“回到顶部”
    private static final int SHOW_TOP_POSITION = 6;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mFooterView;
    private PullLoadMoreListener mPullLoadMoreListener;
    private setViewListener mViewListener;
    /**
     * When false, loadMore does nothing; only setHasMore changes it.
     */
    private boolean hasMore = true;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    /**
     * The caller's choice; scrolling toggles the swipe layout's own enabled state, and swipe is
     * re-enabled at the top only when this is true.
     */
    private boolean pullRefreshEnable = true;
    /**
     * When false, reaching the bottom never triggers loading more.
     */
    private boolean pushRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff4444"));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag stops a second refresh callback while one is still running;
                // setPullLoadMoreCompleted clears it.
                if (!isRefresh()) {
                    setIsRefresh(true);
                    refresh();
                }
            }
        });
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(createScrollListener());
        // Returning true consumes the touch before the list sees it.
        mRecyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // 刷新中不允许滑动
                return isRefresh || isLoadMore;
            }
        });
        mSwipeRefreshLayout.addView(mRecyclerView, new SwipeRefreshLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 lets the list take all the height the footer does not use.
        addView(mSwipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        mFooterView.setPadding(0, padding, 0, padding);
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLinearLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    public void setGridLayout(int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    public void setStaggeredGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    /** 列表滚动监听：顶部才允许下拉刷新，滚到底部加载更多（在构造时调用，子类可换成自己的实现） */
    protected RecyclerView.OnScrollListener createScrollListener() {
        return new ScrollListener();
    }

    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        return mSwipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        mRecyclerView.addItemDecoration(decor);
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    public void smoothScrollToTop() {
        mRecyclerView.smoothScrollToPosition(0);
    }

    public void setRefreshing(final boolean isRefreshing) {
        // Deferred through the layout's message queue, so it can be called before the view is laid
        // out. It is ignored entirely while pull refresh is disabled.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (pullRefreshEnable) {
                    mSwipeRefreshLayout.setRefreshing(isRefreshing);
                }
            }
        });
    }

    public void setFooterViewText(CharSequence text) {
        mFooterView.setText(text);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Also changes the swipe layout right away; afterwards the scroll listener follows the
        // stored flag when it re-enables swipe at the top.
        setSwipeRefreshEnable(enable);
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    public void setSwipeRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    public boolean getSwipeRefreshEnable() {
        return mSwipeRefreshLayout.isEnabled();
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void refresh() {
        if (mPullLoadMoreListener != null) {
            mPullLoadMoreListener.onRVRefresh();
        }
    }

    public void loadMore() {
        // With no listener, or with no more data, nothing happens and the footer stays hidden.
        if (mPullLoadMoreListener != null && hasMore) {
            mFooterView.setVisibility(VISIBLE);
            mPullLoadMoreListener.onRVLoadMore();
        }
    }

    /**
     * 刷新或加载完成：收起刷新圈和底部提示
     */
    public void setPullLoadMoreCompleted() {
        // Both flags are cleared, which unblocks touch scrolling and lets the next refresh or
        // load-more fire.
        isRefresh = false;
        isLoadMore = false;
        setRefreshing(false);
        mFooterView.setVisibility(GONE);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    public void setmViewListener(setViewListener listener) {
        mViewListener = listener;
    }

    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) return;
            int totalItemCount = layoutManager.getItemCount();
            int lastItem = 0;
            int firstItem = 0;
            // For linear layouts, -1 means no item is completely visible, for example a row taller
            // than the screen. In that case the last position falls back to a partly visible item.
            if (layoutManager instanceof LinearLayoutManager) {
                // GridLayoutManager 也是 LinearLayoutManager
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                firstItem = manager.findFirstCompletelyVisibleItemPosition();
                lastItem = manager.findLastCompletelyVisibleItemPosition();
                if (lastItem == -1) lastItem = manager.findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                // Staggered layouts report one position per span. The highest last position is
                // used, and the first position is taken from the first span only. Because lastItem
                // starts at 0, an array of all -1 gives 0.
                int[] positions = manager.findLastCompletelyVisibleItemPositions(null);
                for (int p : positions) lastItem = Math.max(lastItem, p);
                firstItem = manager.findFirstVisibleItemPositions(null)[0];
            }
            // -1 also counts as the top, which covers an empty list and a screen where no item is
            // completely visible.
            if (firstItem == 0 || firstItem == -1) {
                if (pullRefreshEnable) setSwipeRefreshEnable(true);
                if (mViewListener != null) mViewListener.onIsTopScroll();
            } else {
                // Away from the top the swipe gesture is disabled, so a downward drag scrolls the
                // list instead of starting a refresh.
                setSwipeRefreshEnable(false);
            }
            if (mViewListener != null) {
                // A first position of 7 or more shows the back-to-top control; 6 or less hides it.
                mViewListener.onIsShowTop(firstItem > SHOW_TOP_POSITION);
            }
            // With 20 items, lastItem 19 and dy 12 trigger one load, and isLoadMore then blocks
            // repeats until completion. The dx/dy check skips upward scrolls and the zero-delta
            // calls RecyclerView makes after layout changes.
            if (pushRefreshEnable && !isRefresh && hasMore && !isLoadMore
                    && lastItem == totalItemCount - 1 && (dx > 0 || dy > 0)) {
                isLoadMore = true;
                loadMore();
            }
        }
    }

    public interface PullLoadMoreListener {
        /**
         * onRVRefresh comes from a swipe or refresh(); onRVLoadMore comes from loadMore after the
         * footer is shown.
         */
        void onRVRefresh();

        void onRVLoadMore();
    }

    /**
     * 滚动位置回调：是否显示“回到顶部”，以及滚动到了顶部
     */
    public interface setViewListener {
        void onIsShowTop(boolean isShow);

        void onIsTopScroll();
    }
}
