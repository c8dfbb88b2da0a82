/*
 * Adds no behavior of its own. Each constructor only forwards to RoundCornersImageView, so all
 * shaping and drawing come from that parent class.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形 / 圆角矩形 / 椭圆 图片（实现见 RoundCornersImageView）
 */
public class ZQImageViewRoundOval extends RoundCornersImageView {

    public ZQImageViewRoundOval(Context context) {
        super(context);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
