/*
 * An XListView that differs only by calling initSlideMode(MOD_RIGHT) in its constructor, so each
 * instance, whether built in code or from XML, starts in that mode.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可侧滑条目、下拉刷新的地址列表（行为同 XListView，默认开启向左侧滑）
 */
public class SilderListView extends XListView {
    public SilderListView(Context context) {
        this(context, null);
    }

    public SilderListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SilderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSlideMode(MOD_RIGHT);
    }
}
