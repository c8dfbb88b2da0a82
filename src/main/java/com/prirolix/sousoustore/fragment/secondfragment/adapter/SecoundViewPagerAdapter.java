/*
 * Serves a ViewPager from a fixed list of BaseFragment pages. For each index it takes the
 * fragment, its tag, its title (resolved through the stored Resources) and its vertical-scroll
 * check straight from the fragment at that position.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.prirolix.sousoustore.base.BaseFragment;

import java.util.List;

public class SecoundViewPagerAdapter extends FragmentPagerAdapterExt {
	private final Resources mResources;
	private final List<BaseFragment> mFragments;

	public SecoundViewPagerAdapter(FragmentManager fm, Resources res, List<BaseFragment> fragments) {
		super(fm);
		this.mResources = res;
		this.mFragments = fragments;
	}

	@Override
	public BaseFragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		// A null list yields zero pages. The other methods index the list directly and assume it
		// is non-null.
		return mFragments != null ? mFragments.size() : 0;
	}

	/**
	 * 根据position指定Fragment的tag
	 */
	@Override
	public String makeFragmentTag(int position) {
		return mFragments.get(position).getSelfTag();
	}

	/**
	 * 设置每页标题
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		return mFragments.get(position).getTitle(mResources);
	}

	public boolean canScrollVertically(int position, int direction) {
		// Delegates to the page fragment, so the answer depends on which page is at that index.
		return getItem(position).canScrollVertically(direction);
	}
}
