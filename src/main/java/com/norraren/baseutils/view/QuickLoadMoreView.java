/*
 * Supplies the layout and view ids for a list footer that has loading and load-failed states, for
 * the adapter library's load-more feature.
 */
package com.norraren.baseutils.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.norraren.baseutils.R;

/**
 * 列表底部“加载更多”视图
 */
public class QuickLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more_quavanor;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        // 0 means there is no end view, which fits with isLoadEndGone returning true.
        return 0;
    }

    /**
     * 没有“已加载全部”视图，加载结束后底部不再显示
     */
    @Override
    public boolean isLoadEndGone() {
        return true;
    }
}
