/*
 * Supplies a pager with a fixed list of prebuilt page views. Each page view is added to the
 * container when it is instantiated and removed when it is destroyed. The view itself is returned
 * as the page key, which is why isViewFromObject only needs an identity check.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class EmotionalCompaninonshipHomeAdapter extends PagerAdapter {

    private  List<View> mViews=new ArrayList<>();

    public void setmViews(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        if(mViews!=null&&mViews.size()>0){
            return mViews.size();
        }else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position indexes straight into the supplied list, so the list order is the page
        // order.
        View view=mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
