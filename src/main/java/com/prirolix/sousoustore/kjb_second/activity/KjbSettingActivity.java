/*
 * Shows a bound camera's name and device id from the intent and lets the user delete it. Tapping
 * delete builds a centred confirmation popup with a gray overlay behind it. Confirming posts an
 * unbind request keyed by the id extra. A successful reply shows a toast, tells the camera over
 * P2P to restart, and closes the screen.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.p2p.core.P2PHandler;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.UnbandCamera;
import com.norraren.httpmodule.code.RequestCode;

public class KjbSettingActivity extends BaseNewSuperActivity {

    private RelativeLayout kjb_title_back;
    private TextView kjb_title_text;
    private TextView kjb_settings_name;
    private TextView kjb_settings_id;
    private RelativeLayout kjb_settings_delete;
    private PopupWindow popupDeleteDevice;
    private View layout_deleteDevice;
    private Button picture_btn;
    private Button cancle_btn;
    private TextView dialog_content;
    private RelativeLayout kjb_setting_main;
    private View delete_device_gray_view;
    /**
     * Binding record id sent to the server by unband_camera. It is separate from device_id, which
     * is shown to the user and is the target of the P2P restart.
     */
    private String id;
    private String device_id;

    @Override
    protected void initView() {
        kjb_title_back = (RelativeLayout) $(R.id.kjb_title_back);
        kjb_title_text = (TextView) $(R.id.kjb_title_text);
        kjb_settings_name = (TextView) $(R.id.kjb_settings_name);
        kjb_settings_id = (TextView) $(R.id.kjb_settings_id);
        kjb_settings_delete = (RelativeLayout) $(R.id.kjb_settings_delete);
        kjb_setting_main = (RelativeLayout) $(R.id.kjb_setting_main);
        delete_device_gray_view = (View) $(R.id.delete_device_gray_view);
        kjb_title_text.setText("设置");
        Intent intent = getIntent();
        String kjb_name = intent.getStringExtra("kjb_name");
        kjb_settings_name.setText(kjb_name);
    }

    /**
     * The server reply arrives later in handleResult under RequestCode.UNBANDCAMERA; the caller
     * dismisses the popup right after posting, without waiting for it.
     */
    public void unband_camera() {
        UnbandCamera unbandcamera = new UnbandCamera("https://www.service.example/Frontserver/Camera/confuse_camera", this, RequestCode.UNBANDCAMERA, this);
        unbandcamera.setBand_id(id);
        unbandcamera.post();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        device_id = intent.getStringExtra("device_id");
        kjb_settings_id.setText(device_id + "（设备ID）");
    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        kjb_settings_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kjb_title_back:
                finish();
                break;

            case R.id.kjb_settings_delete:
                deleteDevicePop();
                break;

            // picture_btn and cancle_btn belong to the popup layout and are wired to this onClick
            // in deleteDevicePop, so these cases only fire while a popup exists.
            case R.id.picture_btn:
                unband_camera();
                popupDeleteDevice.dismiss();
                break;
            case R.id.cancle_btn:
                popupDeleteDevice.dismiss();
                break;

        }
    }

    @Override
    public void handleResult(String msg, RequestCode requestCode) {
        // Only the unbind request is acted on. A failure reaches handleFailure, whose body is
        // empty, so the screen stays open with no message.
        if (requestCode.equals(RequestCode.UNBANDCAMERA)) {
            Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
            P2PHandler.getInstance().setApRestart(device_id, "0", 1);//确认删除之后通知摄像机重启删除文件
            finish();
        }
    }

    @Override
    public void handleFailure(String errorMsg, RequestCode requestCode) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_second_kjb_setting;
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Each call inflates a fresh layout and popup and stores them in the fields, so the button
     * handlers dismiss the most recent popup.
     */
    private void deleteDevicePop() {
        layout_deleteDevice = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        cancle_btn = (Button) layout_deleteDevice.findViewById(R.id.cancle_btn);
        picture_btn = (Button) layout_deleteDevice.findViewById(R.id.picture_btn);
        dialog_content = (TextView) layout_deleteDevice.findViewById(R.id.dialog_content);
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
        dialog_content.setText("确定要删除该设备吗？");
        popupDeleteDevice = new PopupWindow(layout_deleteDevice,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupDeleteDevice.setBackgroundDrawable(dw);
        popupDeleteDevice.update();
        popupDeleteDevice.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupDeleteDevice.setTouchable(true);
        popupDeleteDevice.setOutsideTouchable(true);
        popupDeleteDevice.setFocusable(true);
        popupDeleteDevice.showAtLocation(kjb_setting_main, Gravity.CENTER, 0, 0);
        // The overlay is shown here and hidden only by the dismiss listener, so every way of
        // closing the popup, by button or by outside tap, also clears the gray.
        delete_device_gray_view.setVisibility(View.VISIBLE);
        popupDeleteDevice.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                delete_device_gray_view.setVisibility(View.GONE);
            }
        });
        popupDeleteDevice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed; other events return false so
                // they still reach the popup's buttons.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupDeleteDevice.dismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
