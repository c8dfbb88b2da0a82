/*
 * Adds no behavior of its own. Each constructor only forwards to RoundedImagViews, so all drawing
 * and sizing come from that parent class.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角矩形图片（圆角 8dp，实现见 RoundedImagViews）
 */
public class XCRoundRectImageView extends RoundedImagViews {

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
