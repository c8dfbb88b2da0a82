/*
 * Contract for app-wide actions. The shown implementation turns the authorization, payment, share,
 * applet and go-home methods into events posted on the default EventBus, each tagged with its own
 * type number. The dialog methods show or cancel login prompts directly.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter;

import android.app.Activity;

import com.norraren.allpeoplesavemoney.bean.WeChatShareAndAppletBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareBean;

/**
 * @Desc: 微信分享
 */

public interface SetEventBusPayAndShareAPI {
    void SetEventBusWCAuthorizationBean();//微信授权

    void SetEventBusWeChatPayBean();//微信支付

    void SetEventBusWeChatShareBean(WeChatShareAndAppletBean mWeChatShareAndAppletBean);//微信分享

    void SetEventBusAliPayBean();//支付宝支付

    void ApsmLoginAuthorizationDialogShow(Activity mWeChatErrorActivity);//微信登录 Dialog 跳转

    void ApsmLoginAuthorizationDialogCancel();//微信登录 Dialog 取消

    void ApsmWechatAppletShareBean(WeChatShareAndAppletBean appletBean);//跳转微信小程序

    void ApsmLoginErrorDialogShow(String message);//提示用户登录失效dialog

    void ApsmWechatShareBean(WeChatShareBean appletBean);//分享

    void ApsmQuXiaoFeiCutFragment();//取消所有的Fragment回到首页
}
