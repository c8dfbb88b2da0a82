// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.core;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;

public class ILiveLoginManager {

    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    /** No IM server: the login fails. */
    public void iLiveLogin(String id, String sig, ILiveCallBack callBack) {
        ILiveSDK.fail(callBack);
    }

    /** Nobody is logged in, so logging out always succeeds. */
    @SuppressWarnings("unchecked")
    public void iLiveLogout(ILiveCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess(null);
        }
    }
}
