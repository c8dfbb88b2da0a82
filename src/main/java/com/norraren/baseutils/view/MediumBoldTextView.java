/*
 * Makes text slightly heavier by switching the view's own text paint to fill-and-stroke with a
 * thin stroke just before normal text drawing.
 */
package com.norraren.baseutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 中粗字体（介于常规与粗体之间，用描边实现）
 */
public class MediumBoldTextView extends AppCompatTextView {
    private static final float STROKE_WIDTH = 0.8f;

    public MediumBoldTextView(Context context) {
        super(context);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // The stroke width is in pixels, so the added weight does not scale with density; it is
        // set on every draw, before super draws the text.
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
