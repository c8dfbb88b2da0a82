/*
 * Pages through a list of views the caller has already built, and each view is its own page key.
 * destroyItem looks up the view to remove by position in the current list; it does not use the
 * object it is passed.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ApsmShareGoodsImageViewpagerAdapter extends PagerAdapter{

    private List<View> mViews = new ArrayList<>();

    public ApsmShareGoodsImageViewpagerAdapter(){}

    /**
     * Does not notify the pager; callers must call notifyDataSetChanged after swapping the list.
     */
    public void setViews(List<View> mViews){
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        if (mViews != null){
            return mViews.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Nothing is removed for a null or empty list, or for a position at or past its size; for
        // example, with 3 views, position 3 is skipped.
        if (mViews != null && mViews.size() > 0){
            if (position < mViews.size()){
                container.removeView(mViews.get(position));
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
