/*
 * Runs the checkout screen for a commission order: it reads the order id and amounts from the
 * launching intent, loads the wallet balance, lets the user pick a payment type, and posts the
 * order id and chosen type to the payment endpoint. The reply carries either Alipay data, which
 * goes to PayUtils with outcomes returned through the three listener callbacks, or WeChat fields,
 * which go to the WeChat app with isChatPay set so onResume reads the stored result code on
 * return. Success opens GoodCommissionOrderPaySuccessActivity and finishes this screen. Back
 * presses are caught by a leave-confirmation dialog, and its buttons and the pay rows all go
 * through onClick.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.commission.model.AppCommissionPayModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.GoodsPayHttp;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PayUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付
 */
public class GoodCommissionOrderPayActivity extends BaseNewSuperActivity implements PayUtils.OnAliPayStatusListener {
    /**
     * Static reference to the live instance, set in initView, so the success screen can finish
     * this screen once the user moves on.
     */
    public static Activity mActivity;
    /**
     * Request code for the recharge screen; onActivityResult refreshes the balance when that
     * request returns, whatever its result code.
     */
    private static int RECHARGECODE = 10;//充值
    /**
     * Result code set just before finishing after a successful payment.
     */
    private static int RESILTCODE = 11;
    /**
     * Selected payment type as sent to the server: 3 WeChat (the default), 1 balance, 2 Alipay.
     */
    private int payType = 3;

    private ImageView balanceCheckbox, wechatCheckbox, alipayCheckbox;
    private RelativeLayout balanceRel, wechatRel, alipayRel;
    private LinearLayout backll, specialLinear, payLayout;
    private TextView centerTv, goodMoneyTv, discountTv, specialTv, surePayBtn, balanceMoneyTv;
    private IWXAPI api;
    /**
     * Set after a WeChat request is sent; onResume checks it to read the WeChat result once, and
     * getWXErrorCode clears it again.
     */
    private boolean isChatPay = false;
    private PayUtils payUtils;
    private String order_id = "";//订单id
    private double goodsMoneySum = 0.00;
    private double specialMoney = 0.00;
    private double balance = 0;
    /**
     * Order time limit shown in the leave dialog; replaced by comsion_order_time from the balance
     * reply, and stays "30" if that reply never succeeds.
     */
    private String payTime = "30";

    @Override
    protected void processLogic() {

    }

    private GoodsPayHttp mGoodsPayHttp;
    private String before_encry;

    private BalanceHttp mBalanceHttp;
    private boolean isRecharge = false;
    private String type = "";
    private String reward_title = "";
    private String reward_content = "";

    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent != null) {
            order_id = intent.getStringExtra("orderId");
            type = intent.getStringExtra("type");
            // goodsMoneySum is required: a missing or non-numeric extra makes parseDouble throw
            // here, while specialMoney keeps 0.00 when its extra is empty or absent.
            goodsMoneySum = Double.parseDouble(intent.getStringExtra("goodsMoneySum"));
            if (!TextUtils.isEmpty(intent.getStringExtra("specialMoney"))) {
                specialMoney = Double.parseDouble(intent.getStringExtra("specialMoney"));
            }
        }
        return R.layout.activity_goodorderpay;
    }

    @Override
    protected void initView() {
        mActivity = this;
        Constant.activities.add(this);
        // The WeChat API is registered with the app id here, before handleResult can send a PayReq
        // through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
        backll = (LinearLayout) $(R.id.back_ll);
        centerTv = (TextView) $(R.id.title_tv);
        goodMoneyTv = (TextView) $(R.id.run_pay_money_tv);
        payLayout = (LinearLayout) $(R.id.pay_layout_show_rl);
        discountTv = (TextView) $(R.id.discountTv);
        specialTv = (TextView) $(R.id.specialTv);
        specialLinear = (LinearLayout) $(R.id.specialLinear);
        balanceRel = (RelativeLayout) $(R.id.pay_yue_rl);
        balanceCheckbox = (ImageView) $(R.id.pay_yue_img_right);
        wechatRel = (RelativeLayout) $(R.id.pay_wx_rl);
        wechatCheckbox = (ImageView) $(R.id.pay_wx_img_right);
        alipayRel = (RelativeLayout) $(R.id.pay_zhifubao_rl);
        alipayCheckbox = (ImageView) $(R.id.pay_zhifubao_img_right);
        balanceMoneyTv = (TextView) $(R.id.pay_yue_money_tv);
        surePayBtn = (TextView) $(R.id.confirm_pay_tv);
        surePayBtn.setEnabled(true);
        surePayBtn.setBackgroundResource(R.drawable.click_solid_true);
        // The balance row starts hidden, so only the WeChat and Alipay rows are shown to pick
        // from.
        balanceRel.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        df = new DecimalFormat("#0.00");
        payLayout.setVisibility(View.VISIBLE);
        centerTv.setText("订单支付");
        // The discount hint shows only when specialMoney is positive. The amount starts in full, as
        // the default WeChat payment charges it; choosing balance payment shows the total minus the
        // discount, e.g. 50.00 - 5.00 shows "45.00".
        if (specialMoney > 0) {
            discountTv.setVisibility(View.VISIBLE);
            specialTv.setText(df.format(specialMoney));
        }
        goodMoneyTv.setText(df.format(goodsMoneySum));
        // The default WeChat checkmark is drawn only when this balance request succeeds, in
        // parserBalanceResult.
        requestBalance();
    }

    @Override
    protected void initListener() {
        backll.setOnClickListener(this);
        balanceRel.setOnClickListener(this);
        wechatRel.setOnClickListener(this);
        alipayRel.setOnClickListener(this);
        surePayBtn.setOnClickListener(this);
    }

    /**
     * Clears all three checkmarks first, then marks the one matching type; a type outside 1 to 3
     * leaves all unchecked.
     */
    private void setPayImageViewBackground(int type) {
        //接口 3：微信支付  1：余额支付  2：支付宝支付
        balanceCheckbox.setImageResource(R.drawable.normal_check_icon);
        wechatCheckbox.setImageResource(R.drawable.normal_check_icon);
        alipayCheckbox.setImageResource(R.drawable.normal_check_icon);
        switch (type) {
            case 1:
                balanceCheckbox.setImageResource(R.drawable.select_pay);
                break;
            case 2:
                alipayCheckbox.setImageResource(R.drawable.select_pay);
                break;
            case 3:
                wechatCheckbox.setImageResource(R.drawable.select_pay);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the WeChat app resumes this screen, and that is when the stored WeChat
        // result is read.
        if (isChatPay) {
            getWXErrorCode();
        }
    }

    //请求用户的余额
    private void requestBalance() {
        mBalanceHttp = new BalanceHttp("https://www.store.example/Frontserver/Wallet/money_balance", this, RequestCode.WALLT_MONEY_BALANCE, this);
        mBalanceHttp.post();
    }

    //处理微信支付的返回结果
    private void getWXErrorCode() {
        // Reads the result code stored outside this class and resets it to "1", which none of the
        // branches below handles, so a later resume cannot replay the same outcome; 0 leads to the
        // success screen, -1 and -2 to a toast, and any other code does nothing.
        String code = infoEntity.getWXErrCode();
        infoEntity.setWXErrCode("1");
        isChatPay = false;
        if (code.equals("0")) {
            start2OrderSuccess(true);
        } else if (code.equals("-1")) {
            payFailDispose(code);
        } else if (code.equals("-2")) {
            payFailDispose(code);
        }
    }

    //支付失败提示
    private void payFailDispose(String code) {
        if ("-1".equals(code)) {
            cToast.toastShow(context,"支付失败");
        } else if (code.equals("-2")) {
            cToast.toastShow(context,"您取消了支付");
        }
    }

    private Dialog deleteDialog;
    private TextView sure_btn, cancel_btn;
    private TextView titleTv, messageTv;
    private DecimalFormat df;

    //返回键
    public void showWarmDialog(String message) {
        // The Dialog object is reused while it exists, but its content view is inflated again and
        // its listeners reattached on every call; onClick dismisses and nulls it for either
        // button.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(context, R.style.MyDialog);
        }
        View deleteView = getLayoutInflater().inflate(R.layout.dialog_delorder, null);
        deleteDialog.setContentView(deleteView);
        // Not cancelable, so back or an outside tap cannot close it; only its two buttons do.
        deleteDialog.setCancelable(false);
        WindowManager.LayoutParams layoutParams = deleteDialog.getWindow().getAttributes();
        // Width is 80% of the screen, e.g. a 1080-pixel-wide screen gives 864.
        int deviceWidth = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        layoutParams.width = deviceWidth;
        layoutParams.dimAmount = 0.5f;
        deleteDialog.show();
        sure_btn = (TextView) deleteView.findViewById(R.id.sure_btn);
        cancel_btn = (TextView) deleteView.findViewById(R.id.cancel_btn);
        cancel_btn.setTextColor(getResources().getColor(R.color.sex));
        titleTv = (TextView) deleteView.findViewById(R.id.title_tv);
        messageTv = (TextView) deleteView.findViewById(R.id.message_tv);
        messageTv.setTextColor(getResources().getColor(R.color.home_await_text));
        // isRecharge picks the text: false gives the leave-checkout prompt with payTime, true the
        // insufficient-balance prompt with the given message.
        if (!isRecharge) {
            sure_btn.setText("继续支付");
            cancel_btn.setText("确认离开");
            titleTv.setText("确认要离开收银台？");
            messageTv.setText("您的订单在" + payTime + "内未支付将被取消，请尽快完成支付");
        } else {
            sure_btn.setText("立即充值");
            cancel_btn.setText("取消");
            titleTv.setText("余额不足");
            messageTv.setText(message);
        }
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    //返回键重写
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the activity is not finished directly; leaving happens only
        // through the dialog's cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isRecharge = false;
            showWarmDialog("");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                isRecharge = false;
                showWarmDialog("");
                break;
            // Confirm-leave: closes the dialog and finishes the screen without paying.
            case R.id.cancel_btn:
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                finish();
                break;
            case R.id.confirm_pay_tv:
                requestPayOrder();
                break;
            case R.id.pay_wx_rl:
                payType = 3;
                // Switching away from balance payment restores the full amount and hides the
                // discount row, but only if the row was showing.
                if (specialMoney > 0 && specialLinear.getVisibility() == View.VISIBLE) {
                    goodMoneyTv.setText(df.format(goodsMoneySum));
                    specialLinear.setVisibility(View.GONE);
                }
                setPayImageViewBackground(payType);
                break;
            case R.id.pay_yue_rl:
                payType = 1;
                if (specialMoney > 0) {
                    // The shown amount is recomputed from the fields on each click, so clicking
                    // this row again does not subtract the discount twice.
                    goodMoneyTv.setText(df.format(goodsMoneySum - specialMoney));
                    specialLinear.setVisibility(View.VISIBLE);
                }
                setPayImageViewBackground(payType);
                break;
            case R.id.pay_zhifubao_rl:
                payType = 2;
                if (specialMoney > 0 && specialLinear.getVisibility() == View.VISIBLE) {
                    goodMoneyTv.setText(df.format(goodsMoneySum));
                    specialLinear.setVisibility(View.GONE);
                }
                setPayImageViewBackground(payType);
                break;
            // Continue or recharge: closes the dialog; only in recharge mode does it open the
            // recharge screen, whose return triggers a balance refresh.
            case R.id.sure_btn:
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                    deleteDialog = null;
                }
                if (isRecharge) {
                    Intent intent = new Intent(context, NewBalanceRechargeActivity.class);
                    intent.putExtra("isPaying", "no");
                    startActivityForResult(intent, RECHARGECODE);
                }
                break;
            default:
                break;
        }
    }

    private int typePay = 1;

    /**
     * Posts the order id and payType as a string, e.g. "3" for WeChat; the payment data comes back
     * in handleResult under STORE_GOODS_PAY_CODE.
     */
    private void requestPayOrder() {
        typePay = 0;
        PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://www.store.example/Soucomsion/OrderPay/order_pay", this, RequestCode.STORE_GOODS_PAY_CODE, this);
        params.setOneParams("order_id", order_id);
        params.setTwoParams("type", payType + "");
        params.post();
    }

    /**
     * Only closes the loading dialog; no message is shown and the screen stays open for another
     * attempt.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dismisses the loading dialog for both requests before branching on the request code.
        mDialog.dismiss();
        if (RequestCode.STORE_GOODS_PAY_CODE == requestCode) {
            AppCommissionPayModel payModel = new Gson().fromJson(result, AppCommissionPayModel.class);
            // An empty Alipay string selects the WeChat path, filling PayReq from the wx_pay_data
            // fields and handing it to the WeChat app; otherwise the Alipay string goes to
            // PayUtils with six empty extra arguments.
            if (TextUtils.isEmpty(payModel.getData().getAli_pay_data())) {
                PayReq req = new PayReq();
                req.appId = payModel.getData().getWx_pay_data().getAppid();
                req.partnerId = payModel.getData().getWx_pay_data().getPartnerid();
                req.prepayId = payModel.getData().getWx_pay_data().getPrepayid();
                req.nonceStr = payModel.getData().getWx_pay_data().getNoncestr();
                req.timeStamp = payModel.getData().getWx_pay_data().getTimestamp();
                req.packageValue = payModel.getData().getWx_pay_data().getPackageX();
                req.sign = payModel.getData().getWx_pay_data().getSign();
                api.sendReq(req);
                // Set only after sendReq, so onResume reads a WeChat result only when a WeChat
                // request was made.
                isChatPay = true;
            } else {
                payUtils = new PayUtils(context, this);
                // Registers this activity so Alipay outcomes arrive in paySuccess, payFailed or
                // payCancel.
                payUtils.setOnAliPayStatusListener(this);
                before_encry = payModel.getData().getAli_pay_data();
                payUtils.getAlipayData(before_encry, "", "", "", "", "", "");
            }
        } else if (RequestCode.WALLT_MONEY_BALANCE == requestCode) {
            parserBalanceResult(result);
        }
    }

    //余额处理
    private void parserBalanceResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt gives 0 when rt is absent, so such a reply is ignored like any other value
            // but 1.
            int rt = jsonObject.optInt("rt");
            if (rt == 1) {
                // getString throws JSONException when a key is missing; the catch below logs it
                // and leaves the balance, payTime and labels as they were.
                JSONObject data = jsonObject.getJSONObject("data");
                String walle_balance = data.getString("walle_balance");//余额
                payTime = data.getString("comsion_order_time");
                balance = Double.parseDouble(walle_balance);
                setPayImageViewBackground(payType);
                // Prints at least one integer digit and exactly two decimals, e.g. 1234.5 as
                // "1234.50" and 0.456 as "0.46".
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                balanceMoneyTv.setText(" (可用余额" + decimalFormat.format(balance) + " )");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes order_id to the success screen, sets the result code for the caller, then finishes so
     * back from the success screen does not return to checkout.
     */
    private void start2OrderSuccess(boolean PaySuccess) {
        Intent intent = new Intent(context, GoodCommissionOrderPaySuccessActivity.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        setResult(RESILTCODE);
        finish();
    }


    /**
     * Alipay success takes the same route as a WeChat code of 0.
     */
    @Override
    public void paySuccess() {
        start2OrderSuccess(true);
    }

    @Override
    public void payFailed() {
        cToast.toastShow(context,"支付失败");
    }

    @Override
    public void payCancel() {
        cToast.toastShow(context,"您取消了支付");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the recharge screen reloads the balance, whether or not a recharge was
        // made.
        if (requestCode == RECHARGECODE) {
            requestBalance();
        }
    }
}
