/*
 * Gates all touch handling on the viewpagerCut flag. When the flag is set, it maps each event's
 * vertical position onto the horizontal axis and back before the parent class handles it, so
 * vertical drags move between pages. mclassifyid is only stored and returned here.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 店铺详情右侧按分类分页的竖向 ViewPager。每页是一个分类的商品列表；只有当该页列表滑到顶/底时
 * （页面通过 setViewpagerCut(true) 告知），竖向手势才交给本控件切换到上一个/下一个分类，否则手势留给列表。
 * mclassifyid 记录当前分类下标。
 */
public class FastStoreVerticalViewPager extends VerticalViewpager {

    private boolean viewpagerCut = false;
    private int mclassifyid = 0;

    public FastStoreVerticalViewPager(@NonNull Context context) {
        super(context);
    }

    public FastStoreVerticalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewpagerCut(boolean viewpagerCut) {
        this.viewpagerCut = viewpagerCut;
    }

    public boolean isViewpagerCut() {
        return viewpagerCut;
    }

    public void setMclassifyid(int mclassifyid) {
        this.mclassifyid = mclassifyid;
    }

    public int getMclassifyid() {
        return mclassifyid;
    }

    /** 竖向手势换成横向给 ViewPager 处理 */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before the first layout the size is zero, and the event is passed through unchanged
        // rather than divided by zero.
        if (width <= 0 || height <= 0) {
            return ev;
        }
        // Each axis is rescaled into the other. In a 200 x 800 view, a touch at (50, 400) becomes
        // (100, 200), and swapping again returns (50, 400).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag off nothing is intercepted, so the child list keeps the gesture.
        if (!viewpagerCut) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Swaps back, because the same event object goes on to the children with the original
        // coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!viewpagerCut) {
            return false;
        }
        return super.onTouchEvent(swapXY(ev));
    }
}
