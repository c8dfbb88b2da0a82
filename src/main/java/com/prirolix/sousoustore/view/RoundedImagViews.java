/*
 * An ImageView whose drawing is clipped to a rounded rectangle with 8dp corners. onDraw rebuilds
 * the path from the current size on each draw and clips only while ImageView draws.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆角矩形图片（圆角 8dp）
 */
public class RoundedImagViews extends ImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundedImagViews(Context context) {
        this(context, null);
    }

    public RoundedImagViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is fixed at construction, e.g. 8dp is 24px at density 3; nothing shown
        // changes it later.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // Restoring the saved state removes the clip afterwards.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
