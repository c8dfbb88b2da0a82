/*
 * Contract for a card pager; MAX_ELEVATION_FACTOR is the multiplier for a card's maximum
 * elevation.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);

    void clearFocus();
}
