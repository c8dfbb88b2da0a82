/*
 * Records microphone audio to an AMR file in the app's cache and reports progress through one
 * listener. startRecord creates and starts a MediaRecorder, and updateMicStatus then reposts
 * itself on the main thread every SPACE ms to report loudness until the recorder is released.
 * stopRecord and cancelRecord both end a take: each stops the timer, frees the recorder and clears
 * filePath. Only stopRecord reports a result, and it drops takes shorter than one second. Starting
 * while a take is running cancels that take and deletes its file.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prirolix.sousoustore.util.CaughtApplication;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话的录音：录音时每 100 毫秒回调一次音量（分贝），停止时回调文件路径和时长（秒）。
 * 不足 1 秒的录音删除，回调空路径。
 */
public class AudioRecoderUtils {

    private static final String TAG = "AudioRecoderUtils";
    /**
     * Polling interval for the loudness callback, in milliseconds.
     */
    private static final int SPACE = 100;
    /**
     * Divisor applied to getMaxAmplitude before the logarithm. With 1, the raw amplitude is used.
     */
    private static final int BASE = 1;

    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    /**
     * Bound to the main looper, so onUpdate runs on the UI thread whichever thread starts
     * recording.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    /**
     * 开始录音（AMR 格式，保存在缓存目录）
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            cancelRecord();
        }
        // Falls back to the internal cache when there is no external cache. The timestamp in the
        // name keeps takes from overwriting each other.
        File dir = CaughtApplication.getContext().getExternalCacheDir();
        if (dir == null) dir = CaughtApplication.getContext().getCacheDir();
        filePath = new File(dir, "record_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            // Source, format, encoder and output file are set in this order before prepare, as
            // MediaRecorder requires.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Set only after start succeeds, so the duration excludes setup time.
            startTime = System.currentTimeMillis();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start record failed: " + e);
            // On any setup failure the recorder is freed and set to null, so a later stopRecord
            // returns 0 without calling the listener.
            releaseRecorder();
        }
    }

    /**
     * 停止录音，返回时长（毫秒）
     */
    public long stopRecord() {
        if (mMediaRecorder == null) return 0L;
        long duration = System.currentTimeMillis() - startTime;
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时 stop 会失败
            duration = 0;
        }
        releaseRecorder();
        String path = filePath;
        // Anything under 1000 ms, including a failed stop (duration forced to 0), deletes the file
        // and reports an empty path.
        if (duration < 1000) {
            new File(path).delete();
            path = "";
        }
        if (audioStatusUpdateListener != null) {
            // duration / 1000 is integer division, so 2999 ms is reported as "2" seconds while the
            // return value stays 2999.
            audioStatusUpdateListener.onStop(path, String.valueOf(duration / 1000));
        }
        filePath = "";
        return duration;
    }

    /**
     * 取消录音并删除文件
     */
    public void cancelRecord() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        try {
            // Any error from stop is ignored, because the file is deleted below either way.
            if (mMediaRecorder != null) mMediaRecorder.stop();
        } catch (RuntimeException ignored) {
        }
        releaseRecorder();
        if (filePath != null && filePath.length() > 0) {
            new File(filePath).delete();
        }
        filePath = "";
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // Sets the field to null after release so the other methods see no active take.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // dB = 20·log10(amplitude / BASE), e.g. amplitude 1000 gives 60. Ratios of 1 or less
            // give 0 instead of zero, a negative value or negative infinity.
            double ratio = (double) mMediaRecorder.getMaxAmplitude() / BASE;
            double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(db);
            }
            // Reposting only while a recorder exists ends the loop once releaseRecorder has run.
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中，db 为当前音量（分贝）
         */
        void onUpdate(double db);

        /**
         * 停止录音，duration 为时长（秒）
         */
        void onStop(String filePath, String duration);
    }
}
