/*
 * Pages through a caller-supplied list of ready-made views: a view is added to the pager when its
 * page is created and removed when the page is destroyed, and a null list gives zero pages.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 到家分类的viewpager
 */

public class ArriveHomeClassifyVpAdapter extends PagerAdapter {
    private List<View> mViews = new ArrayList<View>();

    public void setmViews(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same View object is reused each time its page is rebuilt, so it must have no parent
        // when instantiated.
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
