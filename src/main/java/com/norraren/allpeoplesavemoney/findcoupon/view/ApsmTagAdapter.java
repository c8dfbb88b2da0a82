/*
 * Supplies items and views to ApsmTagFlowLayout and tells it to rebuild when the data changes. The
 * layout registers itself as the listener in setAdapter. After that, each notifyDataChanged call
 * makes the layout discard its children and ask getView again for every item.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * ApsmTagFlowLayout 的数据适配器：每条数据生成一个标签控件
 */
public abstract class ApsmTagAdapter<T> {
    /**
     * A null list becomes an empty ArrayList, so getCount returns 0 instead of throwing. A
     * non-null list is kept by reference, so outside changes show up on the next rebuild.
     */
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    /**
     * Package-private, so only types in this package can register as the listener.
     */
    interface OnDataChangedListener {
        void onChanged();
    }

    public ApsmTagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据变化后重新生成全部标签
     */
    public void notifyDataChanged() {
        // Before any layout has registered, the call does nothing.
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Called once per item on every rebuild, with the layout, the index and getItem of that index.
     * The returned view is added to the layout and given a click handler.
     */
    public abstract View getView(ApsmFlowLayout parent, int position, T t);
}
