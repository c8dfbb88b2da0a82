/*
 * Gives each RecyclerView item 7 dp of space below it and 11 dp to its right, converted to pixels
 * with the screen density, and none above or to the left.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HomeSMItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    public HomeSMItemDecoration(Context context) {
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = 0;
        outRect.bottom = dip2px(mContext, 7);

        outRect.left = 0;
        outRect.right = dip2px(mContext, 11);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 1.5, 11 dp gives
        // 16.5 + 0.5 = 17 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
