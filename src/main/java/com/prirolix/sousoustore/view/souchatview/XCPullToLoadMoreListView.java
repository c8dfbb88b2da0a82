/*
 * Stacks a hidden ProgressBar above a ListView in a vertical LinearLayout and watches the touches
 * that pass through to the list. When a downward drag of more than 40 pixels happens while the
 * list shows its first row at the top, it shows the bar, sets the refreshing flag and calls the
 * listener. The flag blocks further calls until onRefreshComplete clears it and hides the bar
 * again. Interception is left to the default, so the list still gets the gesture.
 */
package com.prirolix.sousoustore.view.souchatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * 聊天记录列表：列表在顶部时下拉，显示加载圈并回调 onPullDownLoadMore 加载更早的消息
 */
public class XCPullToLoadMoreListView extends LinearLayout {
    private final ListView mListView;
    private final ProgressBar mHeader;
    private OnRefreshListener mOnRefreshListener;
    /**
     * True from the trigger until onRefreshComplete, so one long drag or repeated pulls fire the
     * listener only once per load.
     */
    private boolean mIsRefreshing;
    /**
     * Y of the last ACTION_DOWN, the origin for measuring drag distance.
     */
    private float mDownY;

    public XCPullToLoadMoreListView(Context context) {
        this(context, null);
    }

    public XCPullToLoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCPullToLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        LayoutParams headerLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLp.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mHeader, headerLp);
        mListView = new ListView(context);
        mListView.setDivider(null);
        mListView.setCacheColorHint(0);
        addView(mListView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return mListView;
    }

    public boolean ismIsRefreshing() {
        return mIsRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** 加载完成，隐藏加载圈 */
    public void onRefreshComplete() {
        mIsRefreshing = false;
        mHeader.setVisibility(GONE);
    }

    private boolean isTop() {
        // An empty list counts as being at the top, so a pull can still load when no row is shown.
        if (mListView.getChildCount() == 0) {
            return true;
        }
        View first = mListView.getChildAt(0);
        // At the top only when the first visible row is adapter row 0 and it has not scrolled
        // above the top padding.
        return mListView.getFirstVisiblePosition() == 0 && first.getTop() >= mListView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Positive dy means the finger moved down; e.g. a down at 100 and a move at 145 give
            // 45, which is over 40 and triggers.
            float dy = ev.getY() - mDownY;
            if (!mIsRefreshing && dy > 40 && isTop() && mOnRefreshListener != null) {
                mIsRefreshing = true;
                mHeader.setVisibility(VISIBLE);
                mOnRefreshListener.onPullDownLoadMore();
            }
        }
        // Returns the default result, so the ListView keeps receiving the gesture even after a
        // load starts.
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onPullDownLoadMore();
    }
}
