/*
 * An auto-playing image carousel built on an internal ViewPager. The setters only store values,
 * and start() reads them to build one ImageView per page, a new adapter and the dot indicator, so
 * they must be set before start. With n images, where n is above one, the pager holds n+2 pages: a
 * copy of the last image at 0 and a copy of the first at n+1. Pager positions are converted to
 * real 0-based indexes for listeners, clicks and dots. A main-thread Handler reposts mTask every
 * mDelayTime ms until a touch, a detach or stopAutoPlay stops it.
 */
package com.norraren.baseutils.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.banner.loader.BaseBannerImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播图：setImages → setImageLoader → setOnBannerListener → setDelayTime → start
 * 多于一张时首尾相接循环播放，手指按住时暂停
 */
public class BaseBanner extends FrameLayout {
    private final ViewPager mViewPager;
    private final List<Object> mImageUrls = new ArrayList<>();
    /**
     * Prebuilt page views in pager order; the adapter adds and removes these same instances rather
     * than creating new ones.
     */
    private final List<ImageView> mImageViews = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mDelayTime = 2000;
    /**
     * Number of real images, set only by setImages; a value of 0 or 1 disables looping, auto-play
     * and the indicator.
     */
    private int mCount;
    private int mCurrentItem;
    private boolean mShowIndicator;
    private LinearLayout mIndicatorLayout;

    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                // Steps through 1..n+1. With n=3 it goes 1→2→3→4, and 4 (the copy of the first
                // image) is reached with a smooth scroll; the idle handler then jumps to 1. If
                // that jump has not happened, 4%4+1 gives 1, which is set without animation.
                mCurrentItem = mCurrentItem % (mCount + 1) + 1;
                if (mCurrentItem == 1) {
                    mViewPager.setCurrentItem(mCurrentItem, false);
                } else {
                    mViewPager.setCurrentItem(mCurrentItem);
                }
                // Reposts itself, so a single post keeps the loop running; start and startAutoPlay
                // remove pending callbacks before posting, so two loops never run at once.
                mHandler.postDelayed(mTask, mDelayTime);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the raw pager position, so mTask and the idle check continue from the
                // page the user swiped to.
                mCurrentItem = position;
                updateIndicator(toRealPosition(position));
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 滑到首尾的假页面时，无动画跳到对应的真实页面
                if (mCount > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    // With n=3, resting on page 0 (the copy of the last image) moves to 3, and
                    // resting on page 4 moves to 1; each jump fires onPageSelected again, which
                    // updates mCurrentItem.
                    if (mCurrentItem == 0) {
                        mViewPager.setCurrentItem(mCount, false);
                    } else if (mCurrentItem == mCount + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BaseBanner setImages(List<?> imageUrls) {
        // Copies into the internal list, so later changes to the caller's list have no effect
        // until setImages is called again; null leaves no images.
        mImageUrls.clear();
        if (imageUrls != null) {
            mImageUrls.addAll(imageUrls);
        }
        mCount = mImageUrls.size();
        return this;
    }

    public BaseBanner setImageLoader(BaseBannerImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public BaseBanner setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
        return this;
    }

    /**
     * Milliseconds between pages. It is read each time the task is posted, so a new value applies
     * from the next post.
     */
    public BaseBanner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /**
     * 是否在底部显示圆点指示器
     */
    public BaseBanner setShowindicatorTwo(boolean show) {
        mShowIndicator = show;
        return this;
    }

    /**
     * Listener positions are real indexes from toRealPosition; onPageScrollStateChanged passes the
     * state through unchanged.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
    }

    /**
     * 生成页面并开始自动轮播
     */
    public BaseBanner start() {
        // Clearing the pending task first lets start be called again to rebuild the pages without
        // doubling the auto-play loop.
        mHandler.removeCallbacks(mTask);
        mImageViews.clear();
        if (mCount > 0) {
            // 多于一张时前后各多放一页：[最后一张, 1..n, 第一张]
            int total = mCount > 1 ? mCount + 2 : 1;
            for (int i = 0; i < total; i++) {
                // Image binding and the click callback both use the real index, so each copy page
                // shows and reports the same image as its original.
                final int real = mCount > 1 ? toRealPosition(i) : 0;
                ImageView imageView = mImageLoader != null ? mImageLoader.createImageView(getContext()) : new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (mImageLoader != null) {
                    mImageLoader.displayImage(getContext(), mImageUrls.get(real), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnBannerListener != null) {
                            mOnBannerListener.OnBannerClick(real);
                        }
                    }
                });
                mImageViews.add(imageView);
            }
        }
        createIndicator();
        mViewPager.setAdapter(new BannerPagerAdapter());
        // Starts on page 1, the first real image, when looping; otherwise on the only page, 0.
        mCurrentItem = mCount > 1 ? 1 : 0;
        mViewPager.setCurrentItem(mCurrentItem, false);
        if (mCount > 1) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mTask);
        if (mCount > 1) {
            mHandler.postDelayed(mTask, mDelayTime);
        }
    }

    public void stopAutoPlay() {
        mHandler.removeCallbacks(mTask);
    }

    private void createIndicator() {
        if (mIndicatorLayout != null) {
            removeView(mIndicatorLayout);
            mIndicatorLayout = null;
        }
        // No dots are shown for one image or none, or when setShowindicatorTwo(true) was not
        // called before start.
        if (!mShowIndicator || mCount <= 1) {
            return;
        }
        // Sizes are in dp: at density 2.0 each dot is 12 px with 6 px side margins, and the row
        // sits 16 px above the bottom.
        float density = getResources().getDisplayMetrics().density;
        mIndicatorLayout = new LinearLayout(getContext());
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * density);
        for (int i = 0; i < mCount; i++) {
            View dot = new View(getContext());
            int size = (int) (6 * density);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
            dotLp.leftMargin = dotLp.rightMargin = (int) (3 * density);
            mIndicatorLayout.addView(dot, dotLp);
        }
        addView(mIndicatorLayout, lp);
        updateIndicator(0);
    }

    private void updateIndicator(int selected) {
        if (mIndicatorLayout == null) {
            return;
        }
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicatorLayout.getChildAt(i).setBackground(dot);
        }
    }

    private int toRealPosition(int position) {
        if (mCount <= 1) {
            return 0;
        }
        // With n=3, positions 0..4 map to 2, 0, 1, 2, 0: in Java -1%3 is -1, so 3 is added to
        // reach the last image.
        int real = (position - 1) % mCount;
        if (real < 0) {
            real += mCount;
        }
        return real;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // A press cancels the pending advance, and release or cancel restarts it with the full
        // delay; super still handles the touch, so swiping works.
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending task so the main-thread handler stops advancing this view; nothing
        // here restarts it on reattach, so startAutoPlay has to be called.
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mImageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
