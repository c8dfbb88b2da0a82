/*
 * Shows centered one- or two-button confirmation dialogs through a shared instance that keeps one
 * Dialog and one click listener. Callers get the instance from getInstance, register an
 * OnBtnClickListener, then call a show method with the message and button texts. The Dialog is
 * recreated only when the Activity differs from its owner, while every show inflates a fresh
 * layout and rebinds the buttons. Button clicks go only to the registered listener together with
 * the dialog, and nothing here dismisses it, so the listener must.
 */
package com.prirolix.sousoustore.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

/**
 * 常用Dialog
 */
public class DialogUtils {

    private Dialog mDialog;
    private TextView tvDialogContent;
    private Button btnDialogOk, btnDialogCancel;

    /**
     * Each callback receives the shared dialog so the implementation can dismiss it.
     */
    public interface OnBtnClickListener {
        void affirmDialog(Dialog view); // 确定

        void cancelDialog(Dialog view); // 取消
    }

    /**
     * One shared instance for the whole app; the dialog and listener it holds persist between
     * calls, and the dialog is rebuilt when a different Activity is passed in.
     */
    @SuppressLint("StaticFieldLeak")
    private static DialogUtils mDialogAndPopupWindowUtils = new DialogUtils();

    /**
     * One listener serves both dialog kinds. Each setter call replaces it for every user of the
     * shared instance. With none set, clicks do nothing and the dialog stays open.
     */
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * 中间两个按钮的对话框
     */
    public void showCenterSecondBtnDialog(Activity context, String content,
                                          String firBtnText, String secBtnText) {
        // Comparing owners rebuilds the Dialog when a different Activity is passed in; for the
        // same Activity the old Dialog is reused.
        if (mDialog == null || mDialog.getOwnerActivity() != context) {
            mDialog = new Dialog(context, R.style.dialog);
            mDialog.setOwnerActivity(context);
        }
        View center_secondbtn_dialog = context.getLayoutInflater().inflate(
                R.layout.center_secondbtn_dialog, null);
        mDialog.getWindow().setContentView(center_secondbtn_dialog);
        mDialog.setCanceledOnTouchOutside(false);

        tvDialogContent = center_secondbtn_dialog
                .findViewById(R.id.tvDialogContent);
        btnDialogOk = center_secondbtn_dialog
                .findViewById(R.id.btnDialogOk);
        btnDialogCancel = center_secondbtn_dialog
                .findViewById(R.id.btnDialogCancel);

        tvDialogContent.setText(content);// 需要传递进来
        btnDialogOk.setText(firBtnText);// 哪个按钮，需要传递过来
        btnDialogCancel.setText(secBtnText);

        // mOnBtnClickListener is read at click time, so a listener registered after show still
        // receives the click.
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.affirmDialog(mDialog);
                }
            }
        });

        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.cancelDialog(mDialog);
                }
            }
        });

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // Width is 70% of the screen width, truncated: a width of 1080 gives 756. dimAmount 0.5
        // dims the content behind the dialog by half.
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.7);// 设置比例
        params.dimAmount = 0.5f;
        mDialog.show();
    }

    /**
     * 中间1个按钮的对话框。
     */
    public void showCenterFirstBtnDialog(Activity context, String content,
                                         String firBtnText) {
        // Same owner check as the two-button dialog. This layout has no cancel button, so among
        // the buttons only affirmDialog can fire.
        if (mDialog == null || mDialog.getOwnerActivity() != context) {
            mDialog = new Dialog(context, R.style.dialog);
            mDialog.setOwnerActivity(context);
        }
        View center_firstbtn_dialog = context.getLayoutInflater().inflate(
                R.layout.center_firstbtn_dialog, null);

        mDialog.getWindow().setContentView(center_firstbtn_dialog);
        mDialog.setCanceledOnTouchOutside(false);

        tvDialogContent = center_firstbtn_dialog
                .findViewById(R.id.tvDialogContent);
        btnDialogOk = center_firstbtn_dialog
                .findViewById(R.id.btnDialogOk);

        tvDialogContent.setText(content);// 需要传递进来
        btnDialogOk.setText(firBtnText);// 哪个按钮，需要传递过来

        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnBtnClickListener != null) {
                    mOnBtnClickListener.affirmDialog(mDialog);
                }
            }
        });

        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.7);// 设置比例
        params.dimAmount = 0.5f;
        mDialog.show();
    }

    public void setOnBtnClickListner(OnBtnClickListener onBtnClickListner) {
        this.mOnBtnClickListener = onBtnClickListner;
    }

    /**
     * Returns the instance created when the class loads; its dialog and listener stay alive
     * between calls and are shared by every screen that uses it.
     */
    public static DialogUtils getInstance() {
        return mDialogAndPopupWindowUtils;
    }
}
