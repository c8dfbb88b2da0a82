/*
 * Loads a URL into a WebView through the Alibaba trade SDK. When a finished page's URL lacks
 * "taobao", it asks the server for the user's Taobao login status, and if the user is logged in it
 * fetches an activity jump URL or a goods short URL and hands it to the buy-goods SDK, then
 * closes. initData reads mActivity, webViewClient and public_frist_webview, so setLayoutResouceId
 * and initView must have run first. Server replies arrive through IResult.handleResult, told apart
 * by RequestCode.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.R;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.view.WVJBWebViewBannerClientOne;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebviewActivityOne extends BaseParentNewSuperActivity implements IResult {
    /**
     * Static reference to the latest instance, set in setLayoutResouceId and passed to openByUrl
     * in initData.
     */
    public static Activity mActivity;
    /**
     * Static, so each new instance's initView replaces the client of any earlier one.
     */
    public static MyWebViewClient webViewClient;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private LinearLayout baseTitleBackLl;
    private TextView webview_center_text;//中间部分的文宇
    private ImageView webview_right_image;
    private WebView public_frist_webview;
    public String mUrl = "";
    private String mTitle = "";
    private String jumpUrl;
    /**
     * These decide which request follows a successful login check: a non-empty activity_id picks
     * the activity detail request, otherwise both goods fields must be non-empty.
     */
    private String goods_id,goods_type,activity_id;
    /**
     * Never inspected here; forwarded unchanged to jumptaobaoandtianmaosdk.
     */
    private String isTypeTmallTaobao;
    public Intent mIntent;

    @Override
    protected int setLayoutResouceId() {
        mActivity = BaseWebviewActivityOne.this;
        // Any extra that was not supplied stays null, because getStringExtra returns null for a
        // missing key.
        mIntent = getIntent();
        mUrl = mIntent.getStringExtra("url");
        jumpUrl = mIntent.getStringExtra("jumpUrl");
        goods_id = mIntent.getStringExtra("goods_id");
        goods_type = mIntent.getStringExtra("goods_type");
        activity_id = mIntent.getStringExtra("activity_id");
        isTypeTmallTaobao = mIntent.getStringExtra("isTypeTmallTaobao");
        return R.layout.base_activity_webviewone;
    }
    @Override
    protected void initView() {
        // Used only in handleResult to open the URL returned by the server.
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        mDialog.setCancelable(true);//设置点击其他区域，dialog是否消失
        baseTitleBackLl = (LinearLayout) $(R.id.baseTitleBackLl);
        webview_right_image = (ImageView) $(R.id.baseRightImageView);
        webview_right_image.setVisibility(View.GONE);
        webview_center_text = (TextView) $(R.id.baseTitleTv);
        webview_center_text.setText(mTitle);//设置网页的title
        public_frist_webview = (WebView) $(R.id.baseX5WebView);
        WebSettings webSettings = public_frist_webview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 设置缓存
        webSettings.setAppCacheMaxSize(5242880L);
        webSettings.setAllowFileAccess(true);
        // Cached content is used whenever present, even if expired, and the network is used only
        // on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        public_frist_webview.setVerticalScrollBarEnabled(false);
        // settings 的设计
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.setAppCacheEnabled(true);

        // Single-column layout with a wide viewport and overview mode fits pages to the screen
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Built around this WebView and stored in the static field so that initData can hand the
        // same client to the SDK, which routes page events to onPageFinished below.
        webViewClient = new BaseWebviewActivityOne.MyWebViewClient(public_frist_webview);
        webViewClient.enableLogging();
        public_frist_webview.setWebViewClient(webViewClient);
    }
    private void GetListGoodsJumpHttp() {
        // The reply is handled in the GET_GOODSJUMPDETAIL branch of handleResult.
        PublicFastStoreSuperParams publicFastStoreSuperParams =
                new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Goods/goods_jump_detail",
                        this, RequestCode.GET_GOODSJUMPDETAIL, context);
        publicFastStoreSuperParams.setOneParams("goods_id",goods_id);
        publicFastStoreSuperParams.setTwoParams("goods_type",goods_type);
        publicFastStoreSuperParams.post();
    }
    //查询淘宝的活动详情
    private void GetTaobaoActivityHttp() {
        PublicFastStoreSuperParams publicFastStoreSuperParams =
                new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/Active/shop_active_detail",
                        this, RequestCode.APSM_SHOPACTIVITY_DETAIL, context);
        publicFastStoreSuperParams.setOneParams("act_id",activity_id);
        publicFastStoreSuperParams.post();
    }
    private void GetTaobaoIsSuccess() {
        PublicFastStoreSuperParams publicFastStoreSuperParams =
                new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/User/getTbLoginStatus",
                        this, RequestCode.GET_TBLONGIN_STATUS, context);
        publicFastStoreSuperParams.post();
    }

    @Override
    public void handleFailure(String string, RequestCode requestCode) {
        // Every failure, whatever the request, only dismisses the dialog with no retry, so the
        // activity stays open.
        mDialog.cancel();
    }
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if(RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)){
            mDialog.cancel();
            ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble = new Gson().fromJson(result, ApsmGoodsListJumpMoble.class);
            // The jump target is data.mobile_short_url from the goods reply.
            mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getMobile_short_url(), isTypeTmallTaobao);
            this.finish();
        } else if(RequestCode.APSM_SHOPACTIVITY_DETAIL.equals(requestCode)){
            mDialog.cancel();
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject mDataJson = jsonObject.getJSONObject("data");
                // optString yields "" when jump_url is absent, so the SDK is still called, with an
                // empty URL.
                String jump_url = mDataJson.optString("jump_url");
                mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(jump_url, isTypeTmallTaobao);
                this.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(RequestCode.GET_TBLONGIN_STATUS.equals(requestCode)){
            // This branch does not cancel the dialog, so it closes only when a follow-up request's
            // branch or handleFailure runs.
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject mDataJson = jsonObject.getJSONObject("data");
                String login_status = mDataJson.optString("login_status");
                // Example: login_status "1", activity_id null, goods_id "123", goods_type "2"
                // leads to GetListGoodsJumpHttp. With any status other than "1", nothing further
                // happens.
                if(TextUtils.equals(login_status,"1")){
                    if(TextUtils.isEmpty(activity_id)){
                        if(!TextUtils.isEmpty(goods_id)&&!TextUtils.isEmpty(goods_type)){
                            GetListGoodsJumpHttp();
                        }
                    } else {
                        GetTaobaoActivityHttp();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    @Override
    protected void initData() {
        AlibcTradeCallback callback = null;
        AlibcShowParams showParams = new AlibcShowParams();
        // Auto open type targeting the taobao client, with a fallback to the H5 page when the
        // native open fails.
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpH5);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        Map<String, String> trackParams = new HashMap<>();
        // Both outcomes are only logged, and the screen is not changed from here.
        callback = new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                Logger.d("request success" + tradeResult.payResult.toString() + tradeResult.resultType);
            }
            @Override
            public void onFailure(int code, String msg) {
                Logger.d("code=" + code + ", msg=" + msg);
            }
        };
        // Loads mUrl into public_frist_webview with webViewClient attached, so each finished page
        // reaches MyWebViewClient.onPageFinished.
        AlibcTrade.openByUrl(mActivity, "", mUrl, public_frist_webview,
                webViewClient, new WebChromeClient(), showParams, taokeParams, trackParams, callback);
    }

    @Override
    protected void initListener() {
        webview_right_image.setOnClickListener(this);
        baseTitleBackLl.setOnClickListener(this);
    }

    //右上角的图片显示
    public void imageRightShow() {

    }

    //点击手机返回键的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity instead of stepping back through WebView history, and a repeat
        // count of 0 ignores auto-repeat from a held key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {

        // The title back area finishes the activity, and the right-title branch does nothing.
        if (view.getId() == R.id.baseTitleBackLl) {
            finish();
        } else if (view.getId() == R.id.baseRightTitleLl) {
        }
    }

    /**
     * WebView client with a JavaScript bridge: the default handler answers every untagged message
     * with a fixed string, and "APP_Receive" messages are handled below.
     */
    class MyWebViewClient extends WVJBWebViewBannerClientOne {
        public MyWebViewClient(WebView webView) {
            super(BaseWebviewActivityOne.this, webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    callback.callback("Response for message from ObjC!");
                }
            });
            enableLogging();
            registerHandler("APP_Receive", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    try {
                        // Data is turned into a string before parsing, so non-JSON payloads land
                        // in the catch and are only printed.
                        JSONObject jsonObject = new JSONObject(data + "");
                        String type = jsonObject.optString("type");
                        // Type "15" is recognised, but no action is taken for it.
                        if(TextUtils.equals(type, "15")){
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Logger.d("APP_Receive" + data);
                }
            });
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A URL containing "taobao" ends the wait. Any other URL shows the dialog and issues a
            // new login-status request, so each such page load starts another request chain.
            if(url.contains("taobao")){
                if (mDialog != null) {
                    mDialog.cancel();
                }
            }else{
                if (mDialog != null) {
                    mDialog.show();
                }
                GetTaobaoIsSuccess();
            }
        }

    }

    //退出后清除webview的缓存
    @Override
    protected void onDestroy() {
        //删除运行中生成的文件
        public_frist_webview.clearCache(true);
        // The WebView is cleared, detached and destroyed before super.onDestroy, so it is no
        // longer used afterwards.
        public_frist_webview.clearHistory();
        baseTitleBackLl.removeView(public_frist_webview);
        public_frist_webview.destroy();
        super.onDestroy();
    }

    /**
     * EventBus subscriber: codes "10000" and "100000" close the screen, "10001" is matched but
     * does nothing, and any other code is ignored.
     */
    @Subscribe
    public void onEventMainThread(HttpModuleCodeBean event) {
        //返回是10000
        if (TextUtils.equals(event.getCode(), "10000")) {
            this.finish();
        } else if (TextUtils.equals(event.getCode(), "100000")) {
            this.finish();
        } else if (TextUtils.equals(event.getCode(), "10001")) {
        }
    }

}
