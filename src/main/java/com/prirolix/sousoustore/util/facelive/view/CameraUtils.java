/*
 * Helpers for the legacy Camera API: one picks a preview size near a requested one, the other
 * rotates the preview to match the screen.
 */
package com.prirolix.sousoustore.util.facelive.view;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

/**
 * 相机参数工具：预览尺寸选择、显示方向
 */
public class CameraUtils {

    /**
     * 选择与期望宽高最接近的预览尺寸并设置到 parameters（优先完全相同的尺寸）
     */
    public static void choosePreviewSize(Camera.Parameters parameters, int width, int height) {
        // An exact width and height match wins at once; otherwise the size with the closest pixel
        // area is kept, ignoring aspect ratio. For a 1280×720 request, 960×720 (diff 230400) beats
        // 1280×960 (diff 307200).
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width == width && size.height == height) {
                parameters.setPreviewSize(width, height);
                return;
            }
            // Areas are computed as long so large products cannot overflow int.
            long diff = Math.abs((long) size.width * size.height - (long) width * height);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        // With no supported sizes, the parameters stay unchanged.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
    }

    /**
     * 根据屏幕方向和摄像头安装角度设置预览显示方向（前置摄像头做镜像补偿）
     */
    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // A rotation value outside the four cases leaves 0.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Front camera: add the rotation, then take the complement to offset mirroring;
        // orientation 270 with rotation 90 gives (270+90)%360 = 0, then (360−0)%360 = 0. Back
        // camera: subtract the rotation, e.g. 90 − 0 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
