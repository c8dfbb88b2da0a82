/*
 * Plays one audio source and runs a frame animation on an icon while it plays. play() discards any
 * previous MediaPlayer and prepares asynchronously; onPrepared starts audio and animation, and
 * onCompletion tears both down through stop(). callIsComing and callIsDown pause and resume around
 * a phone call, and pausedByCall makes sure only a pause caused by a call is resumed.
 */
package com.prirolix.sousoustore.util;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.IOException;

/**
 * 语音播放：播放网络/本地音频，播放期间图标执行帧动画；来电时暂停，挂断后继续
 */
public class Player implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
    private MediaPlayer mediaPlayer;
    private String videoUrl;
    private final ImageView imageView;
    private final AnimationDrawable animationDrawable;
    /**
     * Set only when a call paused playback; release clears it, so a stopped or replaced track is
     * never resumed by callIsDown.
     */
    private boolean pausedByCall;

    public Player(String videoUrl, ImageView imageView, AnimationDrawable animationDrawable) {
        this.videoUrl = videoUrl;
        this.imageView = imageView;
        this.animationDrawable = animationDrawable;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void play() {
        // Releasing first keeps at most one MediaPlayer alive per Player.
        release();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(videoUrl);
            // Playback starts later in onPrepared, so this call does not block on a network
            // source.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
            // A bad source frees the half-built player and leaves mediaPlayer null, so isPlaying
            // reports false.
            release();
        }
    }

    public void stop() {
        release();
        stopAnim();
    }

    /** 来电：暂停播放 */
    public void callIsComing() {
        if (isPlaying()) {
            mediaPlayer.pause();
            pausedByCall = true;
            stopAnim();
        }
    }

    /** 挂断：恢复因来电暂停的播放 */
    public void callIsDown() {
        // The null check covers stop() having released the player between the two call events.
        if (pausedByCall && mediaPlayer != null) {
            pausedByCall = false;
            mediaPlayer.start();
            startAnim();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        startAnim();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        stop();
    }

    private void release() {
        pausedByCall = false;
        if (mediaPlayer != null) {
            try {
                // stop can throw in states such as not yet prepared; release must still run.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void startAnim() {
        if (animationDrawable != null) {
            if (imageView != null) {
                imageView.setImageDrawable(animationDrawable);
            }
            animationDrawable.start();
        }
    }

    private void stopAnim() {
        if (animationDrawable != null) {
            animationDrawable.stop();
            // Rewinds to the first frame so the icon shows its resting image.
            animationDrawable.selectDrawable(0);
        }
    }
}
