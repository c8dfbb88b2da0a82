/*
 * Turns authorization, pay, share, applet and go-home requests into EventBusPayAndShareBean events
 * on the default EventBus. Each event carries a type number, plus a share bean where one is
 * passed. The login-authorization dialog appears only while the stored user token is empty: its
 * close button cancels it, and its login button posts the type 1 authorization event first. The
 * activity passed to ApsmLoginAuthorizationDialogShow is stored in the static
 * AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity. ApsmLoginErrorDialogShow builds its dialog
 * on that activity when it is set, else on mContext, and confirming the dialog clears the static
 * field.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.AllPeopleSaveMoneyHomeActivity;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareAndAppletBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareBean;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.httpmodule.utils.ModulInfoEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc: 微信
 */

public class SetEventBusPayAndShareUtils implements SetEventBusPayAndShareAPI {
    private Context mContext;
    private Dialog mDialogApsmLogin;//登录授权
    private Dialog mDialogApsmLoginError;//登录授权失败
    /**
     * Read once in the constructor. Its user token is checked again on each
     * ApsmLoginAuthorizationDialogShow.
     */
    private ModulInfoEntity mModulInfoEntity;//公共数据

    public SetEventBusPayAndShareUtils(Context context) {
        this.mContext = context;
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(mContext);
    }

    @Override
    public void SetEventBusWCAuthorizationBean() {//微信授权
        EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
        // Subscribers tell events apart by this type; the dialog's login button also posts this
        // type 1 event.
        mEventBusPayAndShareBean.setType(1);
        EventBus.getDefault().post(mEventBusPayAndShareBean);
    }

    @Override
    public void SetEventBusWeChatPayBean() {//微信支付
        EventBusPayAndShareBean mEventBusPayAndShareBean2 = new EventBusPayAndShareBean();
        mEventBusPayAndShareBean2.setType(2);
        EventBus.getDefault().post(mEventBusPayAndShareBean2);
    }

    @Override
    public void SetEventBusWeChatShareBean(WeChatShareAndAppletBean mWeChatShareAndAppletBean) {//微信分享
        EventBusPayAndShareBean mEventBusPayAndShareBean3 = new EventBusPayAndShareBean();
        // The share bean is attached before posting, so subscribers receive it together with type
        // 3.
        mEventBusPayAndShareBean3.setmWeChatShareAndAppletBean(mWeChatShareAndAppletBean);
        mEventBusPayAndShareBean3.setType(3);
        EventBus.getDefault().post(mEventBusPayAndShareBean3);
    }

    @Override
    public void SetEventBusAliPayBean() {//支付宝支付
        EventBusPayAndShareBean mEventBusPayAndShareBean4 = new EventBusPayAndShareBean();
        mEventBusPayAndShareBean4.setType(4);
        EventBus.getDefault().post(mEventBusPayAndShareBean4);
    }

    @Override
    public void ApsmWechatAppletShareBean(WeChatShareAndAppletBean appletBean) {//跳转小程序
        EventBusPayAndShareBean mEventBusPayAndShareBean5 = new EventBusPayAndShareBean();
        mEventBusPayAndShareBean5.setmWeChatShareAndAppletBean(appletBean);
        mEventBusPayAndShareBean5.setType(8);
        EventBus.getDefault().post(mEventBusPayAndShareBean5);

    }

    @Override
    public void ApsmWechatShareBean(WeChatShareBean wechatShareAndAppletBean) {//分享
        EventBusPayAndShareBean modelBean = new EventBusPayAndShareBean();
        modelBean.setmWeChatShareBean(wechatShareAndAppletBean);
        // Uses the separate WeChatShareBean slot with type 18, whereas type 3 carries a
        // WeChatShareAndAppletBean.
        modelBean.setType(18);
        EventBus.getDefault().post(modelBean);

    }

    @Override
    public void ApsmQuXiaoFeiCutFragment() {//取消所有的Fragment回到首页
        EventBusPayAndShareBean modelBean = new EventBusPayAndShareBean();
        modelBean.setType(12);
        EventBus.getDefault().post(modelBean);

    }


    @Override
    public void ApsmLoginAuthorizationDialogShow(Activity mWeChatErrorActivity) {//登录授权 Dialog 跳转
        // Stored even when a token exists and no dialog shows, so a later ApsmLoginErrorDialogShow
        // builds on this activity.
        AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity = mWeChatErrorActivity;
        if (TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
            // A new view is inflated on every call, so the shared listener is attached to fresh
            // buttons each time.
            View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_apsm_login_authorization, null);
            ImageView mDialogClose = (ImageView) mView.findViewById(R.id.dialog_apsm_login_authorization_close);
            TextView mGoLoginTx = (TextView) mView.findViewById(R.id.dialog_apsm_login_authorization_gologintx);

            mDialogClose.setOnClickListener(mDialogClickListener);
            mGoLoginTx.setOnClickListener(mDialogClickListener);

            // The Dialog is created once on mContext and then reused. setContentView swaps in the
            // new view, and show is skipped while the dialog is already visible.
            if (mDialogApsmLogin == null) {
                mDialogApsmLogin = new Dialog(mContext, com.norraren.baseutils.R.style.Loooading_dialog);
            }
            mDialogApsmLogin.setContentView(mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (null != mDialogApsmLogin && !mDialogApsmLogin.isShowing()) {
                mDialogApsmLogin.show();
            }
        }
    }

    @Override
    public void ApsmLoginErrorDialogShow(String errormessage) {//登录授权失败 Dialog 跳转
        LayoutInflater mLayoutLnflater;
        // Inflates with the stored activity when one is set, otherwise with mContext; the Dialog
        // below makes the same choice.
        if (AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity != null) {
            mLayoutLnflater = LayoutInflater.from(AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity);
        } else {
            mLayoutLnflater = LayoutInflater.from(mContext);
        }


        View mView = mLayoutLnflater.inflate(R.layout.dialog_apsm_login_error, null);
        TextView mDialogMessageTx = (TextView) mView.findViewById(R.id.dialog_apsm_login_error_content_tx);
        TextView mGoLoginTx = (TextView) mView.findViewById(R.id.dialog_apsm_login_error_gologintx);
        mDialogMessageTx.setText(errormessage);
        mGoLoginTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the static activity makes later error dialogs fall back to mContext
                // until ApsmLoginAuthorizationDialogShow stores another one.
                if (null != mDialogApsmLoginError && mDialogApsmLoginError.isShowing()) {
                    AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity = null;
                    mDialogApsmLoginError.cancel();
                }
            }
        });

        // A new Dialog replaces the field on every call, and the click handler above reads the
        // field only when clicked. A button therefore cancels the most recent error dialog, not
        // necessarily its own.
        if (AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity != null) {

            mDialogApsmLoginError = new Dialog(AllPeopleSaveMoneyHomeActivity.mWeChatErrorActivity, com.norraren.baseutils.R.style.Loooading_dialog);
        } else {
            mDialogApsmLoginError = new Dialog(mContext, com.norraren.baseutils.R.style.Loooading_dialog);
        }
        mDialogApsmLoginError.setContentView(mView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (null != mDialogApsmLoginError && !mDialogApsmLoginError.isShowing()) {
            mDialogApsmLoginError.show();
        }


    }

    @Override
    public void ApsmLoginAuthorizationDialogCancel() {//登录授权 Dialog 取消
        // Does nothing until ApsmLoginAuthorizationDialogShow has created the dialog, or while it
        // is hidden.
        if (null != mDialogApsmLogin && mDialogApsmLogin.isShowing()) {
            mDialogApsmLogin.cancel();
        }

    }

    /**
     * Shared by the close and login buttons of the authorization dialog, which are told apart by
     * view id.
     */
    View.OnClickListener mDialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int mId = v.getId();
            if (mId == R.id.dialog_apsm_login_authorization_close) {//关闭登录授权弹窗
                if (null != mDialogApsmLogin && mDialogApsmLogin.isShowing()) {
                    mDialogApsmLogin.cancel();
                }
            } else if (mId == R.id.dialog_apsm_login_authorization_gologintx) {//发起登录授权
                // The type 1 event is posted before the dialog is cancelled.
                SetEventBusWCAuthorizationBean();
                if (null != mDialogApsmLogin && mDialogApsmLogin.isShowing()) {
                    mDialogApsmLogin.cancel();
                }
            }
        }
    };
}
