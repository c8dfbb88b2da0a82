/*
 * A horizontal row whose first child is widened to the display width, leaving the following
 * buttons past the right edge. ShowBtn and HideBtn start a 200 ms Scroller run of the row's own
 * content, either to the buttons' total width or back to 0. computeScroll applies each step.
 * isDeleteShown records the requested state at once, before the animation ends.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * 可左滑露出右侧按钮的列表条目容器：第一个子控件为内容（宽度撑满），其后为按钮
 */
public class ListViewItem extends LinearLayout {
    /** 右侧按钮是否已显示 */
    public boolean isDeleteShown;
    private final Scroller mScroller;

    public ListViewItem(Context context) {
        this(context, null);
    }

    public ListViewItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mScroller = new Scroller(context);
    }

    /** 让内容宽度撑满容器（按钮在容器可见区域之外） */
    public void init() {
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            // Display width in pixels, not the row's measured width.
            lp.width = getResources().getDisplayMetrics().widthPixels;
            content.setLayoutParams(lp);
        }
        isDeleteShown = false;
        // Also clears the state and scroll, so a row set up again starts closed.
        scrollTo(0, 0);
    }

    private int buttonsWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            // Uses laid-out widths, so the result is 0 before the first layout.
            width += getChildAt(i).getWidth();
        }
        return width;
    }

    /** 滑出右侧按钮 */
    public void ShowBtn() {
        isDeleteShown = true;
        // dx is the remaining distance, e.g. scrollX 40 with 160 px of buttons gives 120.
        mScroller.startScroll(getScrollX(), 0, buttonsWidth() - getScrollX(), 0, 200);
        invalidate();
    }

    /** 收起右侧按钮 */
    public void HideBtn() {
        isDeleteShown = false;
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
