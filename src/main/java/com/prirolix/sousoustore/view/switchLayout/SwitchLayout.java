/*
 * Horizontal pager that lays its children side by side and shows one at a time through its own
 * scrollX. A horizontal drag past the touch slop is taken from the children; moves then scroll the
 * content directly, limited to the first and last screen, and on release a fast fling moves one
 * screen while a slow release snaps to the nearest. snapToScreen clamps the target, starts a
 * Scroller animation that computeScroll drives frame by frame, stores the screen index and
 * notifies the listener.
 */
package com.prirolix.sousoustore.view.switchLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左右滑动切屏的容器（引导页）：每个子 View 占满一屏，滑动后停在某一屏并回调 OnViewChangeListener
 */
public class SwitchLayout extends ViewGroup {
    /**
     * Fling threshold in pixels per second, matching the tracker's 1000 ms unit.
     */
    private static final int SNAP_VELOCITY = 600;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Screen last snapped to; onLayout re-applies it as the scroll position.
     */
    private int mCurScreen;
    private float mLastMotionX;
    private float mDownX;
    private final int mTouchSlop;
    private OnViewChangeListener mOnViewChangeListener;

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mOnViewChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured with this layout's own specs, so with an exact width every
            // screen is as wide as the container.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no slot, so later children shift left.
            if (child.getVisibility() != GONE) {
                int width = child.getMeasuredWidth();
                child.layout(childLeft, 0, childLeft + width, child.getMeasuredHeight());
                childLeft += width;
            }
        }
        // Restores the current screen after layout, assuming each screen is the container's width;
        // e.g. screen 2 at width 1080 scrolls to 2160.
        scrollTo(mCurScreen * getWidth(), 0);
    }

    /** 滑到第 whichScreen 屏 */
    public void snapToScreen(int whichScreen) {
        // Clamps the target: with 3 children, 5 becomes 2 and -1 becomes 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        int delta = whichScreen * getWidth() - getScrollX();
        // Skipped only when already at the target while an animation is still running.
        if (delta != 0 || mScroller.isFinished()) {
            // Duration in milliseconds equals the distance in pixels, e.g. 540px takes 540 ms.
            mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
            mCurScreen = whichScreen;
            invalidate();
            if (mOnViewChangeListener != null) {
                // Fires on every snap that starts, even when the screen index stays the same.
                mOnViewChangeListener.onViewChange(mCurScreen);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; each frame moves to the scroller's position and asks for another
        // until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // mLastMotionX is seeded here too, because after interception onTouchEvent's first
            // event is a move, not this down.
            mDownX = mLastMotionX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            // A tracker is obtained lazily for each gesture and recycled when it ends.
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    // A down during a snap stops the animation where it is, so the finger takes
                    // over.
                    mScroller.abortAnimation();
                }
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives positive deltaX and scrolls toward later screens; the
                // clamp keeps the scroll between screen 0 and the last.
                int deltaX = (int) (mLastMotionX - x);
                int maxX = (getChildCount() - 1) * getWidth();
                int target = Math.max(0, Math.min(maxX, getScrollX() + deltaX));
                scrollTo(target, 0);
                mLastMotionX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                int velocityX = (int) mVelocityTracker.getXVelocity();
                // Positive velocity is a rightward fling: above 600 px/s goes back one screen and
                // below -600 goes forward one, unless already at that end.
                if (velocityX > SNAP_VELOCITY && mCurScreen > 0) {
                    snapToScreen(mCurScreen - 1);
                } else if (velocityX < -SNAP_VELOCITY && mCurScreen < getChildCount() - 1) {
                    snapToScreen(mCurScreen + 1);
                } else {
                    // Otherwise rounds to the nearest screen: width 1080 and scrollX 1700 give
                    // (1700 + 540) / 1080 = 2; Math.max avoids dividing by zero before layout.
                    snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        // Returns true for every event so the rest of the gesture keeps coming here.
        return true;
    }
}
