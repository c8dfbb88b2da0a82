package com.prirolix.sousoustore.kjb.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * 看家宝添加设备各步骤的语音提示：按步骤编号播放 assets/kjb_voice/{type}.mp3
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
            afd = context.getAssets().openFd("kjb_voice/" + type + ".mp3");
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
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
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
