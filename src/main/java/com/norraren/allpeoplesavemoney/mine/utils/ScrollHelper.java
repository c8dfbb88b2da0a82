/*
 * Smooth-scrolls a RecyclerView that uses ViewPagerLayoutManager. smoothScrollToTargetView turns a
 * view into its layout position, then smoothScrollToPosition asks the manager for the pixel offset
 * to that position and scrolls by it along the manager's orientation.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * description: 滚动工具类
 */

public class ScrollHelper {

    /**
     * Package-private; the offset goes on the y axis for VERTICAL and on the x axis for any other
     * orientation.
     */
    static void smoothScrollToPosition(RecyclerView mRecyclerView, ViewPagerLayoutManager layoutManager,
                                       int position) {
        int offsetPosition = layoutManager.getOffsetToPosition(position);
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            mRecyclerView.smoothScrollBy(0, offsetPosition);
        } else {
            mRecyclerView.smoothScrollBy(offsetPosition, 0);
        }
    }

    public static void smoothScrollToTargetView(RecyclerView mRecyclerView, View targetView) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        // Any other layout manager, or none, makes this call a silent no-op.
        if (!(layoutManager instanceof ViewPagerLayoutManager)) {
            return;
        }
        ViewPagerLayoutManager viewPagerLayoutManager = (ViewPagerLayoutManager) layoutManager;
        int targetPosition = viewPagerLayoutManager.getLayoutPositionOfView(targetView);
        smoothScrollToPosition(mRecyclerView, viewPagerLayoutManager, targetPosition);

    }
}
