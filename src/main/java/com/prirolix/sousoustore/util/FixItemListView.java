/*
 * A ListView whose height is computed from its first items when a fixed item count is set.
 * onMeasure builds and measures that many adapter views, adds dividers and padding, and passes the
 * total as an exact height, so the list scrolls through the rest.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 最多显示固定条数高度的 ListView：条目多于 fixItemCount 时高度固定为前 fixItemCount 条之和，可滚动
 */
public class FixItemListView extends ListView {
    /**
     * 0 or less keeps normal ListView measuring.
     */
    private int mFixItemCount;

    public FixItemListView(Context context) {
        super(context);
    }

    public FixItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixItemListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFixItemCount(int count) {
        this.mFixItemCount = count;
        // Requests a layout so the new count changes the height on the next pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (mFixItemCount > 0 && adapter != null && adapter.getCount() > 0) {
            int count = Math.min(mFixItemCount, adapter.getCount());
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Children get the list's width exactly, or no limit when the width is not known.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            int total = 0;
            for (int i = 0; i < count; i++) {
                // Views are built fresh with no convertView, so each measure pass creates count
                // new item views.
                View item = adapter.getView(i, null, this);
                item.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                total += item.getMeasuredHeight();
            }
            // Example: 3 rows of 120px, a 2px divider and no padding give 360 + 2 * 2 = 364px.
            total += getDividerHeight() * (count - 1) + getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(total, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
