/*
 * Horizontal, centered row of round dots for page indication. init rebuilds the row with count
 * dots and the first one selected; playBy moves the selection by recoloring two dots. Each dot's
 * background is a new oval GradientDrawable.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 分页指示点：init 生成 count 个点，playBy 切换选中点
 */
public class EmojiIndicatorView extends LinearLayout {
    private static final int COLOR_SELECT = Color.parseColor("#666666");
    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(android.view.Gravity.CENTER);
    }

    public void init(int count) {
        removeAllViews();
        // 6 dp rounded to pixels, e.g. density 2.0 gives (int)12.5 = 12.
        int size = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        // A count of 0 or less leaves the row empty.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            // The left margin equals the dot size, so the row also starts with a gap.
            lp.leftMargin = size;
            addView(dot, lp);
            setDot(dot, i == 0);
        }
    }

    public void playBy(int startPosition, int nextPosition) {
        // Indexes outside 0..childCount-1 are ignored, so playBy is harmless before init or after
        // the count shrinks.
        if (startPosition >= 0 && startPosition < getChildCount()) {
            setDot(getChildAt(startPosition), false);
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            setDot(getChildAt(nextPosition), true);
        }
    }

    private void setDot(View dot, boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? COLOR_SELECT : COLOR_NORMAL);
        dot.setBackground(d);
    }
}
