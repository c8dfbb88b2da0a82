/*
 * Callback receiving the wheel plus its old and new current values.
 */
package com.prirolix.sousoustore.view.testwheel;

/**
 * 滚轮当前项变化监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelViewTest wheel, int oldValue, int newValue);
}
