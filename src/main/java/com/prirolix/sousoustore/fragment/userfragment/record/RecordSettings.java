/*
 * Three SDK enum tables are cached as static arrays; values() returns them in declaration order.
 */
package com.prirolix.sousoustore.fragment.userfragment.record;

import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;

/**
 * 短视频录制可选的预览比例、预览分辨率和编码分辨率，按 SDK 枚举的声明顺序排列，录制页按下标取用。
 */
public class RecordSettings {

    /**
     * The private constructor prevents instances; the class only holds static arrays.
     */
    private RecordSettings() {
    }

    /**
     * values() is run once at class load, so every index lookup reads the same array instead of a
     * fresh copy.
     */
    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO[] PREVIEW_SIZE_RATIO_ARRAY =
            PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.values();

    public static final PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL[] PREVIEW_SIZE_LEVEL_ARRAY =
            PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.values();

    public static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVEL_ARRAY =
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.values();
}
