/*
 * A ScrollView whose single child is a vertical container, holding a header frame first and the
 * scroll content second. The zoom view sits behind the header view inside the frame. When the view
 * is scrolled to the top, downward drags grow the frame's height beyond the size given to
 * setHeaderViewSize, and release snaps it back. The pull gesture stays inactive until
 * setHeaderViewSize sets a positive height.
 */
package com.prirolix.sousoustore.view.resilience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 下拉放大头部图片的 ScrollView：顶部为 zoomView（背景图）+ headerView，下方为内容；
 * 滚动到顶部继续下拉时头部图片随手指放大，松手后回弹
 */
public class PullToZoomScrollViewEx extends ScrollView {
    /**
     * Child 0 is always mHeaderContainer. Child 1 is the content slot that setScrollContentView
     * replaces.
     */
    private final LinearLayout mRootContainer;
    private final FrameLayout mHeaderContainer;
    private View mZoomView;
    private View mHeaderView;
    private int mHeaderHeight;
    private float mLastY = -1;
    private boolean mZooming;

    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRootContainer = new LinearLayout(context);
        mRootContainer.setOrientation(LinearLayout.VERTICAL);
        mHeaderContainer = new FrameLayout(context);
        mRootContainer.addView(mHeaderContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mRootContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setZoomView(View zoomView) {
        if (mZoomView != null) {
            mHeaderContainer.removeView(mZoomView);
        }
        mZoomView = zoomView;
        // Inserted at index 0 and matching the frame, so it stays behind the header view and is
        // stretched as the frame grows.
        mHeaderContainer.addView(zoomView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderView(View headerView) {
        if (mHeaderView != null) {
            mHeaderContainer.removeView(mHeaderView);
        }
        mHeaderView = headerView;
        mHeaderContainer.addView(headerView);
    }

    public void setScrollContentView(View contentView) {
        // Removes only the old content at index 1, leaving the header container in place.
        if (mRootContainer.getChildCount() > 1) {
            mRootContainer.removeViewAt(1);
        }
        mRootContainer.addView(contentView);
    }

    /** 头部（未放大时）的宽高 */
    public void setHeaderViewSize(int width, int height) {
        // This height is the rest size that zooming never goes below and that release restores.
        mHeaderHeight = height;
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = height;
        mHeaderContainer.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Without a positive rest height, the view behaves as a plain ScrollView.
        if (mHeaderHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Seeds the position when no down was seen, so the first move gives a zero delta.
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                int current = mHeaderContainer.getLayoutParams().height;
                // Zooming applies only at scroll position 0. It starts on a downward move and
                // continues while the frame is taller than rest, so an upward move shrinks it
                // first. The frame grows by half the finger travel. For example, with rest 300, a
                // 40 px pull gives 320. Shrinking stops at 300.
                if (getScrollY() == 0 && (dy > 0 || current > mHeaderHeight)) {
                    mZooming = true;
                    setHeaderHeight((int) Math.max(mHeaderHeight, current + dy / 2));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (mZooming) {
                    mZooming = false;
                    // Restores the rest height at once, with no animation, and consumes the
                    // release so the ScrollView does not also react to it.
                    setHeaderHeight(mHeaderHeight);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
