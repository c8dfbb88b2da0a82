/*
 * Draws three sine waves sharing one centre line that keep drifting sideways. After each draw,
 * while the view is VISIBLE, it shifts a shared phase and schedules the next frame 30 ms later.
 * Waves drawn earlier are taller and more opaque.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 等待接通时的声波动画：几条相位不同的正弦曲线持续向前移动
 */
public class SiriWaveView extends View {
    private static final int WAVE_COUNT = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private float mPhase;

    public SiriWaveView(Context context) {
        this(context, null);
    }

    public SiriWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiriWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float mid = h / 2f;
        for (int i = 0; i < WAVE_COUNT; i++) {
            // The amplitudes are 0.8, 0.56 and 0.32 of half the height, and the alphas are 255,
            // 185 and 115.
            float amplitude = mid * 0.8f * (1 - i * 0.3f);
            mPaint.setAlpha(255 - i * 70);
            mPath.reset();
            for (int x = 0; x <= w; x += 4) {
                // This parabola is 1 at the middle and 0 at both ends, pinning each wave's ends to
                // the centre line; e.g. x = w/4 gives 0.75.
                float scaling = (float) (1 - Math.pow(2.0 * x / w - 1, 2));
                // The width holds 1.5 periods, and adding i shifts each wave's phase by one
                // radian.
                float y = (float) (mid + scaling * amplitude * Math.sin(2 * Math.PI * x / w * 1.5 + mPhase + i));
                if (x == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }
        // The self-scheduling loop stops while the view is not VISIBLE, and any later draw while
        // visible restarts it.
        if (getVisibility() == VISIBLE) {
            mPhase -= 0.15f;
            postInvalidateDelayed(30);
        }
    }
}
