/*
 * Shows the confirmation after an order is placed. It uses the order id, pay type and price from
 * the launching intent, and the store name and phone from storeInfoSP. From here the user can call
 * the store, go back home or open the order status screen. Going home or pressing back posts
 * FirstEvent("0") on the default EventBus before finishing.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.code.RequestCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：提交订单成功
 */

public class SendOrderSuccessActivity extends BaseNewSuperActivity {
    private TextView centerTv;
    private LinearLayout back_ll;
    // 提交订单成功 付款金额 支付方式 商家 商家电话
    private Button backHomeBtn, lookOrderDetailsTv;
    private TextView goodsPriceTv, goodsPayTv, goodsMerchantTv, merchantMobileTv;

    private String goodsPrice = "";// 商品总价格
    /**
     * Value 1 is balance, 2 is Alipay and 3 is WeChat Pay, going by the labels set in initData;
     * any other value leaves the pay type text as the layout sets it.
     */
    private int payType = 0;
    private String merchantMobile = "";// 商家电话
    private String merchantName = "";

    private String order_id = "";

    @Override
    protected int setLayoutResouceId() {
        // Adds this activity to the shared Constant.activities list and copies the intent extras
        // into fields for display and for the order details intent.
        Constant.activities.add(this);
        Intent intent = getIntent();
        order_id = intent.getStringExtra("orderId");
        payType = intent.getIntExtra("payType", 0);
        goodsPrice = intent.getStringExtra("goodsPrice");

        return R.layout.activity_sendorder_success;
    }

    @Override
    protected void initView() {
        centerTv = (TextView) $(R.id.title_tv);
        back_ll = (LinearLayout) $(R.id.back_ll);
        // The back arrow is hidden, so the user leaves through the buttons or the back key.
        back_ll.setVisibility(View.GONE);
        goodsPriceTv = (TextView) $(R.id.goods_money_tv);
        goodsPayTv = (TextView) $(R.id.pay_type_tv);
        goodsMerchantTv = (TextView) $(R.id.goods_store_tv);
        merchantMobileTv = (TextView) $(R.id.shopp_mobile_tv);
        backHomeBtn = (Button) $(R.id.back_home_btn);
        lookOrderDetailsTv = (Button) $(R.id.look_orderdetails_btn);
    }

    @Override
    protected void initData() {
        centerTv.setText("下单成功");
        if (payType == 1) {
            goodsPayTv.setText("余额支付");
        } else if (payType == 2) {
            goodsPayTv.setText("支付宝支付");
        } else if (payType == 3) {
            goodsPayTv.setText("微信支付");
        }

        goodsPriceTv.setText(goodsPrice);
        // Store phone and name come from the stored store info, not from the intent.
        merchantMobile = storeInfoSP.getStoreMobile();
        merchantMobileTv.setText(merchantMobile);
        // setFlags replaces all paint flags with just the underline, marking the phone as
        // tappable; a click dials it.
        merchantMobileTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线添加到文本中
        merchantName = storeInfoSP.getStoreName();
        goodsMerchantTv.setText(merchantName);
    }

    @Override
    protected void initListener() {
        merchantMobileTv.setOnClickListener(this);
        backHomeBtn.setOnClickListener(this);
        lookOrderDetailsTv.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    private void finishActivity() {
        if (Constant.activityArrayList.size() > 0) {
            for (int i = 0; i < Constant.activityArrayList.size(); i++) {
                Constant.activityArrayList.get(i).finish();
            }
        }
    }

    @Override
    public void handleFailure(String request, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopp_mobile_tv: {// 打电话给商家
                DataUtils.CallPhone(context, merchantMobile);
            }
            break;
            case R.id.back_home_btn: {// 返回首页
                // Each product screen is closed only if its static reference is set;
                // GoodsDetialsActivity also calls its static finishActivty.
                if (SearchGoodActivity.mActivity != null) {
                    SearchGoodActivity.mActivity.finish();
                }
                if (OtherGoodsShowActivity.mActivity != null) {
                    OtherGoodsShowActivity.mActivity.finish();
                }
                if (GoodsDetialsActivity.mActivity != null) {
                    GoodsDetialsActivity.mActivity.finish();
                    GoodsDetialsActivity.finishActivty();
                }
                // FirstEvent("0") goes to the subscribers on the default EventBus before this
                // screen finishes.
                EventBus.getDefault().post(new FirstEvent("0"));
                finish();
            }
            break;
            case R.id.look_orderdetails_btn: {// 查看订单详情
                // Opens order status with intentType "1" and currentPosition 1, passing the order
                // id and price. This screen finishes, so back does not return here.
                Intent otherIntent = new Intent(context, OrderStatusActivity.class);
                otherIntent.putExtra("intentType", "1");
                otherIntent.putExtra("order_id", order_id);
                otherIntent.putExtra("currentPosition", 1);
                otherIntent.putExtra("goodsMoneySum", goodsPrice);
                startActivity(otherIntent);
                finish();
            }

            break;
            default:
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the same FirstEvent("0") as the home button but leaves the product
        // screens open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new FirstEvent("0"));
            finish();
        }
        // Returns false for every key, the back key included.
        return false;
    }

}
