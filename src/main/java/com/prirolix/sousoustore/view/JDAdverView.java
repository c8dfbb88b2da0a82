/*
 * A vertical ticker that shows one JDViewAdapter item at a time and slides the next one up into
 * view. It keeps two item views. Both move up by the first view's height together, then snap back
 * and are rebound: the first shows the new current item and the second the one after, wrapping
 * with modulo. start posts a repeating runnable every mGap ms, and stop or detaching from the
 * window removes it. start does nothing until setAdapter has been called.
 */
package com.prirolix.sousoustore.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.prirolix.sousoustore.fragment.secondfragment.adapter.JDViewAdapter;

/**
 * 竖直滚动的公告栏（跑马灯）：每隔 mGap 毫秒向上滚出下一条
 */
public class JDAdverView extends LinearLayout {
    private JDViewAdapter mAdapter;
    private View mFirstView;
    private View mSecondView;
    private int mPosition;
    /**
     * The runnable reads this on each repost, so a change applies from the next switch onward.
     */
    private int mGap = 4000;
    private static final int ANIM_DURATION = 500;
    private boolean isStarted;
    private boolean mClickable = true;

    public JDAdverView(Context context) {
        this(context, null);
    }

    public JDAdverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JDAdverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** 滚动间隔（毫秒） */
    public void setmGap(int gap) {
        this.mGap = gap;
    }

    /** 是否允许点击条目 */
    public void setClick(boolean clickable) {
        this.mClickable = clickable;
        // Item views receive this flag only inside setAdapter, so it must be set before setAdapter
        // to affect them.
        setClickable(clickable);
    }

    public void setAdapter(JDViewAdapter adapter) {
        this.mAdapter = adapter;
        removeAllViews();
        mPosition = 0;
        mFirstView = mAdapter.getView(this);
        mSecondView = mAdapter.getView(this);
        mFirstView.setClickable(mClickable);
        mSecondView.setClickable(mClickable);
        mAdapter.setItem(mFirstView, mAdapter.getItem(0));
        // With a single item the second view stays unbound, and performSwitch never animates.
        if (mAdapter.getCount() > 1) {
            mAdapter.setItem(mSecondView, mAdapter.getItem(1));
        }
        addView(mFirstView);
        addView(mSecondView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Under a non-exact height such as wrap_content, the height is cut to one item plus
        // padding so the second view stays hidden below.
        if (mFirstView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // 只显示一条的高度
            setMeasuredDimension(getMeasuredWidth(), mFirstView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            performSwitch();
            // Reposts itself after each switch, so the cycle runs until stop removes the callback.
            postDelayed(this, mGap);
        }
    };

    private void performSwitch() {
        if (mAdapter == null || mAdapter.getCount() < 2) {
            return;
        }
        // Both views move up one item height, pushing the first out of the visible area and
        // bringing the second in.
        final float distance = -mFirstView.getHeight();
        mFirstView.animate().translationY(distance).setDuration(ANIM_DURATION).start();
        mSecondView.animate().translationY(distance).setDuration(ANIM_DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared because the ViewPropertyAnimator would otherwise keep this listener for
                // later animations on the same view.
                mSecondView.animate().setListener(null);
                mFirstView.setTranslationY(0);
                mSecondView.setTranslationY(0);
                // E.g. with 3 items at position 2, this becomes 0; the first view shows item 0 and
                // the second shows item 1.
                mPosition = (mPosition + 1) % mAdapter.getCount();
                // 第一条显示当前项，第二条准备下一项
                mAdapter.setItem(mFirstView, mAdapter.getItem(mPosition));
                mAdapter.setItem(mSecondView, mAdapter.getItem((mPosition + 1) % mAdapter.getCount()));
            }
        }).start();
    }

    public void start() {
        // isStarted stops a second start from posting another runnable and doubling the rate.
        if (!isStarted && mAdapter != null) {
            isStarted = true;
            postDelayed(mRunnable, mGap);
        }
    }

    public void stop() {
        removeCallbacks(mRunnable);
        isStarted = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
