/*
 * Gives PullDownScrollView a centred gray TextView as the header, with a fixed height of 50 dp.
 * setTips only replaces its text.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 下拉刷新的提示视图：居中显示一行提示文字
 */
public class PullDownElasticImp implements PullDownScrollView.IPullDownElastic {
    private final TextView mTipsView;
    private final int mHeight;

    public PullDownElasticImp(Context context) {
        // 50 dp rounded to the nearest pixel, e.g. density 2.75 gives 137.5 + 0.5, truncated to
        // 138.
        mHeight = (int) (50 * context.getResources().getDisplayMetrics().density + 0.5f);
        mTipsView = new TextView(context);
        mTipsView.setGravity(Gravity.CENTER);
        mTipsView.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public View getElasticLayout() {
        return mTipsView;
    }

    @Override
    public int getElasticHeight() {
        return mHeight;
    }

    @Override
    public void setTips(String tips) {
        mTipsView.setText(tips);
    }
}
