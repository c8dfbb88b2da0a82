/*
 * Builds loading dialogs from the mydialog layout, with a running frame animation and an empty tip
 * line. Both factories are static and return the dialog without showing it, so the caller must
 * call show() and later dismiss it. alertDialog differs only in setting a system-alert window
 * type.
 */
package com.prirolix.sousoustore.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

/**
 * 对话框的工具类
 */
public class DialogUtil {
    
    /**
     * Stored by the constructor; the static factories use the Context passed to them instead.
     */
    private Context context;

    public DialogUtil(Context context) {
		this.context = context;
	}
	
	public static Dialog createDialog(Context context, String message) {
		View v = LayoutInflater.from(context).inflate(R.layout.mydialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.dialog_view);// 加载布局


        ImageView ll_loading = (ImageView) v.findViewById(R.id.load_img_center);

        ll_loading.setImageResource(R.drawable.loading);

		// The cast holds only if R.drawable.loading is an animation-list. The animation is started
		// here, before the dialog is shown.
		AnimationDrawable animationDrawable = (AnimationDrawable) ll_loading.getDrawable();

		animationDrawable.start();

        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        //显示的提示内容
        tipTextView.setText("");

        // Only the dialog_view LinearLayout, not the whole inflated view, becomes the content, and
        // it is stretched to match the window in both directions.
        Dialog loadingDialog = new Dialog(context, R.style.Loooading_dialog);// 创建自定义样式dialog


        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        return loadingDialog;

    }
	
	public static Dialog alertDialog(Context context) {
		View v = LayoutInflater.from(context).inflate(R.layout.mydialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v
				.findViewById(R.id.dialog_view);// 加载布局
        ImageView ll_loading = (ImageView) v.findViewById(R.id.load_img_center);
        ll_loading.setImageResource(R.drawable.loading);
        AnimationDrawable animationDrawable = (AnimationDrawable) ll_loading.getDrawable();
        animationDrawable.start();
        //显示的提示内容
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        tipTextView.setText("");
        Dialog lDialog = new Dialog(context, R.style.Loooading_dialog);// 创建自定义样式dialog
	    // Set before the content view. Android lets a system-alert window be added only when the
	    // app holds the overlay permission.
	    lDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        lDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        
        return lDialog;
    }
}
