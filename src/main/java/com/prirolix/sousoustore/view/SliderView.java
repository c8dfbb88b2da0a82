/*
 * A horizontal row whose first child holds the item content at full screen width and whose second
 * child is an 80dp red delete button past the right edge. Swiping left scrolls the row by up to
 * the button's width to reveal it. On release, a Scroller animates to fully open or fully closed
 * depending on which half was passed, and computeScroll drives the frames. onInterceptTouchEvent
 * decides when a gesture becomes a horizontal drag, so taps and vertical scrolls still reach the
 * content and the parent.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 可左滑露出“删除”按钮的条目：setContentView 设置条目内容，shrink 收起
 */
public class SliderView extends LinearLayout {
    private final Scroller mScroller;
    private final LinearLayout mViewContent;
    private final TextView mDeleteView;
    /**
     * This is 80dp in pixels, rounded: density 3 gives 240. It is both the button width and the
     * largest allowed scrollX.
     */
    private final int mHolderWidth;
    private final int mTouchSlop;
    private float mLastX;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHolderWidth = (int) (80 * getResources().getDisplayMetrics().density + 0.5f);
        mViewContent = new LinearLayout(context);
        // The content is as wide as the screen, so the button starts just past the visible edge.
        addView(mViewContent, new LayoutParams(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT));
        mDeleteView = new TextView(context);
        mDeleteView.setText("删除");
        mDeleteView.setTextColor(0xFFFFFFFF);
        mDeleteView.setBackgroundColor(0xFFFF3B30);
        mDeleteView.setGravity(android.view.Gravity.CENTER);
        addView(mDeleteView, new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 条目内容 */
    public void setContentView(View view) {
        mViewContent.removeAllViews();
        mViewContent.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 右侧“删除”按钮 */
    public View getDeleteView() {
        return mDeleteView;
    }

    /** 收起到原位 */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int destX) {
        // The duration is 3 ms per pixel travelled, e.g. closing from 240 takes 720 ms.
        mScroller.startScroll(getScrollX(), 0, destX - getScrollX(), 0, Math.abs(destX - getScrollX()) * 3);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - mDownX;
            // A drag must exceed the touch slop horizontally and be more horizontal than vertical.
            // Otherwise events keep flowing to the children and the parent may still scroll.
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                // This stops the parent from taking over the gesture once the horizontal drag has
                // begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left (x decreasing) raises scrollX, which is clamped to
                // 0..mHolderWidth.
                int newScrollX = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mHolderWidth, newScrollX)), 0);
                mLastX = ev.getX();
                mDragging = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // With a holder of 240, releasing at 130 snaps open and releasing at 100 snaps
                    // closed.
                    smoothScrollTo(getScrollX() > mHolderWidth / 2 ? mHolderWidth : 0);
                    mDragging = false;
                }
                break;
        }
        // All events are consumed, so the gesture stays with this view after interception.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame jumps to the Scroller's interpolated offset and requests another frame
            // until the animation ends.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
