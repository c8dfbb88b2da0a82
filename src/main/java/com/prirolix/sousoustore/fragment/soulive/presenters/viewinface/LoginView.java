/*
 * Receives the result of LoginHelper.imLogin; neither call carries error details.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters.viewinface;

/**
 * IM 登录结果回调
 */
public interface LoginView {

    void loginSucc();

    void loginFail();
}
