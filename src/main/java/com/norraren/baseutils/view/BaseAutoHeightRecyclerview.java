/*
 * RecyclerView whose height wraps its content but is capped at half the screen height. It can be
 * capped further to the height of the first mMaxCount attached children plus padding.
 */
package com.norraren.baseutils.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 高度随内容变化的RecyclerView（用于弹窗中）：设置了 mMaxCount 时最多显示这么多项的高度，
 * 否则最多为屏幕高度的一半
 */
public class BaseAutoHeightRecyclerview extends RecyclerView {
    private int mMaxCount;

    public BaseAutoHeightRecyclerview(Context context) {
        super(context);
    }

    public BaseAutoHeightRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAutoHeightRecyclerview(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 最多显示的项数（超出部分滚动显示）
     */
    public void setmMaxCount(int maxCount) {
        mMaxCount = maxCount;
        // requestLayout makes the new cap apply on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        // Example: with a cap of 3, children of 100px each and padding of 10 top and bottom, the
        // limit is 320. It is applied only when smaller than the height already measured, and only
        // the children currently attached are counted.
        if (mMaxCount > 0 && getChildCount() > mMaxCount) {
            int limit = 0;
            for (int i = 0; i < mMaxCount; i++) {
                limit += getChildAt(i).getMeasuredHeight();
            }
            limit += getPaddingTop() + getPaddingBottom();
            if (limit > 0 && limit < getMeasuredHeight()) {
                setMeasuredDimension(getMeasuredWidth(), limit);
            }
        }
    }
}
