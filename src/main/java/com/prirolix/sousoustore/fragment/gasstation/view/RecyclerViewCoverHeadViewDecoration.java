/*
 * Adds spacing around only the item at layout position 1. Each side's pixel amount is read from a
 * caller-supplied map keyed by the four constants. Sides with no entry keep the value outRect
 * already holds, and every other position gets no extra offset from this decoration.
 */
package com.prirolix.sousoustore.fragment.gasstation.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;

/**
 * 这个类用于设置RecyclerView中位置为1的条目的间距
 */

public class RecyclerViewCoverHeadViewDecoration extends RecyclerView.ItemDecoration {
    /**
     * top间距的key String类型，用来设置View的top值,单位是px
     */
    public static final String TOP_DECORATION = "top_decoration";
    /**
     * bottom间距的key String类型，用来设置View的bottom值,单位是px
     */
    public static final String BOTTOM_DECORATION = "bottom_decoration";

    /**
     * left间距的key String类型，用来设置View的left值,单位是px
     */
    public static final String LEFT_DECORATION = "left_decoration";
    /**
     * right间距的key String类型，用来设置View的right值,单位是px
     */
    public static final String RIGHT_DECORATION = "right_decoration";
    /**
     * The map is kept by reference, not copied, so entries the caller changes later apply on the
     * next layout pass. A null map throws when the item at position 1 is measured.
     */
    private HashMap<String, Integer> mSpaceValueMap;

    /**
     * 构造方法
     */
    public RecyclerViewCoverHeadViewDecoration(HashMap<String, Integer> spaceValueMap) {
        mSpaceValueMap = spaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Layout positions count from 0, so position 1 is the second item in the list.
        int position = parent.getChildLayoutPosition(view);
        if (position == 1) {
            // Each side is null-checked before use, because unboxing a missing key into the int
            // field would throw a NullPointerException.
            if (mSpaceValueMap.get(TOP_DECORATION) != null) {
                outRect.top = mSpaceValueMap.get(TOP_DECORATION);
            }
            if (mSpaceValueMap.get(LEFT_DECORATION) != null) {
                outRect.left = mSpaceValueMap.get(LEFT_DECORATION);
            }
            if (mSpaceValueMap.get(RIGHT_DECORATION) != null) {
                outRect.right = mSpaceValueMap.get(RIGHT_DECORATION);
            }
            if (mSpaceValueMap.get(BOTTOM_DECORATION) != null) {
                outRect.bottom = mSpaceValueMap.get(BOTTOM_DECORATION);
            }
        }
    }
}
