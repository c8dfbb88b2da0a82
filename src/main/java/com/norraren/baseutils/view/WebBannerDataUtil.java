/*
 * Connects a page in the SDK WebView to native code through a JavaScript bridge client.
 * MyWebViewClient registers an "APP_Receive" handler whose messages go to getJsData, which parses
 * them as JSON and finishes the host activity when "type" is "15". The same client shows mDialog,
 * when one is set, as a URL load is intercepted, and cancels it when the page finishes. It then
 * asks the page to hand its share fields to window.local_obj. The class also implements IResult so
 * it can receive network callbacks.
 */
package com.norraren.baseutils.view;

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
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBannerDataUtil  implements IResult {
    private Context mContext;
    private Activity mActivity;
    private MyWebViewClient webViewClient;
    private TextView shot_text_bottom;
    private TextView shot_text_money;
    String realname_type;

    private TextView shot_text_name;
    private TextView shot_text_top_hit;
    private Dialog mAuthenDialog;
    private IWXAPI api;
    private String pay_type;
    private String pay_info;

    private RelativeLayout mRelativeLayout;
    private ImageView shot_image_header;
    private ImageView shot_image_zxing;
    private android.app.Dialog mDialog;

    public ImageLoader imageLoader;
    public DisplayImageOptions options;
    private WebView mWebview;
    private int isSouchtAndMessage = 0;
    private String type_id = "";

    private boolean isSendVideo = false;

    /**
     * Keeps the three references for the inner client and fetches the ImageLoader singleton before
     * any image work.
     */
    public WebBannerDataUtil(Context context, Activity activity, WebView webview) {
        this.mContext = context;
        this.mActivity = activity;
        this.mWebview = webview;

        initImageLoaderData();
    }

    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
    }

    private final int INITENT_REQUREST_CODE = 123;

    /**
     * Concatenating with "" turns a null message into "null", which the JSONObject constructor
     * rejects, so that case lands in the catch. optString gives "" when "type" is missing, so only
     * an explicit "15" closes the activity.
     */
    public void getJsData(Object data) {

        try {
            JSONObject jsonObject = new JSONObject(data + "");
            String type = jsonObject.optString("type");
            if (TextUtils.equals(type, "15")) {
                mActivity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleResult(String data, RequestCode callCode) {

    }

    @Override
    public void handleFailure(String data, RequestCode callCode) {

    }

    /**
     * Bridge client bound to mActivity; it is built per WebView and routes page messages into this
     * object's getJsData.
     */
    class MyWebViewClient extends WVJBWebViewBannerClient {
        public MyWebViewClient(WebView webView) {
            // This handler, passed to the super constructor, answers every message it receives
            // with the same fixed string.
            super(mActivity, webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    jsCallback.callback("Response for message from ObjC!");
                }
            });


            this.enableLogging();

            //注册处理事件
            this.registerHandler("APP_Receive", new WVJBWebViewBannerClient.WVJBHandler() {
                @Override
                public void request(Object data, WVJBWebViewBannerClient.WVJBResponseCallback jsCallback) {
                    // Messages sent under the "APP_Receive" name are logged and then parsed by
                    // getJsData.
                    Logger.d("APP_Receive" + data);
                    getJsData(data);

                }
            });

            // Queues a message to the page before it loads; the page's reply is only logged.
            this.send("A string sent from ObjC before Webview has loaded.", new WVJBWebViewBannerClient.WVJBResponseCallback() {

                @Override
                public void callback(Object data) {
                    Logger.d("Object" + data);
                }

            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After the base handling, the loading dialog is closed, then a script reads the
            // innerHTML of six elements by id and passes them in order to
            // window.local_obj.showSource. If any id is absent in the page, getElementById returns
            // null and the script stops with an error.
            super.onPageFinished(view, url);

            if (mDialog != null) {
                mDialog.cancel();


            }

            //读取网页中的分享信息并交给本地对象
            view.loadUrl("javascript:" +
                    "window.local_obj.showSource(" +
                    "document.getElementById('share_title').innerHTML," +
                    "document.getElementById('share_image').innerHTML," +
                    "document.getElementById('share_content').innerHTML," +
                    "document.getElementById('share_url').innerHTML," +
                    "document.getElementById('share_type').innerHTML," +
                    "document.getElementById('back_url').innerHTML" +

                    ");");


        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shows the loading dialog that onPageFinished later cancels, then leaves the decision
            // to the base client.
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
