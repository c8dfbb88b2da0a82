/*
 * Vertical picker that draws items from an AbstractWheelTextAdapter around a centred selected row.
 * A drag is fed by the GestureDetector straight into doScroll. A fling starts a Scroller, and
 * computeScroll replays it as pixel deltas into doScroll. doScroll keeps scrollingOffset within
 * about one row of currentItem, moving currentItem and notifying listeners each time a whole row
 * is crossed. Once the finger is up and the scroller idle, justify animates the leftover offset
 * back to zero or on to the neighbouring row through the same Scroller path.
 */
package com.norraren.allpeoplesavemoney.mine.view.citywheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器（省市区选择用）。中间一行是选中项，上下各显示 visibleItems / 2 行，离中间越远越淡。
 * 手指拖动、惯性滑动后自动对齐到最近的一项；选中项一变就通知 OnWheelChangedListener。
 * 文字和行高取自 AbstractWheelTextAdapter 的文字大小和颜色。
 */
public class WheelViewTest extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * Length of the snap-to-row animation, in milliseconds.
     */
    private static final int JUSTIFY_DURATION = 300;
    /**
     * Row height equals text size in px times this; e.g. 16sp at density 2 is 32px, giving 76px
     * rows.
     */
    private static final float ITEM_HEIGHT_RATIO = 2.4f;

    private AbstractWheelTextAdapter viewAdapter;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private int currentItem = 0;
    /**
     * 内容相对选中项的偏移（像素），正数表示已经往下一项方向滚了这么多。
     */
    private int scrollingOffset = 0;
    /**
     * Last Scroller y already applied; reset to 0 before each fling or snap because both start at
     * y 0, letting computeScroll turn absolute positions into deltas.
     */
    private int lastScrollY;
    /**
     * True from ACTION_DOWN until UP or CANCEL; while set, no snap starts.
     */
    private boolean touching;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelViewTest(Context context) {
        this(context, null);
    }

    public WheelViewTest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling or snap so the finger takes over; returning true lets the
                // detector report the later scroll and fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is previous minus current position, so moving the finger up is
                // positive and advances toward the next item, matching the sign of
                // scrollingOffset.
                doScroll((int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Velocity is negated so an upward fling makes y grow, the same sign doScroll
                // uses; the huge bounds leave the real limits to doScroll and computeScroll.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidate();
                return true;
            }
        });
        // With long press on, a finger held still would stop later moves from being reported as
        // scrolls.
        gestureDetector.setIsLongpressEnabled(false);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setVisibleItems(int count) {
        // Changes both the measured height and how many rows onDraw paints.
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * 换数据源。选中位置保留，超出新数据范围时落到最后一项（不发通知）。
     */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        scroller.forceFinished(true);
        scrollingOffset = 0;
        int count = getItemsCount();
        // E.g. currentItem 7 with a new 3-item adapter becomes 2, and becomes 0 for an empty one;
        // listeners are not told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 选中 index（超出范围按边界处理）；选中项变化时通知监听者。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. index 10 with 4 items selects 3, and -2 selects 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Cancels any fling or snap so it cannot move the selection after it is set.
        scroller.forceFinished(true);
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy so a listener may add or remove listeners during its callback without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private float getTextSizePx() {
        int sp = viewAdapter == null ? AbstractWheelTextAdapter.DEFAULT_TEXT_SIZE : viewAdapter.getTextSize();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private int getItemHeight() {
        // The floor of 1 keeps the divisions in doScroll and onDraw away from zero when the text
        // size is 0.
        return Math.max(1, (int) (getTextSizePx() * ITEM_HEIGHT_RATIO));
    }

    /**
     * 滚动 delta 像素：跨过整行时改变选中项，两端最多再拉出半行。
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Integer division truncates toward zero, counting whole rows crossed in either direction;
        // e.g. row 76, offset 160 gives 2 steps and leaves 8.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem + steps;
        // At the ends the move is capped: with 4 items, currentItem 2 and offset 160, pos is cut
        // to 3, steps to 1, and offset becomes 84.
        if (pos < 0) {
            steps = -currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = count - 1 - currentItem;
            pos = count - 1;
        }
        scrollingOffset -= steps * itemHeight;
        // Overscroll at either end is limited to half a row, so the 84 above becomes 38.
        if (pos == 0 && scrollingOffset < 0) {
            scrollingOffset = Math.max(scrollingOffset, -itemHeight / 2);
        }
        if (pos == count - 1 && scrollingOffset > 0) {
            scrollingOffset = Math.min(scrollingOffset, itemHeight / 2);
        }
        // Listeners hear once per doScroll call with the net change, even if several rows were
        // crossed.
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, pos);
        }
        invalidate();
    }

    /**
     * 停手后对齐到最近的一项。
     */
    private void justify() {
        if (scrollingOffset == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        int distance;
        // Past half a row with a neighbour available it finishes the move onward; e.g. offset 50
        // with row 76 scrolls 26 more, doScroll crosses to the next item and the offset becomes 0;
        // otherwise it scrolls back by -offset.
        if (scrollingOffset > itemHeight / 2 && currentItem < count - 1) {
            distance = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem > 0) {
            distance = -itemHeight - scrollingOffset;
        } else {
            distance = -scrollingOffset;
        }
        // The snap runs through computeScroll like a fling, so lastScrollY must start from 0.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, JUSTIFY_DURATION);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Called during drawing; each step feeds the change since the last step into doScroll.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // 惯性滑到两端就停下，交给对齐
            int count = getItemsCount();
            // Once a fling has pushed past the first or last item and more than one row of travel
            // remains, it is cut short; the next idle computeScroll then snaps back.
            if ((currentItem == 0 && scrollingOffset < 0) || (currentItem == count - 1 && scrollingOffset > 0)) {
                if (Math.abs(scroller.getFinalY() - y) > getItemHeight()) {
                    scroller.forceFinished(true);
                }
            }
            // Requests another frame so computeScroll keeps running until the scroller finishes.
            postInvalidate();
        } else if (!touching && scrollingOffset != 0) {
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when disabled or empty, so nothing reaches views behind the
        // wheel.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over vertical drags that start on the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            default:
                break;
        }
        // On UP the detector may call onFling, starting the scroller before the check below.
        gestureDetector.onTouchEvent(event);
        // After a plain release with no fling, snap now; after a fling, computeScroll snaps when
        // the scroller ends.
        if (!touching && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(getTextSizePx());
        float maxTextWidth = 0;
        // Measures every item's text, so the width fits the widest entry; cost grows with the item
        // count.
        for (int i = 0; i < getItemsCount(); i++) {
            CharSequence text = viewAdapter.getItemText(i);
            if (text != null) {
                maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(text.toString()));
            }
        }
        // Half a row of space on each side of the widest text.
        int padding = getItemHeight() / 2;
        int desiredWidth = (int) maxTextWidth + padding * 2 + getPaddingLeft() + getPaddingRight();
        // E.g. 76px rows times 5 visible items gives 380px plus vertical padding.
        int desiredHeight = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // 选中行上下两条分隔线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }

        textPaint.setTextSize(getTextSizePx());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // One extra row beyond half so rows partly scrolled into view are drawn; with 5 visible it
        // draws currentItem-3 to currentItem+3.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            // Subtracting the offset moves rows up as scrollingOffset grows toward the next item.
            float itemCenter = centerY + (i - currentItem) * itemHeight - scrollingOffset;
            float distance = Math.abs(itemCenter - centerY) / itemHeight;
            textPaint.setColor(viewAdapter.getTextColor());
            // Alpha is 255 at the centre minus 70 per row of distance, with a floor of 40: 1 row
            // gives 185, 2 give 115, 3 give 45.
            textPaint.setAlpha(Math.max(40, (int) (255 - distance * 70)));
            CharSequence text = viewAdapter.getItemText(i);
            // Text wider than the space inside the padding is cut at the end with an ellipsis;
            // null text draws nothing visible.
            String shown = text == null ? "" : TextUtils.ellipsize(text, textPaint, availableWidth, TextUtils.TruncateAt.END).toString();
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // itemCenter.
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(shown, centerX, baseline, textPaint);
        }
    }
}
