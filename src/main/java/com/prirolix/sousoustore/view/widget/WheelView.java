/*
 * Draws a vertical wheel of adapter text rows with the current item centered between two divider
 * lines, and moves the selection by drag or fling. Touches go through a GestureDetector: drags
 * call doScroll directly, while flings start a Scroller whose positions computeScroll feeds to
 * doScroll frame by frame. doScroll keeps mScrollOffset within one item height of the current item
 * and steps mCurrentItem, notifying change listeners, as whole rows pass. finishScrolling snaps to
 * the nearest row once the finger lifts without a fling or the fling ends, and the two protected
 * hooks bracket each gesture.
 */
package com.prirolix.sousoustore.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.prirolix.sousoustore.view.widget.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列的文字条目，拖动/惯性滚动后停在最近的条目上，中间一行为当前选中项
 */
public class WheelView extends View {
    private AbstractWheelTextAdapter mAdapter;
    private int mCurrentItem;
    /**
     * Sets the measured height in rows; onDraw also draws one extra row past each edge.
     */
    private int mVisibleItems = 5;
    /**
     * When true, indexes wrap modulo the count in scrolling, drawing and setCurrentItem.
     */
    private boolean mCyclic;
    /** 相对当前选中项的像素偏移 */
    private float mScrollOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller mScroller;
    private final GestureDetector mGesture;
    /**
     * Scroller y already consumed, so computeScroll passes only the new distance; reset to 0
     * because each fling starts at y 0.
     */
    private int mLastScrollerY;
    private boolean mScrolling;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mLinePaint.setColor(Color.parseColor("#DDDDDD"));
        mLinePaint.setStrokeWidth(dp(1));
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch during a fling stops it, and the snap then happens on ACTION_UP because
                // the Scroller is finished; returning true keeps the detector reporting scroll and
                // fling for this gesture.
                if (mScrolling) {
                    mScroller.forceFinished(true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous y minus the current y, so negating it follows the
                // finger: dragging down raises the offset toward earlier items.
                doScroll(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mLastScrollerY = 0;
                // Starts at 0 with near-int bounds, so only doScroll limits the position.
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                startScrolling();
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private int itemHeight() {
        float size = mAdapter != null ? mAdapter.getTextSizePx(getContext()) : dp(16);
        // Row height is 2.4 times the text size, so a 48px text size gives 115px rows; with no
        // adapter 16dp is used.
        return (int) (size * 2.4f);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        mAdapter = adapter;
        // Replaces any listener the adapter had. On a data change the selection is clamped
        // (current 30 with 28 items becomes 27) and the partial scroll is dropped.
        mAdapter.setOnDataChangedListener(new Runnable() {
            @Override
            public void run() {
                if (mCurrentItem >= getCount()) {
                    mCurrentItem = Math.max(0, getCount() - 1);
                }
                mScrollOffset = 0;
                requestLayout();
                invalidate();
            }
        });
        // Keeps the selection inside the new adapter; an empty adapter leaves a non-negative
        // selection at 0.
        mCurrentItem = Math.min(mCurrentItem, Math.max(0, getCount() - 1));
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return mAdapter;
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        // A non-cyclic wheel ignores out-of-range indexes; a cyclic one wraps them, so -1 with 12
        // items becomes 11 and 14 becomes 2.
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        // Setting the same index neither notifies listeners nor clears a partial scroll.
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            mScrollOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }
    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            onScrollingStarted();
        }
    }

    /** 开始滚动时调用，子类可在此通知滚动监听 */
    protected void onScrollingStarted() {
    }

    /** 停止滚动时调用 */
    protected void onScrollingFinished() {
    }

    private void doScroll(float delta) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        mScrollOffset += delta;
        // The cast truncates toward zero: with h 48, an offset of -100 gives steps -2, so pos
        // moves two items forward and the offset ends at -4.
        int steps = (int) (mScrollOffset / h);
        int pos = mCurrentItem - steps;
        if (mCyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // Clamps at the first item and limits the pull to half a row: current 1, h 48 and
            // offset 130 give 72, then 24 after the subtraction below.
            steps = mCurrentItem;
            pos = 0;
            mScrollOffset = Math.min(mScrollOffset, steps * h + h / 2f);
        } else if (pos >= count) {
            // Mirror case at the last item: steps turns negative and the offset ends no lower than
            // -h/2.
            steps = mCurrentItem - count + 1;
            pos = count - 1;
            mScrollOffset = Math.max(mScrollOffset, steps * h - h / 2f);
        }
        mScrollOffset -= steps * h;
        if (pos != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = pos;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, mCurrentItem);
            }
        }
        invalidate();
    }

    private void finishScrolling() {
        int h = itemHeight();
        // Snaps to the nearer row: with h 48 an offset of 30 exceeds 24, so doScroll adds 18 to
        // reach 48 and steps one item back; an offset of exactly h/2, as the end clamps leave,
        // stays put.
        if (Math.abs(mScrollOffset) > h / 2f) {
            doScroll(mScrollOffset > 0 ? h - mScrollOffset : -h - mScrollOffset);
        }
        // Any fraction under half a row is dropped, so the current item is drawn centered.
        mScrollOffset = 0;
        invalidate();
        if (mScrolling) {
            mScrolling = false;
            onScrollingFinished();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            doScroll(y - mLastScrollerY);
            mLastScrollerY = y;
            if (mScroller.isFinished()) {
                finishScrolling();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels still consume the touch but do nothing.
        if (!isEnabled() || getCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Stops parents such as scroll containers from taking over a vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGesture.onTouchEvent(event);
        // Runs after the detector: if it has just started a fling on this ACTION_UP, the Scroller
        // is not finished and snapping waits for computeScroll.
        if (event.getAction() == MotionEvent.ACTION_UP && mScroller.isFinished()) {
            finishScrolling();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 115px ask for 575px plus padding; resolveSize then applies the parent's
        // limit.
        int height = itemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mAdapter.getTextSizePx(getContext()));
        // One row beyond the visible half on each side, so rows sliding in are drawn: 5 visible
        // rows give half 3 and i runs from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            CharSequence text = mAdapter.itemTextAt(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * h + mScrollOffset;
            // Fades with distance from center: with half 3, h 48 and no offset, row 2 gets 96 /
            // 168 = 0.57 and alpha (int)(255 × 0.43) = 109; alpha never falls below 51.
            float distance = Math.abs(y - centerY) / (h * (half + 0.5f));
            // setColor also sets alpha, so the fade has to be applied after it.
            mPaint.setColor(mAdapter.getTextColor(getContext()));
            mPaint.setAlpha((int) (255 * Math.max(0.2f, 1 - distance)));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so subtracting the mean of ascent and descent centers the glyphs
            // on y.
            canvas.drawText(text.toString(), centerX, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mLinePaint);
    }
}
