/*
 * Lays out a linear list, and on a smooth scroll brings the target item to the list's center
 * instead of the nearest edge, at a fixed speed per pixel.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * smoothScrollToPosition 时把目标条目滚到列表正中（用于横向的分类/订单状态标签）。
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /** 滚动 recyclerView 使 position 处的条目居中 */
    public void smoothScrollToPosition(RecyclerView recyclerView, int position) {
        // The override never reads state, so a fresh State is enough.
        smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the box center minus the view center. With a box from 0 to 1000 and a view
            // from 800 to 1000, this is 500 - 900 = -400, moving the item 400 px toward the start;
            // snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 480 dpi this is about 0.21, so 1000 px takes about 208
            // ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
