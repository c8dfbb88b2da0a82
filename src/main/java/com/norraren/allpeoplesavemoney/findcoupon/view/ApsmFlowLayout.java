/*
 * Exposes the tview flow layout under this package's name and adds no behaviour. Each of the three
 * constructors only forwards its arguments to the matching parent constructor.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import android.content.Context;
import android.util.AttributeSet;

import com.prirolix.sousoustore.view.tview.FlowLayout;

/**
 * 流式布局：子控件从左到右排列，一行放不下时换行（实现见 tview.FlowLayout，不限行数）
 */
public class ApsmFlowLayout extends FlowLayout {

    public ApsmFlowLayout(Context context) {
        super(context);
    }

    public ApsmFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApsmFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
