/*
 * Collects a camera's name, user name, UID and password, where the UID can also be filled in from
 * a QR scan. Tapping the scanner row opens QRCodeCaptureActivity for a result, and
 * onActivityResult copies the returned "uid" into the UID field. The confirm button builds a
 * MyCamera from the trimmed fields, saves and connects it, and hands the UID back to the calling
 * screen before closing. The listeners use the views looked up in initView.
 */
package com.prirolix.sousoustore.kjb;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.zxing.QRCodeCaptureActivity;
import com.norraren.httpmodule.code.RequestCode;

public class AddCameraActivity extends BaseNewSuperActivity {
    /**
     * Request code given to the scanner and matched in onActivityResult to tell the scan result
     * apart from other results.
     */
    private static final int REQUEST_SCANNIN_GREQUEST_CODE = 1;
    private static final int REQUEST_WIFI_CODE = 2;
    private static final int REQUEST_CODE_SCAN_RESULT = 0x00;
    private LinearLayout scanner_QRcode_ll;
    private EditText add_camera_name,add_camera_username,add_camera_uid,add_camera_pass;
    private String str_name,str_username,str_uid,str_password;
    private Button btn_true;
    private MyCamera camera;//camera对象
    @Override
    protected int setLayoutResouceId() {
        return R.layout.add_camera_view;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String reason, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or a result for another request leaves the UID field as it was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCANNIN_GREQUEST_CODE) {
            String uid = data.getExtras().getString("uid");
            // An empty or missing "uid" keeps whatever the user already typed.
            if (!TextUtils.isEmpty(uid)){
                add_camera_uid.setText(uid);
            }
        }
    }

    @Override
    protected void initView() {
        add_camera_name = (EditText) findViewById(R.id.add_camera_name_et);
        add_camera_username = (EditText) findViewById(R.id.add_camera_username_et);
        add_camera_uid = (EditText) findViewById(R.id.add_camera_uid_edt);
        add_camera_pass = (EditText) findViewById(R.id.add_camera_psw_et);
        btn_true = (Button) findViewById(R.id.true_add_device);
        scanner_QRcode_ll = (LinearLayout) findViewById(R.id.scanner_QRcode_ll);
    }

    @Override
    protected void initListener() {
        scanner_QRcode_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AddCameraActivity.this, QRCodeCaptureActivity.class);
                // CLEAR_TOP removes any activities above an existing scanner instance in the task
                // before it is shown.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, REQUEST_SCANNIN_GREQUEST_CODE);
            }
        });
        btn_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                str_name = add_camera_name.getText().toString().trim();
                str_username = add_camera_username.getText().toString().trim();
                str_uid = add_camera_uid.getText().toString().trim();
                str_password = add_camera_pass.getText().toString().trim();
                // The first constructor argument is always an empty string, and empty fields are
                // passed through unchanged.
                camera = new MyCamera("", str_name, str_uid, str_username, str_password);
                // The camera is stored in the list before connect is called.
                camera.saveInCameraList();
                camera.connect();
                // The caller reads the UID under the key "uid", the same key the scanner result
                // uses.
                Bundle b = new Bundle();
                b.putString("uid", str_uid);
                Intent mIntent = new Intent();
                mIntent.putExtras(b);
                AddCameraActivity.this.setResult(RESULT_OK, mIntent);
                finish();
            }
        });

    }

}
