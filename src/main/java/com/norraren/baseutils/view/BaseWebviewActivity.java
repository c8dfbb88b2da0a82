/*
 * Activity that shows a web page in a WebView, with the title and URL taken from the intent. A
 * loading dialog from the base class is shown while the page loads and cancelled when it finishes,
 * and a bridge client lets the page send messages back to the app. Back steps through the web
 * history before leaving the page, and the WebView is destroyed along with the activity.
 */
package com.norraren.baseutils.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norraren.baseutils.R;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用网页页面：Intent 传入 url（网址）和 title（标题，为空时使用网页标题）。
 * 网页通过 "APP_Receive" 发送 type=15 时关闭本页面。
 */
public class BaseWebviewActivity extends BaseParentNewSuperActivity implements View.OnClickListener {
    private WebView mWebView;
    private TextView mTitleView;
    private String mTitle;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.base_activity_webviewone;
    }

    @Override
    protected void initView() {
        // With no title, the header stays blank until the page's own title is available.
        mTitle = getIntent().getStringExtra("title");
        findViewById(R.id.baseTitleBackLl).setOnClickListener(this);
        findViewById(R.id.baseRightImageView).setVisibility(View.GONE);
        mTitleView = $(R.id.baseTitleTv);
        mTitleView.setText(mTitle == null ? "" : mTitle);
        mWebView = $(R.id.baseX5WebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        mWebView.setWebViewClient(new BaseWebViewClient(mWebView));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // With no URL, nothing loads and the dialog is not shown.
        if (!TextUtils.isEmpty(url)) {
            mDialog.show();
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.baseTitleBackLl) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity stays open while the page still has
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    private class BaseWebViewClient extends WVJBWebViewBannerClientOne {
        BaseWebViewClient(WebView webView) {
            // This default handler answers whatever it receives with a fixed string.
            super(BaseWebviewActivity.this, webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    callback.callback("Response for message from ObjC!");
                }
            });
            registerHandler("APP_Receive", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback callback) {
                    Logger.d("APP_Receive" + data);
                    try {
                        // The data is turned into a string and parsed as JSON. optString turns a
                        // number into text, so both {"type":15} and {"type":"15"} close the page;
                        // data that is not JSON only prints a stack trace.
                        JSONObject jsonObject = new JSONObject(data + "");
                        if (TextUtils.equals(jsonObject.optString("type"), "15")) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The isShowing check lets later page loads, which never show the dialog, skip the
            // cancel.
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.cancel();
            }
            // This runs on every finished page, so without an intent title the header follows
            // navigation.
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(view.getTitle())) {
                mTitleView.setText(view.getTitle());
            }
        }
    }
}
