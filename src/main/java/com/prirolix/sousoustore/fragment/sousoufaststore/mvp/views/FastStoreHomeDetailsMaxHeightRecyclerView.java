/*
 * RecyclerView that fixes its height once it holds more than five items. max_height starts at 310
 * and is converted from dp to pixels through DensityUtil only in the two-argument constructor.
 * setMax_height replaces it with a value used as it is.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.prirolix.sousoustore.util.DensityUtil;

/**
 * 详情中限制最大高度的 RecyclerView
 */
public class FastStoreHomeDetailsMaxHeightRecyclerView extends RecyclerView {
    private boolean isFooter;

    private int max_height = 310;

    public FastStoreHomeDetailsMaxHeightRecyclerView(Context context) {
        super(context);
    }

    public FastStoreHomeDetailsMaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        max_height = DensityUtil.dip2px(context,max_height);
    }

    /**
     * The value is used directly as the measured height, with no dp conversion.
     */
    public void setMax_height(int max_height) {
        this.max_height = max_height;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With six or more items the height is set to max_height without measuring children. With
        // five or fewer items, or with no layout manager, normal measuring applies.
        if (getLayoutManager() != null && getLayoutManager().getItemCount() > 5) {
            setMeasuredDimension(widthSpec, max_height);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

}
