/*
 * Scroll callbacks: one passes the vertical delta dy and a lastItem position, and the other two
 * are payload-free hide and show signals.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

public interface FastStoreOrderUpDownScrollView {
    void onScrollViewData(int dy,int lastItem);//监听上下滑动后的数据
    void onScrollViewGone();//向下滑动的时候隐藏
    void onScrollViewShow();//向上滑动的时候显示

}
