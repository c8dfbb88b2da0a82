/*
 * Order confirmation screen for buying a card. On start it asks the presenter for order data, and
 * getDataInfoSuccess fills in the address, product, quantity, freight and total. The user changes
 * the quantity in steps of minNum, picks a payment type, and picks or adds an address through
 * screens that return on request code 1. The shared params map collects activity_buy_card_type,
 * address_id, buy_num and pay_type, and submit hands it to the presenter. Payment data then goes
 * out as an EventBus event, and result events of type 5 or 6 that carry this class's name decide
 * whether the success screen opens.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderModel;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderWeChatModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmConfirmAnOrderPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.view.SmConfirmAnOrderView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */

public class SmConfirmAnOrderActivity extends BaseSaveMoneyActivity implements SmConfirmAnOrderView {


    @BindView(R.id.apsmConfirmOrderGoBackRl)
    RelativeLayout apsmConfirmOrderGoBackRl;
    @BindView(R.id.apsmAddressAddRl)
    RelativeLayout apsmAddressAddRl;
    @BindView(R.id.apsmAddressNameTv)
    TextView apsmAddressNameTv;
    @BindView(R.id.apsmAddressMobileTv)
    TextView apsmAddressMobileTv;
    @BindView(R.id.apsmAddressTv)
    TextView apsmAddressTv;
    @BindView(R.id.apsmNoAddressAddImageView)
    ImageView apsmNoAddressAddImageView;
    @BindView(R.id.apsmNoAddressAddTv)
    TextView apsmNoAddressAddTv;
    @BindView(R.id.apsmNoAddressAddRl)
    RelativeLayout apsmNoAddressAddRl;
    @BindView(R.id.apsmConfirmAnOrderImageView)
    ImageView apsmConfirmAnOrderImageView;
    @BindView(R.id.apsmConfirmAnOrderContentTv)
    TextView apsmConfirmAnOrderContentTv;
    @BindView(R.id.apsmConfirmAnOrderPriceTv)
    TextView apsmConfirmAnOrderPriceTv;
    @BindView(R.id.apsmConfirmAnOrderNumMinusImageView)
    ImageView apsmConfirmAnOrderNumMinusImageView;
    @BindView(R.id.apsmConfirmAnOrderNumberTv)
    TextView apsmConfirmAnOrderNumberTv;
    @BindView(R.id.apsmConfirmAnOrderNumAddImageView)
    ImageView apsmConfirmAnOrderNumAddImageView;
    @BindView(R.id.apsmConfirmAnOrderWeChatImageView)
    ImageView apsmConfirmAnOrderWeChatImageView;
    @BindView(R.id.apsmConfirmAnOrderWeChatRightImageView)
    ImageView apsmConfirmAnOrderWeChatRightImageView;
    @BindView(R.id.apsmConfirmAnOrderWeChatRl)
    RelativeLayout apsmConfirmAnOrderWeChatRl;
    @BindView(R.id.apsmConfirmAnOrderAliPayImageView)
    ImageView apsmConfirmAnOrderAliPayImageView;
    @BindView(R.id.apsmConfirmAnOrderAliPayRightImageView)
    ImageView apsmConfirmAnOrderAliPayRightImageView;
    @BindView(R.id.apsmConfirmAnOrderAliPayRl)
    RelativeLayout apsmConfirmAnOrderAliPayRl;
    @BindView(R.id.apsmConfirmAnOrderBottomSubmitTv)
    TextView apsmConfirmAnOrderBottomSubmitTv;
    @BindView(R.id.apsmConfirmAnOrderFreightRl)
    RelativeLayout apsmConfirmAnOrderFreightRl;
    @BindView(R.id.apsmConfirmAnOrderFreightTv)
    TextView apsmConfirmAnOrderFreightTv;
    @BindView(R.id.apsmConfirmAnOrderBottomPriceTv)
    TextView apsmConfirmAnOrderBottomPriceTv;
    @BindView(R.id.apsmConfirmAnOrderHintPriceTv)
    TextView apsmConfirmAnOrderHintPriceTv;

    /**
     * Payment choice sent as pay_type: "1" is WeChat and "2" is Alipay, matching the branches in
     * getSubmitWeChatSuccess.
     */
    private String payType = "1";

    /**
     * Per-unit charge used for every total shown: the card price, plus the freight fee when that
     * fee is non-empty and not "0". For example, price "9.9" and fee "5" give 14.9, and with
     * minNum 2 the bottom shows "￥29.8".
     */
    private double cardPrice;
    /**
     * When this is "1", the no-address row opens the address manager to choose an address and is
     * labelled "选择收货地址". Any other value opens the add-address screen instead.
     */
    private String isExist = "";
    private SmConfirmAnOrderPresenterImpl presenter;
    /**
     * Current address, passed to the address manager so it knows which one is selected.
     */
    private String addressId;
    /**
     * Request body for getSubmit. Keys are added over time by initData, the server data callback,
     * the payment rows and onActivityResult, and a later put replaces an earlier value.
     */
    private Map<String, String> params;
    /**
     * Step size and lower bound for the quantity, taken from min_num. It stays 0 until the data
     * arrives, so tapping plus or minus before then changes nothing.
     */
    private int minNum;
    /**
     * Formats totals with exactly one decimal place, so 30 becomes "30.0" and 29.85 is rounded to
     * one digit.
     */
    private DecimalFormat df = new DecimalFormat("#.0");
    private int alreadyNumber;
    /**
     * Holds no value in the code shown.
     */
    private String buy_card_freight_fee;
    /**
     * Extra read from the starting intent. Empty means a normal purchase with an editable
     * quantity. Any value switches to activity mode, where the quantity buttons do nothing and the
     * bottom price shows only the freight fee.
     */
    private String activity_buy_card_type;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_confirmanorder;
    }

    @Override
    protected void initData() {

        activity_buy_card_type = getIntent().getStringExtra("activity_buy_card_type");
        // Initial capacity 16. Only a handful of keys are ever stored.
        params = new HashMap<>(16);
        presenter = new SmConfirmAnOrderPresenterImpl(this, this);

        // The same "0"/"1" flag is sent both in the initial data request and in the later submit,
        // so the two calls stay consistent.
        if (TextUtils.isEmpty(activity_buy_card_type)) {
            apsmConfirmAnOrderNumAddImageView.setImageResource(R.mipmap.apsm_confirmanorder_num_add_imageview);
            params.put("activity_buy_card_type", "0");
            presenter.getDataInfo("0");
        } else {
            apsmConfirmAnOrderNumAddImageView.setImageResource(R.mipmap.apsm_confirmanorder_num_false_add_imageview);
            params.put("activity_buy_card_type", "1");
            presenter.getDataInfo("1");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.apsmConfirmOrderGoBackRl, R.id.apsmNoAddressAddRl, R.id.apsmConfirmAnOrderNumMinusImageView, R.id.apsmAddressAddRl,
            R.id.apsmConfirmAnOrderNumAddImageView, R.id.apsmConfirmAnOrderBottomSubmitTv, R.id.apsmConfirmAnOrderWeChatRl, R.id.apsmConfirmAnOrderAliPayRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmAddressAddRl:
                // All address screens use request code 1, so every address returned from them is
                // handled in one place in onActivityResult.
                startActivityForResult(new Intent(this, SmAddressMangerActivity.class).putExtra("type", "1").putExtra("address_id", addressId), 1);
                break;
            case R.id.apsmConfirmOrderGoBackRl:
                finish();
                break;
            case R.id.apsmNoAddressAddRl:
                if (TextUtils.equals("1", isExist)) {
                    startActivityForResult(new Intent(this, SmAddressMangerActivity.class).putExtra("type", "1"), 1);
                } else {
                    startActivityForResult(new Intent(this, SmCompleteAnAddressActivity.class).putExtra("type", "1"), 1);
                }
                break;
            case R.id.apsmConfirmAnOrderNumMinusImageView:

                // Quantity can only change in normal mode. In activity mode the tap is ignored.
                if (TextUtils.isEmpty(activity_buy_card_type)) {
                    String num = apsmConfirmAnOrderNumberTv.getText().toString().trim();

                    if (!TextUtils.isEmpty(num)) {
                        alreadyNumber = Integer.parseInt(num);
                        // Subtracts minNum only while the count is above minNum, then disables the
                        // button once it reaches minNum. With minNum 2: 6 becomes 4 (still
                        // enabled), then 4 becomes 2 (disabled). At 2 the count is unchanged but
                        // the text and buy_num are written again.
                        if (alreadyNumber > minNum) {
                            alreadyNumber = alreadyNumber - minNum;
                            if (alreadyNumber > minNum) {
                                apsmConfirmAnOrderNumMinusImageView.setImageResource(R.mipmap.apsm_confirmanorder_num_can_minus_imageview);
                                apsmConfirmAnOrderNumMinusImageView.setEnabled(true);
                            } else {
                                apsmConfirmAnOrderNumMinusImageView.setImageResource(R.mipmap.apsm_confirmanorder_num_minus_imageview);
                                apsmConfirmAnOrderNumMinusImageView.setEnabled(false);
                            }
                        }
                        apsmConfirmAnOrderNumberTv.setText(alreadyNumber + "");
                        // The total is always cardPrice times the count, so freight is charged
                        // once per unit.
                        apsmConfirmAnOrderBottomPriceTv.setText("￥" + df.format(cardPrice * alreadyNumber));
                        params.put("buy_num", alreadyNumber + "");
                    }
                }

                break;
            case R.id.apsmConfirmAnOrderNumAddImageView:

                if (TextUtils.isEmpty(activity_buy_card_type)) {
                    String num = apsmConfirmAnOrderNumberTv.getText().toString().trim();
                    if (!TextUtils.isEmpty(num)) {
                        alreadyNumber = Integer.parseInt(num);
                        // No upper limit. Each tap adds minNum and re-enables the minus button,
                        // because the count is now above the minimum.
                        alreadyNumber = alreadyNumber + minNum;
                        apsmConfirmAnOrderNumberTv.setText(alreadyNumber + "");
                        apsmConfirmAnOrderNumMinusImageView.setEnabled(true);
                        apsmConfirmAnOrderNumMinusImageView.setImageResource(R.mipmap.apsm_confirmanorder_num_can_minus_imageview);
                        apsmConfirmAnOrderBottomPriceTv.setText("¥" + df.format(cardPrice * alreadyNumber));
                        params.put("buy_num", alreadyNumber + "");
                    }
                }

                break;
            case R.id.apsmConfirmAnOrderWeChatRl:
                // Both payment rows update the param and swap the two tick icons, so exactly one
                // row shows as selected.
                payType = "1";
                params.put("pay_type", payType);
                apsmConfirmAnOrderWeChatRightImageView.setImageResource(R.mipmap.apsm_confirmanorder_select_imageview);
                apsmConfirmAnOrderAliPayRightImageView.setImageResource(R.mipmap.apsm_confirmanorder_unselect_imageview);
                break;
            case R.id.apsmConfirmAnOrderAliPayRl:
                payType = "2";
                params.put("pay_type", payType);
                apsmConfirmAnOrderWeChatRightImageView.setImageResource(R.mipmap.apsm_confirmanorder_unselect_imageview);
                apsmConfirmAnOrderAliPayRightImageView.setImageResource(R.mipmap.apsm_confirmanorder_select_imageview);
                break;
            case R.id.apsmConfirmAnOrderBottomSubmitTv:
                // The debounce runs before the address check, so a second tap within 700 ms is
                // dropped even if it would only show the address toast.
                if (isFastDoubleClick()) {
                    return;
                }
                // The no-address row being visible is how the code knows no address is set. Every
                // path that hides it also puts address_id and buy_num into params.
                if (apsmNoAddressAddRl.getVisibility() == View.VISIBLE) {
                    Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.getSubmit(params);
                }
                break;
        }
    }

    /**
     * Static, so it is shared by every instance of this screen. It starts at 0, so the first tap
     * always passes.
     */
    public static long lastClickTime;

    private static int spaceTime = 700;

    /**
     * Compares the time since the previous call against spaceTime and always stores the new time,
     * even for a rejected tap. Taps at 0, 500 and 1300 ms are passed, rejected (500 ≤ 700), then
     * passed (800 > 700).
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean isFast = timeD <= spaceTime;
        lastClickTime = time;
        return isFast;
    }

    @Override
    public void getDataInfoSuccess(SmConfirmAnOrderModel smConfirmAnOrderModel) {

        isExist = smConfirmAnOrderModel.getData().getIs_exist();
        addressId = smConfirmAnOrderModel.getData().getDefault_address().getAddress_id();

        // The freight row is hidden for an empty or "0" fee, but the fee text is still set below.
        if (TextUtils.isEmpty(smConfirmAnOrderModel.getData().getBuy_card_freight_fee()) || TextUtils.equals("0", smConfirmAnOrderModel.getData().getBuy_card_freight_fee())) {
            apsmConfirmAnOrderFreightRl.setVisibility(View.GONE);
        } else {
            apsmConfirmAnOrderFreightRl.setVisibility(View.VISIBLE);
        }

        apsmConfirmAnOrderFreightTv.setText(smConfirmAnOrderModel.getData().getBuy_card_freight_fee());

        //判断有无收货地址
        if (TextUtils.isEmpty(smConfirmAnOrderModel.getData().getDefault_address().getAddress_id())) {
            apsmAddressAddRl.setVisibility(View.GONE);
            apsmNoAddressAddRl.setVisibility(View.VISIBLE);
        } else {
            apsmAddressAddRl.setVisibility(View.VISIBLE);
            apsmNoAddressAddRl.setVisibility(View.GONE);
            // Order params are seeded here only when a default address exists. Otherwise they are
            // first filled when an address comes back in onActivityResult.
            params.put("address_id", smConfirmAnOrderModel.getData().getDefault_address().getAddress_id());
            params.put("buy_num", smConfirmAnOrderModel.getData().getMin_num());
            params.put("pay_type", payType);
            apsmAddressNameTv.setText(smConfirmAnOrderModel.getData().getDefault_address().getConsignee_name());
            apsmAddressMobileTv.setText(smConfirmAnOrderModel.getData().getDefault_address().getConsignee_mobile());
            apsmAddressTv.setText(smConfirmAnOrderModel.getData().getDefault_address().getAddress());
        }

        if (TextUtils.equals(smConfirmAnOrderModel.getData().getIs_exist(), "1")) {
            apsmNoAddressAddTv.setText("选择收货地址");
        } else {
            apsmNoAddressAddTv.setText("添加收货地址");
        }
        imageLoader.displayImage(smConfirmAnOrderModel.getData().getCard_img(), apsmConfirmAnOrderImageView, options);
        apsmConfirmAnOrderContentTv.setText(smConfirmAnOrderModel.getData().getCard_title());
        apsmConfirmAnOrderPriceTv.setText("￥" + smConfirmAnOrderModel.getData().getCard_price());
        // The minimum count is also the starting count. If min_num is empty, minNum keeps its
        // earlier value.
        apsmConfirmAnOrderNumberTv.setText(smConfirmAnOrderModel.getData().getMin_num());
        if (!TextUtils.isEmpty(smConfirmAnOrderModel.getData().getMin_num())) {
            minNum = Integer.parseInt(smConfirmAnOrderModel.getData().getMin_num());
        }
        if (!TextUtils.isEmpty(smConfirmAnOrderModel.getData().getCard_price())) {
            if (TextUtils.isEmpty(smConfirmAnOrderModel.getData().getBuy_card_freight_fee()) || TextUtils.equals("0", smConfirmAnOrderModel.getData().getBuy_card_freight_fee())) {
                cardPrice = Double.parseDouble(smConfirmAnOrderModel.getData().getCard_price());
            } else {
                cardPrice = Double.parseDouble(smConfirmAnOrderModel.getData().getCard_price()) + Double.parseDouble(smConfirmAnOrderModel.getData().getBuy_card_freight_fee());
            }
        }
        // In normal mode the total is only written when both the price and minNum are positive. In
        // activity mode the raw fee string is shown, without the currency sign.
        if (TextUtils.isEmpty(activity_buy_card_type)) {
            if (cardPrice > 0 && minNum > 0) {
                apsmConfirmAnOrderBottomPriceTv.setText("￥" + df.format(cardPrice * minNum));
            }
        } else {
            apsmConfirmAnOrderBottomPriceTv.setText(smConfirmAnOrderModel.getData().getBuy_card_freight_fee());
        }
    }

    /**
     * WeChat result codes compared with the code carried by type 5 events.
     */
    private static final String WX_SUCESS = "0";

    private static final String WX_FAILURE = "-1";

    private static final String WX_CANCLE = "-2";

    @Override
    public void getSubmitWeChatSuccess(SmConfirmAnOrderWeChatModel smConfirmAnOrderWeChatModel) {
        // Closes the member centre screen through its static reference before payment starts, if
        // one is held.
        if (SmNewMemberCenterActivity.mActivity != null) {
            SmNewMemberCenterActivity.mActivity.finish();
        }
        EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
        // The class name travels with the request so the result event can be matched back to this
        // screen in onEventMainThread.
        mEventBusPayAndShareBean.setClassName(getClass().getName());
        // payType is read when the response arrives, not when submit was tapped. Type 2 carries
        // the WeChat fields and type 4 carries the Alipay parameter string.
        if (TextUtils.equals("1", payType)) {//微信支付
            mEventBusPayAndShareBean.setType(2);
            WeChatPayDataBean payDataBeanWeChat = new WeChatPayDataBean();
            payDataBeanWeChat.setAppId(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getAppid());
            payDataBeanWeChat.setPartnerid(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getPartnerid());
            payDataBeanWeChat.setPrepayid(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getPrepayid());
            payDataBeanWeChat.setNoncestr(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getNoncestr());
            payDataBeanWeChat.setTimestamp(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getTimestamp());
            payDataBeanWeChat.setPackageValue(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getPackageX());
            payDataBeanWeChat.setSign(smConfirmAnOrderWeChatModel.getData().getWx_pay_data().getSign());
            mEventBusPayAndShareBean.setmWeChatPayDataBean(payDataBeanWeChat);
        } else {//支付宝支付
            mEventBusPayAndShareBean.setType(4);
            final AliPayDataBean mAliPayDataBean = new AliPayDataBean();
            mAliPayDataBean.setaLiPayParmas(smConfirmAnOrderWeChatModel.getData().getAli_pay_data());
            mEventBusPayAndShareBean.setmAliPayDataBean(mAliPayDataBean);
        }
        // Posted on the default bus. This class's own handler reacts only to types 5 and 6, not to
        // the 2 or 4 it posts here.
        EventBus.getDefault().post(mEventBusPayAndShareBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles request code 1 whatever the result code. Empty data shows the no-address row
        // again, which blocks submit even though the previous address_id remains in params.
        if (requestCode == 1) {//在添加地址中选定地址返回
            if (data != null) {
                apsmAddressAddRl.setVisibility(View.VISIBLE);
                apsmNoAddressAddRl.setVisibility(View.GONE);
                String name1 = data.getStringExtra("name");
                String mobile = data.getStringExtra("mobile");
                String address = data.getStringExtra("address");
                addressId = data.getStringExtra("address_id");
                params.put("address_id", addressId);
                // Reads the quantity from the screen so buy_num matches what is shown. If the text
                // is empty, the last alreadyNumber is used, which is 0 if no quantity was ever
                // read.
                if (apsmConfirmAnOrderNumberTv != null && !TextUtils.isEmpty(apsmConfirmAnOrderNumberTv.getText().toString().trim())) {
                    alreadyNumber = Integer.parseInt(apsmConfirmAnOrderNumberTv.getText().toString().trim());
                }
                params.put("buy_num", alreadyNumber + "");
                params.put("pay_type", payType);
                apsmAddressNameTv.setText(name1);
                apsmAddressMobileTv.setText(mobile);
                apsmAddressTv.setText(address);
            } else {
                apsmAddressAddRl.setVisibility(View.GONE);
                apsmNoAddressAddRl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity.
        mDialog.show();

    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean type) {
        switch (type.getType()) {
            case 5:
                // Skips results that have an empty code or were started by another class, so
                // payments from other screens do not affect this one.
                if (!TextUtils.isEmpty(type.getmWechatCode()) && TextUtils.equals(type.getClassName(), getClass().getName())) {
                    if (TextUtils.equals(WX_SUCESS, type.getmWechatCode())) {
                        // Waits 2000 ms on a Handler for the current thread, then opens the
                        // success screen and closes this one so it does not return on back.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(SmConfirmAnOrderActivity.this, SmBuyCardSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 2000);
                    } else if (TextUtils.equals(WX_FAILURE, type.getmWechatCode())) {
                        Toast.makeText(SmConfirmAnOrderActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, type.getmWechatCode())) {
                        Toast.makeText(SmConfirmAnOrderActivity.this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 6:
                // For this result type, only "9000" opens the success screen. "8000" (result still
                // being confirmed) and "6001" (cancelled) only show their toast, and any other code
                // shows the failure toast.
                if (!TextUtils.isEmpty(type.getmWechatCode()) && TextUtils.equals(type.getClassName(), getClass().getName())) {
                    if (TextUtils.equals("9000", type.getmWechatCode())) {//支付成功
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent it = new Intent(SmConfirmAnOrderActivity.this, SmBuyCardSuccessActivity.class);
                                startActivity(it);
                                finish();
                            }
                        }, 2000);
                    } else if (TextUtils.equals("8000", type.getmWechatCode())) {
                        Toast.makeText(SmConfirmAnOrderActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", type.getmWechatCode())) {
                        Toast.makeText(SmConfirmAnOrderActivity.this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SmConfirmAnOrderActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
