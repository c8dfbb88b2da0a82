/*
 * An ExpandableListView measured tall enough to fit all its rows, so it can sit inside a
 * ScrollView that does the scrolling.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 嵌套在 ScrollView 中使用的 ExpandableListView（确认订单的商品列表）：高度展开为全部条目的高度，不再自身滚动
 */
public class ScrollViewForExpandableListView extends ExpandableListView {
    public ScrollViewForExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge limit lets the list report its full content height. The value is
        // shifted right by 2 because a MeasureSpec keeps its mode in the top two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
