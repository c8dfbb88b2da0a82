/*
 * Plays one voice clip at a time through a single shared MediaPlayer, created along with the
 * eagerly built singleton. Each play call first fires the listener's onStop, so the caller can
 * clear the previous clip's state, and then plays the new stream. The completion listener fires
 * onStop again when a clip ends by itself. getDuration does not touch the shared player: it opens
 * and releases its own throwaway player.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.utils;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 语音播放（单例，同一时间只播放一条）
 */
public class MediaUtil {

    private static final String TAG = "MediaUtil";

    private static MediaUtil instance = new MediaUtil();

    private MediaPlayer player;
    private EventListener eventListener;

    private MediaUtil() {
        player = new MediaPlayer();
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setEventListener(final EventListener eventListener) {
        if (player != null) {
            // The completion callback calls the listener passed in here, so replacing the listener
            // means calling this method again.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    eventListener.onStop();
                }
            });
        }
        this.eventListener = eventListener;
    }

    /**
     * 播放输入流中的音频，会先停止正在播放的
     */
    public void play(FileInputStream inputStream) {
        try {
            if (eventListener != null) {
                eventListener.onStop();
            }
            // reset returns the player to its idle state, so setDataSource is accepted whether the
            // last clip was playing, finished or never started.
            player.reset();
            player.setDataSource(inputStream.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "play error:" + e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    /**
     * 获取音频时长（秒）
     */
    public long getDuration(String path) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            // Milliseconds become whole seconds by integer division, so a 2999 ms clip reports 2.
            return mp.getDuration() / 1000;
        } catch (IOException e) {
            Log.e(TAG, "get duration error:" + e);
            return 0;
        } finally {
            mp.release();
        }
    }

    /**
     * 播放停止回调
     */
    public interface EventListener {
        void onStop();
    }
}
