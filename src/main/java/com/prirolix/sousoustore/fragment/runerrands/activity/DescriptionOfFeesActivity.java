/*
 * Shows a read-only fee breakdown, built in code from three Intent string extras, as a title row
 * followed by one row per fee.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跑腿费用说明：跑腿费、小费和合计（Intent：RunMoney、sipMoney、Money）
 */
public class DescriptionOfFeesActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        // An empty amount gives a row with only its label, which serves as the heading.
        addRow(root, "费用说明", "", 18);
        addRow(root, "跑腿费", getIntent().getStringExtra("RunMoney"), 15);
        addRow(root, "小费", getIntent().getStringExtra("sipMoney"), 15);
        addRow(root, "合计", getIntent().getStringExtra("Money"), 16);
        setContentView(root);
    }

    /**
     * sp sets both text sizes, so the total row can be larger than the item rows.
     */
    private void addRow(LinearLayout root, String name, String money, int sp) {
        LinearLayout row = new LinearLayout(this);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        row.setPadding(0, padding, 0, padding);
        TextView left = new TextView(this);
        left.setText(name);
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        left.setTextColor(Color.parseColor("#333333"));
        // Weight 1 on the label pushes the amount to the right edge.
        row.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        // A null or empty amount, such as a missing extra, leaves the row with only its name
        // rather than a bare ￥.
        if (money != null && money.length() > 0) {
            TextView right = new TextView(this);
            right.setText("￥" + money);
            right.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            right.setTextColor(Color.parseColor("#ff4444"));
            row.addView(right);
        }
        root.addView(row);
    }
}
