/*
 * Scales ViewPager pages by their offset from the centre: 1.0 at the centre, down to 0.95 at one
 * page away, and a fixed 0.95 beyond that.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleTransformer1 implements ViewPager.PageTransformer {
	private static final float MIN_SCALE = 0.95f;
	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			page.setScaleX(MIN_SCALE);
			page.setScaleY(MIN_SCALE);// 屏幕外的固定收缩
		} else if (position <= 1) {
			float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
			if (position < 0) {
				// For position -0.4 the scale is -0.4*0.05+1 = 0.98. At -1 it reaches 0.95, the
				// same as the off-screen value, so the scale does not jump as a page leaves the
				// screen.
				float scale = position * 0.05f + 1;// 左侧放大效果
				page.setScaleX(scale);
				page.setScaleY(scale);
			} else {
				// For position 0.6 the scale is 1-0.6*0.05 = 0.97. At exactly 1 it reaches 0.95,
				// matching the off-screen branch.
				float scale = 1 - position * 0.05f;// 右侧放大效果
				page.setScaleX(scale);
				page.setScaleY(scale);
			}
		}
	}
}
