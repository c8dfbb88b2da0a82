/*
 * Scales and fades ViewPager pages by their offset from the centre. The centred page is full size
 * and opaque. Pages shrink toward 0.85 scale and fade toward 0.5 alpha as they move away, and
 * pages more than one page out are held at those minimums.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager翻页效果：两侧页面缩小并变淡
 */
public class ApsmZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        } else {
            // The scale is one minus the distance, floored at 0.85. At position 0.1 the scale is
            // 0.9 and the alpha is 0.5 + (0.05 / 0.15) * 0.5, about 0.67. From a distance of 0.15
            // outward both stay at their minimums.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;
            // The shift pulls shrunk pages toward the centre: left pages move right and right
            // pages move left. For a 1000 by 1600 page at scale 0.9, the horizontal margin is 50
            // and the vertical margin is 80, so the shift is 50 - 40 = 10 pixels.
            if (position < 0) {
                view.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                view.setTranslationX(-horzMargin + vertMargin / 2);
            }
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
