/*
 * Handles camera callbacks for the capture screen. Preview frames go to IdAutoCheckInstance for
 * automatic detection. A taken JPEG picture is decoded, rotated and shrunk so its longest side is
 * at most 640 pixels. It is then kept as the current frame and announced through
 * AfterPictureCallBack.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BmpUtil;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.CameraView;

public class PictureBaseImpl implements Camera.PictureCallback, Camera.PreviewCallback {
    /** 图片是否旋转了 */
    private boolean bChange = false;

    private Matrix mMatrix = null;

    private Bitmap mCurFrame = null;

    private CameraView mCameraView = null;

    public static final String TAG = "PictureCallback";

    private AfterPictureCallBack mAfterCallBack = null;

    public PictureBaseImpl(CameraView view, AfterPictureCallBack callBack) {
        mCameraView = view;
        mAfterCallBack = callBack;
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        if (mCameraView == null) {
            return;
        }

        if (data == null || camera == null) {
            return;
        }

        // Only JPEG pictures are processed; other formats leave the current frame alone and skip
        // the callback.
        if (camera.getParameters().getPictureFormat() == ImageFormat.JPEG) {
            mCurFrame = BitmapFactory.decodeByteArray(data, 0, data.length);

            // Rotation and scale are worked out only for a display orientation of 90; otherwise
            // the new matrix stays the identity.
            if (bChange || mMatrix == null) {
                mMatrix = new Matrix();
                if (mCameraView.getiDisplayOrientation() == 90) {
                    // A landscape bitmap is rotated 270 for camera id 1 and not at all otherwise;
                    // a portrait one is rotated 180 for camera id 1 and 270 otherwise.
                    if (mCurFrame.getWidth() > mCurFrame.getHeight()) {
                        if (mCameraView.getCurOpenCameraId() == 1) {
                            mMatrix.postRotate(270);
                        } else {
                            mMatrix.postRotate(0);
                        }
                    } else {
                        if (mCameraView.getCurOpenCameraId() == 1) {
                            mMatrix.postRotate(180);
                        } else {
                            mMatrix.postRotate(270);
                        }
                    }
                    int nSize = 640;
                    int nMaxSize = 0;

                    if (mCurFrame.getHeight() >= mCurFrame.getWidth()) {
                        nMaxSize = mCurFrame.getHeight();
                    } else {
                        nMaxSize = mCurFrame.getWidth();
                    }

                    // Shrinks only when the longest side is over 640: a 1920x1080 picture scales
                    // by 640/1920 ≈ 0.333 to about 640x360.
                    if (nMaxSize > nSize) {
                        float nCorr = nSize / (float) nMaxSize;
                        mMatrix.postScale(nCorr, nCorr);
                    }
                }
            }
            mCurFrame = BmpUtil.getBitmap(mCurFrame, mMatrix, false);

            if (mAfterCallBack != null) {
                // Called after mCurFrame holds the transformed bitmap, so getCurFrame inside the
                // callback returns it.
                mAfterCallBack.afterTakePicture();
            }
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (data == null) {
            return;
        } else {
            // Frames are dropped until the detection singleton has been created.
            if (IdAutoCheckInstance.getInstance() != null) {
                IdAutoCheckInstance.getInstance().PutImgFrame(
                        camera.getParameters().getPreviewSize(), data);
            }
        }

    }

    public Bitmap getCurFrame() {
        return mCurFrame;
    }

    public void clearBmp() {
        // Recycles only a bitmap that is not recycled yet, and clears the field either way.
        if (mCurFrame != null && !mCurFrame.isRecycled()) {
            mCurFrame.recycle();
        }
        mCurFrame = null;
    }
}
