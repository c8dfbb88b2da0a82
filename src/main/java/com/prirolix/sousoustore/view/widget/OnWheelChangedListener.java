/*
 * Callback fired with the old and new index when a wheel's current item changes.
 */
package com.prirolix.sousoustore.view.widget;

/**
 * 滚轮当前项变化监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
