/*
 * Shows the page at Constant.SRIVICE_REG in a standard Android WebView with JavaScript, DOM
 * storage, geolocation and caching enabled, and titles the screen from the page or a fixed
 * fallback. Its fields are bound by ButterKnife through LogoWeviewShowActivity_ViewBinding, and
 * the back row closes the activity.
 */
package com.prirolix.sousoustore.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.resources.Constant;

public class LogoWeviewShowActivity extends BaseNewSuperActivity {


    @BindView(R.id.logoshow_webview_service)
    WebView logoshow_webview_service;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_logowebview_show;
    }

    @Override
    protected void initView() {
        super.initView();
        WebSettings webSettings = logoshow_webview_service.getSettings();
        webSettings.setJavaScriptEnabled(true);


        //启用数据库
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);

        webSettings.setLoadWithOverviewMode(true);
        logoshow_webview_service.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setAppCacheMaxSize(1024 * 1024 * 5);//设置缓冲大小，我设的是5M
        webSettings.setAllowFileAccess(true);
        //不显示缩放控件
        webSettings.setBuiltInZoomControls(false);
        // Cached copies are used even when expired, falling back to the network only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        logoshow_webview_service.setWebViewClient(new webViewClient());
        logoshow_webview_service.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Falls back to a fixed title when the page reports none.
                if (TextUtils.isEmpty(title)) {
                    title_tv.setText("示例商城用户协议");
                } else {
                    title_tv.setText(title);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the fixed address from Constant; this screen reads no intent extras.
        logoshow_webview_service.loadUrl(Constant.SRIVICE_REG);

    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * Keeps every link inside this WebView by loading it directly and reporting the request as
     * handled, so no external browser is started.
     */
    private class webViewClient extends WebViewClient {
        // 在当前WebView中打开链接
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


    }
}
