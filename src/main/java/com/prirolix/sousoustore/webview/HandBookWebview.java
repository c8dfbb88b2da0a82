/*
 * Shows a web page inside a Tencent X5 WebView, taking its URL, fallback title, external share
 * link and origin from the launching intent, and links the page to native code in three ways: a
 * JavaScript interface named local_obj, a WVJB message bridge with an APP_Receive handler, and
 * replies pushed back through the static dataPayTrueDispose. After each page load, injected
 * scripts read share fields from elements in the page and pass them to a handler that toggles the
 * share icon. Navigation requests are sorted by scheme and suffix into in-page loads or system
 * intents. On resume, static payment and share flags set elsewhere are turned into replies to the
 * page and then reset.
 */
package com.prirolix.sousoustore.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.WVJBWebViewBannerClient;
import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;
import com.prirolix.sousoustore.webview.utils.WebBannerDataUtil;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;

public class HandBookWebview extends BaseNewSuperActivity {
    private WebView webview_service;
    /**
     * Static so that the static dataPayTrueDispose can reach the bridge; it holds the client of
     * the most recently created page, replaced in each initView.
     */
    public static MyWebViewClient webViewClient;
    private String mUrl;
    private String mTitle;
    private String share_title;
    /**
     * External share link from the url_share extra; when it is set the text button is shown and
     * the handler never toggles the share icon.
     */
    private String ShareUrl;
    private String share_content;
    /**
     * Share fields filled from the page by showSource; share_title, share_content and share_url
     * must all be non-empty for the share icon to appear.
     */
    private String share_url;
    private String share_image;
    public String share_type;
    private IWXAPI api;

    String back_url;
    private TextView tv_right;
    private LinearLayout back_ll;
    private TextView mTextView;
    private ImageView tv_imageright;
    private LinearLayout handbook_linear;
    private static final int MSG_NUMBER = 1;
    /**
     * Result code 11, returned to the caller whenever the page is closed by the back key or the
     * back row.
     */
    private static int RESILTCODE = 11;
    private LinearLayout title_main_view;
    private static final String INJECTION_TOKEN="**injection**";
    public static Activity mActivity;
    WebBannerDataUtil mWebPayDataUtil;
    private boolean isfullscreen;
    /**
     * Set from the is_from extra; the value logoActivity makes closing this page start
     * NewRecycleHomeActivity first.
     */
    String is_from = "";

    /**
     * Created with no Looper argument, so it handles messages on the thread that builds the
     * activity; showSource posts MSG_NUMBER here to move the share-icon update off the JavaScript
     * call.
     */
    private Handler mHandle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==MSG_NUMBER){
                // 判断是否为空  显示分享按钮
                if (TextUtils.isEmpty(ShareUrl)){
                    disposeShareShow();
                }
            }
        }
    };
    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    protected int setLayoutResouceId() {

        // Reads the launch extras into fields that initData and the click handlers use; a missing
        // string extra leaves its field null, which TextUtils.isEmpty treats as empty.
        Intent intent = getIntent();
        isfullscreen = intent.getBooleanExtra("isfullscreen", false);
        mUrl=intent.getStringExtra("url");
        mTitle=intent.getStringExtra("title");
        ShareUrl = intent.getStringExtra("url_share");
        is_from = intent.getStringExtra("is_from");
        return R.layout.activity_handbook;
    }

    @Override
    protected void initData() {
        // Registers the app with the WeChat SDK, using the share id from guideEntity, before any
        // share from this page.
        api = WXAPIFactory.createWXAPI(this, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        // The loading dialog stays up until MyWebViewClient.onPageFinished cancels it.
        if(mDialog!=null){
            mDialog.show();
        }
        // Nothing is loaded when the url extra is absent or empty.
        if (!TextUtils.isEmpty(mUrl)) {
            webview_service.loadUrl(mUrl);
        }

        // 隐藏头部
        if (isfullscreen) {
            setStatusHurdle();
        }

        // A present url_share turns the right-hand text into a button whose click opens that link
        // through the system, handled in onClick.
        if(!TextUtils.isEmpty(ShareUrl)){
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("继续分享");
            tv_right.setOnClickListener(this);
        }else{
            tv_right.setVisibility(View.GONE);
        }
    }

    /**
     * 设置沉浸式状态栏
     */
    private void setStatusHurdle() {
        title_main_view.setVisibility(View.GONE);
        // On API 21 and later the content is laid out behind a transparent status bar; on older
        // versions only the title bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initView() {
        title_main_view = (LinearLayout) $(R.id.title_main_view);
        mTextView=(TextView)$(R.id.title_tv);
        back_ll=(LinearLayout)$(R.id.back_ll);
        tv_imageright=(ImageView)$(R.id.tv_imageright);
        handbook_linear=(LinearLayout)$(R.id.handbook_linear);

        tv_imageright.setBackgroundResource(R.drawable.dividually);
        tv_imageright.setVisibility(View.GONE);

        webview_service =(WebView)findViewById(R.id.webview_service);
        tv_right=(TextView)findViewById(R.id.tv_right);
        WebSettings webSettings = webview_service.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes InJavaScriptLocalObj to page scripts as window.local_obj, which the scripts
        // injected in onPageFinished call.
        webview_service.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");

        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webview_service.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setAppCacheMaxSize(1024*1024*5);//设置缓冲大小，我设的是5M
        webSettings.setAllowFileAccess(true);
        // 不可以进行放大
        webSettings.setBuiltInZoomControls(false);
        // Serves cached copies, even expired ones, before going to the network, so a revisited
        // page can show older content.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Replaces the static client used by dataPayTrueDispose; mWebPayDataUtil is built
        // afterwards, which works because the APP_Receive handler reads that field only when a
        // message arrives.
        webViewClient = new MyWebViewClient(webview_service);
        webViewClient.enableLogging();
        webview_service.setWebViewClient(webViewClient);
        mWebPayDataUtil=new WebBannerDataUtil(context,HandBookWebview.this,webview_service);
        webview_service.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Falls back to the title extra when the page supplies no title.
                if(TextUtils.isEmpty(title)){
                    mTextView.setText(mTitle);
                }else{
                    mTextView.setText(title);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissionsCallback callback) {
                // Asks the user through a dialog; the origin is granted only if the positive
                // button is pressed, and the grant is not retained (third argument false).
                BaseWebviewActivity.askForLocation(HandBookWebview.this, origin, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
                    }
                });
                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
        });
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_imageright.setOnClickListener(this);
    }

    /**
     * Methods called by page scripts; they only store values and post to mHandle, leaving view
     * changes to the handler.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String title,String image,String content,String url,String share_type ) {
            Logger.d("InJavaScriptLocalObj");
            share_title=title;
            share_content=content;
            share_url=url;
            share_image=image;
            HandBookWebview.this.share_type =share_type;
            mHandle.sendEmptyMessage(MSG_NUMBER);
        }

        /**
         * Receives the innerHTML of the back_url element after each page load.
         */
        @JavascriptInterface
        public void showBackUrl(String back_url) {
            HandBookWebview.this.back_url=back_url;
        }


    }
    /**
     * Shows the share icon only when title, content and url are all non-empty; image and type are
     * not checked. Example: a page with share_title and share_url but an empty share_content
     * leaves the icon gone.
     */
    private void disposeShareShow() {
        if(!TextUtils.isEmpty(share_title)&&!TextUtils.isEmpty(share_content)&&!TextUtils.isEmpty(share_url)){
            tv_imageright.setVisibility(View.VISIBLE);
        }else{
            tv_imageright.setVisibility(View.GONE);
        }
    }

    /**
     * Bridge client that answers WVJB messages, injects the share scripts after each load and
     * routes navigation requests.
     */
    class MyWebViewClient extends WVJBWebViewBannerClient {
        public MyWebViewClient(WebView webView) {
            // The default handler passed to the base answers every message it receives with a
            // fixed string.
            super(HandBookWebview.this, webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    callback.callback("Response for message from ObjC!");
                }
            });
            //一般在加载url前，注册一个处理器
            enableLogging();
            // Messages named APP_Receive are handed to WebBannerDataUtil; no reply is sent through
            // the callback.
            registerHandler("APP_Receive", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    // 这里拦截JS传递过来的参数
                    mWebPayDataUtil.getJsData(data);
                    Logger.d("APP_Receive"+data);
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Closes the loading dialog shown in initData.
            if(mDialog!=null){
                mDialog.cancel();
            }

            // Runs in the page after load; if any of the five elements is missing, getElementById
            // returns null, reading innerHTML throws in the script and showSource is not called,
            // so the earlier share values remain.
            view.loadUrl("javascript:window.local_obj.showSource(document.getElementById('share_title').innerHTML," +
                    "document.getElementById('share_image').innerHTML," +
                    "document.getElementById('share_content').innerHTML," +
                    "document.getElementById('share_url').innerHTML," +
                    "document.getElementById('share_type').innerHTML" +
                    ");");

            // Sent as a separate script, so a missing back_url element does not stop the share
            // call above, and the reverse.
            view.loadUrl("javascript:window.local_obj.showBackUrl(document.getElementById('back_url').innerHTML);");

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("wvjbscheme")) {
                // Bridge URLs are always consumed; the queue is flushed only when the URL carries
                // the queue marker.
                if (url.indexOf("__WVJB_QUEUE_MESSAGE__") > 0) {
                    flushMessageQueue();
                }
                return true;//拦截此URL，否则Android会弹出无法打开该连接的让你输入的对话框
            } else if (url.startsWith("mailto:")) {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                view.getContext().startActivity(intent);
                return true;
            } else if (url.endsWith(".mp3")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setDataAndType(uri, "audio/*");
                mContext.startActivity(intent);
                return true;
            } else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
                // 用系统自带的播放视频工具
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Video opens in the system player, and this page is finished right after the
                // launch.
                intent.setDataAndType(Uri.parse(url), "video/*");
                mContext.startActivity(intent);
                mContext.finish();
                return true;
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                // Returning false lets the WebView itself load http and https pages.
                return false;
            }
            else if (url.startsWith("scheme:") || url.startsWith("scheme:")) {
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } else if (url.startsWith("intent:")) {
                // 处理启动连接
                try {
                    // intent: links are opened as plain ACTION_VIEW URIs in a new task; a failure
                    // to start is printed and the request is still consumed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("tel:")) {
                // 处理启动连接tel:
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } else if (url.startsWith("com.") || url.startsWith("m.") ) {
                // URLs starting with com. or m. are consumed without opening anything.
                return true;
            } else {

                try {
                    // Any other scheme goes to the system; if no app can take it, the exception is
                    // printed and the WebView still does not navigate.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;

            }
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }

    }

    @Override
    protected void processLogic() {

    }
    /**
     * 监听回退键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the page on each press; it never steps back through WebView history.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // When opened with is_from logoActivity, the home screen is started before this
                // page closes, so the back press lands there.
                if(!TextUtils.isEmpty(is_from)&&"logoActivity".equals(is_from)){
                    Intent mintent=new Intent(this,NewRecycleHomeActivity.class);
                    startActivity(mintent);
                }
                setResult(RESILTCODE);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                if(!TextUtils.isEmpty(is_from)&&"logoActivity".equals(is_from)){
                    Intent mintent=new Intent(this,NewRecycleHomeActivity.class);
                    startActivity(mintent);
                }
                setResult(RESILTCODE);
                finish();
                break;
            case  R.id.tv_imageright:
                // Passes the share values last reported by showSource, with share_type, to the
                // WeChat share helper.
                new WxshareUtils(context,share_url, share_image, share_title, share_content).show(share_type,false);
                break;
            case R.id.tv_right:
                // Opens the url_share link outside the app; this button is visible only when that
                // link is non-empty.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(ShareUrl);
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView from its container before destroying it.
        handbook_linear.removeView(webview_service);
        webview_service.destroy();
    }

    /**
     * 把消息发送给H5页面
     * @param msg
     */
    public static void dataPayTrueDispose(String msg) {
        // Sends msg to the page through the static bridge client; the page's reply is ignored.
        webViewClient.send(msg, new WVJBWebViewBannerClient.WVJBResponseCallback(){
            @Override
            public void callback(Object data) {
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Payment is checked first: when both flags are set, only the payment result is handled on
        // this resume.
        if(WebviewPublic.isPay==true){
            getWXErrorCode();
        }else if(WebviewPublic.isShare){
            // Share status 2 is reported as shareSuccess and any other value as shareFail; the
            // status is then reset to 1 and the flag cleared, so a later resume sends nothing.
            if (com.prirolix.sousoustore.resources.Constant.wxShareStatus.equals("2")) {
                dataPayTrueDispose("shareSuccess");
            }else{
                dataPayTrueDispose("shareFail");
            }
            com.prirolix.sousoustore.resources.Constant.wxShareStatus = "1";
            WebviewPublic.isShare=false;
        }
    }
    private void getWXErrorCode() {
        String errorCode=infoEntity.getWXErrCode();
        // Maps the stored WeChat error code to a page reply and a toast: 0 sends success, -1 sends
        // cancle, -2 sends fail; any other code, such as the reset value 1, sends nothing.
        if(errorCode.equals("0")){
            cToast.toastShow(context,"支付成功");
            dataPayTrueDispose("success");
        }else if(errorCode.equals("-1")){
            dataPayTrueDispose("cancle");
            cToast.toastShow(context,"支付失败");
        }else if (errorCode.equals("-2")){
            dataPayTrueDispose("fail");
            cToast.toastShow(context,"用户取消");
        }
        // Resets the code and the flag so the same result is not reported again on the next
        // resume.
        infoEntity.setWXErrCode("1");
        WebviewPublic.isPay=false;
    }
}
