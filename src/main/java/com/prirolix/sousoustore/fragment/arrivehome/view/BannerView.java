/*
 * Banner built in code: a ViewPager filling the frame and a centred row of dots near the bottom.
 * setAdapter hands a BannerBaseAdapter to the pager, and setIndicator must be called afterwards
 * with the real page count to draw the dots, jump to a page holding item 0 and start scrolling. A
 * main-thread Handler reposts mScrollRunnable every SCROLL_INTERVAL ms while mAutoScroll is true.
 * A page-change listener moves the highlighted dot by folding the pager position with the same
 * modulo the adapter uses. Scrolling stops when the view leaves the window.
 */
package com.prirolix.sousoustore.fragment.arrivehome.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Auto-scrolling banner: a ViewPager with a row of dot indicators at the bottom. Pages come from a
 * {@link BannerBaseAdapter}; setIndicator draws one dot per real page.
 */
public class BannerView extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page moves.
     */
    private static final long SCROLL_INTERVAL = 3000;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    private BannerBaseAdapter mAdapter;
    private int mIndicatorCount;
    private boolean mAutoScroll;
    /**
     * Bound to the main looper, so the runnable touches the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once auto-scroll is off, the adapter is missing or there
            // is only one real page, so a stale post ends the loop.
            if (mAutoScroll && mAdapter != null && mAdapter.getRealCount() > 1) {
                // Moves one page forward with animation; the adapter's repeating count means there
                // is always a next page.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                mHandler.postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Added first so the dot row, added after, is drawn on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicatorCount > 0) {
                    // Maps the pager position to a dot; the guard avoids a modulo by zero before
                    // setIndicator has run.
                    selectIndicator(position % mIndicatorCount);
                }
            }
        });
    }

    /**
     * Does not touch the dots or scrolling; setIndicator must follow once the adapter has data.
     */
    public void setAdapter(BannerBaseAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
    }

    /**
     * Rebuilds the dots for count pages, starts from the first page and, with more than one page,
     * starts scrolling.
     */
    public void setIndicator(int count) {
        mIndicatorCount = count;
        mIndicatorLayout.removeAllViews();
        // With zero or one page no dots are drawn, the current item is left alone and auto-scroll
        // is not started.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                android.view.View dot = new android.view.View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.leftMargin = dp(3);
                lp.rightMargin = dp(3);
                mIndicatorLayout.addView(dot, lp);
            }
            // Start in the middle of the repeating range so the user can also scroll backwards.
            int middle = Integer.MAX_VALUE / 2;
            // Rounds the middle down to a multiple of count so the first shown page is item 0;
            // with count 4, 1073741823 % 4 is 3, giving 1073741820, which maps to item 0.
            mViewPager.setCurrentItem(middle - middle % count, false);
            // Highlights the first dot directly rather than relying on the page-change callback.
            selectIndicator(0);
            startAutoScroll();
        }
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            // A new oval per dot per call, so each child gets its own background and colours do
            // not bleed between dots.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Selected dot is opaque white; the others use alpha 0x80, about half transparent.
            drawable.setColor(i == index ? Color.WHITE : 0x80FFFFFF);
            mIndicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    public void startAutoScroll() {
        // Clears any pending post first, so repeated calls never stack several scroll loops.
        mHandler.removeCallbacks(mScrollRunnable);
        mAutoScroll = true;
        mHandler.postDelayed(mScrollRunnable, SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop on detach so the handler does not keep posting to a view that is no
        // longer shown.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest; at density 3, dp(6) is 18 + 0.5 = 18.5, cast
        // to 18.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
