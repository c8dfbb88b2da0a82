/*
 * Pages through a list of views the caller has already built. Each view is its own page key, so
 * isViewFromObject is an identity check.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ApsmGoodsDetailsViewpagerAdapter extends PagerAdapter{

    private List<View> mViews = new ArrayList<>();

    public ApsmGoodsDetailsViewpagerAdapter(){
    }

    /**
     * Swapping the list does not notify the pager. Call notifyDataSetChanged afterwards, or
     * ViewPager sees the count change unannounced and throws.
     */
    public void setmViews(List<View> mViews){
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        // A null list, which the setter allows, counts as zero pages.
        if (mViews != null){
            return mViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so the same object is added here and removed in
        // destroyItem.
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
