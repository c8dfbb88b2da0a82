/*
 * Watches every global layout pass while attached to a window and works out from the visible
 * display frame whether the soft keyboard is showing and how tall it is. The listener is added in
 * onAttachedToWindow and removed in onDetachedFromWindow. The results are cached in two fields
 * that the getters read and that the callback reports.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起的根布局：比较窗口可见区域与屏幕高度，差值超过屏幕 1/4 认为键盘弹出，
 * 状态变化时回调 KeyboardLayoutListener。
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;
    private int mKeyboardHeight = 0;
    private final KeyboardOnGlobalChangeListener mGlobalLayoutListener = new KeyboardOnGlobalChangeListener();

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the listener on detach stops layout callbacks for a view that is no longer in
        // the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        super.onDetachedFromWindow();
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public KeyboardLayoutListener getKeyboardListener() {
        return mListener;
    }

    public boolean isKeyboardActive() {
        return mIsKeyboardActive;
    }

    public int getKeyboardHeight() {
        return mKeyboardHeight;
    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindowVisibleDisplayFrame(r);
            int screenHeight = getRootView().getHeight();
            // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is more
            // than 500, so the keyboard counts as shown with height 800; a 100 px system bar alone
            // stays under the quarter.
            int heightDifference = screenHeight - r.bottom;
            boolean isActive = heightDifference > screenHeight / 4;
            // Calls back only on a change, either between shown and hidden or to a new height
            // while shown; repeated layouts in the same state stay silent.
            if (isActive != mIsKeyboardActive || (isActive && heightDifference != mKeyboardHeight)) {
                mIsKeyboardActive = isActive;
                // The hidden state always reports height 0.
                mKeyboardHeight = isActive ? heightDifference : 0;
                if (mListener != null) {
                    mListener.onKeyboardStateChanged(mIsKeyboardActive, mKeyboardHeight);
                }
            }
        }
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
