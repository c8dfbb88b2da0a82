/*
 * FrameLayout that stores three optional strategy objects set from outside: a scroll-ability
 * delegate, a fling-over listener and an idle animation timer. Each setter replaces the previous
 * object and accepts null. The constructors pass their arguments straight to FrameLayout.
 */
package com.prirolix.sousoustore.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 头部可折叠的滚动布局：内容能否滚动由 CanScrollVerticallyDelegate 决定，
 * 头部惯性滑动结束后交给 OnFlingOverListener，自动收起动画时长由 CloseUpIdleAnimationTime 计算
 */
public class ScrollableLayout extends FrameLayout {
    /**
     * All three fields are null until their setters run, so any code reading them must allow for
     * null.
     */
    private CanScrollVerticallyDelegate mCanScrollVerticallyDelegate;
    private OnFlingOverListener mOnFlingOverListener;
    private CloseUpIdleAnimationTime mCloseUpIdleAnimationTime;

    public ScrollableLayout(Context context) {
        super(context);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mCanScrollVerticallyDelegate = delegate;
    }

    public void setOnFlingOverListener(OnFlingOverListener listener) {
        mOnFlingOverListener = listener;
    }

    public void setCloseUpIdleAnimationTime(CloseUpIdleAnimationTime closeUpIdleAnimationTime) {
        mCloseUpIdleAnimationTime = closeUpIdleAnimationTime;
    }
}
