/*
 * GridView whose only change is the height spec passed to GridView's own measuring.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义GridView，按内容全部高度测量，不在自身内部滚动，显示全部条目
 */
public class OrderConfirmGridView extends GridView {
    public OrderConfirmGridView(Context context) {
        super(context);
    }
    public OrderConfirmGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public OrderConfirmGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the 30 size bits a MeasureSpec keeps beside its 2 mode bits;
        // with AT_MOST the grid measures tall enough for all rows, while the width spec passes
        // through unchanged.
        int childHeight = Integer.MAX_VALUE >> 2;
        int childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec);
    }
}
