package com.prirolix.sousoustore.view.switchLayout;

/**
 * SwitchLayout 切换到第 position 屏时回调
 */
public interface OnViewChangeListener {
    void onViewChange(int position);
}
