// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, not served by any registry): only the members this app calls.
// No recording engine runs: settings are kept, recording does not start, concatenation reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

/** Recorder without an engine: keeps its settings and listeners; sections never start, concatenation fails. */
public class PLShortVideoRecorder {

    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private PLRecordStateListener recordStateListener;
    private PLVideoFilterListener videoFilterListener;
    private PLCameraPreviewListener cameraPreviewListener;
    private PLCameraSetting cameraSetting;
    private PLRecordSetting recordSetting;

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.recordStateListener = listener;
    }

    public void setVideoFilterListener(PLVideoFilterListener listener) {
        this.videoFilterListener = listener;
    }

    public void setCameraPreviewListener(PLCameraPreviewListener listener) {
        this.cameraPreviewListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        this.cameraSetting = cameraSetting;
        this.recordSetting = recordSetting;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        recordStateListener = null;
        videoFilterListener = null;
        cameraPreviewListener = null;
    }

    /** No engine: a section cannot start. */
    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public void switchCamera() {
        if (cameraSetting == null) {
            return;
        }
        cameraSetting.setCameraId(cameraSetting.getCameraId() == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT);
    }

    public void concatSections(PLConcatStateListener listener) {
        if (listener != null) {
            listener.onConcatFailed(ERROR_ENGINE_UNAVAILABLE);
        }
    }
}
