/*
 * Reports keyboard show, with its height, and hide; the constructor registers this object on the
 * decor view's layout tree. Each layout pass measures how far the visible frame's bottom sits
 * above the root view's bottom and treats more than a quarter of the screen as shown.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出（带高度）与收起
 */
public class KeyboardUtil implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View mRootView;
    private KeyboardChangeListener mListener;
    private boolean mShowing;

    public KeyboardUtil(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangeListener(KeyboardChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        int screenHeight = mRootView.getRootView().getHeight();
        // Example: screen 2000 and visible bottom 1200 give 800, which is above 500, so shown with
        // height 800.
        int keyboardHeight = screenHeight - r.bottom;
        boolean showing = keyboardHeight > screenHeight / 4;
        // With no listener the state is still tracked, so a listener set later is not told the
        // current state.
        if (showing == mShowing || mListener == null) {
            mShowing = showing;
            return;
        }
        mShowing = showing;
        if (showing) {
            mListener.onKeyboardShow(keyboardHeight);
        } else {
            mListener.onKeyboardHide();
        }
    }

    public interface KeyboardChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide();
    }
}
