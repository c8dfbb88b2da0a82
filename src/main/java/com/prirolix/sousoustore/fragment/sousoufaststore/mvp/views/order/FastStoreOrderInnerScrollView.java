/*
 * Scroll content inside CustomUpAndDownLayout that decides per gesture whether it or the panel
 * handles vertical drags. It reads the panel's isCanSlide and isOpen through the parentView field,
 * which must be assigned from outside; with parentView null it behaves as a plain ScrollView.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 订单详情面板里的滚动内容。面板（parentView）未展开时不自己滚动，把手势交给面板拖动；
 * 展开后内容未到顶时自己滚动并禁止面板拦截，到顶后向下拖动再交给面板收起。
 */
public class FastStoreOrderInnerScrollView extends ScrollView {

    public CustomUpAndDownLayout parentView;
    private float lastY;

    public FastStoreOrderInnerScrollView(Context context) {
        super(context);
    }

    public FastStoreOrderInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastStoreOrderInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the panel is collapsed and draggable, the scroll view never claims the gesture,
        // leaving the panel free to intercept it.
        if (parentView != null && parentView.isCanSlide() && !parentView.isOpen()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (parentView != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    // The request travels up through the ancestors, so an open panel is told not
                    // to intercept; a closed panel gets the flag cleared.
                    getParent().requestDisallowInterceptTouchEvent(parentView.isOpen());
                    break;
                case MotionEvent.ACTION_MOVE:
                    // lastY is only set on down, so dy is the total movement since touch-down, in
                    // this view's coordinates.
                    float dy = ev.getY() - lastY;
                    boolean atTop = getScrollY() == 0;
                    // 已到顶且继续下拉时让面板处理
                    getParent().requestDisallowInterceptTouchEvent(parentView.isOpen() && !(atTop && dy > 0));
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
