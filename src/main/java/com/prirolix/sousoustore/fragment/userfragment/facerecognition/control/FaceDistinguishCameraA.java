/*
 * Shows a full-screen back-camera preview with a hint and a shutter button, and turns the captured
 * frame into the ID photo for the confirmation screen. Pressing the button disables it and passes
 * mPictureImpl to CameraView.takePicture. PictureBaseImpl was built with this activity as its
 * AfterPictureCallBack, so afterTakePicture runs next and reads the frame that PictureBaseImpl
 * holds. A missing frame re-enables the button and restarts the preview. Otherwise the frame's
 * bytes are stored in CollectInfoInstance as the front ID image and IDCardConfirmA opens.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.AfterPictureCallBack;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.PictureBaseImpl;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BmpUtil;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CameraView;

/**
 * 实名认证：拍摄身份证人像面（type 0）。拍照后把照片存入 CollectInfoInstance，进入身份信息确认。
 */
public class FaceDistinguishCameraA extends Activity implements AfterPictureCallBack {

    /**
     * Set in onCreate and not cleared anywhere in this class, so it keeps pointing at the most
     * recently created instance.
     */
    public static Activity mFaceDistinguishCameraA;

    private CameraView mCameraView;
    private PictureBaseImpl mPictureImpl;
    private Button mTakeButton;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaceDistinguishCameraA = this;
        // Defaults to 0 when the extra is absent. It is used only to pick the hint text: 0 gives
        // the portrait-side text and any other value gives the emblem-side text.
        type = getIntent().getIntExtra("type", 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mCameraView = new CameraView(this);
        // The back camera is used because the subject is a card, not the user's face.
        mCameraView.setFirstCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        mCameraView.setFullScreen(true);
        root.addView(mCameraView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        TextView hint = new TextView(this);
        hint.setText(type == 0 ? "请将身份证人像面放入画面中" : "请将身份证国徽面放入画面中");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 32dp in pixels (64 px at density 2.0), used both as the hint's top margin and as the
        // button's bottom margin.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        hintLp.topMargin = margin;
        root.addView(hint, hintLp);

        mTakeButton = new Button(this);
        mTakeButton.setText("拍照");
        FrameLayout.LayoutParams btnLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        btnLp.bottomMargin = margin;
        root.addView(mTakeButton, btnLp);
        mTakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first means a second tap cannot start another capture while one is
                // pending. The button comes back in onResume or on the null-frame path of
                // afterTakePicture.
                mTakeButton.setEnabled(false);
                mCameraView.takePicture(mPictureImpl);
            }
        });
        setContentView(root);
        // Created after the listener is attached, but the listener reads the field only at click
        // time, when it is already set.
        mPictureImpl = new PictureBaseImpl(mCameraView, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needed when returning from IDCardConfirmA, because the capture that led there left the
        // button disabled.
        mTakeButton.setEnabled(true);
        mCameraView.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with startPreview in onResume: the camera is given up whenever the screen leaves
        // the foreground.
        mCameraView.releaseCamera();
    }

    @Override
    public void afterTakePicture() {
        Bitmap frame = mPictureImpl.getCurFrame();
        // With no frame to use, the screen is put back into the state before the tap so the user
        // can shoot again.
        if (frame == null) {
            mTakeButton.setEnabled(true);
            mCameraView.startPreview();
            return;
        }
        // If there is no CollectInfoInstance, the photo is dropped but IDCardConfirmA still opens.
        // It shows no image there, and its submit stops with the save-failed toast.
        if (CollectInfoInstance.getInstance() != null) {
            CollectInfoInstance.getInstance().setFrontId(BmpUtil.Bitmap2Bytes(frame));
        }
        // Cleared only after the bytes have been taken from the frame.
        mPictureImpl.clearBmp();
        startActivity(new Intent(this, IDCardConfirmA.class));
    }
}
