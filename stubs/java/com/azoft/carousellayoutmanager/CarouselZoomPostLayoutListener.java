// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager, not served by any registry): only the members this app calls.
package com.azoft.carousellayoutmanager;

import android.view.View;

/** Scales items down the farther they are from the centre. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = Math.max(0.6f, 1f - 0.25f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
