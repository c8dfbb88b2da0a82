/*
 * Pull-to-refresh header: a single centred grey TextView, created on first request and reused,
 * whose text the layout switches between the pull, release and loading states. Its height is fixed
 * when the holder is built.
 */
package com.prirolix.sousoustore.xrefresh;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * BGARefreshLayout 的下拉刷新头部：一行状态文字
 */
public class BGANormalRefreshViewHolder {
    private final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private TextView mHeaderView;
    private final int mHeaderHeight;

    /**
     * @param isLoadingMoreEnabled 是否支持上拉加载更多
     */
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
        // Converts 60 dp to pixels and truncates the result. For example, density 1.5 gives 90 px;
        // the layout uses this value both as the header height and as the hidden top margin.
        mHeaderHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    View getRefreshHeaderView() {
        // The view is created once, so every later call returns the same TextView that the layout
        // has added.
        if (mHeaderView == null) {
            mHeaderView = new TextView(mContext);
            mHeaderView.setGravity(Gravity.CENTER);
            mHeaderView.setTextColor(Color.parseColor("#999999"));
            mHeaderView.setText("下拉刷新");
        }
        return mHeaderView;
    }

    int getRefreshHeaderHeight() {
        return mHeaderHeight;
    }

    /**
     * The changeTo methods use the view that getRefreshHeaderView creates, so that method must
     * have run first.
     */
    void changeToPullDown() {
        mHeaderView.setText("下拉刷新");
    }

    void changeToReleaseRefresh() {
        mHeaderView.setText("释放更新");
    }

    void changeToRefreshing() {
        mHeaderView.setText("加载中...");
    }
}
