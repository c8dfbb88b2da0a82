/*
 * Draws a full track circle, then a progress arc over it, with one stroke paint whose colour is
 * switched between the two. The ring is fitted to the shorter side and centred. setMax and
 * setProgress update their values under the view's lock and request a redraw with postInvalidate.
 */
package com.example.ssmvppro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a grey track with a coloured arc for progress / max, starting at the top.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = Color.parseColor("#E5E5E5");
    private int roundProgressColor = Color.parseColor("#FF6A00");
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width is 5dp, converted to pixels with the screen density.
        roundWidth = 5 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is centred on the radius, so half its width is taken off to keep it inside
        // the view. For example, a 200x100 view at density 2 gives width 10, centre 50 and radius
        // 45.
        float radius = centre - roundWidth / 2;
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);

        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        paint.setColor(roundProgressColor);
        if (max > 0) {
            // The arc starts at -90 degrees (the top) and sweeps clockwise, so progress 25 of max
            // 100 sweeps 90 degrees. The max > 0 check keeps a zero max from dividing by zero.
            canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        postInvalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    /** Clamped to [0, max]; safe to call from any thread. */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }
}
