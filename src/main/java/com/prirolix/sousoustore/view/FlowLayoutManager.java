/*
 * Lays RecyclerView items left to right and starts a new row when the next item would pass the
 * padded width. The whole block scrolls vertically. Each layout pass fetches, measures and places
 * every item, not only the visible ones, and stores the content height in mTotalHeight.
 * scrollVerticallyBy clamps the running mVerticalOffset against that height and shifts the
 * attached children.
 */
package com.prirolix.sousoustore.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView 流式布局：条目从左到右排列，放不下时换行，可纵向滚动
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int mVerticalOffset;
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mTotalHeight = 0;
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            // A row breaks only if the item overflows and the row already holds something. An item
            // wider than the row therefore sits alone on its own row. E.g. with width 300 and left
            // at 200, an item of width 150 reaches 350 and wraps.
            if (left + w > getPaddingLeft() + width && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // The current scroll offset is subtracted so a relayout keeps the scroll position.
            layoutDecoratedWithMargins(child, left, top - mVerticalOffset, left + w, top + h - mVerticalOffset);
            left += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Top of the last row plus its tallest item plus bottom padding.
        mTotalHeight = top + lineHeight + getPaddingBottom();
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        // If the content shrank below the old offset, children move down by the difference and the
        // offset is clamped. E.g. offset 500 with max 300 shifts them 200 px down.
        if (mVerticalOffset > maxOffset) {
            offsetChildrenVertical(mVerticalOffset - maxOffset);
            mVerticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        // Clamped to the range 0 to maxOffset. E.g. offset 280, dy 50, max 300 gives target 300
        // and consumed 20. Returning less than dy tells RecyclerView the edge was reached.
        int target = Math.max(0, Math.min(maxOffset, mVerticalOffset + dy));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
