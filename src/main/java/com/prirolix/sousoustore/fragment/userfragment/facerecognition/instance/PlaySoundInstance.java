/*
 * Singleton wrapping one MediaPlayer for the R.raw.takephoto sound. Init creates the player only
 * if it is missing, and its result reflects whether creation succeeded. startMediaPlay initializes
 * on demand and replays the sound from the start unless it is already playing. Release stops and
 * frees the player, so the next Init creates a new one.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.media.MediaPlayer;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseModuleInterface;

/**
 * 活体检测时的提示音
 */
public class PlaySoundInstance implements BaseModuleInterface {

    private static PlaySoundInstance mInstance = null;

    private Context mContext;
    private MediaPlayer mMediaPlayer;
    private boolean mInit = false;

    private PlaySoundInstance(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PlaySoundInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PlaySoundInstance.class) {
                if (mInstance == null) {
                    mInstance = new PlaySoundInstance(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean Init() {
        if (mMediaPlayer == null) {
            // MediaPlayer.create returns null when the resource cannot be prepared, which leaves
            // mInit false.
            mMediaPlayer = MediaPlayer.create(mContext, R.raw.takephoto);
        }
        mInit = mMediaPlayer != null;
        return mInit;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    public void startMediaPlay() {
        if (!mInit) Init();
        // A call made while the sound is already playing is ignored instead of restarting it.
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();
        }
    }

    public boolean IsMediaPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }
}
