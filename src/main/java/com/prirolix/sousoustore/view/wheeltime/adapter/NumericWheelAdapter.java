/*
 * Serves the consecutive integers minValue through maxValue as wheel rows, formatting each with an
 * optional format string and appending an optional label.
 */
package com.prirolix.sousoustore.view.wheeltime.adapter;

import android.content.Context;

/**
 * 数字范围滚轮适配器：minValue ~ maxValue，按 format 格式化，可附加单位 label
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    /** 单位，如 "年"、"月" */
    public void setLabel(String label) {
        this.label = label;
        // Notifies the attached wheel so it redraws rows with the new unit.
        notifyDataChangedEvent();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Example: minValue 1, format "%02d" and label "月" turn index 4 into "05月".
            int value = minValue + index;
            String text = format != null ? String.format(format, value) : Integer.toString(value);
            return label == null ? text : text + label;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends are inclusive, so 1 to 12 gives 12 rows; if maxValue is below minValue the
        // count is zero or less and getItemText returns null for every index.
        return maxValue - minValue + 1;
    }
}
