/*
 * Sticky-header container: a vertical LinearLayout that scrolls itself between 0 and the first
 * child's height, so the first child slides off while the second stays on top of the third.
 * onMeasure gives the third child the layout's height minus the second's, so it exactly fills the
 * view once the first child is gone. On each down event the layout finds a scrollable view inside
 * the third child. It then takes moves past the touch slop upward while the first child still
 * shows, or downward while scrolled and that view is at its top. Each scroll change goes to the
 * listener, together with a flag that flips when the first child is fully off.
 */
package com.prirolix.sousoustore.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 吸顶布局：子 View 依次为 头部、导航条、内容。上滑时先把头部滑出屏幕（导航条吸顶），再滚动内容；
 * 内容在顶部时下滑把头部拉回。滚动时回调 OnScrollListener
 */
public class BGAStickyNavLayout extends LinearLayout {
    private OnScrollListener mOnScrollListener;
    private View mNestedContentView;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    /**
     * Set by an intercepted move and cleared on up or cancel. onTouchEvent scrolls only while it
     * is true.
     */
    private boolean mDragging;
    /**
     * Holds the last value passed to showShoppingCart, so the listener hears only changes.
     */
    private boolean mShowingCart;

    public BGAStickyNavLayout(Context context) {
        this(context, null);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    /**
     * Returns 0 when there are no children, which makes scrollTo pin the scroll at 0.
     */
    private int headerHeight() {
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    /** 重新查找内容区中可滚动的控件（内容切换后调用） */
    public void regetNestedContentView() {
        mNestedContentView = getChildCount() > 2 ? findScrollable(getChildAt(2)) : null;
    }

    /**
     * Depth-first search that returns the first shown view able to scroll in either direction. It
     * returns null for a hidden branch or when nothing inside can scroll.
     */
    private View findScrollable(View v) {
        if (v == null || !v.isShown()) {
            return null;
        }
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 2) {
            // 内容高度 = 本布局高度 - 导航条高度，头部滑出后内容正好占满
            View content = getChildAt(2);
            int h = getMeasuredHeight() - getChildAt(1).getMeasuredHeight();
            // EXACTLY forces this height whatever the content asks for, and a negative result
            // becomes 0.
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // The search is repeated on every down because the shown page inside the content
                // may have changed since the last gesture.
                regetNestedContentView();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // dy is measured from the down point, so a slow drag is taken once its total
                // travel passes the slop.
                if (Math.abs(dy) > mTouchSlop) {
                    // For example, with a 300 px header, scrollY 120 means part of the header is
                    // still visible.
                    boolean headerVisible = getScrollY() < headerHeight();
                    boolean contentAtTop = mNestedContentView == null || !mNestedContentView.canScrollVertically(-1);
                    // Upward drags collapse the header while any of it shows. Downward drags bring
                    // it back only once the inner view cannot scroll up, so the inner list scrolls
                    // first.
                    if ((dy < 0 && headerVisible) || (dy > 0 && getScrollY() > 0 && contentAtTop)) {
                        mDragging = true;
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mDragging) {
            float dy = ev.getY() - mLastY;
            mLastY = ev.getY();
            // A finger moving up gives a negative dy and therefore a positive scroll. scrollBy
            // goes through scrollTo, so the clamp still applies.
            scrollBy(0, (int) -dy);
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
        }
        // Moves that are not dragging, and the down event, go to the default handling.
        return mDragging || super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including those from scrollBy, is clamped to 0..header height. With a 300
        // px header, 350 becomes 300 and -20 becomes 0.
        y = Math.max(0, Math.min(y, headerHeight()));
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(t);
            // With a 300 px header, t = 300 gives true and t = 299 gives false, and a header of
            // height 0 never gives true. The flag is only updated while a listener is set.
            boolean showCart = headerHeight() > 0 && t >= headerHeight();
            if (showCart != mShowingCart) {
                mShowingCart = showCart;
                mOnScrollListener.showShoppingCart(showCart);
            }
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentScrollY);

        void showShoppingCart(boolean isShow);
    }
}
