/*
 * Lets each page register its own height in pixels. When a page becomes current, or when the
 * current page's height is registered, the pager writes that height into its own layout params. A
 * flag turns off touch paging: both touch handlers then return false without calling the ViewPager
 * versions.
 */
package com.prirolix.sousoustore.newhome.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * 每页可设不同高度的 ViewPager（切换页面时按该页登记的高度重设自身高度），可禁止滑动
 */
public class CustomViewPager extends ViewPager {
    /**
     * Maps page index to height; a page that was never registered reads as -1, and resetHeight
     * then leaves the height unchanged.
     */
    private final SparseIntArray heights = new SparseIntArray();
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetHeight(position);
            }
        });
    }

    /** 登记第 position 页的高度（像素） */
    public void addHeight(int position, int height) {
        heights.put(position, height);
        // Heights for other pages are applied later, from onPageSelected, when those pages become
        // current.
        if (position == getCurrentItem()) {
            resetHeight(position);
        }
    }

    private void resetHeight(int position) {
        int height = heights.get(position, -1);
        if (height < 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // With no layout params yet, the width is set to MATCH_PARENT and only the height
            // comes from the map.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        // Setting the params again makes the view request a new layout, so the new height takes
        // effect.
        setLayoutParams(params);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
