/*
 * Shows a waiting-for-connection screen where the title bar closes the activity, one prompt opens
 * a modal dialog and the other prompt starts ConfigureCameraActivity. initView binds the screen's
 * views and stores the instance in a static field. initData then builds the dialog and wires its
 * two buttons. Every click, from the screen and from the dialog, goes to the one onClick switch.
 * The dialog is built once and reused, so each show after a cancel displays the same view tree.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

public class WaitConnectActivity extends BaseNewSuperActivity {

    private RelativeLayout kjb_title_back;
    private TextView kjb_title_text;
    private LinearLayout kjb_second_no_hear_the_connection_prompt_ll;
    private TextView kjb_second_Hear_the_connection_prompt;
    private Dialog NolightDialog;
    private ImageView image_close_dialog;
    private TextView kjb_second_i_know_tv;
    /**
     * Static reference set in initView to the most recently initialized instance; nothing in this
     * class clears it.
     */
    public static Activity mWaitActivity;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.waitconnect_activity;
    }

    @Override
    protected void initView() {
        mWaitActivity = this;
        kjb_title_back = (RelativeLayout) $(R.id.kjb_title_back);
        kjb_title_text = (TextView) $(R.id.kjb_title_text);
        kjb_second_no_hear_the_connection_prompt_ll = (LinearLayout) $(R.id.kjb_second_no_hear_the_connection_prompt_ll);
        kjb_second_Hear_the_connection_prompt = (TextView) $(R.id.kjb_second_Hear_the_connection_prompt);
    }

    @Override
    protected void initData() {
        // Relies on initView having already bound kjb_title_text; if they ran in the other order
        // this line would throw a NullPointerException.
        kjb_title_text.setText("等待连接");

        // The dialog must exist before initDialogView runs, because that method looks its buttons
        // up inside the dialog's content view.
        NolightDialog = create_nolight_dialog();
        initDialogView();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        kjb_second_no_hear_the_connection_prompt_ll.setOnClickListener(this);
        kjb_second_Hear_the_connection_prompt.setOnClickListener(this);
    }

    @Override
    public void handleResult(String json, RequestCode code) {

    }

    @Override
    public void handleFailure(String message, RequestCode code) {

    }

    @Override
    public void onClick(View v) {
        // The activity is the listener for its own views and for the dialog's buttons, so ids from
        // both layouts are handled in this switch.
        switch (v.getId()) {
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.kjb_second_no_hear_the_connection_prompt_ll:
                NolightDialog.show();
                break;
            // The close icon and the confirm text only cancel the dialog; it stays built for the
            // next tap on the prompt.
            case R.id.image_close_dialog:
                if (NolightDialog != null) {
                    NolightDialog.cancel();
                }
                break;
            case R.id.kjb_second_i_know_tv:
                if (NolightDialog != null) {
                    NolightDialog.cancel();
                }
                break;
            case R.id.kjb_second_Hear_the_connection_prompt:
                startActivity(new Intent(WaitConnectActivity.this, ConfigureCameraActivity.class));
                break;
        }
    }

    //布局
    private void initDialogView() {
        image_close_dialog = (ImageView) NolightDialog.findViewById(R.id.image_close_dialog);
        kjb_second_i_know_tv = (TextView) NolightDialog.findViewById(R.id.kjb_second_i_know_tv);
        image_close_dialog.setOnClickListener(this);
        kjb_second_i_know_tv.setOnClickListener(this);
    }

    //创建弹出框
    private Dialog create_nolight_dialog() {
        Dialog mydialog = new Dialog(WaitConnectActivity.this, R.style.dialog);
        mydialog.getWindow().setContentView(R.layout.kjb_second_nolight_turn);
        // Touches outside the window don't dismiss it, so only its two buttons or the back key
        // close it.
        mydialog.setCanceledOnTouchOutside(false);
        Window window = mydialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Size is a fraction of the screen: on a 1080x1920 screen this gives 1026 by 1478 pixels.
        lp.width = (int) (DensityUtil.getScreenWidth() * 0.95);
        lp.height = (int) (DensityUtil.getScreenHeight() * 0.77);
        lp.dimAmount = 0.5f;
        return mydialog;
    }
}
