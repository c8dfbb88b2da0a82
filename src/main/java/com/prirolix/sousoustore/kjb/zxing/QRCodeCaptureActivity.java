/*
 * Scans a QR code from the camera preview and treats its trimmed text as a device uid. The surface
 * callbacks and onResume open the camera, and onPause and surface destruction release it. Each
 * preview frame goes to a background thread unless a decode is still running, and a hit is posted
 * back to the main thread. onDecoded acts at most once: it returns the uid as RESULT_OK to a
 * caller that used startActivityForResult, and otherwise opens WaittingActivity with the uid.
 * Camera permission is requested at start, and a denial closes the page.
 */
package com.prirolix.sousoustore.kjb.zxing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.WaittingActivity;

import java.io.IOException;

/**
 * 扫描摄像头机身上的二维码：识别成功后把内容作为 "uid" 返回（RESULT_OK）；
 * 未要求返回结果时（声波配网后的下一步）把 uid 交给绑定它的等待页 WaittingActivity
 */
public class QRCodeCaptureActivity extends BaseNewSuperActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final int REQUEST_CAMERA = 1;
    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private final MultiFormatReader mReader = new MultiFormatReader();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the decode thread clears this flag while the preview callback reads it. It
     * allows only one frame to decode at a time, and frames arriving meanwhile are dropped.
     */
    private volatile boolean mDecoding;
    /**
     * Read and written only on the main thread. It is set once a code is accepted, so later frames
     * and queued results are ignored.
     */
    private boolean mFinished;

    @Override
    protected int setLayoutResouceId() {
        return 0;
    }

    @Override
    protected void initView() {
        mSurfaceView = new SurfaceView(this);
        setContentView(mSurfaceView);
        // The surface callbacks drive opening and releasing, so the camera starts only once a
        // surface exists to draw on.
        mSurfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局id为0：内容由本页自己设置
        initView();
        // Without permission the camera waits for onRequestPermissionsResult. openCamera rechecks
        // the permission itself, so a surfaceCreated that arrives first does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // surfaceCreated may already have run and returned early for lack of permission,
                // so the camera is opened here instead.
                openCamera(mSurfaceView.getHolder());
            } else {
                cToast.toastShow(this, "需要相机权限才能扫码");
                finish();
            }
        }
    }

    @Override
    public void onClick(android.view.View v) {
    }

    private void openCamera(SurfaceHolder holder) {
        // Returning while a camera is already held prevents a second Camera.open, which fails
        // while the first is open; onResume and surfaceCreated can both reach this point.
        if (mCamera != null || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            mCamera = Camera.open();
            // Rotates only the on-screen preview for portrait; the byte data passed to
            // onPreviewFrame keeps the sensor's orientation.
            mCamera.setDisplayOrientation(90);
            Camera.Parameters parameters = mCamera.getParameters();
            // Continuous focus is set only where it is supported, because setParameters throws on
            // an unsupported mode.
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            cToast.toastShow(this, "无法打开相机");
            // Releases a partly opened camera so a later onResume can try again.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is cleared before stopPreview so no frame is delivered for a camera
            // being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || mFinished) {
            return;
        }
        mDecoding = true;
        // The size is read here while the camera is open; the worker thread receives only plain
        // width and height.
        final Camera.Size size = camera.getParameters().getPreviewSize();
        // A new thread is started per decoded frame, and mDecoding keeps it to one at a time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        }).start();
    }

    private void decode(byte[] data, int width, int height) {
        try {
            // Uses the whole frame as the scan area and reads only the luminance (Y) plane of the
            // YUV preview data; false means no horizontal flip.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // No hints are set on the shared reader, so it tries every format it supports.
            final Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            // Handling the result touches Activity state, so it is posted to the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDecoded(result.getText());
                }
            });
        } catch (NotFoundException ignored) {
            // 本帧没有二维码，继续下一帧
        } finally {
            // The reader is reset after every attempt. Clearing mDecoding last means the next
            // frame can start only after this one is fully done.
            mReader.reset();
            mDecoding = false;
        }
    }

    private void onDecoded(String text) {
        // Several successful decodes can be queued before the first one runs; only the first is
        // used.
        if (mFinished) {
            return;
        }
        mFinished = true;
        // A null text becomes an empty uid rather than null.
        String uid = text == null ? "" : text.trim();
        // getCallingActivity is null when the page was started without startActivityForResult.
        if (getCallingActivity() == null) {
            startActivity(new Intent(this, WaittingActivity.class).putExtra("uid", uid));
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("uid", uid);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera from drawing to a surface that no longer exists.
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the camera for other apps, and onResume reopens it.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = mSurfaceView == null ? null : mSurfaceView.getHolder();
        // Reopens only if the surface is still valid, for example when returning from another
        // page; otherwise surfaceCreated opens it later.
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            openCamera(holder);
        }
    }
}
