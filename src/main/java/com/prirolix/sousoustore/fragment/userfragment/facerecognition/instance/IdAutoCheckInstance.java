/*
 * Runs automatic ID card capture as a process-wide singleton. Camera preview frames arrive through
 * PutImgFrame and go to a background IdAutoCheckThread, which calls back into this object to
 * report border matches and completion. Each callback becomes a Message sent to the Handler given
 * to setHandler, so nothing is sent before a handler is set. The scan SDK must be set through
 * setmIDCardScanSDK before Init, because the thread copies it when Init starts it. Release frees
 * the sound player and stops the thread, and a later Init can create both again.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.facefr.so.InvokeSoLib;
import com.intsig.idcardscan.sdk.IDCardScanSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseModuleInterface;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.FileUtil;

/**
 * 自动抓拍身份证类
 *
 */
public class IdAutoCheckInstance implements BaseModuleInterface,
        IdAutoCheckInterface, MediaPlayer.OnCompletionListener {
    /**
     * Null until getInstance(Context) first runs; the no-argument getInstance returns it as it is,
     * so preview frames are dropped before then.
     */
    private static IdAutoCheckInstance mInstance = null;

    private Context mContext = null;
    private Handler mHandler = null;
    /**
     * Set by Init and cleared by Release; Release frees the player and the thread only while this
     * is true.
     */
    private boolean mInit = false;
    /**
     * Holds the kind of finish reported by the last isFinish call, so onCompletion can send the
     * same message again.
     */
    private boolean isAuto = false;

    private IDCardScanSDK mIDCardScanSDK = null;

    public boolean isIsmatch() {
        return ismatch;
    }

    public void setIsmatch(boolean ismatch) {
        this.ismatch = ismatch;
    }

    /**
     * Written by the scan thread just before each ID_DRAW_DETECT message, so a handler that reads
     * it then sees the result for that frame.
     */
    private boolean ismatch = false;

    public static final int ID_AUTO_CHECK_FINISHED = 1;
    public static final int ID_TAKE_PHOTO_FINISHED = 2;
    // 开启自动对焦
    public static final int OPEN_AUTO_FOCUS = 3;
    // 关闭自动对焦
    public static final int CLOSE_AUTO_FOCUS = 4;
    // 画出边框
    public static final int ID_DRAW_DETECT = 5;
    // 自动对焦
    public static final int ID_AUTO_FOCUS = 6;

    private MediaPlayer mMediaPlayer;

    public IDCardScanSDK getmIDCardScanSDK() {
        return mIDCardScanSDK;
    }

    public void setmIDCardScanSDK(IDCardScanSDK mIDCardScanSDK) {
        this.mIDCardScanSDK = mIDCardScanSDK;
    }

    public static IdAutoCheckInstance getInstance() {
        return mInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    private IdAutoCheckThread mCheckThread = null;

    /**
     * Double-checked locking: the class lock is taken only while no instance exists. The context
     * from the first call is the one kept, and later contexts are ignored.
     */
    public static BaseModuleInterface getInstance(Context context) {
        if (mInstance == null) {
            synchronized (IdAutoCheckInstance.class) {
                if (mInstance == null) {
                    mInstance = new IdAutoCheckInstance(context);
                }
            }
        }
        return mInstance;
    }

    @Override
    public String getLastError() {
        // No error text is tracked, so this is always null.
        return null;
    }

    @Override
    public boolean Init() {
        // The native library is initialised only when its instance exists and reports that it is
        // not initialised yet, so repeated Init calls do not initialise it again.
        if (InvokeSoLib.getInstance() != null
                && !InvokeSoLib.getInstance().IsInit()) {
            InvokeSoLib.getInstance().Init();
        }
        // 加载音频
        this._initMediaPlay();

        // Without external storage no thread is started, so PutImgFrame drops every frame, yet
        // Init still reports success.
        if (FileUtil.isSdCardExist())
            startThread();

        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        if (mInit) {
            this._releaseMediaPlay();

            exitThread();
        }
        mInit = false;
        return true;
    }

    public void exitThread() {
        // Dropping the reference lets a later startThread build a fresh thread object.
        if (mCheckThread != null) {
            mCheckThread.ThreadEnd();
            mCheckThread = null;
            System.out.println("exitThread()-----------------------------------------------------");
        }
    }

    public void startThread() {
        // At most one check thread is kept; calling this while one exists does nothing.
        if (mCheckThread == null) {
            mCheckThread = new IdAutoCheckThread(mContext, this);
            mCheckThread.setPriority(Thread.MAX_PRIORITY);
            mCheckThread.ThreadBegin();
        }
    }

    private boolean _initMediaPlay() {
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(mContext, R.raw.takephoto);
        }
        return true;
    }

    private boolean _startMediaPlay() {
        if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(this);
        }
        return true;
    }

    private boolean _releaseMediaPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        return true;
    }

    @Override
    public void PutImgFrame(Camera.Size size, byte[] data) {
        // Frames are queued only while a thread exists, and the thread keeps just the newest one.
        if (mCheckThread != null) {
            mCheckThread.addDetect(data, size.width, size.height);
        }
    }

    public boolean isFinish(boolean isAuto) {

        // stopRun queues the stop marker, which makes a loop blocked on its queue return, before
        // ThreadEnd is called.
        if (mCheckThread != null) {
            mCheckThread.stopRun();
            mCheckThread.ThreadEnd();
        }

        this.isAuto = isAuto;
        if (mHandler != null) {
            Message msg = new Message();
            // true comes from a successful automatic recognition; false sends the manual
            // take-photo code.
            if(isAuto){
                msg.what = ID_AUTO_CHECK_FINISHED;
            } else {
                msg.what = ID_TAKE_PHOTO_FINISHED;
            }
            mHandler.sendMessage(msg);
        }
        return true;
    }

    public void autoFocus() {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(ID_AUTO_FOCUS, 100);
        }
    }

    /**
     * 画框
     *
     */
    public void showBorder() {
        if (mHandler != null) {
            Message msg = new Message();
            msg.what = ID_DRAW_DETECT;
            mHandler.sendMessage(msg);
        }
    }

    public void isOpenAutofocus(boolean openAutofocus) {
        if (mHandler != null) {
            Message msg = new Message();
            if(openAutofocus){
                msg.what = OPEN_AUTO_FOCUS;
            } else {
                msg.what = CLOSE_AUTO_FOCUS;
            }
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Private, so getInstance(Context) is the only way to get an instance; the context is later
     * passed to the thread and used to load the takephoto sound resource.
     */
    private IdAutoCheckInstance(Context ctx) {
        mContext = ctx;
    }

    /**
     * Fires when playback started by _startMediaPlay ends, because that is where this listener is
     * registered.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mHandler != null) {
            Message msg = new Message();
            if(isAuto){
                msg.what = ID_AUTO_CHECK_FINISHED;
            } else {
                msg.what = ID_TAKE_PHOTO_FINISHED;
            }
            mHandler.sendMessage(msg);
        }
    }
}
