/*
 * Plays one voice prompt per instance, chosen by the type string, from the kjb_voice assets
 * folder. startMediaMP3 first releases any player this instance holds, then plays only if the
 * named file is listed there. releaseMediaMP3 frees the player and is safe to call when nothing is
 * playing.
 */
package com.prirolix.sousoustore.kjb.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.Arrays;

/**
 * 看家宝添加设备各步骤的语音提示：按步骤编号播放 assets/kjb_voice/{type}.mp3
 * （本工程未带这些提示音文件：没有该文件时不播放）
 */
public class MedioMP3Utils {
    private final String type;
    private final Context context;
    private MediaPlayer mediaPlayer;

    public MedioMP3Utils(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    public void startMediaMP3() {
        releaseMediaMP3();
        AssetFileDescriptor afd = null;
        try {
            // Listing the folder first turns a missing prompt into a silent return instead of an
            // IOException from openFd.
            String[] prompts = context.getAssets().list("kjb_voice");
            if (prompts == null || !Arrays.asList(prompts).contains(type + ".mp3")) {
                return;
            }
            afd = context.getAssets().openFd("kjb_voice/" + type + ".mp3");
            mediaPlayer = new MediaPlayer();
            // Offset and length are required because the asset is stored inside the APK, and the
            // descriptor alone points at the whole package file.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // Any failure during setup leaves no half-built player behind.
            releaseMediaMP3();
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void releaseMediaMP3() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player never reached a prepared or
                // started state, so the exception is swallowed and release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
