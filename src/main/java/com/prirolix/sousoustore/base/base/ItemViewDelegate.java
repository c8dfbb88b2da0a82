/*
 * One list row type: which layout it uses, which item and position it claims, and how it binds an
 * item into a holder.
 */
package com.prirolix.sousoustore.base.base;

import com.prirolix.sousoustore.base.ViewHolder;

/**
 * Des:item的代理类，是我们复写的核心类
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);

}
