/*
 * Supplies a fixed idle animation time: compute ignores the layout, image height, duration and
 * velocity, and returns the value passed to the constructor.
 */
package com.prirolix.sousoustore.scrollable;

public class SimpleCloseUpIdleAnimationTime implements CloseUpIdleAnimationTime {

    private final long mDuration;

    public SimpleCloseUpIdleAnimationTime(long duration) {
        mDuration = duration;
    }

    @Override
    public long compute(ScrollableLayout scrollableLayout, int imageHeight, int duration, int velocity) {
        return mDuration;
    }

    public long getDuration() {
        return mDuration;
    }
}
