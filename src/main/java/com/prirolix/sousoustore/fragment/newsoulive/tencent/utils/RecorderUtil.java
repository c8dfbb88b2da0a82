/*
 * Records microphone audio as AMR narrowband into one file path fixed at construction, and every
 * recording from the same instance reuses that path. startRecording notes the start time.
 * stopRecording turns the elapsed time into whole seconds, which getTimeInterval then reports
 * alongside the path from getFilePath.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.utils;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * 录音：开始/停止，记录录音时长（秒）和文件路径
 */
public class RecorderUtil {

    private static final String TAG = "RecorderUtil";

    private String mFileName = null;
    private MediaRecorder mRecorder = null;
    private long startTime;
    private long timeInterval;
    private boolean isRecording;

    public RecorderUtil() {
        File file = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        // If FileUtil gives no temp file, a cache path is used instead. mFileName stays null only
        // when both calls give null, and then both recording methods return at once.
        mFileName = file != null ? file.getAbsolutePath() : FileUtil.getCacheFilePath("tempAudio");
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        if (mFileName == null) return;
        if (isRecording) {
            // Starting while already recording releases the previous recorder first, so only one
            // recorder holds the microphone.
            mRecorder.release();
            mRecorder = null;
        }
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // MediaRecorder needs the output format set before the encoder, and the output file set
        // before prepare, so this order must be kept.
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mFileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        startTime = System.currentTimeMillis();
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (mFileName == null) return;
        // Integer division truncates, so 1999 ms of recording reports 1 second.
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        try {
            if (mRecorder != null) {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // after a very short press; the finally block still releases the recorder.
                mRecorder.stop();
            }
        } catch (Exception e) {
            Log.e(TAG, "release() failed");
        } finally {
            if (mRecorder != null) {
                mRecorder.release();
            }
        }
        mRecorder = null;
        isRecording = false;
    }

    public String getFilePath() {
        return mFileName;
    }

    /**
     * 录音时长（秒）
     */
    public long getTimeInterval() {
        return timeInterval;
    }
}
