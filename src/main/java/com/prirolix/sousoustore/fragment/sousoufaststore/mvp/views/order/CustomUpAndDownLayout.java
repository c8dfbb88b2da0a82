/*
 * A draggable vertical panel whose height moves between a collapsed height and the space left in
 * its parent below its top margin. Touches first pass through onInterceptTouchEvent, which claims
 * a vertical drag once it passes the touch slop. onTouchEvent then turns each move into a new
 * height through applyHeight, and on release snaps to showView or hideView. Every height change
 * goes through applyHeight, which clamps it and notifies both callbacks. isOpen is set by showView
 * and hideView, and the inner scroll view reads it to decide who handles the gesture.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreOrderViewListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderUpDownScrollView;

/**
 * 订单详情页地图上方可上下拖动的面板。收起时高度为 defaultShowHeight（dp），向上拖动可展开到父布局剩余的全部高度，
 * 松手时按拖动过半与否吸附到展开或收起。isSlide(false) 后不再响应拖动。
 * 高度变化回调 FastStoreOrderViewListener.onAssignHeight 与 FastStoreOrderUpDownScrollView.onScrollViewData；
 * 展开/收起分别回调 viewOnOpen/onScrollViewShow 与 viewOnClose/onScrollViewGone。
 */
public class CustomUpAndDownLayout extends LinearLayout {

    /**
     * Also the lower clamp in applyHeight; it stays 0 until setDefaultShowHeight is called.
     */
    private int defaultShowHeight;   // 收起时高度 px
    private boolean canSlide = true;
    private boolean isOpen = false;
    private float lastY;
    private float downY;
    private boolean dragging;
    /**
     * System distance in pixels a finger must move before a move counts as a drag.
     */
    private final int touchSlop;

    private int numberList;          // 面板内商品条数
    private FastStoreOrderViewListener listener;
    private FastStoreOrderUpDownScrollView mFastStoreOrderUpDownScrollView;

    public CustomUpAndDownLayout(Context context) {
        this(context, null);
    }

    public CustomUpAndDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** 收起时显示的高度，单位 dp */
    public void setDefaultShowHeight(int dp) {
        // Rounds dp to the nearest pixel, e.g. 120 dp at density 3 gives 360.5, stored as 360.
        defaultShowHeight = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 面板内商品列表的条数（订单详情加载后设置） */
    public void setNumberList(int numberList) {
        this.numberList = numberList;
    }

    public int getNumberList() {
        return numberList;
    }

    public void setListener(FastStoreOrderViewListener listener) {
        this.listener = listener;
    }

    public void setmFastStoreOrderUpDownScrollView(FastStoreOrderUpDownScrollView view) {
        this.mFastStoreOrderUpDownScrollView = view;
    }

    public void isSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    public boolean isOpen() {
        return isOpen;
    }

    /** 展开到最大高度 */
    public void showView() {
        // The height is applied before isOpen flips, so listeners called from applyHeight still
        // see the old state.
        applyHeight(getMaxShowHeight());
        isOpen = true;
        if (listener != null) {
            listener.viewOnOpen();
        }
        if (mFastStoreOrderUpDownScrollView != null) {
            mFastStoreOrderUpDownScrollView.onScrollViewShow();
        }
    }

    /** 收起到默认高度 */
    public void hideView() {
        applyHeight(defaultShowHeight);
        isOpen = false;
        if (listener != null) {
            listener.viewOnClose();
        }
        if (mFastStoreOrderUpDownScrollView != null) {
            mFastStoreOrderUpDownScrollView.onScrollViewGone();
        }
    }

    /**
     * Falls back to the current height when the parent has no height yet, and the result is never
     * below defaultShowHeight.
     */
    private int getMaxShowHeight() {
        View parent = (View) getParent();
        int top = 0;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof MarginLayoutParams) {
            top = ((MarginLayoutParams) lp).topMargin;
        }
        if (parent == null || parent.getHeight() <= 0) {
            return Math.max(defaultShowHeight, getHeight());
        }
        return Math.max(defaultShowHeight, parent.getHeight() - top);
    }

    private void applyHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without layout params the height cannot be set, so nothing changes and no callback
        // fires.
        if (lp == null) {
            return;
        }
        // Clamp example: collapsed 360 and max 1800, so a request of 2000 becomes 1800 and one of
        // 100 becomes 360.
        int min = defaultShowHeight;
        int max = getMaxShowHeight();
        height = Math.max(min, Math.min(max, height));
        lp.height = height;
        setLayoutParams(lp);
        if (listener != null) {
            listener.onAssignHeight(height);
        }
        if (mFastStoreOrderUpDownScrollView != null) {
            // Reports progress as the offset above the collapsed height and the full travel, e.g.
            // height 1080 gives (720, 1440).
            mFastStoreOrderUpDownScrollView.onScrollViewData(height - min, max - min);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only records the start point; the gesture is not claimed yet, so children still
                // receive the down event.
                downY = lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the down point, so the slop test uses the total distance
                // since touch-down.
                float dy = ev.getRawY() - downY;
                // 收起状态下任意竖向拖动都由面板处理；展开状态下只拦截向下拖动（内部列表在顶部时会放行）
                if (Math.abs(dy) > touchSlop && (!isOpen || dy > 0)) {
                    dragging = true;
                    // Resets lastY to this point so the first move handled in onTouchEvent does
                    // not jump by the slop distance.
                    lastY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSlide) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down keeps the rest of the gesture coming to the panel when no
                // child took it.
                downY = lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dy is the step since the previous event; dragging up gives a negative dy and so
                // a taller panel, e.g. height 500 and dy -30 requests 530.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                dragging = true;
                applyHeight((int) (getHeight() - dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Snaps to the nearer end: with collapsed 360 and max 1800 the midpoint is
                    // 1080, so 1100 opens and 1080 closes. A tap without a move leaves the height
                    // alone.
                    int half = (defaultShowHeight + getMaxShowHeight()) / 2;
                    if (getHeight() > half) {
                        showView();
                    } else {
                        hideView();
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
