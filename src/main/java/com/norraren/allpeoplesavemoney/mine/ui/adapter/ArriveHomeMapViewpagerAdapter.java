/*
 * Pages a caller-supplied list of ready-made views: each page object is the view itself, added to
 * the container on instantiate and removed on destroy.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ArriveHomeMapViewpagerAdapter extends PagerAdapter {
    private List<View> mViews= new ArrayList<>();
    /**
     * Replaces the list without notifying the pager, so the caller must call notifyDataSetChanged
     * afterwards.
     */
    public void setViews(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews == null || mViews.size() <= 0 ? 0 : mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Skips removal when the list was replaced by a shorter one after this page was created.
        if (mViews != null && mViews.size() > 0 && position < mViews.size()) {
            container.removeView(mViews.get(position));
        }
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
