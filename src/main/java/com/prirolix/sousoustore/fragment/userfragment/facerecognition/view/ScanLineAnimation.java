/*
 * Slides a view down to the bottom of its parent and back, linearly and without end, until
 * stopAnimation clears it. The travel distance is measured when startAnimation runs.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * 扫描线上下往复移动的动画
 */
public class ScanLineAnimation {

    private View mView;
    private long mDuration;
    private TranslateAnimation mAnimation;

    public ScanLineAnimation(View view, long duration) {
        mView = view;
        mDuration = duration;
    }

    public void startAnimation() {
        if (mView == null) return;
        View parent = (View) mView.getParent();
        // Parent height minus line height, read at start time, so the parent must already be laid
        // out; before layout both heights are 0, and a negative result is clamped to 0, meaning no
        // movement.
        int distance = parent != null ? parent.getHeight() - mView.getHeight() : 0;
        mAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, Math.max(distance, 0));
        mAnimation.setDuration(mDuration);
        // Infinite repeats with REVERSE, so each duration covers one pass down or one pass up.
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setInterpolator(new LinearInterpolator());
        mView.startAnimation(mAnimation);
    }

    public void stopAnimation() {
        if (mView != null) {
            mView.clearAnimation();
        }
        // Dropping the reference lets the next startAnimation build a fresh animation with a newly
        // measured distance.
        mAnimation = null;
    }
}
