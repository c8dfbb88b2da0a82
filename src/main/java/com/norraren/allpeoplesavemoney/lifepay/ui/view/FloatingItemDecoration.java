/*
 * Draws a grouped list: adapter positions found in the keys map get a title band above them, every
 * other item gets a thin divider, and the title of the group at the top of the list sticks to the
 * top edge. getItemOffsets reserves the space above each item, onDraw paints titles and dividers
 * into that space, and onDrawOver paints the sticky title over the items. All three read the same
 * keys map and title height, so after setKeys the list must lay out and redraw before the new
 * grouping shows.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 分组列表的装饰：每组第一项上方画组标题（如城市首字母），当前组标题悬浮在顶部；其余项之间画分割线
 */
public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mDividerPaint = new Paint();
    private final Paint mTitleBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDividerHeight;
    private final float mDividerMarginLeft;
    private final float mTextMarginLeft;
    /**
     * Maps adapter position to group title; only positions that start a group are keys. setKeys
     * copies the entries, so later changes to the caller's map have no effect here.
     */
    private Map<Integer, String> keys = new HashMap<>();
    /**
     * Title band height in pixels, 30dp by default.
     */
    private int mTitleHeight;

    /**
     * @param dividerColor  分割线颜色（0 为默认灰色）
     * @param dividerHeight 分割线高度（dp）
     * @param dividerLeft   分割线左边距（dp）
     */
    public FloatingItemDecoration(Context context, int dividerColor, float dividerHeight, float dividerLeft) {
        // Density turns the dp arguments into pixels; at density 3, a dividerHeight of 0.5 gives
        // 1.5px.
        float density = context.getResources().getDisplayMetrics().density;
        // Zero selects the default colour, so a colour int of 0 (fully transparent) cannot be
        // requested.
        mDividerPaint.setColor(dividerColor == 0 ? Color.parseColor("#EEEEEE") : dividerColor);
        mDividerHeight = dividerHeight * density;
        mDividerMarginLeft = dividerLeft * density;
        mTextMarginLeft = 15 * density;
        mTitleBgPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mTitleHeight = (int) (30 * density);
    }

    public void setKeys(Map<Integer, String> keys) {
        this.keys.clear();
        if (keys != null) {
            this.keys.putAll(keys);
        }
    }

    /**
     * Takes pixels, unlike the dp constructor arguments; the new height only applies at the next
     * layout, because the space is reserved in getItemOffsets.
     */
    public void setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (keys.containsKey(position)) {
            // The (int) cast on the divider height truncates, so 1.5px reserves 1px of gap while
            // onDraw paints a 1.5px rect.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, (int) mDividerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // bottom is the top of the item's margin box, so the title or divider lands in the gap
            // that getItemOffsets reserved just above the item.
            int bottom = child.getTop() - params.topMargin;
            if (keys.containsKey(position)) {
                drawTitle(c, left, right, bottom - mTitleHeight, bottom, keys.get(position));
            } else {
                c.drawRect(left + mDividerMarginLeft, bottom - mDividerHeight, right, bottom, mDividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The sticky title needs findFirstVisibleItemPosition, which only LinearLayoutManager
        // offers; other managers, or an empty map, draw nothing.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager) || keys.isEmpty()) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // getTitle walks back to the nearest group start: with keys {0:"A", 5:"B"} and first
        // visible position 7, the title is "B".
        String title = getTitle(first);
        // Null when no group starts at or before the first visible item, such as keys starting at
        // 3 while position 1 is on top.
        if (title == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        // 下一组的标题顶上来时，把当前悬浮标题往上推
        View child = parent.findViewHolderForAdapterPosition(first) == null ? null : parent.findViewHolderForAdapterPosition(first).itemView;
        // When the next item starts a new group and the first item's bottom has risen above the
        // band, the band follows that bottom: top 0, height 90, child bottom 60 gives a band from
        // -30 to 60.
        if (child != null && keys.containsKey(first + 1) && child.getBottom() < top + mTitleHeight) {
            top = child.getBottom() - mTitleHeight;
        }
        drawTitle(c, left, right, top, top + mTitleHeight, title);
    }

    private String getTitle(int position) {
        // Linear scan whose cost grows with the distance to the previous group start; a negative
        // position returns null at once.
        while (position >= 0) {
            if (keys.containsKey(position)) {
                return keys.get(position);
            }
            position--;
        }
        return null;
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String title) {
        c.drawRect(left, top, right, bottom, mTitleBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent+descent centres the text: band 0..90,
        // ascent -40, descent 10 gives baseline 45 + 15 = 60.
        float baseline = top + (bottom - top) / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(title, left + mTextMarginLeft, baseline, mTextPaint);
    }
}
