/*
 * Lets subclasses implement getView with a searchtag.FlowLayout parent; the final override of the
 * base signature casts the parent and forwards to that method.
 */
package com.prirolix.sousoustore.view.searchtag;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器，实现见 tview.TagAdapter；标签控件以 searchtag.FlowLayout 为父布局生成
 */
public abstract class TagAdapter<T> extends com.prirolix.sousoustore.view.tview.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    public TagAdapter(T[] datas) {
        super(datas);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    @Override
    public final View getView(com.prirolix.sousoustore.view.tview.FlowLayout parent, int position, T t) {
        // The parent must be a searchtag.FlowLayout, or this cast throws ClassCastException.
        return getView((FlowLayout) parent, position, t);
    }
}
