/*
 * Base for wheel text data: subclasses give the row count and the text for each index, while this
 * class keeps a text size in sp, a color resource id and one data-change Runnable. Changing size
 * or color runs that Runnable, which the wheel installs in setViewAdapter to clamp its selection
 * and redraw.
 */
package com.prirolix.sousoustore.view.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/**
 * 滚轮的文字数据适配器：子类提供条目数和条目文字，可设置字号（sp）与文字颜色（颜色资源 id）
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    private int textSize = 16;
    private int textColorRes;
    /**
     * Only one slot, so a later setOnDataChangedListener replaces the earlier listener.
     */
    private Runnable onDataChangedListener;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** 供滚轮（其他包）读取条目文字 */
    public CharSequence itemTextAt(int index) {
        // getItemText is protected and the wheel sits in another package without subclassing, so
        // it reads text through this method.
        return getItemText(index);
    }

    /** 字号（sp） */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyDataChangedEvent();
    }

    /** 文字颜色（颜色资源 id） */
    public void setTextColor(int colorRes) {
        this.textColorRes = colorRes;
        notifyDataChangedEvent();
    }

    public float getTextSizePx(Context ctx) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, ctx.getResources().getDisplayMetrics());
    }

    public int getTextColor(Context ctx) {
        // A resource id of 0 means none was set, so a fixed default color is used.
        return textColorRes == 0 ? Color.parseColor("#333333") : ctx.getResources().getColor(textColorRes);
    }

    public void setOnDataChangedListener(Runnable listener) {
        this.onDataChangedListener = listener;
    }

    /** 数据变化后调用，滚轮重新绘制 */
    public void notifyDataChangedEvent() {
        if (onDataChangedListener != null) {
            onDataChangedListener.run();
        }
    }
}
