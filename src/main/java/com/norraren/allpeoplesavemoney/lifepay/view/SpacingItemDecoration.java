/*
 * Item decoration that sets only the top offset, and only for items after the first; the other
 * sides are left as given.
 */
package com.norraren.allpeoplesavemoney.lifepay.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项之间的间距（10dp，首项上方不留）
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 27.5 + 0.5
        // gives 28px.
        space = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 and NO_POSITION (-1), as for a view being removed, get no top gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
