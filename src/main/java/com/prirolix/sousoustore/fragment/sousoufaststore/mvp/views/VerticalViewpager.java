/*
 * ViewPager that presents its pages as a vertical stack: a page transformer cancels the horizontal
 * slide, moves each page by its offset in heights instead, and fades it as it leaves. Only the
 * two-argument constructor, used from XML, installs the transformer and turns off overscroll.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class VerticalViewpager extends ViewPager {
    public VerticalViewpager(@NonNull Context context) {
        super(context);
    }

    public VerticalViewpager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new DefualtTransFormer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public class DefualtTransFormer implements PageTransformer {

        @Override
        public void transformPage(@NonNull View view, float position) {
            float alpha = 0;
            // Example: at position 0.25 the page gets alpha 0.75 and is shifted left by a quarter
            // width, which cancels the pager's own slide, and down by a quarter height. Pages at
            // -1 or below, or past 1, get alpha 0.
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            view.setAlpha(alpha);
            view.setTranslationX(view.getWidth() * -position);
            float yPosition = position * view.getHeight();
            view.setTranslationY(yPosition);
        }
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;
        ev.setLocation(swappedX, swappedY);
        return ev;
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptHoverEvent(event);
        // The coordinates are swapped after the superclass has seen the event, so the returned
        // decision uses the original ones; the event is changed in place for whatever handles it
        // next.
        swapEvent(event);
        return intercepted;

    }

    /**
     * Maps each axis proportionally onto the other: in a 1080 by 1920 view, a point at (540, 480)
     * becomes (270, 960).
     */
    private MotionEvent swapEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;
        event.setLocation(swappedX, swappedY);
        return event;
    }
}
