// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

import java.util.List;

/** Profiles need a login: every call reports the not-logged-in error. */
public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> callback) {
        if (callback != null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }

    public void setNickName(String nickName, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }

    public void setFaceUrl(String faceUrl, TIMCallBack callback) {
        if (callback != null) {
            callback.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.DESC_NOT_LOGGED_IN);
        }
    }
}
