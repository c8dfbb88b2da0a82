/*
 * Pages fragments like FragmentPagerAdapter, but tags each one with makeFragmentTag so
 * findFragment can fetch a page's fragment from the FragmentManager. instantiateItem and
 * destroyItem add, attach or detach fragments in one transaction opened on first use, and
 * finishUpdate commits it at once and clears it. Pages that leave the pager are only detached, so
 * they stay in the manager under their tag and are reattached rather than rebuilt.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 与 FragmentPagerAdapter 相同，但 Fragment 的标签由子类的 makeFragmentTag 决定，
 * 这样可以按标签找回已经添加的 Fragment。
 */
public abstract class FragmentPagerAdapterExt extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    /**
     * Shared by all calls within one pager update, and null between updates.
     */
    private FragmentTransaction mCurTransaction = null;
    /**
     * The fragment shown as the current page, whose menu and user-visible hint are on.
     */
    private Fragment mCurrentPrimaryItem = null;

    public FragmentPagerAdapterExt(FragmentManager fm) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    /**
     * 第 position 页 Fragment 的标签
     */
    public String makeFragmentTag(int position) {
        // Tags must be unique within the FragmentManager. The default uses only the position, e.g.
        // "android:switcher:2", so a subclass whose pager shares a manager with other tagged
        // fragments should override it.
        return "android:switcher:" + position;
    }

    public Fragment findFragment(int position) {
        return mFragmentManager.findFragmentByTag(makeFragmentTag(position));
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Opened on first use and reused until finishUpdate commits it.
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        String name = makeFragmentTag(position);
        Fragment fragment = mFragmentManager.findFragmentByTag(name);
        if (fragment != null) {
            mCurTransaction.attach(fragment);
        } else {
            // getItem runs only when no fragment carries this tag yet.
            fragment = getItem(position);
            mCurTransaction.add(container.getId(), fragment, name);
        }
        // Pages other than the current one start with the menu and visible hint off, and
        // setPrimaryItem turns them on.
        if (fragment != mCurrentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        // Detaching keeps the fragment and its tag in the manager but tears down its view.
        mCurTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Commits right away so the fragments' views exist before the pager calls
            // isViewFromObject. Allowing state loss lets the commit go through even after the
            // activity's state has been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public Parcelable saveState() {
        // No adapter state is saved. After recreation, instantiateItem finds the fragments again
        // by tag.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
