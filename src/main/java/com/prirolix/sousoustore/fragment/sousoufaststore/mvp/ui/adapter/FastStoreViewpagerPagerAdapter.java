/*
 * A FragmentPagerAdapter that supplies no pages: getCount returns 0 and getItem returns null.
 * getPageWidth gives every page the full pager width (1f), and getPageSize exposes that value
 * publicly.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FastStoreViewpagerPagerAdapter extends FragmentPagerAdapter {
    public FastStoreViewpagerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 设置宽度占比
     * @param position
     * @return
     */
    public float getPageSize(int position) {
        return getPageWidth(position);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }
}
