/*
 * Shows the user's income page: a posted wallet request returns JSON that fills the balance labels
 * and configures two action buttons. The first button opens a web view at link_url from the
 * response. The second either toasts lite_copywriting when is_open_lite is "0" or opens a dialog
 * whose confirm button launches a WeChat mini program using userName, path and program_type from
 * the response. Until a response arrives these fields are null, so the second button does nothing.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.MyIncomeModel;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyIncomeActivity extends BaseNewSuperActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.myIncomeShowSouDrillTv)
    TextView myIncomeShowSouDrillTv;
    @BindView(R.id.todayIncomeTv)
    TextView todayIncomeTv;
    @BindView(R.id.accumulateIncomeTv)
    TextView accumulateIncomeTv;
    @BindView(R.id.useSouDrillConvertMoneyTv)
    TextView useSouDrillConvertMoneyTv;
    @BindView(R.id.goGiveAwayConvertMoneyTv)
    TextView goGiveAwayConvertMoneyTv;
    /**
     * Filled from the wallet response in handleResult; all stay null until it succeeds.
     */
    private String link_url;
    private String is_open_lite;
    private String liteName;
    private String lite_copywriting;
    private CustomDialog customDialog;
    private int dialogWidth;
    private View contentView;
    private String path;
    private String program_type;
    private String userName;
    /**
     * WeChat API handle, created and registered with Constant.APP_ID in initView and used to send
     * the mini program request.
     */
    private IWXAPI api;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.my_income_activity;
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
        // 将该app注册到微信
        api.registerApp(Constant.APP_ID);
    }

    @Override
    protected void initData() {
        titleTv.setText("我的收益");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("明细");
        //显示数据
        getInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * ButterKnife routes the page's four buttons here; the dialog's buttons go through onClick
     * instead.
     */
    @OnClick({R.id.back_ll, R.id.tv_right, R.id.useSouDrillConvertMoneyTv, R.id.goGiveAwayConvertMoneyTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ShowDetailsActivity.class));
                break;
            case R.id.useSouDrillConvertMoneyTv:
                Intent intent = new Intent(context, HandBookWebview.class);
                // link_url is null if the wallet response has not arrived yet.
                intent.putExtra("url", link_url);
                intent.putExtra("title", "用嗖钻兑换现金");
                startActivity(intent);
                break;
            case R.id.goGiveAwayConvertMoneyTv:
                // A null or empty flag means no response yet, so the click is ignored.
                if (!TextUtils.isEmpty(is_open_lite)) {
                    if (TextUtils.equals(is_open_lite, "0")) {
                        cToast.toastShow(context, lite_copywriting);
                    } else {
                        //弹出跳转小程序的弹窗
                        showIntentProgramDialog();
                    }
                }
                break;
        }
    }


    /**
     * 显示跳转小程序弹窗
     */
    private void showIntentProgramDialog() {
        // Dialog width is 80% of the screen width; a new dialog is built on each click.
        dialogWidth = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        contentView = getLayoutInflater().inflate(R.layout.small_program_layout_view, null);
        TextView programTitle = (TextView) contentView.findViewById(R.id.programTitle);
        // The title wraps liteName between the double_left and double_right string resources.
        programTitle.setText("即将带你进入" + getResources().getString(R.string.double_left) + liteName
                + getResources().getString(R.string.double_right));
        TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancelBtn);
        TextView sureBtn = (TextView) contentView.findViewById(R.id.sureBtn);
        // The dialog buttons use this activity as listener, so their clicks arrive in onClick.
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        customDialog = new CustomDialog(context, true, contentView,
                0.6f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeImg:
                customDialog.dismiss();
                break;
            case R.id.cancelBtn:
                customDialog.dismiss();
                break;
            case R.id.sureBtn:
                //打开小程序
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // userName, path and program_type all come from the second button object in the
                // wallet response.
                req.userName = userName; // 填小程序原始id
                if (!TextUtils.isEmpty(path)) {
                    req.path = path; ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
                }
                // program_type "0", "1" and "2" map to miniprogramType 0, 1 and 2; any other value
                // leaves the request's default.
                if (TextUtils.equals(program_type, "0")) {
                    req.miniprogramType = 0;
                } else if (TextUtils.equals(program_type, "1")) {
                    req.miniprogramType = 1;
                } else if (TextUtils.equals(program_type, "2")) {
                    // 可选打开 开发版，体验版和正式版
                    req.miniprogramType = 2;
                }
                // The request is sent through the registered API and the dialog closes whether or
                // not sending succeeded.
                api.sendReq(req);
                customDialog.dismiss();
                break;
        }
    }


    /**
     * 显示页面数据
     */
    private void getInfo() {
        // RequestCode.LIVEWALLET_WALLET_CENTER tags the request so handleResult can recognize its
        // response.
        PublicEmotionSuperParams mParams = new PublicEmotionSuperParams("https://www.shop.example/Soulive/LiveWallet/wallet_center",
                MyIncomeActivity.this, RequestCode.LIVEWALLET_WALLET_CENTER, this);
        mParams.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Only the wallet response is handled; other request codes are ignored.
        if (RequestCode.LIVEWALLET_WALLET_CENTER.equals(requestCode)) {
            Gson gson = new Gson();
            // The getters are chained without null checks, so a response lacking data or either
            // button object throws here.
            MyIncomeModel model = gson.fromJson(result, MyIncomeModel.class);
            link_url = model.getData().getOne_button().getLink_url();
            is_open_lite = model.getData().getTwo_button().getIs_open_lite();
            liteName = model.getData().getTwo_button().getLiteName();
            lite_copywriting = model.getData().getTwo_button().getLite_copywriting();
            path = model.getData().getTwo_button().getPath();
            program_type = model.getData().getTwo_button().getProgram_type();
            userName = model.getData().getTwo_button().getUserName();
            myIncomeShowSouDrillTv.setText(model.getData().getAll_sou_drill());
            todayIncomeTv.setText(model.getData().getToday_income());
            accumulateIncomeTv.setText(model.getData().getAll_income());
            useSouDrillConvertMoneyTv.setText(model.getData().getOne_button().getName());
            goGiveAwayConvertMoneyTv.setText(model.getData().getTwo_button().getName());

        }
    }

    /**
     * Failures are ignored, leaving the labels empty and the button fields null.
     */
    @Override
    public void handleFailure(String desc, RequestCode requestCode) {

    }
}
