/*
 * Shows the charging rules page in a WebView with JavaScript on, under a fixed title. It sends no
 * requests of its own, so the request callbacks and the other hooks are empty.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.base.UtilBase;
import com.norraren.httpmodule.code.RequestCode;

public class ChargingRulesActivity extends BaseNewSuperActivity {
    private ImageView back_img;
    private TextView title_tv;
    private WebView webview;

    @Override
    protected int setLayoutResouceId() {


        return R.layout.activity_charging_rules;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 实例化控件
     */
    @Override
    protected void initView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("收费规则");
        back_img = (ImageView) findViewById(R.id.back_img);
        new UtilBase(this).name(back_img);
        webview = (WebView) findViewById(R.id.charge_rule_webview);
        // Drops that JavaScript interface name from the view before JavaScript is enabled.
        webview.removeJavascriptInterface("searchBoxJavaBredge_");
        webview.getSettings().setJavaScriptEnabled(true);

        webview.loadUrl("https://www.app-service.example/Index/member/chargerole/types/app");
        // The client set here keeps link navigation inside this WebView.
        webview.setWebViewClient(new HelloWebViewClient());
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleFailure(String failure, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }
}
