/*
 * Builds a loading dialog from an inflated layout. It sets the spinner image and starts its frame
 * animation, fills in the tip text, and hands the content view to a Dialog with a dedicated style.
 * The caller decides when to show it.
 */
package com.norraren.baseutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.baseutils.R;

/**
 * 加载中对话框
 */
public class DialogUtil {

    /**
     * 创建加载对话框（不显示，由调用方show）
     *
     * @param message 提示文字，可为空
     */
    public static Dialog createDialog(Context context, String message) {
        View v = LayoutInflater.from(context).inflate(R.layout.mydialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView loading = (ImageView) v.findViewById(R.id.load_img_center);
        loading.setImageResource(R.drawable.loading);
        Drawable drawable = loading.getDrawable();
        // Only an AnimationDrawable can be started; any other drawable is shown as it is.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        // A null or empty message leaves the tip text blank.
        tipTextView.setText(TextUtils.isEmpty(message) ? "" : message);
        Dialog loadingDialog = new Dialog(context, R.style.Loooading_dialog);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return loadingDialog;
    }
}
