/*
 * Dialog with no title that shows a given view on a transparent window. It is placed by gravity,
 * sized to a fixed pixel width and the content's height, and dims what lies behind by dimAmount.
 */
package com.prirolix.sousoustore.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 自定义内容的对话框：指定内容、背景变暗程度、位置和宽度
 */
public class CustomDialog extends Dialog {

    /**
     * @param cancelable  点击外部/返回键能否关闭
     * @param contentView 内容
     * @param dimAmount   背景变暗程度 0~1
     * @param gravity     显示位置，如 Gravity.CENTER
     * @param width       宽度（像素）
     */
    public CustomDialog(Context context, boolean cancelable, View contentView, float dimAmount, int gravity, int width) {
        super(context);
        // Must run before setContentView, since window features cannot be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(cancelable);
        // The same flag governs back-key and outside-touch dismissal.
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the content view's own background is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            lp.width = width;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = dimAmount;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
