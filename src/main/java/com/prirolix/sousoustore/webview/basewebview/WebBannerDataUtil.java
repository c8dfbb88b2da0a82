/*
 * Connects a Tencent X5 WebView page to its hosting Activity through a JavaScript bridge. JSON
 * messages that the page sends to the "APP_Receive" handler reach getJsData, which can finish the
 * Activity, open a WeChat share, or close the life-pay screen together with this one.
 * MyWebViewClient registers that handler. It also shows mDialog when a new URL is loaded, cancels
 * it when a page finishes, and then asks the page to pass six share fields to a page-side
 * showSource function. The constructor keeps the context, Activity and WebView, and prepares the
 * image loader.
 */
package com.prirolix.sousoustore.webview.basewebview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.NewApsmLifePayActivity;
import com.norraren.baseutils.view.WVJBWebViewBannerClient;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *     获取js数据类
 */
public class WebBannerDataUtil implements IResult {
    private MyWebViewClient webViewClient;
    private RelativeLayout mRelativeLayout;

    private WebView mWebview;
    /**
     * Progress dialog for page loads: MyWebViewClient shows it when a URL load is intercepted and
     * cancels it when a page finishes. Both calls are skipped while it is null.
     */
    private Dialog mDialog;
    private Dialog mAuthenDialog;

    private TextView shot_text_top_hit;
    private ImageView shot_image_header;
    private TextView shot_text_name;
    private TextView shot_text_money;
    private ImageView shot_image_zxing;
    private TextView shot_text_bottom;

    private Activity mActivity;
    private Context mContext;


    String realname_type ;

    private IWXAPI api;
    private int isSouchtAndMessage = 0 ;
    private String type_id = "" ;

    private boolean isSendVideo = false ;
    private final int INITENT_REQUREST_CODE = 123;

    private String pay_type ;//支付方式
    private String pay_info ;//支付信息

    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    
    /**
     * The context is used to build WeChat shares, and the activity is the screen closed by type 4
     * and type 18 messages. initImageLoaderData runs here, so the public imageLoader field is set
     * before any caller can read it.
     */
    public WebBannerDataUtil(Context context, Activity activity, WebView webView) {
        mContext = context ;
        mActivity = activity ;
        mWebview =  webView  ;

        initImageLoaderData() ;
    }

    
    
    /**
     * 初始化下载的参数
     */
    private void initImageLoaderData(){
        // getInstance returns the process-wide singleton, so every instance of this class shares
        // the same loader.
        imageLoader = ImageLoader.getInstance(); // 获取ImageLoader的实例
        initImageLoaderConfig();
    }
    private void initImageLoaderConfig(){

    }

    
    
    /**
     * @param realNameData
     *              获取并处理JS传来的数据
     */
    public void getJsData(Object realNameData) {
        try {
            // Appending an empty string turns any payload into text. A null payload becomes
            // "null", which is not a JSON object, so it ends in the catch below.
            JSONObject jsonObject = new JSONObject(realNameData+"");
            // optString gives "" when "type" is missing, so such a message matches no branch and
            // is ignored.
            String typeString = jsonObject.optString("type") ;

            //关闭当前界面
            if (TextUtils.equals(typeString, "4")) {
                mActivity.finish();

            } else if (TextUtils.equals(typeString, "2")) {
                //分享
                String share_type = jsonObject.optString("share_type");
                // Only share_type "2" opens a share, and any other value does nothing. For
                // example, {"type":"2","share_type":"2","share_url":"u","share_desc":"d"} builds a
                // share whose extended content is "d详情请戳：u".
                if ("2".equals(share_type)) {
                    String share_title = jsonObject.optString("share_title");
                    String share_content = jsonObject.optString("share_desc");
                    String share_image = jsonObject.optString("share_img");
                    String share_url = jsonObject.optString("share_url");
                    String share_flag = jsonObject.optString("flag");

                    WxshareUtils wxshareUtils = new WxshareUtils(mContext,
                            share_url, share_image, share_title, share_content);

                    //扩展微信分享链接内容
                    wxshareUtils.setInv_fans_content(share_content + "详情请戳：" + share_url);
                    wxshareUtils.show("1", false);
                }


            } else if (TextUtils.equals(typeString, "18")) {
                // The life-pay screen is reached through a static reference. While it is null, a
                // type 18 message closes neither screen, not even mActivity.
                if (NewApsmLifePayActivity.apsmLifePayActivity != null) {
                    NewApsmLifePayActivity.apsmLifePayActivity.finish();
                    mActivity.finish();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, and the page gets no reply.
            e.printStackTrace();
        }

    }

    /**
     * @param status_code
     * @param requestCode
     *              服务器返回错误时回调
     */
    @Override
    public void handleFailure(String status_code, RequestCode requestCode) {

    }

    /**
     * @param result
     * @param requestCode
     *              服务器返回数据时回调
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }


    /**
     * 构造WebViewClient  用于加载h5数据
     */
    class MyWebViewClient extends WVJBWebViewBannerClient {

        /**
         * The default handler answers any message that has no named handler with a fixed string.
         * Registering "APP_Receive" here means page messages are routed as soon as the client
         * exists. The greeting sent afterwards only has its reply logged.
         */
        public MyWebViewClient(WebView webView) {
            super(mActivity, webView, new WVJBWebViewBannerClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewBannerClient.WVJBResponseCallback jsCallback) {
                    jsCallback.callback("Response for message from ObjC!");
                }
            });
            //开启日志
            enableLogging();

            //实现APP与JS通讯
            registerHandler("APP_Receive", new WVJBWebViewBannerClient.WVJBHandler() {

                @Override
                public void request(Object data, WVJBWebViewBannerClient.WVJBResponseCallback jsCallback) {
                    Logger.d("APP_Receive" + data);
                    //获取到JS数据后处理
                    getJsData(data);
                }
            });

            //给JS发送数据
            send("A string sent from ObjC before Webview has loaded.", new WVJBWebViewBannerClient.WVJBResponseCallback() {
                @Override
                public void callback(Object responseData) {
                    Logger.d("Object" + responseData);
                }
            });
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            //加载新的URL 显示网络对话框
            if (mDialog != null) {
                mDialog.show();
            }
            // The override decision is left to the bridge client's superclass. The dialog is shown
            // whatever that decision is.
            return super.shouldOverrideUrlLoading(webView, s);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }


        /**
         * 页面加载完毕 关闭网络对话框
         *
         * @param webView
         * @param s
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            // The superclass's own page-finished handling runs first. Then the dialog is
            // cancelled, which also fires any cancel listener on it. Finally the page is asked to
            // call window.local_obj.showSource with the innerHTML of the share_title, share_image,
            // share_content, share_url, share_type and back_url elements. If local_obj or any of
            // those elements is missing, the script fails inside the page.
            super.onPageFinished(webView, s);

            //隐藏网络请求对话框
            if (mDialog != null) {
                mDialog.cancel();
            }
            //注入js函数
            webView.loadUrl("javascript:window.local_obj.showSource(document.getElementById('share_title').innerHTML,document.getElementById('share_image').innerHTML,document.getElementById('share_content').innerHTML,document.getElementById('share_url').innerHTML,document.getElementById('share_type').innerHTML,document.getElementById('back_url').innerHTML);");
        }
    }
}
