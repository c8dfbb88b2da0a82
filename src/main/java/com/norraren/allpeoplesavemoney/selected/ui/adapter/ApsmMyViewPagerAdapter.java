/*
 * Shows a fixed list of already built views as ViewPager pages. instantiateItem adds the page's
 * view to the container and returns that same view as the page key, which is why isViewFromObject
 * can compare by identity. destroyItem removes the view again, and a null list counts as zero
 * pages.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ApsmMyViewPagerAdapter extends PagerAdapter {
    private List<View> viewLists;

    /**
     * 构造函数
     *
     * @param lists 数据
     */
    public ApsmMyViewPagerAdapter(List<View> lists) {
        viewLists = lists;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public int getCount() {
        return viewLists != null ? viewLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
