/*
 * One-method callback; ScrollableLayout stores a single instance of it through its setter.
 */
package com.prirolix.sousoustore.scrollable;

/**
 * 头部惯性滑动结束后，剩余的滑动距离 y 与时长交给内容继续滚动
 */
public interface OnFlingOverListener {
    void onFlingOver(int y, long duration);
}
