/*
 * An AdapterView that puts every adapter item in one horizontal row and scrolls by moving the
 * children's layout positions. setAdapter and the data observer set mDataChanged. The next
 * onLayout then rebuilds every child from the adapter, with no view reuse, and measures it.
 * positionChildren sums the child widths into mMaxX and places the children from -mCurrentX.
 * Touches reach the children first and then a GestureDetector. Its drag and fling handlers feed
 * scrollTo, and a confirmed tap reports the child hit to the OnItemClickListener.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * 横向滚动的列表：条目从左到右排列，可拖动、惯性滑动，点击条目回调 OnItemClickListener
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    private int mCurrentX;
    /**
     * The largest scroll offset; every positionChildren call resets it to total child width minus
     * view width, never below 0.
     */
    private int mMaxX = Integer.MAX_VALUE;
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * True at first so the first layout builds the children.
     */
    private boolean mDataChanged = true;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            // Invalidation also returns to the start. onChanged keeps mCurrentX, which
            // positionChildren clamps to the new mMaxX.
            mCurrentX = 0;
            requestLayout();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling when a finger lands. Returning true is required for the
                // detector to deliver the later scroll and fling events.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a parent from intercepting the drag once horizontal scrolling has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is the previous x minus the current x. Dragging left therefore raises
                // the offset and reveals items further right.
                scrollTo(mCurrentX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because a leftward fling has negative velocityX but must
                // raise mCurrentX. The 0 to mMaxX bounds keep the fling inside the content.
                mScroller.fling(mCurrentX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                post(mFlingRunnable);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Rect rect = new Rect();
                // The child index doubles as the adapter position, since onLayout creates one
                // child per item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        OnItemClickListener listener = getOnItemClickListener();
                        if (listener != null) {
                            listener.onItemClick(HorizontalListView.this, child, i, mAdapter.getItemId(i));
                        }
                        break;
                    }
                }
                return true;
            }
        });
    }

    private final Runnable mFlingRunnable = new Runnable() {
        @Override
        public void run() {
            // Steps the fling once per frame until the Scroller finishes or onDown force-finishes
            // it.
            if (mScroller.computeScrollOffset()) {
                scrollTo(mScroller.getCurrX());
                post(this);
            }
        }
    };

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mCurrentX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /** 横向滚动到 x 像素处 */
    public synchronized void scrollTo(int x) {
        // E.g. with mMaxX 400, x 450 becomes 400 and x -20 becomes 0. positionChildren then
        // recomputes mMaxX from the current children.
        mCurrentX = Math.max(0, Math.min(x, mMaxX));
        positionChildren();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        if (mDataChanged) {
            mDataChanged = false;
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Each view is created with a null convertView, so nothing is recycled between
                // rebuilds.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
                // Measured AT_MOST the list's own size, so an item is at most as wide and as tall
                // as the list.
                child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
            }
        }
        positionChildren();
    }

    private void positionChildren() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            total += getChildAt(i).getMeasuredWidth();
        }
        // E.g. three children of 150 px in a 300 px view give 150. Content narrower than the view
        // gives 0, so it cannot scroll.
        mMaxX = Math.max(0, total - getWidth());
        if (mCurrentX > mMaxX) {
            mCurrentX = mMaxX;
        }
        int left = -mCurrentX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Children sit side by side, all top-aligned at 0; padding and margins are not
            // applied.
            child.layout(left, 0, left + w, child.getMeasuredHeight());
            left += w;
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // The detector receives every event whether or not a child consumed it.
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
