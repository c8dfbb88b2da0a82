/*
 * Feeds a pager its page fragments and titles, which are handed in together through
 * setFragmentAndTitleList and stored as the caller's own lists. getItemPosition returns
 * POSITION_NONE for every page, so notifyDataSetChanged after a list change rebuilds all pages.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreClassBean;

import java.util.List;

public class ContentViewPagerAdapter extends FragmentStatePagerAdapter{

    private List<BaseNewFragment> mFragments;
    private List<FastStoreClassBean.DataBean> titleList;
    private FragmentManager fm;

    public ContentViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public void  setFragmentAndTitleList(List<BaseNewFragment>fragmentList,List<FastStoreClassBean.DataBean> titleList){
        this.mFragments = fragmentList;
        this.titleList = titleList;

        notifyDataSetChanged();
    }

    /**
     * Empties the caller's lists in place but does not notify. Call notifyDataSetChanged or set
     * new lists afterwards.
     */
    public void clearList(){
        if (mFragments != null && mFragments.size() > 0){
            mFragments.clear();
        }
        if (titleList != null && titleList.size() > 0){
            titleList.clear();
        }

    }

    @Override
    public int getCount() {
        // Zero pages until lists are set; getItem assumes the fragment list exists and covers the
        // position.
        return  mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as fragments, so the title list must be at least as
        // long. Without titles, the base class title is used.
        if (titleList != null && titleList.size() > 0) {
            return titleList.get(position).getSort_name();
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
