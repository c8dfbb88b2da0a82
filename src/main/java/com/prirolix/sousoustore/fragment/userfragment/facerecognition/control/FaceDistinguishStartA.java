/*
 * Builds an intro screen in code, makes sure the camera permission is held, and then starts the
 * face check in AuthActivity. On Android 6.0 and later a missing permission triggers a request,
 * and the grant callback continues through the same startCheck path. A denial leaves the user on
 * this screen, where the button can be tapped again. startCheck clears earlier results in the
 * shared CollectInfoInstance before each run.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.control;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;

/**
 * 实名认证第一步：说明人脸识别流程，取得相机权限后进入人脸检测（AuthActivity）。
 * 之后依次为身份证拍照（FaceDistinguishCameraA）和身份信息确认（IDCardConfirmA）。
 */
public class FaceDistinguishStartA extends Activity {

    /**
     * Assigned in onCreate and not cleared in this class.
     */
    public static Activity mFaceDistinguishStartA;

    /**
     * Echoed back in onRequestPermissionsResult so the grant can be matched to this request.
     */
    private static final int REQUEST_CAMERA = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceDistinguishStartA = this;
        // 24dp in pixels, used for the root padding on all sides and the hint's vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("人脸验证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        TextView hint = new TextView(this);
        hint.setText("为保障账户安全，请完成实名认证：\n1. 正对屏幕，按提示完成点头、张嘴、闭眼动作\n2. 拍摄身份证人像面\n3. 确认姓名和身份证号");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        hint.setTextColor(Color.parseColor("#666666"));
        hint.setPadding(0, padding, 0, padding);
        root.addView(hint);

        Button start = new Button(this);
        start.setText("开始认证");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionAndStart();
            }
        });
        root.addView(start, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void checkPermissionAndStart() {
        // Below API 23 permissions are granted at install time, so the runtime check is skipped
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns here so AuthActivity starts only from the grant callback, not before the
            // user answers.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        startCheck();
    }

    private void startCheck() {
        // Clears the shared result holder so a new run does not start with a previous run's data.
        if (CollectInfoInstance.getInstance() != null) {
            CollectInfoInstance.getInstance().clearResult();
        }
        startActivity(new Intent(this, AuthActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only index 0 is read because only CAMERA was requested. An empty array, which Android
        // returns when the request is interrupted, is treated like a denial.
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCheck();
        }
    }
}
