/*
 * Consumes camera frames in the background to find an ID card. Each frame goes into a one-slot
 * queue, and the loop takes the newest one. It asks the scan SDK for the card border inside a
 * centred guide frame and checks whether the corners line up with that frame. On a match it runs
 * recognition, stores the result in CollectInfoInstance and tells IdAutoCheckInstance to finish. A
 * one-byte array acts as a stop marker that ends the loop.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.annotation.SuppressLint;
import android.content.Context;

import com.intsig.idcardscan.sdk.IDCardScanSDK;
import com.intsig.idcardscan.sdk.ResultData;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseThread;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.FileUtil;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 自动抓拍线程
 *
 */
public class IdAutoCheckThread extends BaseThread {
    private IdAutoCheckInstance mCallback;
    private IDCardScanSDK mIDCardScanSDK = null;

    /**
     * Capacity one: a new frame replaces any waiting frame, so slow detection skips frames instead
     * of piling them up.
     */
    private ArrayBlockingQueue<byte[]> mPreviewQueue = null;

    @SuppressLint("SdCardPath")
    private String mImageFolder = FileUtil.getSDCardRootPath() + "/idcardscan/";
    // 宽度和高度
    private int width;
    private int height;

    public IdAutoCheckThread(Context context, IdAutoCheckInstance callback) {
        super();
        mPreviewQueue = new ArrayBlockingQueue<byte[]>(1);
        mCallback = callback;

        File file = new File(mImageFolder);
        if (!file.exists()) {
            file.mkdirs();
        }

        if (mCallback != null) {
            // The SDK is copied once here, so it has to be set on the callback before the thread
            // is built.
            mIDCardScanSDK = mCallback.getmIDCardScanSDK();
        }
    }

    /**
     * Synchronized so the peek, clear and offer run as one step against other callers; after clear
     * the single slot is free, so offer succeeds.
     */
    public synchronized void addDetect(byte[] data, int width, int height) {
        // Drops the waiting frame first, unless it is the stop marker.
        byte[] pending = mPreviewQueue.peek();
        // Once the stop marker is waiting in the queue, later frames are refused, so the loop
        // still sees the marker.
        if (pending != null && pending.length == 1) {
            return;
        }
        mPreviewQueue.clear();
        mPreviewQueue.offer(data);
        this.width = width;
        this.height = height;
    }

    /**
     * 停止线程
     */
    public void stopRun() {
        // Only its length of one sets the marker apart from a real preview frame.
        byte[] data = new byte[1];
        data[0] = 0;
        addDetect(data, -1, -1);
    }

    @Override
    public void run() {
        try {

            // Waits one second before reading frames; frames that arrive meanwhile only overwrite
            // the single slot.
            Sleep(1000);

            while (IsExit() == false) {
                // Blocks until a frame or the stop marker arrives.
                byte[] data = mPreviewQueue.take();

                if (data.length == 1) {
                    return;
                }

                // 外边框
                float frameTop = height * 0.125f;
                float frameBottom = height - frameTop;
                float frameWidth = (frameBottom - frameTop) / 0.618f;

                frameWidth = (width - frameWidth) / 2;

                int left = (int) frameWidth;
                int top = (int) (height - frameBottom);
                int right = (int) (width - frameWidth);
                int bottom = (int) (height - frameTop);

                // Skips detection for sizes that are not positive, such as the -1 given with the
                // stop marker.
                if (height > 0 && width > 0) {

                    int[] result = mIDCardScanSDK.detectBorder(data, width,
                            height, left, top, right, bottom);

                    if (result != null) {
                        // 逆时索转顺时针
                        for (int i = 0; i < 4; i++) {
                            int x = result[2 * i + 0];
                            result[2 * i + 0] = height - result[2 * i + 1];
                            result[2 * i + 1] = x;
                        }

                        // result length is 8
                        // result[0] ,result[1]  左下角点的x 与y
                        // result[2] ,result[3]  右下角的 x 与y
                        // result[4] ,result[5]  右上 x 与y
                        // result[6] ,result[7]  左上  x 与y

                        boolean isMatch = isMatch((int) frameTop, left, (int) frameBottom, right, result);
                        showBorder(result, isMatch);

                        if (isMatch) {
                            ResultData resultData = mIDCardScanSDK.recognize(data,
                                    width, height, mImageFolder);
                            if (resultData != null) {
                                showResult(resultData);
                                // A successful recognition ends the thread; a null result leaves
                                // it waiting for the next frame.
                                this.ThreadEnd();
                            }
                        }
                    } else {
                        showBorder(null, false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts consecutive matching frames; any frame with two or fewer matching corners resets it
     * to zero.
     */
    int continue_match_time = 0;

    // 左上，左下，右下，右上
    public boolean isMatch(int top, int left, int bottom, int right, int[] border) {
        int num = 0;
        if (Math.abs(top - border[6]) < 120 && Math.abs(left - border[7]) < 120) {
            num++;
        }
        if (Math.abs(bottom - border[0]) < 120 && Math.abs(left - border[1]) < 120) {
            num++;
        }
        if (Math.abs(bottom - border[2]) < 120 && Math.abs(right - border[3]) < 120) {
            num++;
        }
        if (Math.abs(top - border[4]) < 120 && Math.abs(right - border[5]) < 120) {
            num++;
        }

        if (num > 2) {
            continue_match_time++;
        } else {
            continue_match_time = 0;
        }

        if (continue_match_time >= 1) {
            return true;
        } else {
            return false;
        }
    }

    private void showResult(ResultData bundle) {
        // The result is stored before isFinish, so the handler of the finish message can read it
        // from CollectInfoInstance.
        if (CollectInfoInstance.getInstance() != null) {
            CollectInfoInstance.getInstance().setmResultData(bundle);
        }
        if (mCallback != null) {
            mCallback.isFinish(true);
        }
    }

    /**
     * The border corners are not passed on; only the match flag reaches the callback before the
     * redraw message.
     */
    private void showBorder(int[] border, boolean isMatch) {
        if (mCallback != null) {
            mCallback.setIsmatch(isMatch);
            mCallback.showBorder();
        }
    }
}
