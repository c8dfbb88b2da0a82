/*
 * Surface view that owns one Camera: surfaceCreated marks the surface ready and calls
 * startPreview, which opens the camera once (picking the ID, display rotation, nearest preview
 * size and focus mode) and feeds frames to the stored preview callback. surfaceDestroyed clears
 * the ready flag and releases the camera, so the cycle repeats when the surface comes back. The
 * camera ID and preview size reach the camera only at the next open, because openCamera returns
 * early while a camera is held. When not full screen, onMeasure sets the height from the preview
 * aspect ratio for portrait display.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.view;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：打开指定摄像头，竖屏显示，把预览帧交给设置的回调
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraView";

    private Camera mCamera;
    /**
     * Requested camera ID; openCamera falls back to ID 0 when this is not below the device's
     * camera count.
     */
    private int mFirstCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Stays -1 until a camera opens; afterwards it holds the ID that opened, and release does not
     * reset it.
     */
    private int mCurOpenCameraId = -1;
    /**
     * Degrees passed to setDisplayOrientation; it starts at 90 and is recomputed on each open.
     */
    private int iDisplayOrientation = 90;
    private boolean mFullScreen = false;
    private int mPreviewWidth = 640;
    private int mPreviewHeight = 480;
    private Camera.PreviewCallback mPreviewCallback;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview does nothing without it,
     * since setPreviewDisplay needs a live surface.
     */
    private boolean mSurfaceReady = false;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setFirstCameraId(int cameraId) {
        mFirstCameraId = cameraId;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    /**
     * 期望的预览尺寸（会选择最接近的相机支持尺寸）
     */
    public void setPreviewWH(int width, int height) {
        // The longer side is stored as width whatever the argument order, so (480, 640) and (640,
        // 480) both give 640x480.
        mPreviewWidth = Math.max(width, height);
        mPreviewHeight = Math.min(width, height);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        // Applies at once when a camera is open; otherwise startPreview attaches it when the
        // camera starts.
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    public Camera.PreviewCallback getPreviewCallback() {
        return mPreviewCallback;
    }

    public int getCurOpenCameraId() {
        return mCurOpenCameraId;
    }

    public int getiDisplayOrientation() {
        return iDisplayOrientation;
    }

    private boolean openCamera() {
        // Returns early while a camera is held, so a repeated startPreview reuses it without
        // reapplying orientation or size.
        if (mCamera != null) return true;
        int count = Camera.getNumberOfCameras();
        // Example: the front-facing constant is 1; on a device with one camera the count is 1, so
        // ID 0 opens instead.
        int id = mFirstCameraId < count ? mFirstCameraId : 0;
        try {
            mCamera = Camera.open(id);
            mCurOpenCameraId = id;
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed: " + e);
            mCamera = null;
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int degrees = 0;
        // Without an Activity context the display rotation can't be read here, so it is taken as
        // 0.
        if (getContext() instanceof Activity) {
            switch (((Activity) getContext()).getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90: degrees = 90; break;
                case Surface.ROTATION_180: degrees = 180; break;
                case Surface.ROTATION_270: degrees = 270; break;
                default: degrees = 0; break;
            }
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera image is mirrored, so the summed angle is negated. Example: sensor
            // 270, rotation 0 gives (360 - 270) % 360 = 90.
            iDisplayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Example: back sensor 90 with display rotation 90 gives (90 - 90 + 360) % 360 = 0.
            iDisplayOrientation = (info.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(iDisplayOrientation);
        Camera.Parameters params = mCamera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = params.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size s : sizes) {
                // Picks the supported size with the smallest sum of width and height differences;
                // on a tie the earlier size stays. Example: for 640x480, 640x360 scores 120 and
                // 720x480 scores 80, so 720x480 wins.
                if (best == null || Math.abs(s.width - mPreviewWidth) + Math.abs(s.height - mPreviewHeight)
                        < Math.abs(best.width - mPreviewWidth) + Math.abs(best.height - mPreviewHeight)) {
                    best = s;
                }
            }
        }
        // If the camera reports no sizes, its default preview size stays.
        if (best != null) {
            params.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        // Continuous video focus is set only when listed as supported; otherwise the camera's
        // default focus mode stays.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        mCamera.setParameters(params);
        return true;
    }

    public void startPreview() {
        // Does nothing until the surface exists and a camera could be opened; surfaceCreated calls
        // this again, so an early call is not lost.
        if (!mSurfaceReady || !openCamera()) return;
        try {
            mCamera.setPreviewDisplay(getHolder());
            // The callback is attached again here because stopPreview and releaseCamera clear it
            // on the camera.
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
        } catch (IOException e) {
            // A setPreviewDisplay failure is only logged; the camera stays open and no preview
            // runs.
            Log.e(TAG, "start preview failed: " + e);
        }
    }

    /**
     * 拍照，结果交给 callback
     */
    public void takePicture(Camera.PictureCallback callback) {
        if (mCamera != null) {
            // Acts only while a camera is open; shutter and raw callbacks are null, so the result
            // arrives as JPEG data.
            mCamera.takePicture(null, null, callback);
        }
    }

    public void stopPreview() {
        if (mCamera != null) {
            // Clears the callback before stopping so frames stop reaching it; the camera stays
            // open for a later startPreview.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulling the field makes the next startPreview open the camera again and recompute
            // orientation and size.
            mCamera = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!mFullScreen) {
            // 非全屏时按预览比例（竖屏：高/宽 = 预览宽/预览高）设置高度
            int width = getMeasuredWidth();
            // Example: measured width 720 with preview 640x480 gives 720 * 640 / 480 = 960, capped
            // by the measured height when that is positive.
            int height = (int) (width * (float) mPreviewWidth / mPreviewHeight);
            setMeasuredDimension(width, Math.min(height, getMeasuredHeight() > 0 ? getMeasuredHeight() : height));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        // The camera opens only once the surface exists, so it starts each time the view's surface
        // is created.
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Releasing here frees the camera for other users; a later surfaceCreated opens it again.
        releaseCamera();
    }
}
