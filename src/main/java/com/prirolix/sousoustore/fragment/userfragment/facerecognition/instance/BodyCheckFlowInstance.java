/*
 * Runs the liveness step as a singleton state machine fed with front-camera NV21 frames. Init
 * resets the counters and sends the first action prompt, or hint 7 if InvokeSoLib reports it is
 * not initialized. PutImgFrame samples every fifth frame and asks FaceFrameUtil whether a face is
 * present. Six face samples in a row complete the current action, and forty misses in a row end
 * the run. All messages go to the handler given to setHandler. Because send drops messages when no
 * handler is set, the handler must be set before Init or the first prompt is lost.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.facefr.so.InvokeSoLib;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseModuleInterface;

/**
 * 活体检测流程：依次提示三个动作（点头、张嘴、闭眼），每个动作期间人脸需持续出现在画面中，
 * 持续检测到人脸一段时间即记为完成；三个动作完成后结束流程。长时间检测不到人脸则判为失败。
 * 通过 Handler 通知界面：what 1 目标动作（3 点头 / 5 张嘴 / 6 闭眼），what 3 完成一次（0），
 * what 0 提示（2 = 未检测到人脸，7 = 人脸识别库未初始化），what 9 流程结束（0 = 成功）。
 */
public class BodyCheckFlowInstance implements BaseModuleInterface {

    /**
     * Action codes sent as the value of what 1, in this order, so mStep indexes this array.
     */
    private static final int[] ACTIONS = {3, 5, 6};
    /**
     * Only one frame in this many is converted and checked.
     */
    private static final int CHECK_INTERVAL = 5;
    // 每个动作需要连续检测到人脸的次数
    private static final int STEADY_CHECKS = 6;
    // 连续检测不到人脸判为失败的次数
    private static final int LOST_CHECKS = 40;
    /**
     * Sampled frames are scaled so their longer side is at most 320 px before detection.
     */
    private static final int MAX_SIZE = 320;

    /**
     * getInstance() without a context returns null until getInstance(Context) has run once.
     */
    private static BodyCheckFlowInstance mInstance = null;

    private Context mContext;
    private Handler mHandler;
    private boolean mInit = false;
    private boolean mFinished = false;
    private int mStep;
    private int mFrameCount;
    private int mSteady;
    private int mLost;

    private BodyCheckFlowInstance(Context context) {
        // Only the application context is kept, so the singleton holds no Activity.
        mContext = context.getApplicationContext();
    }

    public static BodyCheckFlowInstance getInstance() {
        return mInstance;
    }

    /**
     * The first call creates the single instance. Later calls ignore their context.
     */
    public static BaseModuleInterface getInstance(Context context) {
        if (mInstance == null) {
            synchronized (BodyCheckFlowInstance.class) {
                if (mInstance == null) {
                    mInstance = new BodyCheckFlowInstance(context);
                }
            }
        }
        return mInstance;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public boolean Init() {
        mStep = 0;
        mFrameCount = 0;
        mSteady = 0;
        mLost = 0;
        mInit = true;
        // without the liveness engine (com.facefr) the check can't run: refused (hint 7, the failure dialog)
        mFinished = !InvokeSoLib.getInstance().IsInit();
        // On failure this sends what 0 with 7. Otherwise it sends what 1 with ACTIONS[0], which is
        // 3 (nod).
        send(mFinished ? 0 : 1, mFinished ? 7 : ACTIONS[0]);
        return true;
    }

    @Override
    public boolean IsInit() {
        return mInit;
    }

    @Override
    public boolean Release() {
        // Only the flag is cleared, which makes PutImgFrame ignore frames. The counters stay until
        // the next Init resets them.
        mInit = false;
        return true;
    }

    @Override
    public String getLastError() {
        return null;
    }

    private void send(int what, int value) {
        if (mHandler != null) {
            // The value is boxed into Message.obj, not arg1, so receivers must read it from obj as
            // an Integer.
            Message.obtain(mHandler, what, value).sendToTarget();
        }
    }

    /**
     * 送入一帧前置摄像头的 NV21 预览数据
     */
    public synchronized void PutImgFrame(byte[] data, Camera.Size size) {
        if (!mInit || mFinished || data == null || size == null) return;
        // The counter is incremented before the test, so frames 5, 10, 15 and so on are examined.
        if (++mFrameCount % CHECK_INTERVAL != 0) return;
        // Rotates 270 degrees for a front camera in portrait. A 640x480 preview has a longer side
        // of 640, over 320, so it is scaled by 0.5 and becomes 240x320.
        Bitmap frame = FaceFrameUtil.nv21ToBitmap(data, size.width, size.height, 270, MAX_SIZE);
        boolean hasFace = FaceFrameUtil.hasFace(frame);
        // Recycled as soon as detection is done, since only the boolean result is needed.
        if (frame != null) frame.recycle();
        if (!hasFace) {
            mSteady = 0;
            // Forty consecutive misses means about 200 preview frames. Failure sends only what 0
            // with 2, never what 9.
            if (++mLost >= LOST_CHECKS) {
                mFinished = true;
                send(0, 2);
            }
            return;
        }
        mLost = 0;
        // Any miss resets this count, so six face samples in a row (about 30 frames) are needed
        // per action.
        if (++mSteady < STEADY_CHECKS) return;
        mSteady = 0;
        // Completion is reported before the step advances. After the third action, what 9 with 0
        // ends the run instead of another prompt.
        send(3, 0);
        mStep++;
        if (mStep < ACTIONS.length) {
            send(1, ACTIONS[mStep]);
        } else {
            mFinished = true;
            send(9, 0);
        }
    }

    /**
     * 切换提示时播放提示音
     *
     * @param type 提示类型
     * @param arg  保留
     */
    public void PlaySoundChanged(int type, int arg) {
        PlaySoundInstance sound = PlaySoundInstance.getInstance();
        // type and arg are not used. Sound plays only if PlaySoundInstance was already created and
        // initialized elsewhere.
        if (sound != null && sound.IsInit()) {
            sound.startMediaPlay();
        }
    }
}
