/*
 * Shows the activity rules page in a WebView with JavaScript turned on, loading a path under
 * Constant.SUPER_WEB_URL. The back image, wired in initListener, closes the screen. The network
 * callbacks are empty because this screen sends no request.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.httpmodule.code.RequestCode;

public class InviteRulesActivity extends BaseNewSuperActivity implements View.OnClickListener{

    private ImageView back_img;
    private TextView title_tv;
    private WebView wv_rule;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_invite_rules;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        wv_rule = (WebView) $(R.id.wv_rule);
    }

    @Override
    protected void initData() {
        title_tv.setText("活动规则");
        wv_rule.getSettings().setJavaScriptEnabled(true);
        // Needs wv_rule bound by initView first; the page address is the base URL joined with a
        // fixed path.
        wv_rule.loadUrl(Constant.SUPER_WEB_URL+"/Webapp/Activity_rule");
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }
}
