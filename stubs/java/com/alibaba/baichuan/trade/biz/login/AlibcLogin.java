// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): only the members this app calls.
package com.alibaba.baichuan.trade.biz.login;

/** Taobao sign-in. Never signed in here: showLogin answers onFailure. */
public class AlibcLogin {
    public static final int CODE_NOT_SIGNED_IN = -1;
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) callback.onFailure(CODE_NOT_SIGNED_IN, "Taobao sign-in is not available");
    }
}
