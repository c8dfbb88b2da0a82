/*
 * Scales ViewPager pages by their offset from the centre. The centred page keeps full size 1.0, a
 * page one width or more away shrinks to 0.9, and sizes in between are interpolated linearly.
 * Height is always scaled, and width only when isFill is set.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public class LoopTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.9f;
    private boolean isFill;

    public LoopTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps pages further than one width away at the minimum scale instead of
        // shrinking below 0.9.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1;
        }

        //具体的缩放逻辑
        float scaleValue;
        // Left of centre, position -0.5 gives 0.9 + 0.1 × 0.5 = 0.95. Right of centre, position
        // 0.25 gives 0.9 + 0.1 × 0.75 = 0.975.
        if (position < 0) {
            scaleValue = (MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (position + 1));
        } else {
            scaleValue = (MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - position));
        }

        if (isFill) {
            page.setScaleX(scaleValue);
        }
        page.setScaleY(scaleValue);
    }
}
