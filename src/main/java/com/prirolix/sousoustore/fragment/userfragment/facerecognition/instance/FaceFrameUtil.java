/*
 * Static helpers shared by the liveness and selfie checks. nv21ToBitmap turns a preview frame into
 * an upright, size-capped bitmap by going NV21 to JPEG to Bitmap and then applying rotation and
 * scaling through one matrix. hasFace runs the platform FaceDetector for a single face and accepts
 * it only above fixed confidence and size limits.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import java.io.ByteArrayOutputStream;

/**
 * 预览帧处理：NV21 转位图（旋转、缩放），用系统 FaceDetector 找人脸
 */
class FaceFrameUtil {

    private FaceFrameUtil() {
    }

    /**
     * NV21 预览帧转为旋转后的位图，最长边不超过 maxSize
     */
    static Bitmap nv21ToBitmap(byte[] data, int width, int height, int rotate, int maxSize) {
        YuvImage image = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole frame is compressed at quality 90. A failed compression returns null, which
        // hasFace treats as no face.
        if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
            return null;
        }
        byte[] jpeg = out.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bmp == null) return null;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        // The scale comes from the unrotated size. Rotations of 0, 90 or 270 leave the longer side
        // unchanged, so the cap still holds after rotation.
        int max = Math.max(width, height);
        if (max > maxSize) {
            float scale = maxSize / (float) max;
            matrix.postScale(scale, scale);
        }
        Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        // createBitmap may return the source itself, so the source is recycled only when a new
        // bitmap was made.
        if (result != bmp) bmp.recycle();
        return result;
    }

    /**
     * 位图中是否有一张足够大、足够清晰的人脸
     */
    static boolean hasFace(Bitmap bmp) {
        if (bmp == null) return false;
        // FaceDetector 需要 RGB_565 且宽度为偶数
        int w = bmp.getWidth() & ~1;
        Bitmap src = Bitmap.createBitmap(bmp, 0, 0, w, bmp.getHeight());
        Bitmap rgb = src.copy(Bitmap.Config.RGB_565, false);
        // The caller's bitmap may come back from createBitmap unchanged and must not be recycled
        // here.
        if (src != bmp) src.recycle();
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        int count = new FaceDetector(rgb.getWidth(), rgb.getHeight(), 1).findFaces(rgb, faces);
        rgb.recycle();
        // For example, a bitmap 240 px wide needs a confidence of at least 0.4 and eyes at least
        // 24 px apart.
        return count > 0 && faces[0].confidence() >= 0.4f && faces[0].eyesDistance() >= w / 10f;
    }
}
