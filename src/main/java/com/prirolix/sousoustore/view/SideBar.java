/*
 * A vertical letter index of A–Z plus '#'. onDraw splits the height into equal cells and draws
 * each letter centred, with the chosen one blue and bold. Touches are handled in
 * dispatchTouchEvent, which maps the y position to a cell index. On entering a new cell it passes
 * that letter to the listener and shows it in the optional TextView. Releasing or cancelling
 * clears the highlight and hides that TextView.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 字母索引条：按住/滑动时回调当前字母，并在 setTextView 指定的 TextView 中放大显示
 */
public class SideBar extends View {
    /**
     * The array's length sets the cell count for both drawing and touch mapping; it is public,
     * static and mutable.
     */
    public static String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no letter is highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    /** 字母字号（px）：不超过 12sp，且不超过每格高度的 0.7 */
    protected float letterTextSize(int singleHeight) {
        // For example, height 540 gives a cell of 20 and a size of min(14, 12sp); at scaledDensity
        // 3 the cap is 36, so 14px is used.
        return Math.min(singleHeight * 0.7f, 12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division leaves any remainder unused at the bottom, e.g. 550 / 27 = 20 with 10px
        // left over.
        int singleHeight = height / b.length;
        paint.setTextSize(letterTextSize(singleHeight));
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float xPos = width / 2f - paint.measureText(b[i]) / 2;
            // The baseline sits at the bottom of cell i, so each letter is drawn inside its own
            // cell.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(b[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // For example, height 540 and y 100 give 100 / 540 * 27 = 5, which is "F". Touches above
        // or below the view give indices outside 0..26, which are ignored.
        final int c = (int) (y / getHeight() * b.length);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (oldChoose != c && c >= 0 && c < b.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(b[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Returning true consumes every event here, so none reaches onTouchEvent or the click
        // handling.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
