package com.prirolix.sousoustore.fragment.soulive.presenters;

import android.content.Context;

import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LogoutView;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

/**
 * IM 登录 / 退出登录
 */
public class LoginHelper {

    private Context mContext;
    private LoginView mLoginView;
    private LogoutView mLogoutView;

    public LoginHelper(Context context, LoginView loginView) {
        mContext = context;
        mLoginView = loginView;
    }

    public LoginHelper(Context context, LogoutView logoutView) {
        mContext = context;
        mLogoutView = logoutView;
    }

    /**
     * 用账号和签名登录 IM，结果回调 LoginView
     */
    public void imLogin(String identify, String userSig) {
        ILiveLoginManager.getInstance().iLiveLogin(identify, userSig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mLoginView != null) {
                    mLoginView.loginSucc();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLoginView != null) {
                    mLoginView.loginFail();
                }
            }
        });
    }

    /**
     * 退出 IM，结果回调 LogoutView
     */
    public void imLogout(final Context context) {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                MessageEvent.getInstance().clear();
                if (mLogoutView != null) {
                    mLogoutView.logoutSucc(context);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (mLogoutView != null) {
                    mLogoutView.logoutFail(context);
                }
            }
        });
    }

    public void onDestory() {
        mLoginView = null;
        mLogoutView = null;
        mContext = null;
    }
}
