/*
 * Gives each RecyclerView item a left, right and bottom inset of mSpace pixels, and adds a top
 * inset only to the first adapter item.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * description: recycleview 间隔工具类
 */

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;
        //第一个item顶部也加间距
        if (parent.getChildAdapterPosition(view) == 0) {
            // Only item 0 gets a top inset, so items are separated by a single bottom gap: with
            // mSpace 10, item 0 has 10 above and below, and item 1 has 0 above and 10 below.
            outRect.top = mSpace;
        }
    }

}
