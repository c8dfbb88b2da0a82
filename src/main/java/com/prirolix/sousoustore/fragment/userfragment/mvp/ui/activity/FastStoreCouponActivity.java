/*
 * Shows the user's diamond balance and links to a detail list, a gift screen, a rules web page and
 * a WeChat mini program. Each onResume posts a balance request. Its response fills the count and
 * then starts a second request, whose response fills the mini-program fields and the rule URL. The
 * "use" button and the rule link depend on that second response, so until it arrives the button
 * does nothing and the rule page gets an empty URL. Clicks from the activity's own views and from
 * views inflated into the shared customDialog all arrive at the single onClick switch.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BalanceActivity;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快店优惠券界面
 */
public class FastStoreCouponActivity extends BaseNewSuperActivity {
    private LinearLayout backLinear;//返回键
    private TextView centerTv,couponDetail,couponCountTv,couponRuleTv;
    private Button sendSouLiveBtn,useBtn;
    /**
     * Built and registered in initView with Constant.APP_ID; every later launch request in onClick
     * goes through this instance.
     */
    private IWXAPI api;//微信小程序
    private String userName = "";//小程序原始ID
    private String intentPath = "";//拉起小程序页面的可带参路径
    private String programType = "";//小程序类型
    private String liteName = "";//拉起小程序提示
    /**
     * Empty until the second response arrives. "0" makes the use button show liteCopyRriting as a
     * toast; any other non-empty value opens the confirmation dialog.
     */
    private String isOpenLite = "";//是否开启动态开启小程序功能
    private String liteCopyRriting = "";//小程序提示文案
    private IsOpenTalkHttp isOpenTalkHttp;
    /**
     * Holds whichever dialog was created last; the close, cancel and confirm handlers all dismiss
     * this field.
     */
    private CustomDialog customDialog;
    private View contentView;
    private int dialogWidth;
    private String couponRuleStr = "";//优惠券规则
    private String rule_url = "";//优惠券规则地址

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_faststore_coupon;
    }

    @Override
    protected void initView() {
        // The WeChat SDK needs the app registered under its app id before sendReq can hand a
        // request to WeChat.
        api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        backLinear = (LinearLayout) $(R.id.back_ll);
        centerTv = (TextView) $(R.id.title_tv);
        centerTv.setText("我的喖钻");
        couponDetail = (TextView) $(R.id.tv_right);
        couponDetail.setText("喖钻明细");
        couponDetail.setVisibility(View.VISIBLE);
        couponCountTv = (TextView) $(R.id.couponCountTv);
        sendSouLiveBtn = (Button) $(R.id.sendSouLiveBtn);
        useBtn = (Button) $(R.id.useBtn);
        couponRuleTv = (TextView) $(R.id.couponRuleTv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //提交请求获取喖钻余额
        isOpenTalkHttp = new IsOpenTalkHttp("https://api.shop.example/Soustore/UserCenter/get_integral_account", this, RequestCode.COUPON_BALANCE_CODE, context);
        isOpenTalkHttp.post();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        couponDetail.setOnClickListener(this);
        useBtn.setOnClickListener(this);
        sendSouLiveBtn.setOnClickListener(this);
        couponRuleTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_right://点击喖钻明细，跳转到余额明细界面
                Intent intent = new Intent(context,BalanceActivity.class);
                intent.putExtra("isWallet",false);
                startActivity(intent);
                break;
            case R.id.sendSouLiveBtn:
                Intent souDrillIntent = new Intent(context, FreeOfChargeSouDrillActivity.class);
                // The gift screen uses this displayed text as its upper limit, so it reflects
                // whatever the last balance response wrote here.
                souDrillIntent.putExtra("souDrillNumber", couponCountTv.getText().toString().trim());
                startActivity(souDrillIntent);
                break;
            case R.id.couponRuleTv:
                //跳转到规则页面
                Intent ruleIntent = new Intent(context, HandBookWebview.class);
                // rule_url is filled only by the GET_SMALL_PROGRAM_CODE response; a click before
                // then sends "".
                ruleIntent.putExtra("url", rule_url);
                ruleIntent.putExtra("title", "喖钻规则");
                startActivity(ruleIntent);
                break;
            // closeImg is not in the activity layout; its clicks arrive here only through the
            // listener set on an inflated dialog view.
            case R.id.closeImg:
                customDialog.dismiss();
                break;
            case R.id.useBtn:
                // An empty isOpenLite means the second response has not arrived or lacked the
                // field, and the click is ignored.
                if (!TextUtils.isEmpty(isOpenLite)) {
                    if (TextUtils.equals(isOpenLite, "0")) {
                        //文案
                        cToast.toastShow(context, liteCopyRriting);
                    } else {
                        //弹出窗口，然后拉起小程序
                        showIntentProgramDialog();
                    }
                }
                break;
            case R.id.cancelBtn://取消拉起小程序
                customDialog.dismiss();
                break;
            case R.id.sureBtn://确认拉起小程序
                //拉起小程序动作
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // userName, intentPath and programType all come from the GET_SMALL_PROGRAM_CODE
                // response.
                req.userName = userName; // 填上我们的开发者微信小程序原始id
                if (!TextUtils.isEmpty(intentPath)) {
                    req.path = intentPath;//拉起小程序页面的可带参路径
                }
                // Only the strings "0", "1" and "2" set a type; for example "1" gives 1, while ""
                // or "3" leave miniprogramType at the Req default.
                if (TextUtils.equals(programType, "0")) {
                    req.miniprogramType = 0;//线上版本
                } else if (TextUtils.equals(programType, "1")) {
                    req.miniprogramType = 1;
                } else if (TextUtils.equals(programType, "2")) {
                    req.miniprogramType = 2;
                }
                api.sendReq(req);
                // The confirm dialog is dismissed right after the request is handed to WeChat,
                // whatever the outcome.
                customDialog.dismiss();
                break;
            default:
                break;
        }
    }

    //优惠券规则弹窗显示
    private void showDialog() {
        dialogWidth = DensityUtil.getScreenWidth(context);
        contentView = getLayoutInflater().inflate(R.layout.coupon_rule_layout_view, null);
        TextView couponRuleTv = contentView.findViewById(R.id.couponRuleTv);
        ImageView closeImg = contentView.findViewById(R.id.closeImg);
        closeImg.setOnClickListener(this);
        couponRuleTv.setText(couponRuleStr);
        customDialog = new CustomDialog(context, true, contentView, 0.6f, Gravity.TOP, dialogWidth);
        customDialog.show();
    }

    //提示用户是否拉起小程序窗口
    private void showIntentProgramDialog() {
        // 80% of the screen width, e.g. 1080 px becomes 864 px after the int cast drops the
        // fraction.
        dialogWidth = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        contentView = getLayoutInflater().inflate(R.layout.small_program_layout_view, null);
        TextView programTitle = contentView.findViewById(R.id.programTitle);
        // liteName from the server is placed between the two bracket string resources.
        programTitle.setText("即将带你进入" + getResources().getString(R.string.double_left) + liteName + getResources().getString(R.string.double_right));
        TextView cancelBtn = contentView.findViewById(R.id.cancelBtn);
        TextView sureBtn = contentView.findViewById(R.id.sureBtn);
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        customDialog = new CustomDialog(context, true, contentView, 0.6f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        if (requestCode == RequestCode.COUPON_BALANCE_CODE) {
            try {
                JSONObject json = new JSONObject(resultStr);
                // getJSONObject throws when "data" is missing, which the catch absorbs, leaving
                // the old count on screen.
                JSONObject jsonObject = json.getJSONObject("data");
                // optString yields "" for a missing key, so the count can be set to blank.
                String account_price = jsonObject.optString("account_price");
                couponCountTv.setText(account_price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //查询拉起小程序
            isOpenTalkHttp = new IsOpenTalkHttp("https://api.shop.example/Soustore/UserCenter/user_swish_drill", this, RequestCode.GET_SMALL_PROGRAM_CODE, context);
            isOpenTalkHttp.post();
        } else if (requestCode == RequestCode.GET_SMALL_PROGRAM_CODE) {
            try {
                JSONObject josn1 = new JSONObject(resultStr);
                JSONObject jsonObject = josn1.getJSONObject("data");
                // optString returns "" for absent keys, so each field ends up "" rather than null.
                userName = jsonObject.optString("userName");
                intentPath = jsonObject.optString("path");
                programType = jsonObject.optString("program_type");
                liteName = jsonObject.optString("liteName");
                isOpenLite = jsonObject.optString("is_open_lite");
                liteCopyRriting = jsonObject.optString("lite_copywriting");
                couponRuleStr = jsonObject.optString("rule");
                rule_url = jsonObject.optString("rule_url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String resultStr, RequestCode requestCode) {
    }
}
