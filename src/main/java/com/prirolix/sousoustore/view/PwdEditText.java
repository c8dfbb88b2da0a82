/*
 * A six-digit numeric password field that paints its own boxes. The constructor caps input at 6
 * characters and removes the normal background and cursor. onDraw paints a bordered strip split
 * into 6 cells with one dot per typed digit. onTextChanged redraws the field and notifies the
 * listener whenever the text reaches exactly 6 characters.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 6 位数字密码输入框：画出 6 个格子，已输入位显示圆点，输满 6 位回调 OnInputFinishListener
 */
public class PwdEditText extends EditText {
    private static final int PWD_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnInputFinishListener listener;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The LengthFilter keeps the length within 0..6, so onDraw never draws more dots than
        // there are cells.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PWD_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setOnInputFinishListener(OnInputFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // invalidate is needed because the dots come from onDraw, not from the default text
        // rendering.
        invalidate();
        // This fires on every change that leaves the length at 6; deleting back below 6 does not
        // fire it.
        if (text.length() == PWD_LENGTH && listener != null) {
            listener.onInputFinish(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the typed characters themselves are not rendered, only
        // the dots.
        float w = getWidth();
        float h = getHeight();
        float cell = w / PWD_LENGTH;
        // The rectangle is inset by 1px so the 2px stroke, centred on the edge, stays inside the
        // view.
        rect.set(1, 1, w - 1, h - 1);
        canvas.drawRect(rect, borderPaint);
        // This loop draws the 5 inner dividers; the outer edges come from the rectangle.
        for (int i = 1; i < PWD_LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, h, borderPaint);
        }
        int len = getText() == null ? 0 : getText().length();
        // For example, width 600 and height 80 give a cell of 100 and a radius of min(100, 80) / 8
        // = 10, with dot i centred at 100 * i + 50.
        float radius = Math.min(cell, h) / 8;
        for (int i = 0; i < len; i++) {
            canvas.drawCircle(cell * i + cell / 2, h / 2, radius, dotPaint);
        }
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
