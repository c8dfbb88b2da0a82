/*
 * Callbacks fired when a wheel gesture starts scrolling and when it settles.
 */
package com.prirolix.sousoustore.view.wheeltime;

/**
 * 滚轮开始/停止滚动监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
