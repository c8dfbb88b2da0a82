/*
 * A static float shared by every instance captures one layout measurement the first time a
 * measured parent is laid out. It is not updated again until some caller sets it back to -1.
 * Traced: a parent 1920 px tall with the AppBarLayout bottom at 600 stores 1320.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.behaviors;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

/**
 * 店铺详情页 AppBarLayout 的 Behavior。布局时记下“收起/展开商品列表”要移动的距离 cutExpHeight
 * （父布局高度减去 AppBarLayout 底边），供 FastStoreHomeDetailsActivity 的展开动画使用；-1 表示尚未计算，
 * 进入页面时由 Activity 复位为 -1。
 */
public class FastStoreHomeDetailsAppBarBehavior extends AppBarLayout.Behavior {

    public static float cutExpHeight = -1;

    public FastStoreHomeDetailsAppBarBehavior() {
    }

    public FastStoreHomeDetailsAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, abl, layoutDirection);
        // The height check skips layout passes that happen before the parent has been measured.
        // After the first capture, later layouts leave the value alone even if sizes change.
        if (cutExpHeight == -1 && parent.getHeight() > 0) {
            cutExpHeight = parent.getHeight() - abl.getBottom();
        }
        return handled;
    }
}
