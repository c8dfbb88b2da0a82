/*
 * Serves wheel items straight from the given list, keeping the reference rather than a copy, so
 * edits to that list show on the next query.
 */
package com.prirolix.sousoustore.view.testwheel;

import android.content.Context;

import java.util.List;

/**
 * 文字列表滚轮适配器（直接引用传入的列表，列表变化后调用 notifyDataChangedEvent）
 */
public class MinuteAdapter extends AbstractWheelTextAdapter {
    private final List<String> list;

    public MinuteAdapter(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        // An index out of range, or any index when the list is null, yields null instead of
        // throwing.
        return index >= 0 && index < getItemsCount() ? list.get(index) : null;
    }
}
