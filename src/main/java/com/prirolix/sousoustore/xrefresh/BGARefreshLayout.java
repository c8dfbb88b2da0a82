/*
 * Pull-to-refresh container: a vertical LinearLayout whose first child is the holder's header,
 * kept above the top edge by a negative top margin equal to its height. A pull starts in
 * onInterceptTouchEvent only when the finger is more than 10 px below the down point and the
 * content cannot scroll up. onTouchEvent then moves the margin by half the finger travel and
 * updates the header text. A release at margin 0 or more pins the header, marks the layout as
 * refreshing and calls the delegate, and endRefreshing hides the header again.
 * setRefreshViewHolder must run first, because no pull is intercepted while there is no header.
 */
package com.prirolix.sousoustore.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 下拉刷新布局：内容到顶后继续下拉露出头部，超过头部高度松手开始刷新，endRefreshing 后收起
 */
public class BGARefreshLayout extends LinearLayout {
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private int mHeaderHeight;
    private BGARefreshLayoutDelegate mDelegate;
    /**
     * Called from onInterceptTouchEvent each time a pull is taken, before the header has moved.
     */
    private showHeaderView mShowHeaderView;
    private boolean mPullDownRefreshEnable = true;
    /**
     * Stays set from a release past the threshold until endRefreshing, and no new pull is
     * intercepted meanwhile.
     */
    private boolean mIsRefreshing;
    /**
     * Only onInterceptTouchEvent sets this, when it claims a gesture. onTouchEvent passes events
     * to super while it is false and clears it on up or cancel.
     */
    private boolean mPulling;
    private float mDownY;
    private float mLastY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setMhowHeaderView(showHeaderView listener) {
        mShowHeaderView = listener;
    }

    /**
     * Removes any earlier header and inserts the new one at index 0, so contentView finds the
     * content after it. The header starts hidden: with a 180 px header the top margin is -180.
     */
    public void setRefreshViewHolder(BGANormalRefreshViewHolder holder) {
        mRefreshViewHolder = holder;
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = holder.getRefreshHeaderView();
        mHeaderHeight = holder.getRefreshHeaderHeight();
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight);
        lp.topMargin = -mHeaderHeight;
        addView(mHeaderView, 0, lp);
    }

    public void setPullDownRefreshEnable(boolean enable) {
        mPullDownRefreshEnable = enable;
    }

    /** 刷新结束，收起头部 */
    public void endRefreshing() {
        mIsRefreshing = false;
        // Setting the margin to -height hides the header again, and the text is reset so the next
        // pull starts from the pull-down label.
        setHeaderMargin(-mHeaderHeight);
        if (mRefreshViewHolder != null) {
            mRefreshViewHolder.changeToPullDown();
        }
    }

    /**
     * Does nothing before a holder is set. Otherwise the margin is written back through
     * setLayoutParams so that a new layout pass moves the header.
     */
    private void setHeaderMargin(int margin) {
        if (mHeaderView == null) {
            return;
        }
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = margin;
        mHeaderView.setLayoutParams(lp);
    }

    /**
     * Assumes that a header exists. It is only reached while pulling, and a pull cannot start
     * without one.
     */
    private int headerMargin() {
        return ((LayoutParams) mHeaderView.getLayoutParams()).topMargin;
    }

    /**
     * Returns the first child that is not the header, or null when the header is the only child.
     */
    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Missing content counts as being at the top. A direct child that can scroll up blocks the
     * pull only if it is shown, so hidden pages inside the content do not stop it.
     */
    private boolean contentAtTop(View v) {
        if (v == null) {
            return true;
        }
        if (v.canScrollVertically(-1)) {
            return false;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).canScrollVertically(-1) && group.getChildAt(i).isShown()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While pull is disabled, a refresh is running or there is no header, children keep every
        // touch.
        if (!mPullDownRefreshEnable || mIsRefreshing || mHeaderView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = mLastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The 10 px is measured from the down point, not from the last move. Once the pull is
            // taken, mLastY becomes the base that onTouchEvent's deltas start from.
            if (ev.getY() - mDownY > 10 && contentAtTop(contentView())) {
                mPulling = true;
                mLastY = ev.getY();
                if (mShowHeaderView != null) {
                    mShowHeaderView.showHeaderView();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Halving the travel makes the header follow at half speed. With a 180 px header,
                // the finger must move 360 px from the hidden position to reach margin 0. The
                // clamp at -height stops an upward drag from pushing the header further up.
                float dy = (ev.getY() - mLastY) / 2;
                mLastY = ev.getY();
                int margin = (int) Math.max(-mHeaderHeight, headerMargin() + dy);
                setHeaderMargin(margin);
                // Margin 0 means the header is fully shown, and this is the point at which a
                // release starts a refresh.
                if (margin >= 0) {
                    mRefreshViewHolder.changeToReleaseRefresh();
                } else {
                    mRefreshViewHolder.changeToPullDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                // The release decides from the margin at that moment. At 0 or more, the refresh
                // begins with the header pinned at 0; below 0, the header snaps back hidden and
                // the delegate is not called.
                if (headerMargin() >= 0) {
                    mIsRefreshing = true;
                    setHeaderMargin(0);
                    mRefreshViewHolder.changeToRefreshing();
                    if (mDelegate != null) {
                        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
                    }
                } else {
                    setHeaderMargin(-mHeaderHeight);
                }
                break;
        }
        // Every event is consumed while pulling, so the rest of the gesture stays with this
        // layout.
        return true;
    }

    /**
     * onBGARefreshLayoutBeginRefreshing is called when a refresh starts. endRefreshing must
     * follow, otherwise the header stays shown and no further pull is intercepted.
     */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    /** 开始下拉、头部出现时回调 */
    public interface showHeaderView {
        void showHeaderView();
    }
}
