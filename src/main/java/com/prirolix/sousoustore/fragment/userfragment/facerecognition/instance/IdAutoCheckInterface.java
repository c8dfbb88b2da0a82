package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.hardware.Camera;

/**
 * Receives raw camera preview frames for automatic ID card detection.
 */
public interface IdAutoCheckInterface {
    /**
     * 输入图片帧
     *
     * @param size  预览尺寸
     * @param data  帧数据（byte[] 类型）
     */
    public void PutImgFrame(Camera.Size size, byte[] data);
}
