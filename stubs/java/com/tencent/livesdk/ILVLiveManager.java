// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.livesdk;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.view.AVRootView;

/** Rooms cannot be created or joined without the engine; quitting always succeeds. */
public class ILVLiveManager {

    private static final ILVLiveManager INSTANCE = new ILVLiveManager();

    private ILVLiveConfig config;
    private AVRootView avRootView;

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVLiveConfig config) {
        this.config = config;
        return 0;
    }

    public void setAvVideoView(AVRootView view) {
        this.avRootView = view;
    }

    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
        return 0;
    }

    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
        return 0;
    }

    @SuppressWarnings("unchecked")
    public int quitRoom(ILiveCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess(null);
        }
        return 0;
    }

    public int upToVideoMember(String role, boolean enableCamera, boolean enableMic, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
        return 0;
    }

    public int downToNorMember(String role, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
        return 0;
    }

    public void onDestory() {
        avRootView = null;
    }
}
