/*
 * A LinearLayoutManager that pages one item at a time and reports page events. When attached, it
 * hooks a PagerSnapHelper and its own child attach listener onto the RecyclerView.
 * scrollVerticallyBy and scrollHorizontallyBy record the last scroll delta in mDrift, and detach
 * events turn it into onPageRelease. When scrolling goes idle, the snapped view is reported
 * through onPageSelected.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 抖音式整页滑动的 LayoutManager：用 PagerSnapHelper 让每次停在整页，并通过 OnViewPagerListener 通知选中/释放。
 */
public class VideoLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * The last delta passed to a scroll call; positive means movement toward later items.
     */
    private int mDrift;

    public VideoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Fires whenever a child attaches while it is the only one attached, as with the first
        // page after the initial layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (mOnViewPagerListener == null) {
            return;
        }
        // isNext is true when the last scroll delta was zero or positive.
        mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView != null && mOnViewPagerListener != null) {
                int position = getPosition(snapView);
                // isBottom is true only when the snapped page is the adapter's last item.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
