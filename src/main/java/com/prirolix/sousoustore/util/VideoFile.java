/*
 * Checks microphone access by actually recording. It builds a 44.1 kHz mono 16-bit AudioRecord,
 * starts it and reads one buffer, and returns true only when bytes come back. Any failed step or
 * exception gives false, and the finally block stops and releases the recorder once it exists.
 */
package com.prirolix.sousoustore.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 录音权限检测：尝试开启录音并读取数据，能读到数据才认为有权限（部分机型权限被拒时不抛异常）
 */
public class VideoFile {

    public static boolean isVoicePermission() {
        int sampleRate = 44100;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A negative result is an error code for an unsupported format.
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            byte[] buffer = new byte[bufferSize];
            return record.read(buffer, 0, bufferSize) > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (record != null) {
                try {
                    // stop throws if recording never started; release must still run.
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                record.release();
            }
        }
    }
}
