/*
 * Shows the promoter service agreement page in a WebView with an agree/disagree pair of image
 * toggles and a confirm button. The isAgree flag starts true, and initData draws the two images to
 * match it. onViewClicked flips the flag and swaps both drawables at once, so the images always
 * show opposite states. Confirm posts the submit request only while isAgree is true and shows a
 * toast otherwise. When the INVITE_SUBMIT_RESULT reply arrives, handleResult opens
 * PromoterInviteRebateActivity and closes this screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.NoParamsPublicHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * PromoterServiceAgreementActivity
 *
 * @内容摘要:服务协议
 */
public class PromoterServiceAgreementActivity extends BaseNewSuperActivity {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.promoterServiceAgreementWebView)
    WebView promoterServiceAgreementWebView;
    @BindView(R.id.agreePromoterServiceAgreementImage)
    ImageView agreePromoterServiceAgreementImage;
    @BindView(R.id.noAgreePromoterServiceAgreementImage)
    ImageView noAgreePromoterServiceAgreementImage;
    @BindView(R.id.promoterServiceAgreementCofinTv)
    TextView promoterServiceAgreementCofinTv;
    /**
     * Starts as true, which matches the selected and unselected drawables set in initData.
     */
    private boolean isAgree = true;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titleTv.setText("服务协议");

        WebSettings webSettings = promoterServiceAgreementWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Private app directory named "database". It is used only as the geolocation database path
        // below.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);

        promoterServiceAgreementWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // 滚动条覆盖在内容之上

        // 1024 * 1024 * 5 = 5,242,880 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 5); // 设置缓存大小
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // A cached copy of the page is used even when stale; the network is used only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        promoterServiceAgreementWebView.loadUrl("https://www.store.example/Frontserver/Webapp/reg_server");

        // Initial look matches isAgree = true: agree shows the selected image and disagree the
        // unselected one.
        agreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_imagepng);
        noAgreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_unimagepng);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.promoter_service_agreement_activity;
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.agreePromoterServiceAgreementImage, R.id.noAgreePromoterServiceAgreementImage, R.id.promoterServiceAgreementCofinTv,R.id.back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both toggle cases set the flag and both drawables together, so the images cannot
            // disagree with isAgree.
            case R.id.agreePromoterServiceAgreementImage:
                isAgree = true;
                agreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_imagepng);
                noAgreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_unimagepng);
                break;
            case R.id.noAgreePromoterServiceAgreementImage:
                isAgree = false;
                agreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_unimagepng);
                noAgreePromoterServiceAgreementImage.setBackgroundResource(R.drawable.promoter_service_agreement_imagepng);
                break;
            case R.id.promoterServiceAgreementCofinTv:
                // Declining only shows the toast; no request is sent and the screen stays open.
                if (isAgree){
                    submit();
                }else {
                    Toast.makeText(context, "同意协议才能确定", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.back_ll:
                finish();
                break;
        }
    }

    private void submit(){
        // Passes this activity as the callback, with INVITE_SUBMIT_RESULT as the code that
        // handleResult checks for.
        NoParamsPublicHttp http = new NoParamsPublicHttp("https://www.store.example/Soustore/Invite/submit_result",this,RequestCode.INVITE_SUBMIT_RESULT,this);
        http.post();
    }
    /**
     * On failure nothing changes, so the user stays on the page and can press confirm again.
     */
    @Override
    public void handleFailure(String data, RequestCode code) {

    }

    @Override
    public void handleResult(String data, RequestCode code) {
        // Replies tagged with any other request code are ignored.
        if (RequestCode.INVITE_SUBMIT_RESULT.equals(code)){
            Intent intent = new Intent();
            intent.setClass(context, PromoterInviteRebateActivity.class);
            startActivity(intent);
            // Closing this screen after starting the rebate screen means Back from there does not
            // return to the agreement.
            finish();
        }
    }
}
