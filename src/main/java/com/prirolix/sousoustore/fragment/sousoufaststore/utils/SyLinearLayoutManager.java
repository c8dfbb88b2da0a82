/*
 * A LinearLayoutManager that measures to the full size of all its items, so it can sit inside
 * another scrolling list. onMeasure fetches each adapter item through measureScrapChild, sums
 * sizes along the orientation and keeps the largest size across it. Because canScrollVertically
 * returns false, the list never scrolls vertically itself.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 可放在另一个列表里的 LinearLayoutManager：测量时把所有子项高度加起来，使内层 RecyclerView 在 wrap_content 下完整展开；
 * 自身不再竖向滚动，由外层列表滚动。
 */
public class SyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch output of measureScrapChild, holding width and height including margins; read right
     * after each call.
     */
    private final int[] mMeasuredDimension = new int[2];

    public SyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Every item is fetched and measured on each measure pass, so the cost grows with the item
        // count.
        for (int i = 0; i < state.getItemCount(); i++) {
            // Height is UNSPECIFIED, so each child reports its natural height.
            if (!measureScrapChild(recycler, i, widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))) {
                continue;
            }
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                height = Math.max(height, mMeasuredDimension[1]);
            } else {
                height += mMeasuredDimension[1];
                width = Math.max(width, mMeasuredDimension[0]);
            }
        }
        // An exact size from the parent wins over the summed content; otherwise the sum is used
        // even if it exceeds an AT_MOST limit. Example: vertical items of 50, 60 and 40 px with 10
        // px top and bottom padding measure 170 px tall.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize - getPaddingLeft() - getPaddingRight();
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize - getPaddingTop() - getPaddingBottom();
        }
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    private boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec) {
        View view;
        try {
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        mMeasuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        mMeasuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
        // Returns the measured view to the recycler so layout can reuse it.
        recycler.recycleView(view);
        return true;
    }
}
