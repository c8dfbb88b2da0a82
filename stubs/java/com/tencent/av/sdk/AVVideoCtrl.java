// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.av.sdk;

/** Video control without an engine: settings are kept, frames are dropped, external capture cannot start. */
public class AVVideoCtrl {

    public static final int ERR_FAILED = 1;

    private float beautyParam;
    private float whiteningParam;

    public void inputBeautyParam(float value) {
        beautyParam = value;
    }

    public void inputWhiteningParam(float value) {
        whiteningParam = value;
    }

    public int enableExternalCapture(boolean isEnable, boolean needRender, EnableExternalCaptureCompleteCallback callback) {
        if (callback != null) {
            callback.onComplete(false, ERR_FAILED);
        }
        return ERR_FAILED;
    }

    public int fillExternalCaptureFrame(byte[] data, int length, int stride, int width, int height, int rotate,
                                        int srcType, int colorFormat) {
        return ERR_FAILED;
    }

    public static class EnableExternalCaptureCompleteCallback {
        protected void onComplete(boolean isEnable, int result) {
        }
    }
}
