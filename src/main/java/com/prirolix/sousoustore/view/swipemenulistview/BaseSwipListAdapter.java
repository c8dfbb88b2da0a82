/*
 * Base adapter that SwipeMenuListView queries per row; by default every row may swipe, and
 * subclasses override to block rows.
 */
package com.prirolix.sousoustore.view.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * SwipeMenuListView 的适配器基类：可按位置关闭侧滑
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    /** 该位置的条目能否侧滑 */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
