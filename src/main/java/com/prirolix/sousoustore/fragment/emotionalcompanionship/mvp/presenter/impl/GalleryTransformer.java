/*
 * Fades and shrinks ViewPager pages by their offset from the current position, so the centred card
 * looks brightest and largest. Pages more than one page width away get the floor values of 0.4
 * alpha and 0.9 scale.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.presenter.impl;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 0.90f;
    private static final float MAX_ALPHA = 0.4f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(MAX_ALPHA);
            view.setScaleX(MAX_SCALE);
            view.setScaleY(MAX_SCALE);
        } else {
            if (position <= 0) {
                // Alpha rises in a straight line from 0.4 at an edge to 0.8 at the centre;
                // position -0.5 gives 0.4 + 0.5 × 0.4 = 0.6.
                view.setAlpha(MAX_ALPHA + (position + 1) * MAX_ALPHA);
            } else {
                view.setAlpha(MAX_ALPHA + (1 - position) * MAX_ALPHA);
            }
            // The scale is clamped at 0.9, so it only grows within 0.1 of the centre: position
            // 0.05 gives 0.95, while position 0.5 stays at 0.9.
            float scaleFactor = Math.max(MAX_SCALE, 1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
