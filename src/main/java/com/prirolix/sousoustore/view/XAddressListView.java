/*
 * Reuses XListView's refresh, load-more and sliding behavior unchanged, and only switches row
 * sliding on at construction, so rows can be dragged left to expose their trailing child.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 收货地址列表：可侧滑条目、下拉刷新、上拉加载（行为同 XListView，默认开启向左侧滑）
 */
public class XAddressListView extends XListView {
    public XAddressListView(Context context) {
        this(context, null);
    }

    public XAddressListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XAddressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSlideMode(MOD_RIGHT);
    }
}
