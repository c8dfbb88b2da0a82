/*
 * Custom view that draws a square progress gauge: 60 short tick marks around the edge, a full pale
 * circle just inside them, and an orange round-capped arc from twelve o'clock clockwise.
 * setProgress clamps the value and invalidates. onMeasure makes the view square, and onDraw
 * derives every radius from half the smaller side.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 贡献值页的进度圆环：外圈一圈刻度，里面一条底环，橙色进度弧从顶部顺时针走。
 * progress 取 0~100，超出范围按边界处理。
 */
public class SlideRingScaleView extends View {

    /**
     * Ticks are spaced 360 / 60 = 6 degrees apart.
     */
    private static final int SCALE_COUNT = 60;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    private final float scaleLength;
    private final int defaultSize;

    /**
     * Only setProgress writes it, so it stays within 0..100; it is 0 before the first call.
     */
    private double progress;

    public SlideRingScaleView(Context context) {
        this(context, null);
    }

    public SlideRingScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRingScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = dp(8);
        scaleLength = dp(6);
        defaultSize = (int) dp(150);

        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(Color.parseColor("#FFE7D4"));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#F66C00"));

        scalePaint.setStrokeWidth(dp(1));
        scalePaint.setColor(Color.parseColor("#FFC9A0"));
    }

    public void setProgress(double progress) {
        // For example 120 becomes 100 and -5 becomes 0; invalidate schedules onDraw so the arc
        // follows the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        // resolveSize uses the 150dp default where the spec allows it; taking the smaller side
        // keeps the ring round.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);

        // 外圈刻度
        float scaleOuter = outer - dp(1);
        float scaleInner = scaleOuter - scaleLength;
        for (int i = 0; i < SCALE_COUNT; i++) {
            // Subtracting 90 puts tick 0 at the top; tick 15 lands at 0 degrees, the three o'clock
            // side.
            double angle = Math.toRadians(360.0 * i / SCALE_COUNT - 90);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + scaleInner * cos, cy + scaleInner * sin, cx + scaleOuter * cos, cy + scaleOuter * sin, scalePaint);
        }

        // 底环和进度弧
        float radius = scaleInner - dp(4) - ringWidth / 2;
        ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, ringPaint);
        if (progress > 0) {
            // Sweep is 360 * progress / 100, e.g. progress 25 gives 90 degrees and ends at three
            // o'clock.
            canvas.drawArc(ringRect, -90, (float) (360 * progress / 100), false, progressPaint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
