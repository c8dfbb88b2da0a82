/*
 * Receives the result of LoginHelper.imLogout, together with the context passed to it.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters.viewinface;

import android.content.Context;

/**
 * IM 退出登录结果回调
 */
public interface LogoutView {

    void logoutSucc(Context context);

    void logoutFail(Context context);
}
