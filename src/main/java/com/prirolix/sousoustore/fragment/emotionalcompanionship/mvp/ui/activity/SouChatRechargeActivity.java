/*
 * Runs a recharge screen. On start it registers a WeChat API client and posts a config request;
 * the response fills the balance, the hint text and a grid of recharge options. Tapping a grid
 * cell stores that option's parameter, and the buy button opens a full-screen popup whose two pay
 * rows set payType and post a recharge request. handleResult branches first on the request code,
 * then on payType: 1 sends a WeChat PayReq and sets isPay so onResume later reads the outcome from
 * infoEntity, while 2 hands a string to PayUtils, whose listener reports the outcome.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeWXModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeZFBModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter.SouChatRechargeAdapter;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.PayUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 充值
 */

public class SouChatRechargeActivity extends BaseNewSuperActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.souChatRechargeShowSouDrillTv)
    TextView souChatRechargeShowSouDrillTv;
    @BindView(R.id.souChatRechargeShowSouDrillLl)
    LinearLayout souChatRechargeShowSouDrillLl;
    @BindView(R.id.souChatRechargeShowSouDrillGridView)
    GridView souChatRechargeShowSouDrillGridView;
    @BindView(R.id.souChatRechargeShowSouDrillBuyTv)
    TextView souChatRechargeShowSouDrillBuyTv;
    @BindView(R.id.souChatRechargeShowSouDrillHintTv)
    TextView souChatRechargeShowSouDrillHintTv;
    @BindView(R.id.myInterestBg)
    RelativeLayout myInterestBg;

    /**
     * Backs the grid; created in initData and refilled on each config response.
     */
    private SouChatRechargeAdapter adapter;
    /**
     * Options from the latest config response; onItemClick indexes into it by grid position, which
     * lines up because handleResult gives the adapter this same list.
     */
    private List<SouChatRechargeModel.DataBean.RechargeListBean> listBeans;
    /**
     * Only the most recently opened popup, since each buy tap builds a new one; handleFailure and
     * handleResult dismiss whatever this holds.
     */
    private PopupWindow popupUpload;
    /**
     * Set to 1 or 2 by the popup row tapped, sent as "type", and read again in handleResult to
     * pick the response model, so it must not change between request and response.
     */
    private int payType = 1;
    /**
     * Parameter of the selected option; stays empty until a grid cell is tapped, and is sent as
     * "parameter".
     */
    private String parameter = "";
    private IWXAPI api;
    /**
     * True from sending a PayReq until the next onResume, which reads the result once and clears
     * it.
     */
    private boolean isPay = false;
    /**
     * Created anew for each recharge response handled with payType 2.
     */
    private PayUtils payUtils;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.souchat_recharge_activity;
    }

    @Override
    protected void initView() {
        // Registration happens here so the client is ready before handleResult calls sendReq.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
    }

    @Override
    protected void initData() {
        titleTv.setText("充值");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("明细");
        adapter = new SouChatRechargeAdapter(this);
        souChatRechargeShowSouDrillGridView.setAdapter(adapter);
        // The grid stays empty until the config response reaches handleResult.
        getInfo();

    }

    @Override
    protected void initListener() {
        souChatRechargeShowSouDrillGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the third cell (position 2) stores
                // listBeans.get(2).getParameter() and highlights that cell.
                parameter = listBeans.get(position).getParameter();
                adapter.setSelectPosition(position);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * One handler for the three views that the binding class wires to this method.
     */
    @OnClick({R.id.back_ll, R.id.souChatRechargeShowSouDrillBuyTv, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                this.finish();
                break;
            case R.id.souChatRechargeShowSouDrillBuyTv:
                showSouChatReargePayPopupWindow();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, ShowDetailsActivity.class));
                break;
        }
    }

    /**
     * Builds a new full-screen popup on every call, anchors it at 0,0, fades in the dim layer
     * behind it, and attaches the row listeners after the popup is shown.
     */
    private void showSouChatReargePayPopupWindow() {
        View parent = LayoutInflater.from(this).inflate(R.layout.show_pay_popupwindow, null);
        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(parent);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        popupUpload.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        // Hides the dim layer however the popup closes: cancel row, outside touch, or after a
        // recharge response or failure.
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myInterestBg.setVisibility(View.GONE);
            }
        });
        RelativeLayout wxRl = parent.findViewById(R.id.showSouChatRechargePopupWindowWXRl);
        RelativeLayout zfbRl = parent.findViewById(R.id.showSouChatRechargePopupWindowZFBRl);
        RelativeLayout cancelRl = parent.findViewById(R.id.showSouChatRechargePopupWindowCancelRl);
        wxRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payType is set before goRecharge so the request and the later response branch
                // agree.
                payType = 1;
                goRecharge();
            }
        });
        zfbRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                goRecharge();
            }
        });
        cancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
            }
        });
    }

    /**
     * Starts the enter animation on the dim layer by attaching it and then making the layer
     * visible.
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        myInterestBg.setAnimation(animation);
        myInterestBg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isPay limits the check to the first resume after a PayReq was sent, such as on returning
        // from the WeChat app.
        if (isPay) {
            getWXErrorCode();
        }
    }

    private void getWXErrorCode() {
        // "0" shows success and reloads the config to refresh the balance, "-1" shows failure and
        // "-2" shows cancel; any other value shows nothing.
        String result = infoEntity.getWXErrCode();
        if (result.equals("0")) {
            getInfo();
            cToast.toastShow(context, "支付成功");
        } else if (result.equals("-1")) {
            cToast.toastShow(context, "支付失败");
        } else if (result.equals("-2")) {
            cToast.toastShow(context, "用户取消");
        }
        // Resetting the code and the flag keeps the same outcome from being reported on a later
        // resume.
        infoEntity.setWXErrCode("1");
        isPay = false;
    }

    private void getInfo() {
        // Posts with no parameters; the reply arrives in handleResult under
        // LIVEWALLET_GET_RECHARGE_CFG.
        PublicEmotionSuperParams public_Params = new PublicEmotionSuperParams("https://api.shop.example/Soulive/LiveWallet/get_recharge_cfg", this,
                RequestCode.LIVEWALLET_GET_RECHARGE_CFG, this);
        public_Params.post();
    }

    private void goRecharge() {
        PublicEmotionSuperParams public_Params = new PublicEmotionSuperParams("https://api.shop.example/Soulive/LiveWallet/recharge_drill", this,
                RequestCode.LIVEWALLET_RECHARGE_DRILL, this);
        // payType goes as a string, e.g. 2 becomes "2".
        public_Params.setOneParams("type", payType + "");
        public_Params.setTwoParams("parameter", parameter);
        public_Params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {
        // Only a failed recharge closes the popup; a failed config load changes nothing on screen.
        if (RequestCode.LIVEWALLET_RECHARGE_DRILL.equals(mRequestCode)) {
            if (popupUpload != null) {
                popupUpload.dismiss();
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        if (RequestCode.LIVEWALLET_GET_RECHARGE_CFG.equals(mRequestCode)) {
            Gson gson = new Gson();
            SouChatRechargeModel model = gson.fromJson(result, SouChatRechargeModel.class);
            // Balance and hint come straight from the response data.
            souChatRechargeShowSouDrillTv.setText(model.getData().getAll_sou_drill());
            souChatRechargeShowSouDrillHintTv.setText(model.getData().getMessage());
            listBeans = model.getData().getRecharge_list();
            adapter.setList(listBeans);
        } else if (RequestCode.LIVEWALLET_RECHARGE_DRILL.equals(mRequestCode)) {
            Gson gson = new Gson();
            // The response shape is chosen by payType at the time the response arrives.
            if (payType == 1) {
                SouChatRechargeWXModel model = gson.fromJson(result, SouChatRechargeWXModel.class);
                PayReq payReq = new PayReq();
                payReq.appId = model.getData().getAppid();
                payReq.partnerId = model.getData().getPartnerid();
                payReq.prepayId = model.getData().getPrepayid();
                payReq.nonceStr = model.getData().getNoncestr();
                // PayReq takes the timestamp as a string, e.g. 123 becomes "123".
                payReq.timeStamp = model.getData().getTimestamp() + "";
                payReq.packageValue = model.getData().getPackageX();
                payReq.sign = model.getData().getSign();
                api.sendReq(payReq);
                // Set only after sendReq, so onResume checks the outcome only when a request
                // actually went out.
                isPay = true;
            } else if (payType == 2) {
                SouChatRechargeZFBModel model = gson.fromJson(result, SouChatRechargeZFBModel.class);
                // On success the listener also reloads the config, matching the WeChat success
                // path.
                payUtils = new PayUtils(context, this);
                payUtils.setOnAliPayStatusListener(new PayUtils.OnAliPayStatusListener() {
                    @Override
                    public void paySuccess() {
                        cToast.toastShow(context, "支付成功");
                        getInfo();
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
                String data = model.getData().getBefore_encry();
                // Only the first argument carries data; the other six are empty strings.
                payUtils.getAlipayData(data, "", "", "", "", "", "");
            }
            // Runs after either pay branch, and alone for any other payType.
            if (popupUpload != null) {
                popupUpload.dismiss();
            }
        }
    }
}
