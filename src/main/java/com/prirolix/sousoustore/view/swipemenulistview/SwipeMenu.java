/*
 * Holds a context and an ordered list of menu item strings; SwipeMenuListView builds one per menu
 * tap with each button's index as text.
 */
package com.prirolix.sousoustore.view.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目侧滑出的菜单：由若干菜单项（标题）组成
 */
public class SwipeMenu {
    private final Context mContext;
    private final List<String> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(String item) {
        mItems.add(item);
    }

    public List<String> getMenuItems() {
        // Returns the live list, so changes by a caller alter this menu.
        return mItems;
    }
}
