/*
 * Camera preview callback for the selfie check. It ignores frames unless PictureSelfCheckInstance
 * exists and is still checking. Otherwise it reads the preview size, picks a rotation from the
 * open camera and the display orientation, converts the frame to a bitmap at most 640 px on its
 * longer side, and passes it on.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.hardware.Camera;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CameraView;

/**
 * 自拍检测的预览回调：把预览帧转成正向位图交给 PictureSelfCheckInstance
 */
public class PictureSelfImpl implements Camera.PreviewCallback {

    /**
     * Cap on the longer side of converted frames. It is larger than the liveness check's 320.
     */
    private static final int MAX_SIZE = 640;

    private Context mContext;
    private CameraView mCameraView;

    public PictureSelfImpl(Context context, CameraView view) {
        mContext = context;
        mCameraView = view;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        PictureSelfCheckInstance checker = PictureSelfCheckInstance.getInstance();
        if (data == null || camera == null || checker == null || !checker.isChecking()) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // 前置摄像头竖屏时画面需转 270 度，后置转 90 度
        int rotate = mCameraView.getCurOpenCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        // Rotation is applied only in portrait display orientation (90). Any other orientation
        // passes frames unrotated.
        if (mCameraView.getiDisplayOrientation() != 90) {
            rotate = 0;
        }
        checker.PutImgFrame(FaceFrameUtil.nv21ToBitmap(data, size.width, size.height, rotate, MAX_SIZE));
    }
}
