/*
 * Runs the wallet top-up screen: it shows the current balance and a grid of fixed amounts,
 * previews the bonus each amount earns, and takes payment through a bottom popup offering WeChat
 * or ZFB. Startup loads the balance first, then the bonus rates; grid taps are only enabled once
 * the rates have arrived. The presenter drives the network calls and answers through the
 * NewBalanceRechargeView callbacks. Payment results come back two ways: a listener for ZFB, and a
 * shared error code read in onResume for WeChat. On success the balance is reloaded and the screen
 * may close, depending on the "isPaying" extra.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BalanceActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.GridAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.BalanceModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewBalanceRechargeModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WxModle;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ZFBModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.NewBalanceRechargePresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.NewBalanceRechargeView;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.PayUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewBalanceRechargeActivity extends BaseNewSuperActivity implements AdapterView.OnItemClickListener, NewBalanceRechargeView {
    private LinearLayout backLl, newTheBalanceOfSubsidiaryLl;
    private TextView titleTv, newHaveBalanceRechargeTv;
    private TextView BalanceHintTv, newShowBalanceRechargeHintTv, newBalanceRechargeTv, newBalanceRechargeHintTv;
    private GridView newBalanceRechargeGridView;
    private GridAdapter adapter;
    /**
     * Bonus rates filled in by getInfoSuccess; they stay 0 until then, which is why grid clicks
     * are not wired before that callback.
     */
    private int firstProportion = 0;//$100
    private int secondProportion = 0;//$500
    private int thirdProportion = 0;//$1000
    private int whooshDrillSize = 0;//充值多少送多少的钻石
    private Button trueBalanceBtn;//充值按钮
    private RelativeLayout newBalanceRechargeHintRl, newShowBalanceRechargeHintRl, new_center_bg, newShowHaveBalanceRechargeRl;//充值规则
    private PopupWindow mPayPopupWindow;
    private List<Integer> list;
    private NewBalanceRechargePresenterImpl mNewBalanceRechargePresenterImpl;
    private PayUtils payUtils;
    private IWXAPI api;//微信
    /**
     * Set once a WeChat request is sent, so the next onResume knows to read the payment result;
     * cleared after that read.
     */
    private boolean isPay = false;
    /**
     * Raw balance string as received, kept separately from the two-decimal text shown on screen.
     */
    private String money = "";
    /**
     * Amount selected in the grid; the default 10 matches list index 0, the cell highlighted by
     * setmPosition(0), and it is reset to 10 after each successful payment.
     */
    private int payMoney = 10;
    /**
     * Copied from the balance response; 1 switches the screen to the already-recharged view, which
     * hides the bonus preview.
     */
    private int IsRecharge = 0;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.newbalancerecharge_activity;
    }

    @Override
    protected void initView() {
        // The WeChat API object is created and registered with Constant.APP_ID here, before any
        // payment request can reach payWxSuccess.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        newTheBalanceOfSubsidiaryLl = (LinearLayout) $(R.id.newTheBalanceOfSubsidiaryLl);
        newBalanceRechargeTv = (TextView) $(R.id.newBalanceRechargeTv);
        newBalanceRechargeHintTv = (TextView) $(R.id.newBalanceRechargeHintTv);
        newShowBalanceRechargeHintTv = (TextView) $(R.id.newShowBalanceRechargeHintTv);
        newBalanceRechargeGridView = (GridView) $(R.id.newBalanceRechargeGridView);
        trueBalanceBtn = (Button) $(R.id.trueBalanceBtn);
        newBalanceRechargeHintRl = (RelativeLayout) $(R.id.newBalanceRechargeHintRl);
        newShowBalanceRechargeHintRl = (RelativeLayout) $(R.id.newShowBalanceRechargeHintRl);
        new_center_bg = (RelativeLayout) $(R.id.new_center_bg);
        BalanceHintTv = (TextView) $(R.id.BalanceHintTv);
        newHaveBalanceRechargeTv = (TextView) $(R.id.newHaveBalanceRechargeTv);
        newShowHaveBalanceRechargeRl = (RelativeLayout) $(R.id.newShowHaveBalanceRechargeRl);
    }

    @Override
    protected void initData() {
        //标题名
        titleTv.setText("充值");
        // The adapter must exist before BindingData runs, since BindingData hands the amount list
        // straight to it.
        adapter = new GridAdapter(context);
        newBalanceRechargeGridView.setAdapter(adapter);
        BindingData();
        // Startup chain: the balance request comes first, and moneyDataSuccess calls the
        // presenter's getInfoSucess only after the balance is shown.
        mNewBalanceRechargePresenterImpl = new NewBalanceRechargePresenterImpl(this, this);
        //先获取余额和充值须知
        mNewBalanceRechargePresenterImpl.getMoneyData();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        newTheBalanceOfSubsidiaryLl.setOnClickListener(this);
        trueBalanceBtn.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void BindingData() {
        // Amounts must stay in ascending order; onItemClick reads them by grid position, and its
        // bonus branches split at 100, 500 and 1000.
        list = new ArrayList<>();
        list.add(10);
        list.add(20);
        list.add(50);
        list.add(100);
        list.add(500);
        list.add(1000);
        adapter.setList(list);
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void moneyDataSuccess(BalanceModel mBalanceModel) {

        // money keeps the unformatted server value.
        money = mBalanceModel.getData().getWalle_balance() + "";
        double walletMoney = Double.parseDouble(money);
        // The pattern always gives two decimals, with at least one digit before the point: 12.5
        // shows as "12.50" and 0 as "0.00".
        DecimalFormat fnum = new DecimalFormat("######0.00");
        String dd = fnum.format(walletMoney);
        newBalanceRechargeTv.setText("余额" + dd + "元");
        //充值须知的文字内容
        BalanceHintTv.setText(mBalanceModel.getData().getCopywriting());
        IsRecharge = mBalanceModel.getData().getIs_recharge();

        // Already recharged: the bonus hint rows are hidden and the current payMoney is shown in
        // their place. Otherwise the plain hint row is shown, matching what onItemClick shows for
        // amounts under 100.
        if (adapter != null && IsRecharge == 1) {
            adapter.setAlreadyBalanceRecharge(true);
            newShowBalanceRechargeHintRl.setVisibility(View.GONE);
            newBalanceRechargeHintRl.setVisibility(View.GONE);
            newShowHaveBalanceRechargeRl.setVisibility(View.VISIBLE);
            newHaveBalanceRechargeTv.setText("￥" + payMoney);
        } else {
            adapter.setAlreadyBalanceRecharge(false);
            newShowBalanceRechargeHintRl.setVisibility(View.GONE);
            newShowHaveBalanceRechargeRl.setVisibility(View.GONE);
            newBalanceRechargeHintRl.setVisibility(View.VISIBLE);
        }
        mNewBalanceRechargePresenterImpl.getInfoSucess();

    }

    @Override
    public void getInfoSuccess(NewBalanceRechargeModel mRechargeModle) {
        firstProportion = mRechargeModle.getData().get_$100();
        secondProportion = mRechargeModle.getData().get_$500();
        thirdProportion = mRechargeModle.getData().get_$1000();
        // Highlights the first cell (10), keeping the grid in step with payMoney's default.
        adapter.setmPosition(0);
        //初始化按钮
        newBalanceRechargeGridView.setOnItemClickListener(this);
    }

    @Override
    public void payWxSuccess(final WxModle mWxModle) {

        PayReq request = new PayReq();
        request.appId = mWxModle.getData().getAppid();
        request.partnerId = mWxModle.getData().getPartnerid();
        request.prepayId = mWxModle.getData().getPrepayid();
        request.nonceStr = mWxModle.getData().getNoncestr();
        // The timestamp is converted to text because PayReq takes every field as a string.
        request.timeStamp = mWxModle.getData().getTimestamp() + "";
        request.packageValue = mWxModle.getData().getPackageX();
        request.sign = mWxModle.getData().getSign();
        api.sendReq(request);
        // Marks a pending WeChat payment; onResume then reads the result code when this screen
        // comes back to the front.
        isPay = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //修改余额信息
        if (IsRecharge == 0) {
            // Under 100 earns no bonus, so whooshDrillSize is zeroed and only the plain hint row
            // stays visible.
            if (list.get(position) < 100) {
                whooshDrillSize = 0;
                newShowBalanceRechargeHintRl.setVisibility(View.GONE);
                newShowHaveBalanceRechargeRl.setVisibility(View.GONE);
                newBalanceRechargeHintRl.setVisibility(View.VISIBLE);
            } else if (list.get(position) >= 100 && list.get(position) < 500) {
                newShowBalanceRechargeHintRl.setVisibility(View.VISIBLE);
                newBalanceRechargeHintRl.setVisibility(View.GONE);
                newShowHaveBalanceRechargeRl.setVisibility(View.GONE);
                // With the current list only 100 lands here: 100 / 100 * firstProportion =
                // firstProportion. The hint divides that back out to rebuild the amount, so a rate
                // of 20 shows "100 = 100 + 20".
                whooshDrillSize = list.get(position) / 100 * firstProportion;
                newBalanceRechargeHintTv.setText(whooshDrillSize / firstProportion * 100 + " = "
                        + whooshDrillSize / firstProportion * 100 + " + " + whooshDrillSize);
                newShowBalanceRechargeHintTv.setText(" 充值        余额       嗖钻");
            } else if (list.get(position) >= 500 && list.get(position) < 1000) {
                newShowBalanceRechargeHintRl.setVisibility(View.VISIBLE);
                newBalanceRechargeHintRl.setVisibility(View.GONE);
                newShowHaveBalanceRechargeRl.setVisibility(View.GONE);
                // Only 500 reaches this branch, and 500 % 500 is 0, so the bonus is just
                // secondProportion; the fixed text then shows "500 = 500 + " followed by that
                // bonus.
                whooshDrillSize = list.get(position) % 500 * firstProportion + secondProportion;
                newBalanceRechargeHintTv.setText("500 = 500 + " + whooshDrillSize);
                newShowBalanceRechargeHintTv.setText(" 充值         余额       嗖钻");
            } else if (list.get(position) >= 1000) {
                newShowBalanceRechargeHintRl.setVisibility(View.VISIBLE);
                newBalanceRechargeHintRl.setVisibility(View.GONE);
                newShowHaveBalanceRechargeRl.setVisibility(View.GONE);
                // Only 1000 reaches this branch: 1000 / 1000 * thirdProportion = thirdProportion,
                // and the hint rebuilds 1000 the same way the 100 branch does.
                whooshDrillSize = list.get(position) / 1000 * thirdProportion;
                newBalanceRechargeHintTv.setText(whooshDrillSize / thirdProportion * 1000 + " = "
                        + whooshDrillSize / thirdProportion * 1000 + " + " + whooshDrillSize);
                // Chooses between two spacings of the column header, depending on whether the
                // bonus equals exactly one thirdProportion.
                if (whooshDrillSize == thirdProportion) {
                    newShowBalanceRechargeHintTv.setText("   充值           余额          嗖钻");
                } else {
                    newShowBalanceRechargeHintTv.setText("   充值           余额            嗖钻");
                }
            }
        } else {

            newShowBalanceRechargeHintRl.setVisibility(View.GONE);
            newBalanceRechargeHintRl.setVisibility(View.GONE);
            newShowHaveBalanceRechargeRl.setVisibility(View.VISIBLE);
            newHaveBalanceRechargeTv.setText("￥" + String.valueOf(list.get(position)));
        }

        // Records the choice for whichever payment is started next, in both branches, and moves
        // the grid highlight to match.
        payMoney = list.get(position);
        adapter.setmPosition(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                //如果是选择充值界面返回到的页面
                if (getIntent() != null && getIntent().getExtras() != null) {
                    if ("isPaying".equals(getIntent().getExtras().getString("isPaying"))) {
                        Intent intent = new Intent();
                        intent.setClass(NewBalanceRechargeActivity.this, PayPrticularsActivity.class);
                        startActivity(intent);
                    } else if ("no".equals(getIntent().getExtras().getString("isPaying"))) {
                        startActivity(new Intent(NewBalanceRechargeActivity.this,
                                NewBalanceRechargeActivity.class));
                    }
                }
                finish();
                break;
            case R.id.newTheBalanceOfSubsidiaryLl:
                startActivity(new Intent(context, BalanceActivity.class)
                        .putExtra("isWallet", true));
                break;
            // The three popup row ids reach this switch because showPayPopupWindow sets this
            // activity as their click listener.
            case R.id.payCancleRl:
                if (mPayPopupWindow != null && mPayPopupWindow.isShowing()) {
                    mPayPopupWindow.dismiss();
                }
                break;
            case R.id.payWxRl:
                Map<String, String> mWxPamater = new HashMap<>();
                // The amount goes as an integer string, for example "50"; the presenter's reply
                // arrives in payWxSuccess.
                mWxPamater.put("money", payMoney + "");
                mNewBalanceRechargePresenterImpl.payWx(mWxPamater);
                if (mPayPopupWindow != null && mPayPopupWindow.isShowing()) {
                    mPayPopupWindow.dismiss();
                }
                break;
            case R.id.payZFBRl:
                Map<String, String> pamater = new HashMap<>();
                pamater.put("money", payMoney + "");
                // Same request shape as WeChat; the reply arrives in payZFBSuccess.
                mNewBalanceRechargePresenterImpl.payZFB(pamater);
                if (mPayPopupWindow != null && mPayPopupWindow.isShowing())
                    mPayPopupWindow.dismiss();
                break;
            //充值
            case R.id.trueBalanceBtn:
                // Builds a new popup on every tap and stores it in mPayPopupWindow, which the row
                // handlers above dismiss.
                showPayPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void payZFBSuccess(ZFBModel mZFBModel) {
        // The status listener is registered before the payment is started, so the result can be
        // reported to it.
        payUtils = new PayUtils(context, this);
        payUtils.setOnAliPayStatusListener(new PayUtils.OnAliPayStatusListener() {
            @Override
            public void paySuccess() {
                // Success reloads the balance, which runs the whole balance-then-rates chain
                // again.
                mNewBalanceRechargePresenterImpl.getMoneyData();
                cToast.toastShow(context, "支付成功");

                //如果跳转由待支付界面跳来的，需跳转到支付详情，不需要返回到充值界面
                if ("isPaying".equals(getIntent().getStringExtra("isPaying"))) {
                    Intent intent = new Intent();
                    intent.setClass(context, PayPrticularsActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("1".equals(getIntent().getStringExtra("isPaying"))) {
                    Intent intent = new Intent();
                    intent.putExtra("money_recharge", (double) payMoney);
                    setResult(3, intent);
                    finish();
                }
                payMoney = 10;
            }

            @Override
            public void payFailed() {
                cToast.toastShow(context, "支付失败");
            }

            @Override
            public void payCancel() {
                cToast.toastShow(context, "用户取消");
            }
        });

        String before_encry = mZFBModel.getData().getBefore_encry();
        // Only the before_encry value from the response is passed on; the six remaining arguments
        // are empty strings.
        payUtils.getAlipayData(before_encry, "", "", "", "", "", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only checks after a WeChat request from this screen, so ordinary resumes skip the shared
        // result code.
        if (isPay) {
            getWXErrorCode();
        }
    }

    /**
     * 获取微信支付错误码
     */
    private void getWXErrorCode() {
        // The WeChat result is read from the shared infoEntity rather than passed in: "0" is
        // success, "-1" failure, "-2" user cancel, matching the toasts below.
        String WXErrCode = infoEntity.getWXErrCode();
        if (WXErrCode.equals("0")) {
            mNewBalanceRechargePresenterImpl.getMoneyData();
            // Unlike the ZFB path, this checks that the extra is present first; if it is absent,
            // the screen stays open and only the balance is refreshed.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("isPaying"))) {
                //如果跳转由待支付界面跳来的，需跳转到支付详情，不需要返回到充值界面
                if ("isPaying".equals(getIntent().getStringExtra("isPaying"))) {
                    Intent intent = new Intent();
                    intent.setClass(context, PayPrticularsActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("1".equals(getIntent().getStringExtra("isPaying"))) {
                    Intent intent = new Intent();
                    intent.putExtra("money_recharge", (double) payMoney);
                    setResult(3, intent);
                    finish();
                }
            }
            payMoney = 10;

        } else if (WXErrCode.equals("-1")) {
            cToast.toastShow(context, "支付失败");
        } else if (WXErrCode.equals("-2")) {
            cToast.toastShow(context, "用户取消");
        }

        // Resets the shared code to "1", which matches no branch above, and clears isPay, so the
        // same result is not handled again on a later resume.
        infoEntity.setWXErrCode("1");
        isPay = false;
    }

    /**
     * 创建PopupWindow并显示
     */
    private void showPayPopupWindow() {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.pay_dialog, null);
        Animation mAnimation;
        // A fresh popup and view are made on each call, filling the whole window so the dimmed
        // background can sit behind the choices.
        mPayPopupWindow = new PopupWindow(this);
        mPayPopupWindow.setContentView(view);
        mPayPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPayPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that, together with the outside-touchable and focusable
        // flags, a tap outside or the back key closes the popup.
        mPayPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.popu_bottom_top);
        mPayPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPayPopupWindow.setOutsideTouchable(true);
        mPayPopupWindow.setFocusable(true);
        mPayPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        // Every way of closing the popup, whether cancel, a payment choice or a tap outside, runs
        // this listener and hides the dim layer shown by showPopupWindAnimation.
        mPayPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_center_bg.setVisibility(View.GONE);
            }
        });
        RelativeLayout payWxRl = (RelativeLayout) view.findViewById(R.id.payWxRl);
        RelativeLayout payZFBRl = (RelativeLayout) view.findViewById(R.id.payZFBRl);
        RelativeLayout payCancleRl = (RelativeLayout) view.findViewById(R.id.payCancleRl);
        payWxRl.setOnClickListener(this);
        payZFBRl.setOnClickListener(this);
        payCancleRl.setOnClickListener(this);
    }

    /**
     * popupWindow打开时背景的动画
     */
    private void showPopupWindAnimation() {
        Animation mAnimation;
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // The fade is attached to the background layer and starts when that layer is made visible
        // on the next line; onDismiss in showPayPopupWindow hides the layer again.
        new_center_bg.setAnimation(mAnimation);
        new_center_bg.setVisibility(View.VISIBLE);
    }
}
