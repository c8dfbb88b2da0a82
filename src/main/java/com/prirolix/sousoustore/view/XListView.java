/*
 * A ListView with three gestures that share a single onTouchEvent. A drag down at the top grows a
 * header whose height is held in its layout params, and releasing past 50dp starts a refresh.
 * Reaching the footer while idle, or clicking it, starts a load more. In MOD_RIGHT mode, a
 * horizontal drag scrolls one row left to reveal its last child. The first move past the touch
 * slop locks the gesture to either horizontal or vertical for the rest of that touch. A Scroller
 * animates rows closed or open through computeScroll. The onRefresh and onLoadMore callbacks stay
 * blocked until stopRefresh or stopLoadMore is called.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 支持下拉刷新、上拉加载更多和条目向左侧滑（露出右侧按钮）的 ListView
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** 禁止侧滑 */
    public static final int MOD_FORBID = 0;
    /** 向左滑出右侧按钮 */
    public static final int MOD_RIGHT = 1;

    /**
     * The header grows by the finger travel divided by this value. For example, a 90 px drag grows
     * it by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int SCROLL_DURATION = 300;

    /** 是否有条目处于滑开状态 */
    public boolean isSlided;

    private IXListViewListener mListViewListener;
    private ScrollToBack mScrollToBack;
    private OnScrollListener mScrollListener;

    private LinearLayout mHeaderView;
    private TextView mHeaderText;
    private int mHeaderViewHeight;
    private TextView mFooterView;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady;
    private int mTotalItemCount;

    /**
     * -1 means no last Y is known yet. onTouchEvent then seeds it from the current event, so a
     * move without a preceding down gives a zero delta.
     */
    private float mLastY = -1;
    private float mDownX;
    private float mDownY;
    private final Scroller mScroller;

    private int mSlideMode = MOD_FORBID;
    private int mTouchSlop;
    private View mSlideItem;
    private int mSlideWidth;
    /**
     * Direction lock for the current touch. Both flags are cleared on each ACTION_DOWN, and at
     * most one is set per gesture.
     */
    private boolean mIsHorizontal;
    private boolean mIsVertical;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Registers this view through super, because the override below only stores an external
        // listener. Scroll events therefore reach onScroll and onScrollStateChanged here first and
        // are then forwarded.
        super.setOnScrollListener(this);
        mHeaderViewHeight = dp(50);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderText = new TextView(context);
        mHeaderText.setText("下拉刷新");
        mHeaderView.addView(mHeaderText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mHeaderViewHeight));
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderText.setVisibility(GONE); // ListView measures a 0 height as unspecified: nothing shows at rest
        // The header is added as a non-selectable row, so it counts in getHeaderViewsCount and is
        // excluded from the range of rows that can slide.
        addHeaderView(mHeaderView, null, false);
        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setText("查看更多");
        mFooterView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is attached only on the first setAdapter call, so setting an adapter again
        // does not add a second footer.
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
            mFooterView.setVisibility(mEnablePullLoad ? VISIBLE : GONE);
        }
        super.setAdapter(adapter);
    }

    /** 设置侧滑模式：MOD_FORBID / MOD_RIGHT */
    public void initSlideMode(int mode) {
        this.mSlideMode = mode;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    /**
     * Also clears any in-progress loading state, so a load can start again after this call even if
     * stopLoadMore was never called.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mPullLoading = false;
        mFooterView.setText("查看更多");
        mFooterView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderText.setText("下拉刷新");
        }
        // Collapses the header even when no refresh was running, which also hides a header left
        // partly pulled.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setText("查看更多");
        }
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    public void setScrollToBack(ScrollToBack scrollToBack) {
        mScrollToBack = scrollToBack;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stores the listener instead of replacing the internal one. Both scroll callbacks forward
        // to it.
        mScrollListener = l;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative heights are clamped to 0. At 0 the label is hidden, so the header row shows
        // nothing.
        lp.height = Math.max(0, height);
        mHeaderText.setVisibility(lp.height > 0 ? VISIBLE : GONE);
        mHeaderView.setLayoutParams(lp);
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void startLoadMore() {
        // Prevents repeated onLoadMore calls while a load is pending. The footer click and the
        // idle-at-bottom check both go through here.
        if (mPullLoading || !mEnablePullLoad) {
            return;
        }
        mPullLoading = true;
        mFooterView.setText("正在加载...");
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    /** 把滑开的条目滑回原位（带动画） */
    public void scrollBack() {
        if (mSlideItem != null) {
            // Animates from the current offset back to 0. computeScroll applies each step to
            // mSlideItem.
            mScroller.startScroll(mSlideItem.getScrollX(), 0, -mSlideItem.getScrollX(), 0, SCROLL_DURATION);
            postInvalidate();
        }
        isSlided = false;
    }

    /** 立即复位滑开的条目 */
    public void slideBack() {
        if (mSlideItem != null) {
            mScroller.abortAnimation();
            mSlideItem.scrollTo(0, 0);
        }
        isSlided = false;
    }

    /** 把第一个可见条目向左滑开 distance 像素 */
    public void scrollToLeft(int distance) {
        // Picks the first visible data row. For example, with one header and the first visible
        // position at 0, the child index is 1. Once the header has scrolled off, the index is 0.
        View item = getChildAt(getHeaderViewsCount() - getFirstVisiblePosition() > 0 ? getHeaderViewsCount() - getFirstVisiblePosition() : 0);
        if (item == null) {
            return;
        }
        mSlideItem = item;
        mScroller.startScroll(item.getScrollX(), 0, distance - item.getScrollX(), 0, SCROLL_DURATION);
        isSlided = true;
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Moves mSlideItem along the Scroller's current X and keeps invalidating until the
        // animation finishes.
        if (mScroller.computeScrollOffset() && mSlideItem != null) {
            mSlideItem.scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
        super.computeScroll();
    }

    private int slideWidthOf(View item) {
        // The slide width is the width of the row's last child when the row is a group with more
        // than one child. Otherwise, or before layout when that width is still 0, it falls back to
        // 80dp.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            View last = group.getChildAt(group.getChildCount() - 1);
            if (last.getWidth() > 0) {
                return last.getWidth();
            }
        }
        return dp(80);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsHorizontal = false;
                mIsVertical = false;
                if (mSlideMode != MOD_FORBID) {
                    int pos = pointToPosition((int) mDownX, (int) mDownY);
                    View item = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
                    // Touching any row other than the open one closes it and consumes the down
                    // event, so that tap neither scrolls nor clicks.
                    if (isSlided && item != mSlideItem) {
                        scrollBack();
                        if (mScrollToBack != null) {
                            mScrollToBack.scrollToBack();
                        }
                        return true;
                    }
                    // Only data rows can slide. Headers, footers and touches outside any row leave
                    // mSlideItem null, which blocks the horizontal lock below.
                    if (item != null && pos >= getHeaderViewsCount() && pos < getCount() - getFooterViewsCount()) {
                        mSlideItem = item;
                        mSlideWidth = slideWidthOf(item);
                    } else {
                        mSlideItem = null;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mIsHorizontal && !mIsVertical) {
                    // Horizontal wins only when sliding is MOD_RIGHT, a row is under the finger,
                    // and horizontal travel exceeds both the slop and the vertical travel.
                    // Otherwise vertical travel past the slop locks the gesture to vertical.
                    if (mSlideMode == MOD_RIGHT && mSlideItem != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mIsHorizontal = true;
                    } else if (Math.abs(dy) > mTouchSlop) {
                        mIsVertical = true;
                    }
                }
                if (mIsHorizontal) {
                    int base = isSlided ? mSlideWidth : 0;
                    // The offset starts from the open width when already slid and is clamped to
                    // 0..mSlideWidth. For example, with width 200 and the row open, dx = +50 gives
                    // 150. With the row closed, dx = -80 gives 80.
                    int x = (int) Math.max(0, Math.min(mSlideWidth, base - dx));
                    mSlideItem.scrollTo(x, 0);
                    return true;
                }
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Pulling applies only at the top. Once the header has height, upward moves shrink
                // it as well, instead of scrolling the list.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / OFFSET_RADIO));
                    mHeaderText.setText(getHeaderHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list pinned to its first row while the header changes height.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends up here, including UP and CANCEL, so
                // mLastY is reset for the next touch.
                mLastY = -1;
                if (mIsHorizontal) {
                    mIsHorizontal = false;
                    // A row snaps open when dragged more than half way. For example, with width
                    // 200, a release at 120 opens it and a release at 90 closes it.
                    if (mSlideItem.getScrollX() > mSlideWidth / 2) {
                        mScroller.startScroll(mSlideItem.getScrollX(), 0, mSlideWidth - mSlideItem.getScrollX(), 0, SCROLL_DURATION);
                        isSlided = true;
                    } else {
                        mScroller.startScroll(mSlideItem.getScrollX(), 0, -mSlideItem.getScrollX(), 0, SCROLL_DURATION);
                        isSlided = false;
                    }
                    postInvalidate();
                    return true;
                }
                if (getFirstVisiblePosition() == 0 && mEnablePullRefresh && !mPullRefreshing) {
                    // Releasing above 50dp starts a refresh and holds the header at 50dp until
                    // stopRefresh. A shorter release collapses the header.
                    if (getHeaderHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderText.setText("正在刷新...");
                        setHeaderHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
        // 滑到底部停止时自动加载更多
        if (scrollState == SCROLL_STATE_IDLE && mEnablePullLoad && getLastVisiblePosition() >= mTotalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Cached for the bottom check in onScrollStateChanged, which has no item count of its own.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /** 刷新 / 加载更多回调 */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** 滑开的条目被点击复位时回调 */
    public interface ScrollToBack {
        void scrollToBack();
    }
}
