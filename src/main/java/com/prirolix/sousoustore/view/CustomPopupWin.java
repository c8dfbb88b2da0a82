/*
 * PopupWindow built only through Builder, which collects content, size, animation, outside-touch
 * and dimming settings and applies them in create. Dimming sets the alpha of the host Activity's
 * window when the popup is shown through showAtLocation or the four-argument showAsDropDown.
 * dismiss resets that alpha to 1.0; with a non-Activity context the alpha is never changed. The
 * optional ViewInterface is called once during create with the content view, so callers can find
 * children and attach listeners.
 */
package com.prirolix.sousoustore.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：用 Builder 设置内容布局、宽高、动画、背景变暗程度等
 */
public class CustomPopupWin extends PopupWindow {
    private final Context mContext;
    /**
     * Window alpha applied while shown; 1.0 means no change.
     */
    private float mBackGroundLevel = 1.0f;

    private CustomPopupWin(Context context) {
        mContext = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restored after dismissal so the Activity no longer stays faded.
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float level) {
        if (mContext instanceof Activity) {
            // Alpha applies to the whole Activity window, e.g. 0.5 draws it half transparent.
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            params.alpha = level;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    /** 弹窗内容创建后的回调，用于找控件、设监听 */
    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float backGroundLevel = 1.0f;
        /**
         * -1 leaves the PopupWindow's default animation.
         */
        private int animationStyle = -1;
        private boolean outsideTouchable = true;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The two setView overloads clear each other, so the last one called wins.
         */
        public Builder setView(int layoutResId) {
            this.view = null;
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            this.layoutResId = 0;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** 弹窗显示时窗口背景的透明度，1.0 为不变暗 */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CustomPopupWin create() {
            CustomPopupWin popupWindow = new CustomPopupWin(context);
            // A set View takes precedence; otherwise layoutResId is inflated with no parent, so
            // layout attributes on its root are not applied.
            View contentView = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(width);
            popupWindow.setHeight(height);
            if (animationStyle != -1) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusable follows outsideTouchable, so a popup that closes on outside touch also
            // takes focus and key events.
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.mBackGroundLevel = backGroundLevel;
            if (listener != null) {
                // layoutResId is 0 here when the content came from a View.
                listener.getChildView(contentView, layoutResId);
            }
            return popupWindow;
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(mBackGroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(mBackGroundLevel);
    }
}
