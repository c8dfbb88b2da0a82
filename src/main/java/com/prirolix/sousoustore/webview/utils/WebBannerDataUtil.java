/*
 * Connects a WebView page to native screens and services. JSON messages from the page arrive
 * through the "APP_Receive" handler in MyWebViewClient and go to getJsData, which reads the "type"
 * field and starts a payment, a share, a native activity, a mini-program launch or a shopping SDK
 * jump. HTTP replies come back through handleResult, keyed by RequestCode, and go either to
 * payment parsing or to the chat chain: signature, then IM login, then the open-chat check, then
 * an order post, then the live room. Several fields carry state between those asynchronous steps:
 * pay_type, isSouchtAndMessage, type_id and isSendVideo. Each must be set before the request whose
 * reply reads it. Payment outcomes arrive through OnAliPayStatusListener, and a success is passed
 * to whichever webview activity class matches mActivity.
 */
package com.prirolix.sousoustore.webview.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.zxing.WriterException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.CentercOfActionActivty;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.BaseFragmentActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.MineWalletActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.activity.TwoCodeActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.OrderMessageActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ReportActivity;
import com.prirolix.sousoustore.http.params.ActionTypeOrder;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.WebPayHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.util.PayUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.util.WVJBWebViewBannerClient;
import com.prirolix.sousoustore.util.ZXingBitmap;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.prirolix.sousoustore.webview.WebReadWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmConfirmAnOrderActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes three callback roles: IResult receives HTTP replies by request code, LoginView receives
 * the IM login outcome, and OnAliPayStatusListener receives the payment outcome started in
 * parseAlipayData.
 */
public class WebBannerDataUtil implements IResult, LoginView, PayUtils.OnAliPayStatusListener {
    private PayUtils payUtils;
    private Dialog mAuthenDialog;
    private Activity mActivity;
    private WebView mWebview;
    private Context mContext;
    public DisplayImageOptions options;
    public ImageLoader imageLoader;
    public WxshareUtils mWxshareUtils;

    /**
     * Chooses what happens once camera permission is held. 3 (set by skip_type "4") starts
     * CameraTools. 1 (set by skip_type "12") opens the chat home and is checked again in
     * parserIsOpenTalk. The default 0 makes a permission grant do nothing.
     */
    private int isSouchtAndMessage = 0;
    /**
     * Kept as a field because the pay reply arrives later: handleResult reads it to pick
     * parseWxPayData for "1" or parseAlipayData for "2". A second pay message before the reply
     * overwrites it.
     */
    private String pay_type;
    private String pay_info;
    /**
     * WeChat SDK handle, created and registered once in the constructor and reused for both PayReq
     * and mini-program launch requests.
     */
    private IWXAPI api;
    private String before_encry;
    ShowGuideEntity showGuideEntity;
    InfoEntity infoEntity;
    private Dialog mDialog;
    private CustomDialog customDialog;
    private View contentView;
    private int dialogWidth;
    /**
     * Stored from a type "3" message and read only later, when the user confirms the real-name
     * dialog: "1" opens face recognition, and any other value opens the document-upload screen.
     */
    String realname_type;
    //分享图相关的View
    private RelativeLayout mRelativeLayout;
    /**
     * Looked up from mActivity on every disposeSouReadShare call, so the hosting activity's layout
     * must contain these ids or the text and image calls throw.
     */
    private ImageView shot_image_header;
    private ImageView shot_image_zxing;
    private TextView shot_text_top_hit;
    private TextView shot_text_money;
    private TextView shot_text_name;
    private TextView shot_text_bottom;
    private OpenCarameListener mOpenCarameListener;
    private MyWebViewClient webViewClient;
    private LoginHelper mLoginHelper;
    /**
     * Empty by default and set only by skip_type "12"; when it is non-empty, parserIsOpenTalk
     * posts an order type directly instead of checking the returned order_id.
     */
    private String type_id = "";
    private boolean isSendVideo = false;//false代表聊天，true代表视频
    /**
     * Passed to startActivityForResult on mActivity, so the report result comes back to the host
     * activity's onActivityResult under 123.
     */
    private final int INITENT_REQUREST_CODE = 123;//举报请求码
    /**
     * Set by the host through setNewUrl and handed to LoginActivity when a type "19" share needs a
     * login first.
     */
    private String newUrl;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    /**
     * Everything the message handlers rely on is built here: the WeChat handle, the two entity
     * objects, the loading dialog that many flows show and cancel, the shopping SDK object and the
     * image options. An instance is therefore ready as soon as it is constructed.
     */
    public WebBannerDataUtil(Context mContext, Activity mActivity, WebView mWebview) {
        this.mContext = mContext;
        this.mActivity = mActivity;
        this.mWebview = mWebview;

        // The third argument asks the SDK to check the app signature; registerApp must follow
        // before any sendReq in this class.
        api = WXAPIFactory.createWXAPI(mActivity, Constant.APP_ID,
                true);
        api.registerApp(Constant.APP_ID);
        showGuideEntity = ShowGuideEntity.getGuideEntity(mContext);
        infoEntity = InfoEntity.getInfoEntity(mContext);
        //Loading框
        mDialog = DialogUtil.createDialog(mContext, "");
        //用于电商sdk提交商品需要的sdk
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(mActivity);
        //初始化图片加载框架
        initImageLoaderData();
    }

    /**
     * Takes the image loader's shared instance and builds the display options; the loader's own
     * configuration is not set here.
     */
    private void initImageLoaderData() {
        //universal-image-loader用到了单例模式，首先要确定的是我们在整个应用程序生命周期中只需要创建一次就OK了。
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    /**
     * These options are used only for the share avatar in disposeSouReadShare; the same drawable
     * stands in while loading, for an empty URI and on failure, and RGB_565 halves bitmap memory
     * compared with ARGB_8888.
     */
    private void initImageLoaderConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.share_ic_water)    //设置图片Uri为空时显示的图片
                .showImageOnFail(R.drawable.share_ic_water)                        //设置图片加载/解码过程中错误时候显示的图片
                .cacheOnDisk(true)                                  //设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)                                  //设置下载的图片是否缓存内存中
                .imageScaleType(ImageScaleType.EXACTLY)             //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)                //设置图片的解码类型
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.share_ic_water)           //设置图片加载时显示的图片
                .displayer(new FadeInBitmapDisplayer(300))           //是否图片加载好后渐入的动画时间
                .build();                                            //构建完成
    }

    /**
     * Dispatches one bridge message by its "type" string; unrecognised types fall through every
     * branch and do nothing. Types "4", "15" and "99" all just finish mActivity. Example:
     * {"type":"1","pay_type":"2","pay_info":"x"} stores "2" and posts the pay request, and the
     * reply later goes to parseAlipayData. JSON, QR-code and encoding exceptions are only printed,
     * and other runtime exceptions propagate to the caller.
     */
    public void getJsData(Object data) {
        try {
            // String concatenation turns a null payload into "null", which fails to parse and ends
            // in the JSONException catch.
            JSONObject json = new JSONObject(data + "");
            String type = json.optString("type");
            // The two values are also stored in fields because handleResult needs pay_type after
            // the asynchronous reply.
            if ("1".equals(type)) {//直接调用支付,调用支付也需要启动本地支付
                pay_type = json.optString("pay_type");
                pay_info = json.optString("pay_info");
                callBackPay(pay_type, pay_info);
            } else if ("2".equals(type)) {//调外部分享组件
                // Only share_type "2" (a link share) and "3" (a generated-image share) are
                // handled; share_tel values other than "0" and "1" build nothing.
                String share_type = json.optString("share_type");
                if ("2".equals(share_type)) {
                    String share_title = json.optString("share_title");
                    String share_desc = json.optString("share_desc");
                    String share_img = json.optString("share_img");
                    String share_url = json.optString("share_url");
                    String share_tel = json.optString("share_tel");//0代表本地分享1代表直接分享
                    String flag = json.optString("flag");

                    // Only the "0" path keeps its instance in mWxshareUtils for later access; both
                    // paths set the fan text as the description followed by the share URL.
                    if ("0".equals(share_tel)) {
                        mWxshareUtils = new WxshareUtils(mContext, share_url, share_img, share_title, share_desc);
                        mWxshareUtils.setInv_fans_content(share_desc + "详情请戳：" + share_url);
                        mWxshareUtils.show(flag, false);
                    } else if ("1".equals(share_tel)) {//H5页面直接点击分享好友或者朋友圈
                        WxshareUtils wxshareUtils = new WxshareUtils(mContext, share_url, share_img, share_title, share_desc);
                        wxshareUtils.setInv_fans_content(share_desc + "详情请戳：" + share_url);
                        wxshareUtils.show(flag, true);
                    }
                } else if ("3".equals(share_type)) {
                    // Can throw WriterException from QR generation, which is caught at the end of
                    // getJsData.
                    disposeSouReadShare(json);
                }

            } else if ("3".equals(type)) {//调原生页面
                // Only skip_type "2" launches anything in this branch, although the classification
                // values below are saved first.
                String skip_type = json.optString("skip_type");
                String first_service = json.optString("first_service");
                String second_service = json.optString("second_service");
                String second_item = json.optString("second_item");
                String third_service = json.optString("third_service");
                String third_item = json.optString("third_item");
                String active_img = json.optString("active_img");

                String tag_url = json.optString("tag_url");
                String is_realname = json.optString("is_realname");//判断是否是实名认证1是0不是
                String realname_status = json.optString("realname_status");//0未认证1审核中2认证成功3认证失败
                realname_type = json.optString("realname_type");//类型1人脸识别2自己主传资料
                // Stored before the skip_type check, so these entity values change even when no
                // screen opens.
                infoEntity.setSelectClassifyItem(third_item);
                infoEntity.setSelectClassifyKey(third_service);

                // When is_realname is "1", a status of "0" or "3" asks for verification and "1"
                // shows the in-review dialog. Every other status, including "2" or an empty
                // string, opens the order sheet. Example: is_realname "1" with status "3" shows
                // dialog type "1".
                if ("2".equals(skip_type)) {//只有2做码单排队用
                    if ("1".equals(is_realname)) {
                        if ("0".equals(realname_status) || "3".equals(realname_status)) {
                            showAnthenticateDialog("1");
                        } else if ("1".equals(realname_status)) {//实名认证中
                            showAnthenticateDialog("2");
                        } else {
                            Intent intent = new Intent(mContext, NewOrderSheetActivity.class);
                            intent.putExtra("type", third_service);
                            intent.putExtra("item", third_item);
                            intent.putExtra("avatar_url", active_img);
                            intent.putExtra("tag_url", tag_url);
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, NewOrderSheetActivity.class);
                        intent.putExtra("type", third_service);
                        intent.putExtra("item", third_item);
                        intent.putExtra("avatar_url", active_img);
                        intent.putExtra("tag_url", tag_url);
                        mContext.startActivity(intent);
                    }
                }

            } else if ("4".equals(type)) {
                if (mActivity != null) {
                    mActivity.finish();
                }

            } else if ("5".equals(type)) {
                // Any real_type other than "1" or "2" is ignored.
                String real_type = json.optString("real_type");//1.代表人脸识别.2.代表主动上传资料识别
                if ("1".equals(real_type)) {
                    mContext.startActivity(new Intent(mContext, FaceDistinguishStartA.class));
                } else if ("2".equals(real_type)) {
                    mContext.startActivity(new Intent(mContext, RealNameAuthenticationAcitvity.class));
                }

            } else if ("6".equals(type)) {
                String first_service = json.optString("first_service");
                String second_service = json.optString("second_service");
                String second_item = json.optString("second_item");
                String third_service = json.optString("third_service");
                String third_item = json.optString("third_item");
                String third_url = json.optString("third_url");

                // Opens the generic page with third_url, showing third_item as its title.
                Intent intent = new Intent(mContext, NewPublicWebviewActivity.class);
                intent.putExtra("url", third_url);
                intent.putExtra("title", third_item);
                intent.putExtra("type", third_service);
                mContext.startActivity(intent);
            } else if ("7".equals(type)) {
                //NewintentControlle新的跳转控制
                String skip_type = json.optString("skip_type");
                String skip_params = json.optString("skip_params");
                String state = json.optString("state");
                String url = json.optString("url");

                // One Intent is shared by all branches; login-gated branches do nothing when the
                // user is not logged in, and no login screen is offered.
                Intent intent = new Intent();
                if ("1".equals(skip_type)) {//我的钱包（零钱提现）
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, MineWalletActivity.class);
                        intent.putExtra("state", state);
                        mContext.startActivity(intent);
                    }
                } else if ("2".equals(skip_type)) {//邀请返利
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, InviteRebateActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if ("3".equals(skip_type)) {//二维码名片
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, TwoCodeActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if ("4".equals(skip_type)) {//免费拍照
                    // The mode is set before the permission request because the grant callback
                    // reads it.
                    isSouchtAndMessage = 3;
                    requestCamearPermission();
                } else if ("5".equals(skip_type)) {//个人动态
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, CentercOfActionActivty.class);
                        mContext.startActivity(intent);
                        // Called right after startActivity so the transition applies to the launch
                        // just made; the same animation is used for enter and exit.
                        mActivity.overridePendingTransition(R.anim.popup_background_enter, R.anim.popup_background_enter);
                    }
                } else if ("6".equals(skip_type)) {//媒体报道/在线红人
                    if (infoEntity.getIsLogin()) {
                        intent.putExtra("title", "媒体报道");
                        intent.putExtra("url", Constant.ONLINE_RED_MAN);
                        intent.setClass(mContext, WebviewPublic.class);
                        mContext.startActivity(intent);
                    }
                } else if ("7".equals(skip_type)) {//我的订单
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, MineOrderActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if ("8".equals(skip_type)) {//  /积分商城
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, WebviewPublic.class);
                        intent.putExtra("title", "积分商城");
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                } else if ("9".equals(skip_type)) {//活动专区
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, WebviewPublic.class);
                        try {
                            // The URL is a base address followed by the base64 form of the
                            // DES3-encoded user ID. If encoding throws, the activity still starts,
                            // just without a "url" extra.
                            intent.putExtra("url", Constant.PLAY_ACTIVITY + EncryptUtil.encryptBASE64(DES3.encode(InfoEntity.getInfoEntity(mContext).getFinsID())));
                        } catch (Exception e) {
                            ThrowableExtension.printStackTrace(e);
                        }
                        intent.putExtra("title", "活动专区");
                        mContext.startActivity(intent);
                    }
                } else if ("10".equals(skip_type)) {//订单消息
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, OrderMessageActivity.class);
                        mContext.startActivity(intent);
                    }
                } else if ("11".equals(skip_type)) {//商家入驻
                    if (infoEntity.getIsLogin()) {
                        intent.setClass(mContext, WebviewPublic.class);
                        intent.putExtra("url", Constant.APP_ROBORDER);
                        intent.putExtra("title", "商家入驻");
                        mContext.startActivity(intent);
                    }
                } else if ("12".equals(skip_type)) {
                    // Saved for parserIsOpenTalk, which uses a non-empty type_id to post an order
                    // type after the chat checks.
                    type_id = json.optString("type_id");
                    isSouchtAndMessage = 1;
                    requestCamearPermission();
                } else if ("13".equals(skip_type)) {//账号更改
                    // The other webview activities are closed through their static references
                    // before the login screen opens, then the host closes too.
                    if (WebviewPublicSecond.mActivity != null) {
                        WebviewPublicSecond.mActivity.finish();
                    }
                    if (WebReadWebview.mActivity != null) {
                        WebReadWebview.mActivity.finish();
                    }
                    intent.setClass(mContext, LoginActivity.class);
                    intent.putExtra("login_from", "login_sswz");
                    mContext.startActivity(intent);
                    if (mActivity != null) {
                        mActivity.finish();
                    }
                } else if ("14".equals(skip_type)) {//余额充值
                    // Skip types "14" and "15" open their screens without a login check.
                    intent.setClass(mContext, NewBalanceRechargeActivity.class);
                    mContext.startActivity(intent);
                } else if ("15".equals(skip_type)) {//卡支付支付
                    intent.setClass(mContext, SmConfirmAnOrderActivity.class);
                    intent.putExtra("activity_buy_card_type", skip_params);
                    mContext.startActivity(intent);
                }
            } else if ("99".equals(type)) {//关闭当前页面
                if (mActivity != null) {
                    mActivity.finish();
                }
            } else if ("12".equals(type)) {//开启相机
                // Does nothing unless a listener was set through setmOpenCarameListener.
                if (mOpenCarameListener != null) {
                    mOpenCarameListener.openCarameListener();
                }
            } else if ("13".equals(type)) {//举报功能
                String is_edit = json.optString("method");
                String store_id = json.optString("store_id");
                String inv_user_id = json.optString("inv_user_id");

                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("is_edit", is_edit);//是否是编辑"0"否"1"是
                intent.putExtra("store_id", store_id);
                intent.putExtra("inv_user_id", inv_user_id);
                // Started from mActivity rather than mContext so the result returns to an activity
                // under INITENT_REQUREST_CODE; this needs a non-null mActivity.
                mActivity.startActivityForResult(intent, INITENT_REQUREST_CODE);
            } else if ("14".equals(type)) {
                String userName = json.optString("userName");
                String path = json.optString("path");
                String program_type = json.optString("program_type");// 正式版：0、开发版：1、体验版：2
                String liteName = json.optString("liteName");
                // Only shows a confirmation dialog; the mini program launches only when the user
                // taps confirm.
                showIntentProgramDialog(liteName, userName, path, program_type);
            } else if ("15".equals(type)) {
                if (mActivity != null) {
                    mActivity.finish();
                }
            } else if ("16".equals(type)) {
                //跳转三方购物H5网页
                String work_type = json.optString("work_type");//工作类型
                String jump_url = json.optString("jump_url");//h5跳转url
                String act_id = json.optString("act_id");//商品id，如果跳转三方平台详情页需要
                String tb_login_status = json.optString("tb_login_status");//淘宝平台是否需要登录

                // Work types "1" and "7" and any unrecognised value all go through
                // jumppinduoduosdk; only "2" initialises its SDK first, and "3"/"4" differ only in
                // the "taobao"/"tmall" label.
                if (TextUtils.equals(work_type, "1")) {//拼多多
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                } else if (TextUtils.equals(work_type, "2")) {//京东
                    mSetBuyGoodsSdkAPI.initjingdongsdk();
                    mSetBuyGoodsSdkAPI.jumpjingdongsdk(jump_url);
                } else if (TextUtils.equals(work_type, "3")) {//淘宝
                    TaoBaoTmallDispost(jump_url, "taobao", act_id, tb_login_status);
                } else if (TextUtils.equals(work_type, "4")) {//天猫
                    TaoBaoTmallDispost(jump_url, "tmall", act_id, tb_login_status);
                } else if (TextUtils.equals(work_type, "7")) {//唯品会
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);
                } else {
                    mSetBuyGoodsSdkAPI.jumppinduoduosdk(jump_url);

                }
            } else if ("17".equals(type)) {
                String goods_type = json.optString("goods_type");
                String goods_id = json.optString("goods_id");
                //跳转省钱专区商品详情页面
                Intent intent = new Intent(mContext, SaveMoneyGoodsDetails.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("goods_type", goods_type);
                // Started from mActivity, unlike most branches, so this type needs a non-null
                // activity.
                mActivity.startActivity(intent);
            } else if ("19".equals(type)) {//点击分享
                // Same share handling as type "2", but gated on login; without a login it opens
                // LoginActivity with newUrl.
                if (infoEntity.getIsLogin()) {
                    String share_type = json.optString("share_type");
                    if ("2".equals(share_type)) {
                        String share_title = json.optString("share_title");
                        String share_desc = json.optString("share_desc");
                        String share_img = json.optString("share_img");
                        String share_url = json.optString("share_url");
                        String share_tel = json.optString("share_tel");//0代表本地分享1代表直接分享
                        String flag = json.optString("flag");

                        if ("0".equals(share_tel)) {
                            mWxshareUtils = new WxshareUtils(mContext, share_url, share_img, share_title, share_desc);
                            mWxshareUtils.setInv_fans_content(share_desc + "详情请戳：" + share_url);
                            mWxshareUtils.show(flag, false);
                        } else if ("1".equals(share_tel)) {//H5页面直接点击分享好友或者朋友圈
                            WxshareUtils wxshareUtils = new WxshareUtils(mContext, share_url, share_img, share_title, share_desc);
                            wxshareUtils.setInv_fans_content(share_desc + "详情请戳：" + share_url);
                            wxshareUtils.show(flag, true);
                        }
                    } else if ("3".equals(share_type)) {
                        disposeSouReadShare(json);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("login_from", "login_share");
                    intent.putExtra("newUrl", newUrl);
                    mContext.startActivity(intent);
                }

            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (WriterException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (UnsupportedEncodingException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 淘宝天猫处理函数
     * @param jump_url
     * @param tb_login_status
     */
    private void TaoBaoTmallDispost(String jump_url, String type, String act_id, String tb_login_status) {
        if (TextUtils.equals(tb_login_status, "1")) {//需要登录
            mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(jump_url, type, act_id);
        } else {//不需要登录
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(jump_url, type);
        }
    }

    /**
     * 跳小程序对话框
     */
    private void showIntentProgramDialog(String liteName, String userName, String path, String miniprogramType) {
        // Width is 80% of the screen; for example 1080 px gives 864. The hint text depends on
        // whether liteName contains a fixed literal.
        dialogWidth = (int) (DensityUtil.getScreenWidth(mContext) * 0.8);
        // 先得到构造器
        contentView = LayoutInflater.from(mContext).inflate(R.layout.small_program_layout_view, null);
        TextView programTitle = (TextView) contentView.findViewById(R.id.programTitle);
        TextView hint_tv = (TextView) contentView.findViewById(R.id.hint_tv);
        programTitle.setText("即将带你进入" + mContext.getResources().getString(R.string.double_left) + liteName + mContext.getResources().getString(R.string.double_right));
        if (liteName.contains("全民省钱"))
            hint_tv.setText("去领券购物");
        else
            hint_tv.setText("去白拿商品");

        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancelBtn);
        TextView okTv = (TextView) contentView.findViewById(R.id.sureBtn);
        // customDialog is reassigned on each call, and both listeners read the field, so they act
        // on the dialog shown most recently.
        customDialog = new CustomDialog(mContext, true, contentView, 0.6f, Gravity.CENTER, dialogWidth);
        customDialog.show();
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch request is sent before dismissing, so the dialog closes whether or
                // not the SDK accepts the request.
                startXCX(userName, path, miniprogramType);
                customDialog.dismiss();
            }
        });
    }

    /**
     * 启动小程序
     */
    private void startXCX(String userName, String path, String miniprogramType) {
        // The path is set only when non-empty, and a program_type other than "0", "1" or "2"
        // leaves the request's default type.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        if (TextUtils.equals(miniprogramType, "0")) {//正式版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if (TextUtils.equals(miniprogramType, "1")) {//开发版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        } else if (TextUtils.equals(miniprogramType, "2")) {//体验版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        api.sendReq(req);
    }

    public void setmOpenCarameListener(OpenCarameListener mOpenCarameListener) {
        this.mOpenCarameListener = mOpenCarameListener;
    }

    /**
     * Fills a share layout in the host activity from the message, then captures it as a bitmap and
     * shares that image. The loading dialog is shown first and cancelled only inside the delayed
     * task. Empty fields leave whatever text or image the views already held.
     */
    private void disposeSouReadShare(JSONObject json) throws WriterException, UnsupportedEncodingException {
        if (mDialog != null) {
            mDialog.show();
        }
        String share_amount = json.optString("share_amount");
        String share_avatar = json.optString("share_avatar");
        final String share_desc = json.optString("share_desc");
        String share_qrcode_url = json.optString("share_qrcode_url");
        String share_bottom_content = json.optString("share_bottom_content");
        String share_content = json.optString("share_content");
        String share_name = json.optString("share_name");

        mRelativeLayout = (RelativeLayout) mActivity.findViewById(R.id.shot_image_rl);
        shot_image_header = (ImageView) mActivity.findViewById(R.id.shot_image_header);
        shot_text_top_hit = (TextView) mActivity.findViewById(R.id.shot_text_top_hit);
        shot_text_money = (TextView) mActivity.findViewById(R.id.shot_text_money);
        shot_image_zxing = (ImageView) mActivity.findViewById(R.id.shot_image_zxing);
        shot_text_name = (TextView) mActivity.findViewById(R.id.shot_text_name);
        shot_text_bottom = (TextView) mActivity.findViewById(R.id.shot_text_bottom);

        //把文本中的"\n"字样转为换行
        if (!TextUtils.isEmpty(share_content))
            shot_text_top_hit.setText(share_content.replace("\\n", "\n"));
        if (!TextUtils.isEmpty(share_name))
            shot_text_name.setText(share_name);
        if (!TextUtils.isEmpty(share_bottom_content))
            shot_text_bottom.setText(share_bottom_content.replace("\\n", "\n"));
        if (!TextUtils.isEmpty(share_avatar))
            imageLoader.displayImage(share_avatar, shot_image_header, options);
        if (!TextUtils.isEmpty(share_amount))
            shot_text_money.setText(share_amount);
        if (!TextUtils.isEmpty(share_qrcode_url)) {
            // The QR image is generated at 300 by 300 pixels in red; WriterException from
            // generation propagates out to getJsData.
            shot_image_zxing.setImageBitmap(ZXingBitmap.Create2DCode(share_qrcode_url, 300, 300, Color.RED));
        }
        //延时2s获取图片，图片生成的慢
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Made visible just before the capture so the bitmap includes the filled views.
                mRelativeLayout.setVisibility(View.VISIBLE);
                Bitmap bitmapByView = ScreenshotUtilNew.getBitmapByView(mContext, mRelativeLayout, false);
                WxshareUtils wxshareUtils = new WxshareUtils(mContext, "", bitmapByView, "", share_desc);
                wxshareUtils.setshareStyleType("3");
                wxshareUtils.show("1", false);
                if (mDialog != null) {
                    mDialog.cancel();
                }
            }
        }, 2000);


    }

    /**
     * 清除WebView的Cookie
     *
     * @param context
     */
    public static void clearCookieData(Context context) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    /**
     * 清除WebView的Cookie方式2
     *
     * @param webview
     */
    public static void clearCookieData(WebView webview) {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(webview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    /**
     * The dialog is created once and reused; setContentView runs on every call, so the views and
     * listeners are fresh each time. Type "1" (unverified or failed) leads to face recognition or
     * upload depending on realname_type, and any other type opens the audit-status screen. The
     * message text is the same for both types.
     */
    public void showAnthenticateDialog(final String type) {
        //实名认证Dialog
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(mActivity, R.style.MyDialog);
        }
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window window = mAuthenDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        double screenWidth = DensityUtil.getScreenWidth(mActivity);
        int dwith = (int) (screenWidth * 0.8);
        lp.width = dwith;
        lp.dimAmount = 0.5f;
        mAuthenDialog.show();
        TextView tvDialogContent = (TextView) mAuthenDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText("您还没有实名认证，请您先实名认证！");
        TextView btnDialogOk = (TextView) mAuthenDialog.findViewById(R.id.btnDialogOk);
        btnDialogOk.setText("去认证");
        TextView btnDialogCancel = (TextView) mAuthenDialog.findViewById(R.id.btnDialogCancel);
        btnDialogCancel.setText("取消");
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthenDialog.dismiss();
            }
        });
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    if ("1".equals(realname_type)) {
                        mContext.startActivity(new Intent(mContext, FaceDistinguishStartA.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, RealNameAuthenticationAcitvity.class));
                    }
                } else {
                    mContext.startActivity(new Intent(mContext, AuthenticationFailedAndAuditActivity.class));
                }
            }
        });
    }

    /**
     * Both the already-granted path and the grant callback run the same mode check on
     * isSouchtAndMessage, so the outcome is the same either way; a denial only shows a toast.
     */
    private void requestCamearPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, permissions)) {
            //有权限,直接使用
            if (isSouchtAndMessage == 1 || isSouchtAndMessage == 2) {
                skipSouChatAndVideoOrder();
            } else if (isSouchtAndMessage == 3) {
                new CameraTools(mContext, infoEntity.getFinsID(), showGuideEntity.getshare_type(), showGuideEntity.getAPPSHAREID()).StartCamera();
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (isSouchtAndMessage == 1 || isSouchtAndMessage == 2) {
                        skipSouChatAndVideoOrder();
                    } else if (isSouchtAndMessage == 3) {
                        new CameraTools(mContext, infoEntity.getFinsID(), showGuideEntity.getshare_type(), showGuideEntity.getAPPSHAREID()).StartCamera();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(mContext, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * When logged in, the loading dialog is shown before the chat home opens; it is cancelled by
     * whichever later step calls mDialog.cancel.
     */
    private void skipSouChatAndVideoOrder() {
        if (!infoEntity.getIsLogin()) {
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            if (mDialog != null) {
                mDialog.show();
            }
            mContext.startActivity(new Intent(mContext, NewSouLiveHomeActivity.class));
        }


    }

    //获取签名
    private void LoginGetSign() {
        // Posts the signature request; its reply arrives in handleResult as GET_SIGNATURE and goes
        // to SignDispose, which starts the IM login chain.
        new GetSingtureHttp("https://api.store.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, mActivity).post();
    }


    /**
     * Posts the page's pay type and info; the reply arrives in handleResult as WEBPAY_TOTAL_PAY,
     * which reads the stored pay_type field to choose a parser.
     */
    private void callBackPay(String pay_type, String pay_info) {
        WebPayHttp mWebPayHttp = new WebPayHttp("https://api.store.example/Frontserver/Webpay/total_pay", WebBannerDataUtil.this, RequestCode.WEBPAY_TOTAL_PAY, mContext);
        mWebPayHttp.setPay_type(pay_type);
        mWebPayHttp.setPay_info(pay_info);
        mWebPayHttp.post();
    }

    /**
     * Failure replies arrive here; no request code leads to any action, so the loading dialog
     * stays as it was.
     */
    @Override
    public void handleFailure(String result, RequestCode mRequesetCode) {
        if (RequestCode.WEBPAY_TOTAL_PAY.equals(mRequesetCode)) {


        }
    }

    @Override
    public void handleResult(String result, RequestCode mRequesetCode) {
        // Routes each reply by its request code; a pay reply whose stored pay_type is neither "1"
        // nor "2" is dropped.
        if (RequestCode.WEBPAY_TOTAL_PAY.equals(mRequesetCode)) {
            if ("1".equals(pay_type)) {
                parseWxPayData(result);
            } else if ("2".equals(pay_type)) {
                //支付宝解析
                parseAlipayData(result);
            }
        } else if (RequestCode.GET_SIGNATURE.equals(mRequesetCode)) {
            SignDispose(result);
        } else if (RequestCode.IS_OPEN_TALK == mRequesetCode) {
            parserIsOpenTalk(result);
        } else if (RequestCode.ACTION_TYPE_ORDER.equals(mRequesetCode)) {
            parserSendType(result);

        }
    }


    /**
     * 发送订单类型的返回结果，取orderID
     *
     * @param result
     */
    private void parserSendType(String result) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            String order_id = data.optString("order_id");
            if (!isSendVideo) {
                if (!TextUtils.isEmpty(order_id)) {
                    Intent intent = new Intent(mContext, BaseFragmentActivity.class);
                    mContext.startActivity(intent);
                }

            } else {
                VideoOrderSendResult(result);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    //发送订单类型
    private void ActionTypeOrder() {
        if (mDialog != null) {
            mDialog.show();
        }
        ActionTypeOrder actionTypeOrder = new ActionTypeOrder("https://api.store.example/Frontserver/Talkorder/action_type_order", WebBannerDataUtil.this,
                RequestCode.ACTION_TYPE_ORDER, mContext);
        actionTypeOrder.setFans_id(infoEntity.getFinsID());
        actionTypeOrder.setLongitude(showGuideEntity.GetRelLongitude() + "");
        actionTypeOrder.setLatitude(showGuideEntity.GetRelLatitude() + "");
        actionTypeOrder.setType_id(type_id);
        actionTypeOrder.post();

    }

    /**
     * 聊天是否开启的返回结果
     *
     * @param result
     */
    private void parserIsOpenTalk(String result) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            String is_open = data.optString("is_open");
            String order_id = data.optString("order_id");
            String seconds = data.optString("seconds");
            // The flag is saved to the entity before any branching, so it is updated even when no
            // screen opens.
            showGuideEntity.setIsOpenSouChat(is_open);

            if (is_open.equals("1")) {
                if (!TextUtils.isEmpty(type_id)) {//表示发送订单类型
                    isSendVideo = false;
                    ActionTypeOrder();
                } else {
                    if (isSouchtAndMessage == 1) {
                        if ("0".equals(order_id)) {
                            Intent intent = new Intent(mContext, BaseFragmentActivity.class);
                            mContext.startActivity(intent);
                        } else {
                            isSendVideo = true;
                            ActionTypeOrder();
                        }
                    }
                }
            } else {
                //去第一个页面，并弹出提示框，不做操作
                Intent intent = new Intent(mContext, BaseFragmentActivity.class);
                mContext.startActivity(intent);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 视频下单返回的结果
     *
     * @param result
     */
    private void VideoOrderSendResult(String result) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            String order_id = data.optString("order_id");
            MySelfInfo.getInstance().setVideo_order(order_id);
            String house_id = data.optString("house_id");
            int roomNum = Integer.parseInt(house_id);
            String user_type = data.optString("user_type");//1搜愈师直接点过的2代表随机的
            String wait_talk_order_pre_time = data.optString("wait_talk_order_pre_time");

            JSONArray list = data.optJSONArray("list");
            List<Map<String, String>> thisList = new ArrayList<>();
            ArrayList<String> mArrayListMessageTrue = new ArrayList<String>();
            JSONArray wait_talk_order_text = data.optJSONArray("wait_talk_order_text");
            int length = wait_talk_order_text == null ? 0 : wait_talk_order_text.length();
            if (length > 0) {
                for (int h = 0; h < wait_talk_order_text.length(); h++) {
                    // Each element is taken as a string for the waiting-message list passed to the
                    // live screen.
                    String content = (String) wait_talk_order_text.opt(h);
                    mArrayListMessageTrue.add(content);
                }
            }

            if (list != null && list.length() > 0) {
                for (int i = 0; i < list.length(); i++) {
                    Map<String, String> thisMap = new HashMap<String, String>();
                    JSONObject temps = list.optJSONObject(i);
                    String birthday = temps.optString("birthday");
                    String constellation_color = temps.optString("constellation_color");
                    String constellation = temps.optString("constellation");
                    String sex = temps.optString("sex");
                    String age = temps.optString("age");
                    String name = temps.optString("name");
                    String fans_id = temps.optString("fans_id");
                    String avatar = temps.optString("avatar");
                    thisMap.put("birthday", birthday);
                    thisMap.put("text_color", constellation_color);
                    thisMap.put("constellation", constellation);
                    thisMap.put("sex", sex);
                    thisMap.put("age", age);
                    thisMap.put("name", name);
                    thisMap.put("fans_id", fans_id);
                    thisMap.put("avatar", avatar);
                    thisList.add(thisMap);
                }
                if (!TextUtils.isEmpty(order_id)) {
                    //进入聊天界面
                    Intent intent = new Intent(mContext, LiveActivity.class);
                    // The current user is set up as host of room roomNum, in both MySelfInfo and
                    // CurLiveInfo, before LiveActivity starts.
                    MySelfInfo.getInstance().setIdStatus(1);
                    MySelfInfo.getInstance().setMyRoomNum(roomNum);
                    CurLiveInfo.setRoomNum(roomNum);
                    CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
                    intent.putExtra("videOrder", order_id);
                    intent.putExtra("list", mArrayListMessageTrue);
                    intent.putExtra("user_type", user_type);
                    // Integer.valueOf throws NumberFormatException for an empty or non-numeric
                    // time, which means no navigation.
                    intent.putExtra("alertTime", Integer.valueOf(wait_talk_order_pre_time));
                    mContext.startActivity(intent);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * 返回签名用于IM登录
     *
     * @param result
     */
    private void SignDispose(String result) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            String SigNature = data.optString("SigNature");
            MySelfInfo.getInstance().getCache(mContext);
            mLoginHelper = new LoginHelper(mContext, this);

            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setUserSig(SigNature);


            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", SigNature);
            } else {
                loginSucc();
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 聊天是否开启
     */
    private void requestIsOpenTalk() {
        // The reply arrives as IS_OPEN_TALK and goes to parserIsOpenTalk.
        new IsOpenTalkHttp("https://api.store.example/Souchat/ChatUser/is_open_chat", this, RequestCode.IS_OPEN_TALK, mContext).post();
    }

    @Override
    public void loginSucc() {
        MessageEvent.getInstance();
        TIMManager.getInstance().enableFriendshipStorage(true);
        //判断聊天是否开启
        requestIsOpenTalk();
    }

    @Override
    public void loginFail() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Copies the reply's "data" fields into a PayReq under the names the SDK expects and sends it.
     * WebviewPublic.isPay is set right after sending, before any payment outcome is known.
     */
    private void parseWxPayData(String results) {
        try {
            JSONObject json = new JSONObject(results);
            JSONObject data = json.optJSONObject("data");
            PayReq req = new PayReq();
            req.appId = data.optString("appid");
            req.partnerId = data.optString("partnerid");
            req.prepayId = data.optString("prepayid");
            req.packageValue = data.optString("package");
            req.nonceStr = data.optString("noncestr");
            req.timeStamp = data.optString("timestamp");
            req.sign = data.optString("sign");
            api.sendReq(req);
            WebviewPublic.isPay = true;
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    /**
     * Creates a new PayUtils per reply with this object as listener, so the outcome arrives in
     * paySuccess, payFailed or payCancel.
     */
    private void parseAlipayData(String results) {
        try {
            JSONObject json = new JSONObject(results);
            JSONObject data = json.optJSONObject("data");
            before_encry = data.optString("before_encry");

            payUtils = new PayUtils(mContext, mActivity);
            payUtils.setOnAliPayStatusListener(this);
            payUtils.getAlipayData(before_encry, "", "", "", "", "", "");
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    @Override
    public void paySuccess() {
        dataPayTrueDispose("success");
    }

    @Override
    public void payFailed() {
        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void payCancel() {
        Toast.makeText(mContext, "用户取消", Toast.LENGTH_SHORT).show();
    }

    /**
     * 接受到支付结果后调用
     */
    public void dataPayTrueDispose(String data) {
        if (WebviewPublic.mActivity != null && mActivity.getClass().equals(WebviewPublic.mActivity.getClass())) {//直接找到activity,并找到响应的页面
            WebviewPublic.dataPayTrueDispose(data);
        } else if (WebReadWebview.mActivity != null && mActivity.getClass().equals(WebReadWebview.mActivity.getClass())) {
            WebReadWebview.dataPayTrueDispose(data);
        } else if (BannerActivityWebview.mActivity != null && mActivity.getClass().equals(BannerActivityWebview.mActivity.getClass())) {
            BannerActivityWebview.dataPayTrueDispose(data);
        } else if (WebviewPublicSecond.mActivity != null && mActivity.getClass().equals(WebviewPublicSecond.mActivity.getClass())) {
            WebviewPublicSecond.dataPayTrueDispose(data);
        } else if (HandBookWebview.mActivity != null && mActivity.getClass().equals(HandBookWebview.mActivity.getClass())) {
            HandBookWebview.dataPayTrueDispose(data);
        }

    }

    /**
     * Implemented by the host to open the camera when a type "12" message arrives.
     */
    public interface OpenCarameListener {
        void openCarameListener();
    }

    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    //使用内部类是为了能够操作外部类的对象
    class MyWebViewClient extends WVJBWebViewBannerClient {

        public MyWebViewClient(WebView webview) {
            // The handler given to the superclass answers with a fixed string and ignores the
            // incoming data.
            super(mActivity, webview, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    jsCallback.callback("Response for message from ObjC!");
                }
            });
            enableLogging();

            // Logs the payload and passes it to getJsData without calling back to the page.
            registerHandler("APP_Receive", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    Logger.d("APP_Receive" + data);
                    getJsData(data);
                }
            });

            // Sent before the page loads; its reply is only logged.
            send("A string sent from ObjC before Webview has loaded.", new WVJBResponseCallback() {
                @Override
                public void callback(Object data) {
                    Logger.d("Object" + data);
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mDialog != null) {
                mDialog.cancel();
            }

            view.loadUrl("javascript:window.local_obj.showSource(document.getElementById('share_title').innerHTML,document.getElementById('share_image').innerHTML,document.getElementById('share_content').innerHTML,document.getElementById('share_url').innerHTML,document.getElementById('share_type').innerHTML,document.getElementById('back_url').innerHTML);");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mDialog != null) {
                mDialog.show();
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }


    }

}
