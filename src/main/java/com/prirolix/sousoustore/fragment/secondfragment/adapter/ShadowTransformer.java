/*
 * Scales ViewPager pages by their distance from the centre. A page at position 0 is full size, and
 * the scale drops linearly to 0.85 at ±1. Pages beyond ±1 stay at 0.85.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ShadowTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View view, float position) {
        // 位置超出[-1,1]范围的页面按最小比例缩放
        if (position < -1 || position > 1) {

            // Off-screen pages keep the minimum scale, so they enter at the same size the edge
            // formula gives.
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
        // 这里为1到-1的item缩放
        else if (position <= 1) {

            float score = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // 当位置为负数的时候，也就是左边跳滑动
            if (position < 0) {
                //得到自身view缩放值
                float scaleX = 1 + 0.15f * position;
                //更新其自身缩放值
                view.setScaleX(scaleX);
                // For example, position -0.5 gives 1 - 0.075 = 0.925.
                view.setScaleY(scaleX);
            }
            else {
                // Mirrors the left-hand formula: position 0.5 gives 0.925 and position 1 gives
                // 0.85.
                float scaleX = 1 - 0.15f * position;
                view.setScaleX(scaleX);
                view.setScaleY(scaleX);
            }
        }
    }
}
