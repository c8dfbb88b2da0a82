/*
 * Base for wheel data sources: subclasses supply the item count and item text. The base keeps one
 * text size in sp and one resolved color that the wheel reads when measuring and drawing.
 */
package com.norraren.allpeoplesavemoney.mine.view.citywheel;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

/**
 * WheelViewTest 的数据源：提供条数和每一条显示的文字，以及文字大小（sp）和颜色。
 */
public abstract class AbstractWheelTextAdapter {

    public static final int DEFAULT_TEXT_SIZE = 16;
    /**
     * Default color as a ARGB int, used until setTextColor is called.
     */
    public static final int DEFAULT_TEXT_COLOR = Color.parseColor("#585858");

    protected Context context;
    /**
     * Kept in sp; the wheel converts it to pixels with the display metrics and derives its row
     * height from it.
     */
    private int textSize = DEFAULT_TEXT_SIZE;
    private int textColor = DEFAULT_TEXT_COLOR;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public int getTextSize() {
        return textSize;
    }

    /**
     * @param textSize 文字大小，单位 sp
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * @param colorRes 颜色资源 id，例如 R.color.apsm_333333
     */
    public void setTextColor(int colorRes) {
        // The resource id is resolved at once, so getTextColor returns a color int, not the id;
        // context must be non-null here.
        this.textColor = ContextCompat.getColor(context, colorRes);
    }
}
