/*
 * Shows a blocking dialog when a login conflict is reported, and on confirmation wipes the user
 * data held by InfoEntity and opens LoginActivity with the error code. getDialog builds and shows
 * the dialog, and its OK button calls clearEntity, which clears the data and then calls out_login
 * to start the login screen.
 */
package com.prirolix.sousoustore.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;

/**
 * @function 多设备登录异常时用异常代码确认后退出当前用户信息,清除数据并跳转登录界面
 */
public class MultiDeviceLogin {

    //判断多设备登录异常
    public Dialog cacelDialog;
    public Context context;
    private TextView tvDialogContent;
    private TextView btnDialogOk;
    private TextView btnDialogCancel;
    /**
     * Obtained once in the constructor from the same context; clearEntity clears the data it
     * holds.
     */
    private InfoEntity infoEntity;
    public MultiDeviceLogin(Context context){

        this.context=context;
        infoEntity = InfoEntity.getInfoEntity(context);
    }

    public void getDialog(String msg, String status, final String errorCode ,
                          DialogInterface.OnClickListener onClickListener){
        // The Dialog is created on the first call and then reused; later calls only replace its
        // content view, so repeated errors show in one dialog object.
        if(null == cacelDialog){
            cacelDialog = new Dialog(context,R.style.MyDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.unlogin, null);
        cacelDialog.getWindow().setContentView(root);
        // Outside taps and the back key do not dismiss the dialog.
        cacelDialog.setCanceledOnTouchOutside(false);
        cacelDialog.setCancelable(false);
        cacelDialog.show();
        // The views are looked up after the content view is replaced, so each call binds them to
        // the newly inflated layout.
        tvDialogContent= (TextView) cacelDialog.findViewById(R.id.tvDialogContent);
        btnDialogOk= (TextView) cacelDialog.findViewById(R.id.btnDialogOk);
        btnDialogCancel= (TextView) cacelDialog.findViewById(R.id.btnDialogCancel);
        tvDialogContent.setText(msg);
        btnDialogOk.setText(status);
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data is cleared and the login screen is started before the dialog is
                // cancelled.
                clearEntity(errorCode);
                cacelDialog.cancel();
            }
        });
    }
    public void clearEntity(String errorCode){
        infoEntity.clearInfoEntityData();
        out_login( errorCode);

    }
    //跳转方法
    public void out_login(String errorCode)
    {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        // The error code is passed to the login screen under the key quitLogin.
        intent.putExtra("quitLogin", errorCode);
        context.startActivity(intent);
    }
}
