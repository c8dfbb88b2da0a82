// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVContext;
import com.tencent.av.sdk.AVVideoCtrl;

public class ILiveSDK {

    public static final String MODULE = "ILiveSDK";
    public static final int ERR_ENGINE_UNAVAILABLE = -1;
    public static final String DESC_ENGINE_UNAVAILABLE = "live video engine unavailable";

    private static final ILiveSDK INSTANCE = new ILiveSDK();

    private final AVContext avContext = new AVContext();
    private final AVVideoCtrl avVideoCtrl = new AVVideoCtrl();
    private Context appContext;
    private int appId;
    private int accountType;

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        this.accountType = accountType;
    }

    public AVContext getAVContext() {
        return avContext;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return avVideoCtrl;
    }

    /** Reports the engine-unavailable error to the callback. */
    public static <T> void fail(ILiveCallBack<T> callBack) {
        if (callBack != null) {
            callBack.onError(MODULE, ERR_ENGINE_UNAVAILABLE, DESC_ENGINE_UNAVAILABLE);
        }
    }
}
