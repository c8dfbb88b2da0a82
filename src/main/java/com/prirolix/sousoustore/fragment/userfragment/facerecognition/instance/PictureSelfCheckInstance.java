/*
 * Singleton that picks the first preview frame showing a clear face. Init starts a check.
 * setHandler, called after Init, immediately reports failure with what 114 and a text message when
 * InvokeSoLib is not initialized. PutImgFrame, fed by PictureSelfImpl while isChecking is true,
 * tests every fifth frame and stores an ARGB_8888 copy of the first hit before sending what 113
 * once. The screen then reads that copy through getBmpCache.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.facefr.so.InvokeSoLib;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseModuleInterface;

/**
 * 自拍照检测：预览帧中检测到清晰的人脸后缓存该帧，并通知界面（what 113）；人脸识别库未初始化时通知失败（what 114）
 */
public class PictureSelfCheckInstance implements BaseModuleInterface {

    /**
     * Message what sent once a face frame has been cached.
     */
    public static final int PICTURE_AUTO_SUCCESS = 113;
    /**
     * Message what sent when the check is refused. Its obj is the error text.
     */
    public static final int PICTURE_AUTO_FAIL = 114;

    // 每隔几帧检测一次
    private static final int CHECK_INTERVAL = 5;

    private static PictureSelfCheckInstance mInstance = null;

    private Context mContext;
    private Handler mHandler;
    private boolean mInit = false;
    /**
     * Also set on refusal, which makes isChecking false and stops further frames from being
     * processed.
     */
    private boolean mFound = false;
    private int mFrameCount = 0;
    private Bitmap mBmpCache;

    private PictureSelfCheckInstance(Context context) {
        mContext = context.getApplicationContext();
    }

    public static PictureSelfCheckInstance getInstance() {
        return mInstance;
    }

    public static BaseModuleInterface getInstance(Context context) {
        if (mInstance == null) {
            synchronized (PictureSelfCheckInstance.class) {
                if (mInstance == null) {
                    mInstance = new PictureSelfCheckInstance(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * The callers register their handler right after Init. When the liveness engine (com.facefr) did not
     * start, the check is refused through that handler (what 114) and no frame is taken.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
        // Nothing is sent if this runs before Init, because mInit is still false.
        if (mInit && handler != null && !mFound && !InvokeSoLib.getInstance().IsInit()) {
            mFound = true;
            Message.obtain(handler, PICTURE_AUTO_FAIL, "人脸识别初始化失败，请稍后重试").sendToTarget();
        }
    }

    @Override
    public boolean Init() {
        // The cached bitmap from an earlier run is not cleared here, so getBmpCache returns it
        // until a new face replaces it.
        mFound = false;
        mFrameCount = 0;
        mInit = true;
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        mInit = false;
        // Dropping the handler means no later refusal or success message reaches a screen that has
        // already released the check.
        mHandler = null;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    /**
     * 送入一帧（已旋转为正向），找到人脸后缓存并通知一次
     */
    public synchronized void PutImgFrame(Bitmap frame) {
        if (!mInit || mFound || frame == null) return;
        if (++mFrameCount % CHECK_INTERVAL != 0) return;
        if (FaceFrameUtil.hasFace(frame)) {
            mFound = true;
            // The previous cached frame is recycled before it is replaced, so only one cached copy
            // exists at a time.
            if (mBmpCache != null && !mBmpCache.isRecycled()) {
                mBmpCache.recycle();
            }
            // A copy is stored so the cache does not share pixels with the frame passed in.
            mBmpCache = frame.copy(Bitmap.Config.ARGB_8888, false);
            if (mHandler != null) {
                Message.obtain(mHandler, PICTURE_AUTO_SUCCESS).sendToTarget();
            }
        }
    }

    /**
     * PictureSelfImpl drops frames unless this is true.
     */
    public boolean isChecking() {
        return mInit && !mFound;
    }

    /**
     * 检测到人脸的那一帧，没有则为 null
     */
    public Bitmap getBmpCache() {
        return mBmpCache;
    }
}
