/*
 * Shows a caller-supplied list of views as pager pages, each narrower than the pager so the next
 * page peeks in. Page taps are reported with the page position to a setViewPagerListener, which
 * must be set before any tap.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页项目的viewpager
 */
public class ArriveHomeMapViewpagerAdapter extends PagerAdapter {
    private List<View> mViews = new ArrayList<View>();
    private setViewPagerListener msetViewPagerListener;

    public void setMsetViewPagerListener(setViewPagerListener msetViewPagerListener) {
        this.msetViewPagerListener = msetViewPagerListener;
    }

    public void setViews(List<View> viewList) {
        mViews = viewList;
    }

    @Override
    public int getCount() {
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = mViews.get(position);
        // The click listener is reset each time a page is instantiated and captures that page's
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msetViewPagerListener.OnViewPagerClick(v, position);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at this position in the current list, so after setViews swaps in a
        // shorter list, an out-of-range position is skipped rather than throwing.
        if (mViews != null && mViews.size() > 0 && position < mViews.size()) {
            container.removeView(mViews.get(position));
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //每页只占ViewPager宽度的92%，露出下一页的一部分
    @Override
    public float getPageWidth(int position) {
        return 0.92f;
    }

    public interface setViewPagerListener {
        void OnViewPagerClick(View v, int position);
    }
}
