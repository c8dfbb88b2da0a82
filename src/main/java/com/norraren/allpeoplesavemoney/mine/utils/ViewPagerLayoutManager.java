/*
 * Adds position helpers to LinearLayoutManager without changing how it lays out.
 * getOffsetToPosition measures from the center of the padded area to a page's center, using the
 * laid-out view when there is one and an estimate from the first attached child otherwise.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * 像 ViewPager 一样一页一页排列的 LinearLayoutManager：当前页居中。
 * ScrollHelper 用 getOffsetToPosition 算出把某一页滚到正中所需的像素距离，再平滑滚动过去。
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public ViewPagerLayoutManager(Context context) {
        super(context);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 该 view 在适配器中的位置。
     */
    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    /**
     * 把 position 这一页的中心滚到 RecyclerView 中心所需的距离（像素，正数向后滚）。
     * 目标页已经布局时按它的实际位置计算；否则按第一个可见页的尺寸估算相隔的页数。
     */
    public int getOffsetToPosition(int position) {
        boolean vertical = getOrientation() == VERTICAL;
        int parentCenter = vertical
                ? getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2
                : getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;

        View target = findViewByPosition(position);
        // Decorated bounds include item-decoration insets, so a page is centered by its outer
        // edges.
        if (target != null) {
            return childCenter(target, vertical) - parentCenter;
        }
        // Nothing is attached to measure, so 0 is returned.
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int pageSize = vertical ? getDecoratedMeasuredHeight(first) : getDecoratedMeasuredWidth(first);
        int firstCenter = childCenter(first, vertical);
        // Assumes every page has the first child's size: first child at position 2 centered 100 px
        // past center, page width 1000 px, target 5 gives 100 + 3 × 1000 = 3100. A negative result
        // means scrolling backward.
        return firstCenter - parentCenter + (position - getPosition(first)) * pageSize;
    }

    private int childCenter(View child, boolean vertical) {
        return vertical
                ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
                : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
    }
}
