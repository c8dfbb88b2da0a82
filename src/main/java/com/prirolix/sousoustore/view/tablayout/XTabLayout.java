/*
 * Subclass of the support-library TabLayout that adds no behaviour; the three constructors forward
 * to the matching superclass constructors, so it behaves exactly as TabLayout.
 */
package com.prirolix.sousoustore.view.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 顶部分类标签栏（可滚动/固定模式，可与 ViewPager 联动）
 */
public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
