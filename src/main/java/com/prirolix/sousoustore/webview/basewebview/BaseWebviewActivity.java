/*
 * Hosts a page in the smtt WebView below a title bar built in code, and links the page to the app
 * in three ways. initView reads the url and title extras, builds the views, configures the
 * WebView, exposes local_obj for share data and installs the bridge client, then calls onWebReady
 * for subclasses; initData then loads the url. After each page finish, injected script reads the
 * share and back_url elements into local_obj, and those values decide whether the share button
 * shows. Bridge messages named APP_Receive go to WebBannerDataUtil, and WeChat pay or share
 * outcomes reach the page through sendToPage.
 */
package com.prirolix.sousoustore.webview.basewebview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.WVJBWebViewBannerClient;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.utils.WebBannerDataUtil;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 通用网页页面：加载 Intent 中的 url，标题取 title（为空时用网页标题）。
 * 网页通过桥接的 "APP_Receive" 发来的指令交给 WebBannerDataUtil 处理（支付、分享、跳转等），
 * 处理结果用 sendToPage 回传给网页；网页中含 share_title 等元素时显示分享按钮。
 * 其它网页页面继承本类，并在 onWebReady 中登记自己的静态实例。
 */
public class BaseWebviewActivity extends BaseNewSuperActivity {
    protected WebView mWebView;
    protected TextView mTitleView;
    protected TextView mRightView;
    protected LinearLayout mRootView;
    protected String mUrl;
    protected String mTitle;
    protected WebClient mWebClient;
    protected WebBannerDataUtil mWebBannerDataUtil;

    /** 页面提供的分享内容 */
    protected String share_title;
    protected String share_content;
    protected String share_url;
    protected String share_image;
    protected String share_type;
    protected String back_url;

    /**
     * JavascriptInterface calls do not arrive on the main thread, so the view changes they trigger
     * are posted here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int setLayoutResouceId() {
        // 界面在 initView 中用代码生成
        return 0;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局id为0：内容由本页自己设置，然后加载网页
        initView();
        // initData needs mWebView, which exists only after initView has built the views.
        initData();
    }

    @Override
    protected void initView() {
        // Extras are read before building the views because the title view is filled from mTitle.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        setContentView(buildContentView(this));

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be on for the bridge and for the share-data script injected after each
        // page load.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app's private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // The name must match window.local_obj in the script injected by onPageFinished.
        mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        mWebClient = new WebClient(mWebView);
        mWebView.setWebViewClient(mWebClient);
        mWebBannerDataUtil = new WebBannerDataUtil(this, this, mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            // The page's own title is used only when no title extra was given.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(mTitle)) {
                    mTitleView.setText(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                askForLocation(BaseWebviewActivity.this, origin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only 允许 grants access, and retain false means the answer is not
                        // remembered for later requests.
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        // Called last so subclasses see mUrl, mTitle and mRightView already set.
        onWebReady();
    }

    /**
     * Asks the user whether a page may have the device location. Both buttons answer through
     * the one listener: BUTTON_POSITIVE is 允许, BUTTON_NEGATIVE is 拒绝.
     */
    public static void askForLocation(Context context, String origin, DialogInterface.OnClickListener answer) {
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置，是否允许？")
                .setCancelable(false)
                .setPositiveButton("允许", answer)
                .setNegativeButton("拒绝", answer)
                .show();
    }

    /**
     * 生成界面：标题栏（返回、标题、右侧分享）+ 网页
     */
    private View buildContentView(Context ctx) {
        // Back and share labels take this full height and center their text, so they line up with
        // the bar.
        int barHeight = dp(48);
        mRootView = new LinearLayout(ctx);
        mRootView.setOrientation(LinearLayout.VERTICAL);
        mRootView.setBackgroundColor(Color.WHITE);

        RelativeLayout titleBar = new RelativeLayout(ctx);
        TextView back = new TextView(ctx);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setGravity(Gravity.CENTER);
        back.setPadding(dp(15), 0, dp(15), 0);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(back, backLp);

        mTitleView = new TextView(ctx);
        mTitleView.setTextColor(Color.parseColor("#333333"));
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        // Capped at 220dp and ellipsized so a long title does not run under the back or share
        // labels.
        mTitleView.setMaxWidth(dp(220));
        mTitleView.setText(mTitle == null ? "" : mTitle);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(mTitleView, titleLp);

        mRightView = new TextView(ctx);
        mRightView.setText("分享");
        mRightView.setTextColor(Color.parseColor("#333333"));
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mRightView.setGravity(Gravity.CENTER);
        mRightView.setPadding(dp(15), 0, dp(15), 0);
        // Hidden until disposeShareShow or a subclass decides the page can be shared.
        mRightView.setVisibility(View.GONE);
        mRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick();
            }
        });
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(mRightView, rightLp);
        mRootView.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        mWebView = new WebView(ctx);
        // Height 0 with weight 1 lets the WebView take all the space below the bar.
        mRootView.addView(mWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return mRootView;
    }

    protected int dp(float v) {
        // The result is truncated to whole pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** 网页控件创建完成，子类在此登记自己 */
    protected void onWebReady() {
    }

    @Override
    protected void initData() {
        // With no url nothing loads and the loading dialog is never shown.
        if (!TextUtils.isEmpty(mUrl)) {
            // The loading dialog shown here is cancelled in onPageFinished.
            if (mDialog != null) {
                mDialog.show();
            }
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /** 标题栏返回 */
    protected void onBackClick() {
        finish();
    }

    /** 分享当前网页提供的内容 */
    protected void onShareClick() {
        // Nothing happens until a share url is known, from the page or from a subclass.
        if (!TextUtils.isEmpty(share_url)) {
            new WxshareUtils(this, share_url, share_image, share_title, share_content).show(share_type, false);
        }
    }

    /** 根据网页提供的分享内容决定是否显示分享按钮 */
    protected void disposeShareShow() {
        // Title, text and url are all required; image and type may be empty.
        boolean canShare = !TextUtils.isEmpty(share_title) && !TextUtils.isEmpty(share_content) && !TextUtils.isEmpty(share_url);
        mRightView.setVisibility(canShare ? View.VISIBLE : View.GONE);
    }

    /** 把消息发给网页 */
    public void sendToPage(String msg) {
        // Messages sent before the bridge client exists are dropped.
        if (mWebClient != null) {
            mWebClient.send(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 微信支付 / 分享返回后，把结果告诉网页
        if (WebviewPublic.isPay) {
            // Pay is checked before share, so if both flags are set only the payment result is
            // sent on this resume.
            String errorCode = infoEntity.getWXErrCode();
            // Code "0" sends "success", "-1" sends "cancle" and "-2" sends "fail"; any other code
            // sends nothing but is still reset below.
            if ("0".equals(errorCode)) {
                cToast.toastShow(this, "支付成功");
                sendToPage("success");
            } else if ("-1".equals(errorCode)) {
                cToast.toastShow(this, "支付失败");
                sendToPage("cancle");
            } else if ("-2".equals(errorCode)) {
                cToast.toastShow(this, "用户取消");
                sendToPage("fail");
            }
            // Resetting the code and the flag makes each result reach the page once; a later
            // resume without a new payment sends nothing.
            infoEntity.setWXErrCode("1");
            WebviewPublic.isPay = false;
        } else if (WebviewPublic.isShare) {
            // Any share status other than "2" is reported as shareFail; status and flag are then
            // reset so it is reported once.
            sendToPage("2".equals(Constant.wxShareStatus) ? "shareSuccess" : "shareFail");
            Constant.wxShareStatus = "1";
            WebviewPublic.isShare = false;
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from the layout before it is destroyed.
            mRootView.removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String title, String image, String content, String url, String shareType) {
            // Each call overwrites all five share fields with the page's element contents.
            share_title = title;
            share_image = image;
            share_content = content;
            share_url = url;
            share_type = shareType;
            // disposeShareShow changes mRightView, so it runs on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    disposeShareShow();
                }
            });
        }

        @JavascriptInterface
        public void showBackUrl(String backUrl) {
            // Stores the back_url element's contents as read by the script in onPageFinished.
            back_url = backUrl;
        }
    }

    protected class WebClient extends WVJBWebViewBannerClient {
        public WebClient(WebView webView) {
            // The handler given to the base client replies with a fixed string whenever it
            // receives a callback.
            super(BaseWebviewActivity.this, webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    if (callback != null) {
                        callback.callback("Response for message from ObjC!");
                    }
                }
            });
            registerHandler("APP_Receive", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    // Logs the raw data and hands it to WebBannerDataUtil; the callback is not
                    // answered here.
                    Logger.d("APP_Receive" + data);
                    mWebBannerDataUtil.getJsData(data);
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading dialog started by initData.
            if (mDialog != null) {
                mDialog.cancel();
            }
            // Reads the share elements' innerHTML into showSource; if any element is missing,
            // getElementById returns null, the script stops, and the share fields keep their
            // earlier values.
            view.loadUrl("javascript:window.local_obj.showSource(document.getElementById('share_title').innerHTML,"
                    + "document.getElementById('share_image').innerHTML,"
                    + "document.getElementById('share_content').innerHTML,"
                    + "document.getElementById('share_url').innerHTML,"
                    + "document.getElementById('share_type').innerHTML);");
            // A separate call, so back_url is still read when the share elements are absent.
            view.loadUrl("javascript:window.local_obj.showBackUrl(document.getElementById('back_url').innerHTML);");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Bridge messages use this scheme and are handled by the base client.
            if (url.startsWith("wvjbscheme")) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // Returning false lets the WebView load web links itself.
                return false;
            }
            // tel:、mailto:、weixin:、alipays: 等交给系统处理
            try {
                // If no app handles the scheme, the exception is caught and true is still
                // returned, so the WebView never tries to load it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }
}
