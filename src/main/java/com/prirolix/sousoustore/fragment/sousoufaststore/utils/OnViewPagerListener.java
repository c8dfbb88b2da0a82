package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

/**
 * VideoLayoutManager 的整页滑动回调。
 */
public interface OnViewPagerListener {

    /** 第一页布局完成 */
    void onInitComplete();

    /** 某页滑出屏幕；isNext 为 true 表示向下一页滑动 */
    void onPageRelease(boolean isNext, int position);

    /** 某页被选中；isBottom 表示是否是最后一页 */
    void onPageSelected(int position, boolean isBottom);
}
