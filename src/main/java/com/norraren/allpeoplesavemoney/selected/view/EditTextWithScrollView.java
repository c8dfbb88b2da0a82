/*
 * A multi-line input that keeps touch moves for itself while its text overflows, so the
 * surrounding scroll container does not take over the drag.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放在可滚动容器中的多行输入框：内容可滚动时由自己处理滑动，不被外层拦截
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canVerticalScroll()) {
            // Requested on every event while the text can scroll and released on UP or CANCEL, so
            // the parent may intercept again once the gesture ends.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }

    private boolean canVerticalScroll() {
        int scrollY = getScrollY();
        // Compares text height with visible height. With a layout height of 500, a view height of
        // 200 and top and bottom compound padding of 20 each, the extent is 160 and the difference
        // 340, so any scrollY from 0 to 340 returns true. A null layout gives a range of 0 and
        // false.
        int scrollRange = getLayout() == null ? 0 : getLayout().getHeight();
        int scrollExtent = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        return scrollDifference > 0 && (scrollY > 0 || scrollY < scrollDifference - 1);
    }
}
