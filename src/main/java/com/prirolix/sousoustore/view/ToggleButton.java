/*
 * Draws a pill-shaped on/off switch and flips its state on each click. Each click redraws the
 * view, then reports the new state to the registered OnToggleChanged listener. Setting the state
 * from code only redraws and does not call the listener.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关，回调 OnToggleChanged
 */
public class ToggleButton extends View {
    private boolean toggleOn;
    private OnToggleChanged listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A user click inverts toggleOn, then redraws, then notifies the listener. The listener
     * therefore sees the value that is being drawn.
     */
    public ToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                invalidate();
                if (listener != null) {
                    listener.onToggle(toggleOn);
                }
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    /**
     * Unlike a click, this never calls the listener, so callers can restore a saved state without
     * triggering their own callback.
     */
    public void setToggleOn(boolean on) {
        toggleOn = on;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track is a rounded rectangle with corner radius h/2, and the thumb is a white circle
        // of radius r - 2 at one end. For example, with w = 100 and h = 40, r is 20, and the thumb
        // sits at x = 80 when on or x = 20 when off, with radius 18.
        float w = getWidth();
        float h = getHeight();
        float r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.parseColor("#4EBB7F") : Color.parseColor("#DADBDA"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = toggleOn ? w - r : r;
        canvas.drawCircle(cx, r, r - 2, paint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
