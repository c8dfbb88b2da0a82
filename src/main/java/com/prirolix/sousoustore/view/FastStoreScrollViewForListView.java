/*
 * A ListView that asks for the next page when the user stops scrolling with the last row in view.
 * It shows a footer text that cannot be selected, both while a page loads and when no more data
 * remains. The view listens to its own scroll events, and onScrollStateChanged calls the listener
 * once and sets mIsLoading. That flag blocks further requests until setLoadCompleted clears it and
 * removes the footer. No request is made unless setmIsNeedLoader(true) was called and a listener
 * is registered.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 分类商品列表：滚到底部时回调 OnLoaderMoreListner 加载下一页，底部显示加载状态
 */
public class FastStoreScrollViewForListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * One footer view serves both the loading state and the no-more state; only its text changes.
     */
    private final TextView mFooterView;
    private boolean mIsNeedLoader;
    private boolean mIsLoading;
    /**
     * Guards addFooterView and removeFooterView so the footer is never added twice or removed when
     * absent.
     */
    private boolean mFooterAdded;
    private OnLoaderMoreListner mListener;

    public FastStoreScrollViewForListView(Context context) {
        this(context, null);
    }

    public FastStoreScrollViewForListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastStoreScrollViewForListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextColor(Color.parseColor("#999999"));
        // 40 dp converted to pixels, e.g. density 3 gives 120 px.
        int h = (int) (40 * getResources().getDisplayMetrics().density);
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        // The view registers itself, so a later setOnScrollListener call from outside replaces it
        // and ends load-more detection.
        setOnScrollListener(this);
    }

    /** 是否还需要加载更多 */
    public void setmIsNeedLoader(boolean isNeedLoader) {
        mIsNeedLoader = isNeedLoader;
    }

    public void setOnLoaderMoreListner(OnLoaderMoreListner listener) {
        mListener = listener;
    }

    /** 本页加载完成 */
    public void setLoadCompleted() {
        mIsLoading = false;
        setRemoveFooterView();
    }

    /** 底部显示“没有更多了” */
    public void SetNoDataFooterView() {
        mFooterView.setText("没有更多了");
        addFooterIfNeeded();
    }

    /** 去掉底部提示 */
    public void setRemoveFooterView() {
        if (mFooterAdded) {
            removeFooterView(mFooterView);
            mFooterAdded = false;
        }
    }

    private void addFooterIfNeeded() {
        if (!mFooterAdded) {
            // Null data and isSelectable false, so the footer cannot be clicked or selected as a
            // row.
            addFooterView(mFooterView, null, false);
            mFooterAdded = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes any attached footer; with 20 rows and no footer, position 19 must be
        // visible for the call to fire.
        if (scrollState == SCROLL_STATE_IDLE && mIsNeedLoader && !mIsLoading
                && getLastVisiblePosition() >= getCount() - 1 && mListener != null) {
            // Set before the callback so later idle events cannot start a second load until
            // setLoadCompleted resets it.
            mIsLoading = true;
            mFooterView.setText("加载中...");
            addFooterIfNeeded();
            mListener.onLoderMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnLoaderMoreListner {
        void onLoderMore();
    }
}
