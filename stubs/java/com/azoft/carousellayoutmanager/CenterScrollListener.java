// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager, not served by any registry): only the members this app calls.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/** When scrolling settles, snaps the nearest item to the centre. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof CarouselLayoutManager) || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        int delta = carousel.getOffsetToNearestItem();
        if (delta != 0) {
            if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
                recyclerView.smoothScrollBy(delta, 0);
            } else {
                recyclerView.smoothScrollBy(0, delta);
            }
        }
    }
}
