/*
 * Animates expanding ripples from the view's center. While running, a self-reposting Runnable
 * records the start time of a new circle every mSpeed ms. onDraw turns each circle's age into a
 * fraction of mDuration and maps it through the interpolator to a radius and an alpha. Circles
 * past their duration are dropped, and onDraw keeps scheduling redraws about every 16 ms until
 * none remain. The radii depend on onSizeChanged having run.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散动画：从中心不断生成圆圈，向外扩散并逐渐透明
 */
public class WaveView extends View {
    private float mInitialRadius;
    private float mMaxRadius;
    private long mDuration = 2000;
    /**
     * Interval in ms between new circles. It is used both as the repost delay and as the minimum
     * gap checked in newCircle.
     */
    private int mSpeed = 500;
    private boolean mIsRunning;
    private long mLastCreateTime;
    private final List<Long> mCircleStartTimes = new ArrayList<>();
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reposts itself only while mIsRunning is true. stop clears the flag and removes pending
     * posts, which ends the chain.
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    /** 一个圆从出现到消失的时间（毫秒） */
    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /**
     * The guard keeps a second start from launching a parallel creation chain. The first circle is
     * created at once rather than after a delay.
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * Clears every circle at once instead of letting them fade, and redraws an empty view.
     */
    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
        mCircleStartTimes.clear();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Ripples grow from one fifth of the maximum radius out to half of the shorter side. For
        // example, in a 200 by 300 view they grow from 20 to 100.
        mMaxRadius = Math.min(w, h) / 2f;
        mInitialRadius = mMaxRadius / 5f;
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Skips creation when less than mSpeed ms have passed since the last circle, so circles
        // are always at least mSpeed ms apart.
        if (now - mLastCreateTime < mSpeed) {
            return;
        }
        mCircleStartTimes.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircleStartTimes.iterator();
        while (iterator.hasNext()) {
            // For example, with mDuration 2000 and a circle 500 ms old, percent is 0.25. With the
            // linear interpolator and radii 20 to 100, that gives radius 40 and alpha (int)(255 *
            // 0.75) = 191.
            float percent = (now - iterator.next()) * 1.0f / mDuration;
            if (percent >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(percent);
            float radius = mInitialRadius + value * (mMaxRadius - mInitialRadius);
            mPaint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        }
        // Redraws keep being scheduled only while circles are alive. New circles call invalidate
        // themselves, which restarts the loop.
        if (!mCircleStartTimes.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
