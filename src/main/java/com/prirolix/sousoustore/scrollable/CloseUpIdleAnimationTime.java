/*
 * Returns an animation duration computed from the layout, image height, base duration and
 * velocity.
 */
package com.prirolix.sousoustore.scrollable;

/**
 * 计算头部自动收起/展开动画的时长
 */
public interface CloseUpIdleAnimationTime {
    long compute(ScrollableLayout scrollableLayout, int imageHeight, int duration, int velocity);
}
