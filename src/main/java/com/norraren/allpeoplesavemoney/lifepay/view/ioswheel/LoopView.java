/*
 * Custom View that draws a vertical wheel of strings that can be dragged or flung and settles on a
 * whole row. All state is one pixel offset: row i sits at offset i times the row height, and
 * drawing, touch, fling and getCurrentItem all convert between offset and index through
 * mItemHeight. Drags change the offset directly, release starts an OverScroller animation toward a
 * snapped target, and computeScroll copies the scroller position back each frame. In loop mode
 * indexes wrap modulo the item count; otherwise the offset is clamped between the first and last
 * row.
 */
package com.norraren.allpeoplesavemoney.lifepay.view.ioswheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 仿iOS滚轮选择器：上下拖动/快速滑动，松手后停在最近的一项，中间一项为选中项
 */
public class LoopView extends View {
    /**
     * Row count of the default height; onDraw also uses it to size the range of rows it draws.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private android.view.VelocityTracker mVelocityTracker;

    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<String> mItems = new ArrayList<>();
    private boolean mLoop = true;
    /**
     * Row height is 2.2 times the centre text size: 16sp at density 3 is 48px text, so a 105.6px
     * row.
     */
    private float mItemHeight;
    /**
     * 滚动偏移（像素），偏移/行高 即当前选中项
     */
    private float mOffset;
    /**
     * Last touch Y, used to turn each move into a delta.
     */
    private float mLastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        mCenterPaint.setColor(Color.parseColor("#313131"));
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(Color.parseColor("#AFAFAF"));
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#D5D5D5"));
        setTextSize(16);
    }

    public void setArrayList(List<String> items) {
        // Keeps the caller's list, turning null into an empty list, and resets to the first row.
        mItems = items == null ? new ArrayList<String>() : items;
        mOffset = 0;
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
    }

    /**
     * @param size 字号（sp）
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        // Rows off centre are drawn at 90% of the centre size.
        mOuterPaint.setTextSize(px * 0.9f);
        // The offset is not rescaled, so the selected index can shift: offset 211.2 is row 2 at
        // 105.6px rows but rounds to row 3 at 80px rows.
        mItemHeight = px * 2.2f;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int position) {
        // Stops any running fling so computeScroll does not overwrite the new offset.
        mScroller.forceFinished(true);
        // No clamping here; the offset is simply position times row height.
        mOffset = position * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int count = mItems.size();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: offset 160 with 100px rows gives 1.6, so index 2.
        int index = Math.round(mOffset / mItemHeight);
        if (mLoop) {
            // The double modulo keeps negative indexes in range: -1 with 5 items gives ((-1 % 5) +
            // 5) % 5 = 4.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only an EXACTLY height spec replaces the seven-row height; AT_MOST and UNSPECIFIED both
        // get seven rows.
        int height = (int) (mItemHeight * VISIBLE_ITEMS);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mItems.size();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Two lines half a row above and below the centre frame the selected row.
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        // Draws one extra row beyond the visible range on each side so partly shown edge rows
        // appear: offset 250 with 100px rows gives rows -2 to 7.
        int first = (int) Math.floor(mOffset / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (mLoop) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            // y is the row's vertical centre: with centre 350, offset 250 and 100px rows, row 2
            // sits at 350 + 200 - 250 = 300.
            float y = centerY + i * mItemHeight - mOffset;
            // Only the row within half a row of the centre gets the dark, larger paint.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2;
            Paint paint = center ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent+descent puts the text's vertical middle on y.
            canvas.drawText(mItems.get(index), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = android.view.VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                // Stops a scrolling parent from taking over vertical drags on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers Y and raises the offset, which brings later rows to
                // the centre.
                mOffset += mLastY - event.getY();
                mLastY = event.getY();
                clampOffset();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // Negated so that a positive value means the finger moved up, the direction in
                // which the offset grows.
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                fling(velocity);
                break;
        }
        // Consumes every event so the whole gesture stays with this view.
        return true;
    }

    private void fling(int velocity) {
        // Projects 0.3 seconds of travel and snaps to a row: offset 250 and velocity 1000px/s give
        // 550, which rounds to row 6 (600) with 100px rows.
        float target = mOffset + velocity * 0.3f;
        target = Math.round(target / mItemHeight) * mItemHeight;
        if (!mLoop) {
            // Without looping the target stays between row 0 and the last row.
            target = Math.max(0, Math.min((mItems.size() - 1) * mItemHeight, target));
        }
        // OverScroller works in ints, so the start is truncated; the settle takes 400ms.
        mScroller.startScroll(0, (int) mOffset, 0, (int) (target - mOffset), 400);
        invalidate();
    }

    private void clampOffset() {
        // Loop mode needs no clamp because indexes wrap; with an empty list there is no row to
        // clamp to.
        if (!mLoop && mItems.size() > 0) {
            mOffset = Math.max(0, Math.min((mItems.size() - 1) * mItemHeight, mOffset));
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs, and each invalidate leads to
        // another computeScroll, so the offset updates every frame until the target is reached.
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            invalidate();
        }
    }
}
