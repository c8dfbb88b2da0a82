/*
 * Single-view-type adapter built on MultiItemTypeAdapter. It registers one delegate that accepts
 * every item, inflates the fixed layout, and forwards binding to the subclass's convert.
 */
package com.prirolix.sousoustore.base;

import android.content.Context;

import com.prirolix.sousoustore.base.base.ItemViewDelegate;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item makes this delegate the only view type.
                return true;
            }
        });
    }

    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);
}
