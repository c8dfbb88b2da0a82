/*
 * Shows a row of image views in a ViewPager, with one dot per data item, optional looping and
 * optional timed paging. Callers set the flags with setCycle, setWheel, setTime and setScrollable,
 * then pass views and data to setData. Binding happens in setData when the pager already exists,
 * otherwise at the end of onCreateView. In loop mode the view list is two longer than the data.
 * getRealPosition maps pager positions to data indexes, and the idle scroll state jumps from an
 * edge page to its real page. currentPosition is shared by the page listener, the timer, the dots
 * and getCurrentPostion.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity.sarousel;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirolix.sousoustore.entity.CommonDataBean;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可循环、可自动翻页的轮播图 Fragment。
 * 循环时 views 比数据多两页（首尾各补一页：第 0 页是最后一张，最后一页是第一张），
 * 滑到补的页时无动画跳到对应的真实页。
 */
public class CycleViewPagerAdvence extends Fragment {

    private FrameLayout mRoot;
    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /**
     * Replaced with a copy in setData; the adapter reads this list, so its size is the page count.
     */
    private List<RoundCornersImageView> mViews = new ArrayList<>();
    private List<CommonDataBean> mInfos = new ArrayList<>();
    private ImageCycleViewListener mImageCycleViewListener;
    private viewPagerPositionListener mPositionListener;
    /**
     * setData reads this flag to offset the first page, so setCycle must be called before setData.
     */
    private boolean isCycle = false;
    private boolean isWheel = false;
    private boolean isScrollable = true;
    /**
     * Delay in milliseconds between timed page turns. setTime changes only later posts, not one
     * already queued.
     */
    private int time = 5000;
    /**
     * A pager position, not a data index; in loop mode a real page's position is its data index
     * plus one.
     */
    private int currentPosition = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mWheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWheel && mViews.size() > 1 && mViewPager != null) {
                // Moves one page forward and wraps after the last: with 5 views at position 4 it
                // goes to (4+1)%5 = 0.
                mViewPager.setCurrentItem((currentPosition + 1) % mViews.size(), true);
            }
            // Reposts itself for as long as isWheel is true; setWheel(false) also removes any
            // pending post.
            if (isWheel) {
                mHandler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = new FrameLayout(getActivity());
        mViewPager = new ViewPager(getActivity()) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // With isScrollable false both touch methods return false, so swipes do not page,
                // while the timer and setCurrentItem still move the pager.
                return isScrollable && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return isScrollable && super.onTouchEvent(ev);
            }
        };
        mRoot.addView(mViewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(getActivity());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        mRoot.addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stored before updateIndicator runs, because updateIndicator reads it.
                currentPosition = position;
                updateIndicator();
                if (mPositionListener != null) {
                    mPositionListener.sendPosition(getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits until scrolling stops, so the animated slide onto an edge page
                // finishes first. It also needs more than two views, the same threshold
                // getRealPosition uses.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && mViews.size() > 2) {
                    // With 5 views, max is 4. Position 0 jumps to 3, and position 4 jumps to 1,
                    // both without animation, so the user sees the same image in its real place.
                    int max = mViews.size() - 1;
                    if (currentPosition == 0) {
                        mViewPager.setCurrentItem(max - 1, false);
                    } else if (currentPosition == max) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        // Covers setData having been called before the view existed, when bindData was skipped.
        if (!mViews.isEmpty()) {
            bindData();
        }
        return mRoot;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
        // 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setData(List<RoundCornersImageView> views, List<CommonDataBean> list, ImageCycleViewListener listener) {
        setData(views, list, listener, 0);
    }

    /**
     * @param showPosition 首先显示的数据下标
     */
    public void setData(List<RoundCornersImageView> views, List<CommonDataBean> list, ImageCycleViewListener listener, int showPosition) {
        mImageCycleViewListener = listener;
        mInfos = list;
        mViews = new ArrayList<>(views);
        // showPosition is a data index. In loop mode it moves one past the leading edge page, so 0
        // becomes pager position 1.
        currentPosition = isCycle ? showPosition + 1 : showPosition;
        if (mViewPager != null) {
            bindData();
        }
    }

    private void bindData() {
        for (int i = 0; i < mViews.size(); i++) {
            final int index = i;
            // index is the pager position, turned into a data index at click time; the bounds
            // check drops clicks whose index falls outside mInfos.
            mViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int real = getRealPosition(index);
                    if (mImageCycleViewListener != null && real >= 0 && real < mInfos.size()) {
                        mImageCycleViewListener.onImageClick(mInfos.get(real), real, v);
                    }
                }
            });
        }
        // A new adapter on each bind makes the pager rebuild every page from the current mViews.
        mViewPager.setAdapter(new ViewPagerAdapter());
        mIndicatorLayout.removeAllViews();
        int count = mInfos.size();
        // Dots come from mInfos, not mViews, so edge pages add no dots, and a single item gets
        // none.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                View dot = new View(getActivity());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicatorLayout.addView(dot, lp);
            }
        }
        // Falls back to the first page when the stored position lies past the end of the views,
        // for example after new data with fewer views.
        if (currentPosition >= mViews.size()) currentPosition = 0;
        mViewPager.setCurrentItem(currentPosition, false);
        updateIndicator();
    }

    private int getRealPosition(int position) {
        // Outside loop mode, or with two or fewer views, the pager position is used as the data
        // index.
        if (!isCycle || mViews.size() <= 2) return position;
        // With 5 views count is 3, so positions 0 to 4 map to 2, 0, 1, 2, 0.
        int count = mViews.size() - 2;
        if (position == 0) return count - 1;
        if (position == mViews.size() - 1) return 0;
        return position - 1;
    }

    private void updateIndicator() {
        int real = getRealPosition(currentPosition);
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // A new drawable is built for each dot on every call. The dot at the real index is
            // opaque white, and the others are white at alpha 0x80.
            d.setColor(i == real ? Color.WHITE : 0x80FFFFFF);
            mIndicatorLayout.getChildAt(i).setBackground(d);
        }
    }

    public void setCycle(boolean cycle) {
        isCycle = cycle;
    }

    public boolean isCycle() {
        return isCycle;
    }

    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Removing first keeps at most one pending post, so calling setWheel(true) twice does not
        // turn pages twice as often.
        mHandler.removeCallbacks(mWheelRunnable);
        if (wheel) {
            mHandler.postDelayed(mWheelRunnable, time);
        }
    }

    public boolean isWheel() {
        return isWheel;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setScrollable(boolean scrollable) {
        isScrollable = scrollable;
    }

    /**
     * 隐藏指示点（只有一张图时）
     */
    public void gone() {
        if (mIndicatorLayout != null) {
            mIndicatorLayout.setVisibility(View.GONE);
        }
    }

    public int getCurrentPostion() {
        // Returns a data index, not the pager position.
        return getRealPosition(currentPosition);
    }

    public void setSendPositionListener(viewPagerPositionListener listener) {
        mPositionListener = listener;
    }

    @Override
    public void onDestroy() {
        // Stops the timer so it posts no more turns once the fragment is destroyed.
        mHandler.removeCallbacks(mWheelRunnable);
        super.onDestroy();
    }

    private class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = mViews.get(position);
            // A view can still sit in a container from an earlier adapter, and addView throws for
            // a view that already has a parent, so it is detached first.
            if (v.getParent() != null) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 轮播图点击
     */
    public interface ImageCycleViewListener {
        void onImageClick(CommonDataBean info, int position, View imageView);
    }

    /**
     * 当前显示页（真实下标）
     */
    public interface viewPagerPositionListener {
        void sendPosition(int position);
    }
}
