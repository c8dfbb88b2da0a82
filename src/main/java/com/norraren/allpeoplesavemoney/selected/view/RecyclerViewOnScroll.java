/*
 * Drives a PullLoadMoreRecyclerView from the RecyclerView's scroll position. On each scroll it
 * finds the first and last visible adapter positions for grid, linear or staggered layouts,
 * enables swipe refresh only while the top item is reached, and starts a load-more when the last
 * item is shown during a real forward scroll. The refresh, has-more and load-more flags live in
 * that control, which this listener reads and sets.
 */
package com.norraren.allpeoplesavemoney.selected.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {

  /**
   * 下拉刷新控件
   */
  private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

  public RecyclerViewOnScroll(PullLoadMoreRecyclerView pullLoadMoreRecyclerView) {
    super();
    mPullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // Counts all adapter items, not just those on screen; the last position is totalItemCount - 1.
    int totalItemCount = layoutManager.getItemCount();
    //currentScrollItem--当前滚动界面最后一个Item的Position
    //currentScrollTopItem--当前滚动界面第一个Item的Position
    int currentScrollItem = 0;
    int currentScrollTopItem = 0;
    int[] lastPositions = null;
    // GridLayoutManager extends LinearLayoutManager, so it must be tested first; both branches do
    // the same work.
    if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
      currentScrollTopItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
      currentScrollItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
      // When no item is completely visible, such as one taller than the screen, the last partly
      // visible position is used instead.
      if (currentScrollItem == RecyclerView.NO_POSITION) {
        currentScrollItem = gridLayoutManager.findLastVisibleItemPosition();
      }
    } else if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      currentScrollTopItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
      currentScrollItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
      if (currentScrollItem == RecyclerView.NO_POSITION) {
        currentScrollItem = linearLayoutManager.findLastVisibleItemPosition();
      }
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager =
          (StaggeredGridLayoutManager) layoutManager;
      //瀑布流会有多个高度的，取最高处*
      lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
      staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
      currentScrollItem = findMax(lastPositions);
      lastPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions);
      currentScrollTopItem = lastPositions[0];
    }
    //当显示的Item中，如果看到第一条了，就可以下拉刷新了
    if (currentScrollTopItem == 0 || currentScrollTopItem == RecyclerView.NO_POSITION) {
      // Position 0, or NO_POSITION as in an empty list, enables swipe refresh only when the
      // control's pull refresh is on.
      if (mPullLoadMoreRecyclerView.getPullRefreshEnable()) {
        // 启动下拉刷新功能
        mPullLoadMoreRecyclerView.setSwipeRefreshEnable(true);
      }
    } else {
      // 关闭下拉刷新功能
      mPullLoadMoreRecyclerView.setSwipeRefreshEnable(false);
    }
    //下面是上拉加载更多和自动加载更多
    //下面的条件有自动加载更多、真的在刷新、没有更多了的隐藏（不能再往下加载了）、正在加载更多===
    //现在的Item位置是是后一个Item，可以开始加载更多了
    //dx > 0 || dy > 0 屏蔽初始化的时候的加载更多
    if (mPullLoadMoreRecyclerView.getPushRefreshEnable()
        && !mPullLoadMoreRecyclerView.isRefresh()
        && mPullLoadMoreRecyclerView.isHasMore()
        && currentScrollItem == totalItemCount - 1
        && !mPullLoadMoreRecyclerView.isLoadMore()
        && (dx > 0 || dy > 0)) {
      //设置正在加载更多
      mPullLoadMoreRecyclerView.setIsLoadMore(true);
      // The flag is set before loadMore so scroll events during the load fail the isLoadMore
      // check; with 20 items the load starts once position 19 is the last one shown.
      mPullLoadMoreRecyclerView.loadMore();
    }
  }

  /**
   * 方法描述：找出该数组中的最大值并返回
   *
   * @param lastPositions 需要检查的数组
   * @return 将数组中的最大值返回
   */
  private int findMax(int[] lastPositions) {
    // 将第一个元素视为最大值
    int max = lastPositions[0];
    // 遍历整个数组
    for (int value : lastPositions) {
      // 将遍历到的单个元素与max变量中保留的值进行比较
      // 若元素的值大于max的值
      if (value > max) {
        // 则将该元素的值赋给max变量
        max = value;
      }
    }
    return max;
  }
}
