/*
 * A vertical LinearLayout that shows a header above its content as the user pulls down; a negative
 * top margin equal to the header's height keeps it hidden. onInterceptTouchEvent takes a downward
 * drag only when the first ScrollView child is at the top, or when there is none. onTouchEvent
 * then moves the header margin by half the finger movement. On release it either starts a refresh,
 * pinning the margin at 0, or hides the header again. While mRefreshing is set, nothing is
 * intercepted until finishRefresh clears it. Pulling works only after setPullDownElastic, because
 * touches are ignored while mHeader is null.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉刷新容器：内部的 ScrollView 滚到顶部后继续下拉，顶部露出提示（setPullDownElastic 提供），
 * 超过提示高度松手回调 RefreshListener.onRefresh，finishRefresh 后收起
 */
public class PullDownScrollView extends LinearLayout {
    private IPullDownElastic mElastic;
    private View mHeader;
    private int mHeaderHeight;
    private RefreshListener mRefreshListener;
    private String mDownText = "下拉刷新";
    private String mReleaseText = "松开刷新数据";
    private String mRefreshingText = "正在刷新...";
    private float mLastY;
    private boolean mPulling;
    private boolean mRefreshing;

    public PullDownScrollView(Context context) {
        this(context, null);
    }

    public PullDownScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** 设置下拉时露出的提示视图 */
    public void setPullDownElastic(IPullDownElastic elastic) {
        mElastic = elastic;
        mHeader = elastic.getElasticLayout();
        mHeaderHeight = elastic.getElasticHeight();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        lp.topMargin = -mHeaderHeight;
        // Inserted at index 0 so the header sits above the content, where the negative margin
        // hides all of it.
        addView(mHeader, 0, lp);
    }

    public void setRefreshListener(RefreshListener listener) {
        mRefreshListener = listener;
    }

    /** 三种状态下的提示文字 */
    public void setRefreshTips(String pullDown, String releaseToRefresh, String refreshing) {
        mDownText = pullDown;
        mReleaseText = releaseToRefresh;
        mRefreshingText = refreshing;
    }

    /** 刷新结束，收起提示 */
    public void finishRefresh(String text) {
        // Clears the refresh flag so the next pull can be intercepted. The header collapses at
        // once, with no animation.
        mRefreshing = false;
        if (mElastic != null) {
            mElastic.setTips(text);
        }
        setHeaderTopMargin(-mHeaderHeight);
    }

    private ScrollView findScrollView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ScrollView) {
                return (ScrollView) getChildAt(i);
            }
        }
        return null;
    }

    private int headerTopMargin() {
        return ((LayoutParams) mHeader.getLayoutParams()).topMargin;
    }

    private void setHeaderTopMargin(int margin) {
        if (mHeader == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.topMargin = margin;
        mHeader.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mHeader == null || mRefreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates, so the values stay consistent while moving the header shifts
            // this layout's content.
            mLastY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            ScrollView scrollView = findScrollView();
            // Without a ScrollView child, every downward drag counts as starting from the top.
            boolean atTop = scrollView == null || scrollView.getScrollY() == 0;
            // Needs more than 10 px of downward travel since ACTION_DOWN, so taps and small
            // jitters still reach the children.
            if (atTop && ev.getRawY() - mLastY > 10) {
                mPulling = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Halved for resistance, e.g. a 40 px finger move shifts the header 20 px. The
                // lower bound keeps the header from going above its hidden position; there is no
                // upper bound.
                float dy = (ev.getRawY() - mLastY) / 2;
                mLastY = ev.getRawY();
                int margin = (int) Math.max(-mHeaderHeight, headerTopMargin() + dy);
                setHeaderTopMargin(margin);
                // A margin of 0 or more means the whole header is showing.
                mElastic.setTips(margin >= 0 ? mReleaseText : mDownText);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                // Only a release with the header fully shown starts a refresh; a partial pull just
                // hides it again.
                if (headerTopMargin() >= 0) {
                    mRefreshing = true;
                    setHeaderTopMargin(0);
                    mElastic.setTips(mRefreshingText);
                    if (mRefreshListener != null) {
                        mRefreshListener.onRefresh(this);
                    }
                } else {
                    setHeaderTopMargin(-mHeaderHeight);
                }
                break;
        }
        return true;
    }

    /** 下拉提示视图 */
    public interface IPullDownElastic {
        View getElasticLayout();

        int getElasticHeight();

        void setTips(String tips);
    }

    public interface RefreshListener {
        void onRefresh(PullDownScrollView view);
    }
}
