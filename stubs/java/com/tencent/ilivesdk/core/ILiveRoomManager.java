// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.core;

import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.tools.quality.ILiveQualityData;

import java.util.List;

/** Never in a room: room actions fail, camera state is kept in memory. */
public class ILiveRoomManager {

    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();

    private int curCameraId = 0;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    /** Not in a room: the failure comes back later on the main thread, as the SDK's answer over the network would. */
    public void sendGroupMessage(TIMMessage message, final ILiveCallBack<TIMMessage> callBack) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ILiveSDK.fail(callBack);
            }
        }, 1000);
    }

    public int getCurCameraId() {
        return curCameraId;
    }

    public int switchCamera(int cameraId) {
        curCameraId = cameraId;
        return 0;
    }

    public int enableCamera(int cameraId, boolean enable) {
        if (enable) {
            curCameraId = cameraId;
        }
        return 0;
    }

    public void startRecordVideo(ILiveRecordOption option, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
    }

    public void stopRecordVideo(ILiveCallBack<List<String>> callBack) {
        ILiveSDK.fail(callBack);
    }

    /** Null while not in a room. */
    public ILiveQualityData getQualityData() {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
