/*
 * Sends the user from a goods link to the matching shopping client or to an in-app web page. The
 * two login methods make sure an AlibcLogin session exists, showing its login first when needed,
 * then open BaseWebviewActivityOne with the link and its goods or activity ids. The Tmall/Taobao
 * jump methods check whether the target client package is installed; if so they open the link
 * natively through AlibcTrade, and if not they fall back to skipUrl. The Kepler path needs
 * initjingdongsdk first: it builds the handler, attach parameter and status callback that
 * jumpjingdongsdk hands to Kepler, and mDialog is shown while status 1 is reported.
 */
package com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.google.gson.Gson;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.orhanobut.logger.Logger;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.BaseWebviewActivityOne;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.dialog.DialogUtil;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.HashMap;

//拼多多，淘宝，天猫，京东，饿了么
public class ApsmBuySdkUtils implements SetBuyGoodsSdkAPI, IResult {

    private Activity mActivity;
    private WebView mWebView;
    private WebViewClient mWebViewClient;
    private WebChromeClient mWebChromeClient;
    /**
     * Task returned by Kepler for the current open. It is cleared whenever the status callback
     * reports any status other than 1.
     */
    private KelperTask mKelperTask;
    /**
     * Created in initjingdongsdk. Status callbacks post through it, so the dialog and toast work
     * runs on the looper of the thread that called initjingdongsdk.
     */
    private Handler mHandler;
    private OpenAppAction mOpenAppAction;
    private KeplerAttachParameter mKeplerAchParameter;
    private View mView;
    /**
     * Progress dialog that the back key cannot cancel. It is shown for status 1 and cancelled for
     * every other status.
     */
    public Dialog mDialog;
    private String goods_id, goods_type;

    public ApsmBuySdkUtils(Activity mActivity) {
        this.mActivity = mActivity;
        this.mDialog = DialogUtil.createDialog(mActivity, "");
        this.mDialog.setCancelable(false);
    }


    /**
     * Opens the link in BaseWebviewActivity with the fixed title, exactly as skipUrl does, without
     * checking for any client app.
     */
    @Override
    public void jumppinduoduosdk(String url) {
        Intent mInent = new Intent();
        mInent.setClass(mActivity, BaseWebviewActivity.class);
        mInent.putExtra("url", url);
        mInent.putExtra("title", "领券购买");
        mActivity.startActivity(mInent);
    }

    @Override
    public void initjingdongsdk() {
        // Must run before jumpjingdongsdk, or the attach parameter and status callback passed to
        // Kepler are still null. Calling it again replaces all three objects.
        mHandler = new Handler();
        mKeplerAchParameter = new KeplerAttachParameter();
        mOpenAppAction = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {

                // Whichever thread onStatus arrives on, the dialog and toast handling runs on
                // mHandler's looper.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 1 shows the dialog. Every other status drops the task and hides
                        // the dialog, then 3 falls back to the in-app web page, 4, 2 and -1100
                        // show a toast with the code, and 0 does nothing more.
                        if (status == 1) {
                            if (mDialog != null) {
                                mDialog.show();
                            }
                        } else {
                            mKelperTask = null;
                            if (mDialog != null) {
                                mDialog.cancel();
                            }
                        }
                        if (status == 3) {
                            skipUrl(url);
                        } else if (status == 4) {
                            Toast.makeText(mActivity, "url不在白名单，你可以手动打开以下链接地址：" + url + " ,code=" + status, Toast.LENGTH_SHORT).show();
                        } else if (status == 2) {
                            Toast.makeText(mActivity, "呼起协议异常 ,code=" + status, Toast.LENGTH_SHORT).show();
                        } else if (status == 0) {
                        } else if (status == -1100) {
                            Toast.makeText(mActivity, ApkResources.getSingleton().getString("kepler_check_net") + " ,code=" + status+" ,url="+url, Toast.LENGTH_SHORT).show();

                        }

                    }
                });
            }
        };
    }

    @Override
    public void jumpjingdongsdk(String url) {
        // Keeps the returned task. Progress and outcome come back only through mOpenAppAction.
        mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mActivity, url, mKeplerAchParameter, mOpenAppAction);
    }

    @Override
    public void logintaobaoandtianmaosdk(final String url, final String isTypeTmallTaobao, final String goods_id, final String goods_type) {
        AlibcLogin mAlibcLogin = AlibcLogin.getInstance();
        // With an existing session it goes straight to logionTaobao. Otherwise it shows the login
        // and continues only from onSuccess, so a failed login is just logged and nothing opens.
        if (mAlibcLogin.isLogin()) {
            logionTaobao(url, isTypeTmallTaobao, goods_id, goods_type, "");
        } else {
            mAlibcLogin.showLogin(new AlibcLoginCallback() {

                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    Logger.d("code=" + AlibcLogin.getInstance().getSession().toString());
                    logionTaobao(url, isTypeTmallTaobao, goods_id, goods_type, "");
                }

                @Override
                public void onFailure(int code, String msg) {
                    //登录失败，code=错误码，msg=错误信息
                    Logger.d("code=" + code + ", msg=" + msg);
                }
            });
        }
    }

    @Override
    public void logintaobaoandtianmaosdk(final String url, final String isTypeTmallTaobao, final String act_id) {
        AlibcLogin mAlibcLogin = AlibcLogin.getInstance();
        if (mAlibcLogin.isLogin()) {
            // Activity variant: it sends empty goods id and goods type and passes act_id as the
            // activity id.
            logionTaobao(url, isTypeTmallTaobao, "", "", act_id);
        } else {
            mAlibcLogin.showLogin(new AlibcLoginCallback() {

                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    Logger.d("code=" + AlibcLogin.getInstance().getSession().toString());
                    logionTaobao(url, isTypeTmallTaobao, "", "", act_id);
                }

                @Override
                public void onFailure(int code, String msg) {
                    //登录失败，code=错误码，msg=错误信息
                    Logger.d("code=" + code + ", msg=" + msg);
                }
            });
        }
    }

    //跳转登录

    public void logionTaobao(String url, String isTypeTmallTaobao, String goods_id, String goods_type, String activity_id) {

        // Each caller fills either the goods pair or the activity id and sends empty strings for
        // the rest, so the target activity always receives all five extras.
        Intent mIntent = new Intent(mActivity, BaseWebviewActivityOne.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", "淘宝授权");
        mIntent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        mIntent.putExtra("goods_id", goods_id);
        mIntent.putExtra("goods_type", goods_type);
        mIntent.putExtra("activity_id", activity_id);
        mActivity.startActivity(mIntent);

    }


    /**
     * Posts the goods_id and goods_type fields. The reply arrives in handleResult under
     * GET_GOODSJUMPDETAIL.
     */
    private void getGoodsJumpHttp() {
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, mActivity);
        mPublicFastStoreSuperParams.setOneParams("goods_id", goods_id);
        mPublicFastStoreSuperParams.setTwoParams("goods_type", goods_type);
        mPublicFastStoreSuperParams.post();
    }

    @Override
    public void jumptaobaoandtianmaosdk(final String url, String clientType) {//跳转到淘宝或者天猫
        // 未安装对应客户端时打开网页
        if (TextUtils.equals(clientType, "tmall")) {
            if (!isTmallAndTall("com.tmall.wireless")) {
                skipUrl(url);
                return;
            }
        } else {
            if (!isTmallAndTall("com.taobao.taobao")) {
                skipUrl(url);
                return;
            }
        }

        // Asks for a native open in the chosen client, and tells the SDK to fall back to its H5
        // page if launching the client fails.
        AlibcShowParams mAlibcShowParams = new AlibcShowParams();
        mAlibcShowParams.setOpenType(OpenType.Native);
        mAlibcShowParams.setClientType(clientType);
        // 配置backUrl后页面会出现返回按钮
        mAlibcShowParams.setBackUrl("alisdk://");
        //设置唤端失败时的处理方式
        mAlibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        AlibcTaokeParams mAlibcTaokeParams =
                new AlibcTaokeParams("", "", "");

        mAlibcTaokeParams.setPid("YOUR_TAOKE_PID");

        HashMap<String, String> exParams = new HashMap<String, String>();

        // The trade callback only logs: the pay result and result type on success, the code and
        // message on failure. Nothing reaches the caller.
        AlibcTradeCallback mAlibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                Logger.d("request success" + tradeResult.payResult.toString() + tradeResult.resultType);
            }

            @Override
            public void onFailure(int code, String msg) {
                //交易失败回调，code=错误码，msg=错误信息
                Logger.d("code=" + code + ", msg=" + msg);

            }

        };
        AlibcTrade.openByUrl(mActivity, "", url, null,
                new WebViewClient(), new WebChromeClient(), mAlibcShowParams, mAlibcTaokeParams, exParams, mAlibcTradeCallback);
    }

    /**
     * Same flow as jumptaobaoandtianmaosdk but fixed to the Taobao client. Without
     * com.taobao.taobao installed, sdkurl opens in the web page; otherwise elmurl goes through
     * AlibcTrade.
     */
    @Override
    public void jumpelmsdk(String elmurl, String sdkurl) {

        if (!isTmallAndTall("com.taobao.taobao")) {
            skipUrl(sdkurl);
            return;
        }

        AlibcShowParams mAlibcShowParams = new AlibcShowParams();
        mAlibcShowParams.setOpenType(OpenType.Native);
        mAlibcShowParams.setClientType("taobao");
        // 配置backUrl后页面会出现返回按钮
        mAlibcShowParams.setBackUrl("alisdk://");
        //设置唤端失败时的处理方式
        mAlibcShowParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);

        AlibcTaokeParams mAlibcTaokeParams =
                new AlibcTaokeParams("", "", "");

        mAlibcTaokeParams.setPid("YOUR_TAOKE_PID");

        HashMap<String, String> exParams = new HashMap<String, String>();

        AlibcTradeCallback mAlibcTradeCallback = new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                Logger.d("request success" + tradeResult.payResult.toString() + tradeResult.resultType);
            }

            @Override
            public void onFailure(int code, String msg) {
                //交易失败回调，code=错误码，msg=错误信息
                Logger.d("code=" + code + ", msg=" + msg);

            }

        };
        AlibcTrade.openByUrl(mActivity, "", elmurl, null,
                new WebViewClient(), new WebChromeClient(), mAlibcShowParams, mAlibcTaokeParams, exParams, mAlibcTradeCallback);

    }

    /**
     * Shared fallback for Kepler status 3 and for both install checks.
     */
    private void skipUrl(String url) {
        Intent mInent = new Intent();
        mInent.setClass(mActivity, BaseWebviewActivity.class);
        mInent.putExtra("url", url);
        mInent.putExtra("title", "领券购买");
        mActivity.startActivity(mInent);
    }

    /**
     * Returns true when package par is installed. getPackageInfo throws NameNotFoundException for
     * a missing package, which maps to false, and the final false is reached only if the info
     * comes back null.
     */
    public boolean isTmallAndTall(String par) {
        PackageManager packageManager = mActivity.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(par, PackageManager.GET_GIDS);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Callback from the request layer. A GET_USER_SETTBSESSIONKEY result starts the goods-detail
     * request, and that request's GET_GOODSJUMPDETAIL reply is parsed with Gson into
     * ApsmGoodsListJumpMoble.
     */
    @Override
    public void handleResult(String resultInfo, RequestCode requestCode) {
        if (RequestCode.GET_USER_SETTBSESSIONKEY.equals(requestCode)) {
            getGoodsJumpHttp();
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {
            Gson mGson = new Gson();
            ApsmGoodsListJumpMoble mApsmGoodListJumpMob = mGson.fromJson(resultInfo, ApsmGoodsListJumpMoble.class);
        }
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }
}
