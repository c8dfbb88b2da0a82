package com.norraren.allpeoplesavemoney.mine.view.citywheel;

/**
 * 滚轮选中项变化的回调（滑动停在新项上或调用 setCurrentItem 改变选中项时）。
 */
public interface OnWheelChangedListener {

    /**
     * @param wheel    发生变化的滚轮
     * @param oldValue 原来选中的位置
     * @param newValue 新选中的位置
     */
    void onChanged(WheelViewTest wheel, int oldValue, int newValue);
}
