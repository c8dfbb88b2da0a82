/*
 * Pages through a fixed list of fragments, giving the pager the list's own instances by position.
 * getCount is 0 for a null list.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定页面列表的 Fragment 分页适配器
 */
public class FragAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public FragAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for an item only when no fragment is stored for that position
        // yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
