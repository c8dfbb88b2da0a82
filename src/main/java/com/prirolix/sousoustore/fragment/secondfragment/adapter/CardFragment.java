/*
 * Fragment holding one CardView inflated from fragment_adapter, which it exposes through
 * getCardView.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirolix.sousoustore.R;

public class CardFragment extends Fragment {

    private CardView mCardView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_adapter, container, false);
        mCardView = (CardView) view.findViewById(R.id.cardView);

        // Maximum elevation becomes eight times the current elevation, so an elevation of 2 px
        // gives 16, which leaves room to raise the card.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * CardAdapter.MAX_ELEVATION_FACTOR);

        return view;
    }

    /**
     * Null until onCreateView has run.
     */
    public CardView getCardView() {
        return mCardView;
    }
}
