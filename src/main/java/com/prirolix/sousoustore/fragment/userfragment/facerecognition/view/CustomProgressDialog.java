/*
 * Builds a dialog with no title from code: a rounded, dark, padded vertical layout holding a
 * spinner and a white message line on a transparent window. The cancelable flag controls both
 * back-button and touch-outside cancel, and show and dismiss check the current state first.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 转圈 + 文字的进度对话框
 */
public class CustomProgressDialog {

    private Dialog mDialog;
    private TextView mMessage;

    public CustomProgressDialog(Context context, boolean cancelable) {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 20dp converted to pixels for the current density; it also gives the corner radius and
        // the gap above the text, each half of it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0xCC, roughly 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(padding / 2f);
        layout.setBackground(bg);
        layout.addView(new ProgressBar(context));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(mMessage);
        mDialog.setContentView(layout);
        if (mDialog.getWindow() != null) {
            // A transparent window background leaves only the rounded layout visible.
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }

    public void showDialog() {
        // The isShowing checks turn repeated show or dismiss calls into no-ops.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
