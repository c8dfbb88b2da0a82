/*
 * Shows a checkout screen for one order and pays it from the wallet balance, Alipay or WeChat. The
 * launch intent supplies the order id, the total, an optional discount and a type: "1" selects the
 * second order endpoint and detail screen, and any other value uses the store path. On start it
 * loads the wallet balance and the payment deadline. The confirm button then posts a pay request,
 * whose response either completes a balance payment at once or passes signed data to the Alipay
 * helper or the WeChat SDK. Alipay reports back through listener callbacks and WeChat through a
 * code read in onResume; success, failure and cancel all end in start2OrderSuccess, which finishes
 * the ordering screens, posts a FirstEvent and closes this one.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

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

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OrderStatusActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ConsignmentOrderPlacingActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.NewMoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.RecommendStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SearchStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.GoodsPayHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PayUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodOrderPayActivity extends BaseNewSuperActivity implements PayUtils.OnAliPayStatusListener{
	private IWXAPI api;
	private LinearLayout backll;//返回
	private TextView centerTv;//title
	private TextView goodMoneyTv;//实付款
	private LinearLayout payLayout;//支付层
	private TextView discountTv;//优惠抬头
	private TextView specialTv;//优惠金额
	private LinearLayout specialLinear;
	private RelativeLayout balanceRel;//余额支付
	private ImageView balanceCheckbox;//余额支付选择钩
	private RelativeLayout wechatRel;//微信支付
	private ImageView wechatCheckbox;//微信支付选择钩
	private RelativeLayout alipayRel;//支付宝支付
	private ImageView alipayCheckbox;//支付宝支付选择钩

	private PayUtils payUtils;
	private TextView surePayBtn;//确认支付
	/**
	 * Holds the selected method, which is also sent to the server as the pay type string. It
	 * defaults to balance, so balance is marked once the balance request returns. The discount is
	 * shown and subtracted only while this is 1.
	 */
	private int payType = 1;//1是余额    2是支付宝   3是微信
	/**
	 * Set only after a WeChat request is sent, so onResume checks the WeChat result once per sent
	 * request and ignores ordinary resumes.
	 */
	private boolean isChatPay = false;//微信支付是否
	private String order_id = "";
	/**
	 * Order total before the discount, taken from the launch extras.
	 */
	private double goodsMoneySum = 0;//商品总金额
	/**
	 * Discount from the optional launch extra; it stays 0 when absent, which keeps the discount
	 * row hidden.
	 */
	private double specialMoney = 0;//减免总金额
	private GoodsPayHttp mGoodsPayHttp;//支付的请求类
	private BalanceHttp mBalanceHttp;//余额请求类
	private double balance = 0;
	private TextView balanceMoneyTv;//余额显示
	private DecimalFormat df;
	/**
	 * Minutes before an unpaid order is cancelled, shown in the leave dialog; the server value
	 * replaces it once the balance loads.
	 */
	private String payTime = "30";
	private Dialog deleteDialog;
	private TextView sure_btn;// 确定按钮
	private TextView cancel_btn;
	private TextView titleTv;
	private TextView messageTv;
	/**
	 * Chooses the dialog mode and what its buttons do: false is the leave-checkout prompt, true
	 * the insufficient-balance prompt with a recharge button.
	 */
	private boolean isRecharge = false;
	/**
	 * "1" routes payment, the deadline field and the detail screen to the second order path; any
	 * other value, including null, uses the store path.
	 */
	private String type = "";
    private String reward_title = "";
    private String reward_content = "";
	@Override
	protected int setLayoutResouceId() {
		Intent intent = getIntent();
		if (intent != null) {
			order_id = intent.getStringExtra("orderId");
			type = intent.getStringExtra("type");
			// goodsMoneySum must be present and numeric, because Double.parseDouble throws on null
			// or bad text; specialMoney is parsed only when it is non-empty.
			goodsMoneySum = Double.parseDouble(intent.getStringExtra("goodsMoneySum"));
			if(!TextUtils.isEmpty(intent.getStringExtra("specialMoney"))){
				specialMoney = Double.parseDouble(intent.getStringExtra("specialMoney"));
			}
		}
		return R.layout.activity_goodorderpay;
	}

	@Override
	protected void initView() {
		Constant.activities.add(this);
		// The SDK handle must be registered with the app id before parserPayResult calls
		// isWXAppInstalled and sendReq.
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
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void initData() {
		df = new DecimalFormat("#0.00");
		payLayout.setVisibility(View.VISIBLE);
		centerTv.setText("订单支付");
		// With a discount, the payable amount starts as total minus discount to match the default
		// balance method; for example, a total of 100 with a discount of 12.5 shows 87.50 and a
		// 12.50 discount.
		if(specialMoney>0){
			discountTv.setVisibility(View.VISIBLE);
			specialLinear.setVisibility(View.VISIBLE);
			specialTv.setText(df.format(specialMoney));
			goodMoneyTv.setText(df.format(goodsMoneySum-specialMoney));
		}else{
			goodMoneyTv.setText(df.format(goodsMoneySum));
		}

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
	//支付方式选中状态
	private void setPayImageViewBackground(int payType) {
		// Clears all three marks, then marks only the one for payType; a value outside 1 to 3
		// leaves none marked.
		balanceCheckbox.setImageResource(R.drawable.normal_check_icon);
		wechatCheckbox.setImageResource(R.drawable.normal_check_icon);
		alipayCheckbox.setImageResource(R.drawable.normal_check_icon);
		switch(payType){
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
		// After sendReq the WeChat app takes the foreground, so returning here is where its result
		// is checked.
		if(isChatPay){
			getWXErrorCode();
		}
	}
	//获取余额
	private void requestBalance() {
		mBalanceHttp = new BalanceHttp("https://www.shop.example/Frontserver/Wallet/money_balance", this,
				RequestCode.WALLT_MONEY_BALANCE, this);
		mBalanceHttp.post();
	}
	//判断微信支付是否成功
	private void getWXErrorCode(){
		// The stored code is read and then reset to "1", which matches no branch, so a later
		// resume cannot replay the same result. Codes 0, -1 and -2 mean success, failure and user
		// cancel; any other code only clears isChatPay and keeps the screen open.
		String errorCode = infoEntity.getWXErrCode();
		infoEntity.setWXErrCode("1");
		isChatPay = false;
		if(errorCode.equals("0")){//支付成功
			start2OrderSuccess(true);
		}else if(errorCode.equals("-1")){//支付失败
			payFailDispose(errorCode);
		}else if(errorCode.equals("-2")){//用户取消
			payFailDispose(errorCode);
		}
	}
	//支付失败提示
	private void payFailDispose(String errorCode){
		// Both failure and cancel close the pay screen without opening the order details.
		if("-1".equals(errorCode)){
			cToast.toastShow(context, "支付失败");
		}else if(errorCode.equals("-2")){
			cToast.toastShow(context, "您取消了支付");
		}
		start2OrderSuccess(false);
	}
	public void showWarmDialog(String message) {
		// The dialog object is reused while the field is set, but its content is inflated again on
		// every call; dismissing it nulls the field, so the next call starts fresh. Its width is
		// 80 percent of the screen.
		if (deleteDialog == null) {
			deleteDialog = new Dialog(context, R.style.MyDialog);
		}
		View view = this.getLayoutInflater().inflate(
				R.layout.dialog_delorder, null);
		deleteDialog.setContentView(view);
		deleteDialog.setCancelable(false);
		WindowManager.LayoutParams p = deleteDialog.getWindow()
				.getAttributes();
		p.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);

		p.dimAmount = 0.5f;
		deleteDialog.show();

		sure_btn = (TextView) view.findViewById(R.id.sure_btn);
		cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
			cancel_btn.setTextColor(getResources().getColor(
					R.color.sex));
		titleTv = (TextView) view.findViewById(R.id.title_tv);
		messageTv = (TextView) view.findViewById(R.id.message_tv);
		messageTv
				.setTextColor(getResources().getColor(R.color.home_await_text));
		// Leave mode shows the server-provided payTime; recharge mode shows the message from the
		// failed pay response.
		if (!isRecharge) {
			sure_btn.setText("继续支付");
			cancel_btn.setText("确认离开");
			titleTv.setText("确认要离开收银台？");
			messageTv.setText("您的订单在" + payTime + "分钟内未支付将被取消，请尽快完成支付");

		} else {
			sure_btn.setText("立即充值");
			cancel_btn.setText("取消");
			titleTv.setText("余额不足");
			messageTv.setText(message);
		}
		// Both buttons route back to onClick, where isRecharge decides the action.
		cancel_btn.setOnClickListener(this);
		sure_btn.setOnClickListener(this);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and turned into the leave prompt, so the hardware key never closes
		// checkout directly.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			isRecharge = false;
			showWarmDialog("");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.back_ll:
			isRecharge = false;
			showWarmDialog("");
			break;
		// In leave mode, cancel abandons checkout: it finishes each listed ordering screen still
		// held in its static field, notifies listeners through the event bus with the order kind,
		// and closes this screen. In recharge mode it only closes the dialog.
		case R.id.cancel_btn:
			if (deleteDialog != null) {
				deleteDialog.dismiss();
				deleteDialog = null;
			}
			if (!isRecharge) {
				if (StoreShoppingCartActivity.mActivity != null) {
					StoreShoppingCartActivity.mActivity.finish();
				}
				if (SearchGoodActivity.mActivity != null) {
					SearchGoodActivity.mActivity.finish();
				}
				if (OrderStatusActivity.mCActivity != null) {
					OrderStatusActivity.mCActivity.finish();
				}
				if (NewMoreActivity.mActivity != null) {
					NewMoreActivity.mActivity.finish();
				}
				if (SearchStoreActivity.mActivity != null) {
					SearchStoreActivity.mActivity.finish();
				}
				if (OtherGoodsShowActivity.mActivity != null) {
					OtherGoodsShowActivity.mActivity.finish();
				}
                if (GoodsDetialsActivity.mActivity != null) {
                    GoodsDetialsActivity.mActivity.finish();
                    GoodsDetialsActivity.finishActivty();
                }
				if (FastStoreHomeDetailsActivity.mActivity != null) {
					FastStoreHomeDetailsActivity.mActivity.finish();
				}
				if (SellGoodsDetialsActivity.mActivity != null) {
					SellGoodsDetialsActivity.mActivity.finish();
				}
				if (ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity != null) {
					ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity.finish();
				}
				if (!TextUtils.equals(type, "1")) {
					EventBus.getDefault().post(new FirstEvent("2", "store"));
				}else{
					EventBus.getDefault().post(new FirstEvent("2", "sell"));
				}
				GoodOrderPayActivity.this.finish();
			}
			break;
		case R.id.confirm_pay_tv:
			// isFastDoubleClick stops a double tap from sending two pay requests; type then picks
			// the endpoint.
			if (!DensityUtil.isFastDoubleClick()) {
				if(!TextUtils.equals("1", type)){
					requestPayOrder();
				}else{
					requestPayOrder1();
				}

			}
			break;
		case R.id.pay_wx_rl://微信支付
			payType = 3;
			// Only balance payment gets the discount, so choosing WeChat or Alipay restores the
			// full total, for example 100.00 instead of 87.50.
			if(specialMoney>0&&specialLinear.getVisibility()==View.VISIBLE){
				goodMoneyTv.setText(df.format(goodsMoneySum));
				specialLinear.setVisibility(View.GONE);
			}
			setPayImageViewBackground(payType);
			break;
		case R.id.pay_zhifubao_rl://支付宝支付
			payType = 2;
			if(specialMoney>0&&specialLinear.getVisibility()==View.VISIBLE){
				goodMoneyTv.setText(df.format(goodsMoneySum));
				specialLinear.setVisibility(View.GONE);
			}
			setPayImageViewBackground(payType);
			break;
		case R.id.pay_yue_rl://余额
			payType = 1;
			// Switching back to balance applies the discount again.
			if(specialMoney>0){
				goodMoneyTv.setText(df.format(goodsMoneySum-specialMoney));
				specialLinear.setVisibility(View.VISIBLE);
			}
			setPayImageViewBackground(payType);
			break;
        case R.id.sure_btn:
            if (deleteDialog != null) {
                deleteDialog.dismiss();
                deleteDialog = null;
            }
            // In leave mode the positive button only dismisses, keeping the user at checkout; in
            // recharge mode it opens recharge and waits for a result so the balance can be
            // reloaded.
            if (isRecharge) {
                Intent intent = new Intent(context,
                        NewBalanceRechargeActivity.class);
                intent.putExtra("isPaying","no");
                startActivityForResult(intent, RECHARGECODE);
            }
            break;
		}
	}

	/**
	 * Records which endpoint was called, since the two responses carry payment data in different
	 * shapes: 1 for requestPayOrder1, 0 for requestPayOrder.
	 */
	private int typePay = 1;

	//请求商品支付
	private void requestPayOrder() {
		// Store orders are sent with store_order_id and flag false.
		typePay = 0;
		mGoodsPayHttp = new GoodsPayHttp("https://www.shop.example/Soustore/Userpay/store_order_pay", this,
				RequestCode.STORE_GOODS_PAY_CODE,this);

		mGoodsPayHttp.setStore_order_id(order_id);
		mGoodsPayHttp.setType(payType+"");
		mGoodsPayHttp.setFlag(false);
		mGoodsPayHttp.post();
	}
	private void requestPayOrder1() {
		// The other order kind sends order_id with flag true.
		typePay = 1;
		mGoodsPayHttp = new GoodsPayHttp("https://assemble.shop.example/Assemble/OrderPay/order_pay", this,
				RequestCode.ORDERPAY_ORDER_PAY,this);

		mGoodsPayHttp.setOrder_id(order_id);
		mGoodsPayHttp.setType(payType+"");
		mGoodsPayHttp.setFlag(true);
		mGoodsPayHttp.post();
	}
	@Override
	public void handleFailure(String msg, RequestCode requestCode) {
		// Only the progress dialog is closed; a failed request leaves the screen as it was, so the
		// user can tap confirm again.
		mDialog.dismiss();
	}

	@Override
	public void handleResult(String response, RequestCode requestCode) {
		mDialog.dismiss();
		// The two pay endpoints share one parser, which tells their payloads apart by typePay.
		if(RequestCode.STORE_GOODS_PAY_CODE == requestCode){
			parserPayResult(response);
		}else if(RequestCode.WALLT_MONEY_BALANCE == requestCode){
			parserBalanceResult(response);
		} else if (RequestCode.ORDERPAY_ORDER_PAY.equals(requestCode)) {
			parserPayResult(response);
		}
	}
	//解析余额请求
	private void parserBalanceResult(String response) {
		try {
			JSONObject beanObject = new JSONObject(response);
			int rt = beanObject.optInt("rt");
			if (rt == 1) {
				JSONObject jsonObject = beanObject.getJSONObject("data");
				// A missing key throws JSONException, which the catch below handles, so the
				// balance text and payTime stay unchanged.
				String walletBalance = jsonObject.getString("walle_balance");
				if (TextUtils.equals("1", type)) {
					payTime = jsonObject.getString("collage_cencal_time");
				}else{
					payTime = jsonObject.getString("change_order_time");
				}
				balance = Double.parseDouble(walletBalance);
				// Now that the screen has data, the current method is marked.
				setPayImageViewBackground(payType);
				// This local format shadows the field; both give two decimals, so 5 shows as 5.00.
				DecimalFormat df=new DecimalFormat("######0.00");
				balanceMoneyTv.setText(" (可用余额"+df.format(balance)+" )");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	//解析支付请求
	private String before_encry;
	private void parserPayResult(String response) {
		try {
			JSONObject beanObject = new JSONObject(response);
			int rt = beanObject.optInt("rt");
			// data is read before rt is checked, so a response without it is dropped by the outer
			// catch whatever rt says.
			JSONObject jsonObject = beanObject.getJSONObject("data");
			// Reward texts exist only for store orders and are passed on to their detail screen.
			if (!TextUtils.equals("1", type)) {
				reward_title = jsonObject.optString("reward_title");
				reward_content = jsonObject.optString("reward_content");
			}
			if(rt==1){
				// A balance payment is already done when rt is 1, so the success path runs at once
				// with no SDK step.
				if(1==payType){//余额支付
					start2OrderSuccess(true);
				}
				if(3==payType){//微信支付
					// If the WeChat app is not installed, only a toast appears and nothing is
					// sent.
					if (api.isWXAppInstalled()) {
						if (typePay == 1) {
							getWechatData(jsonObject);
						}else{
							getWechatData2(jsonObject);
						}
					} else {
						cToast.toastShow(context, "您还未安装微信客户端");
					}
				}else if(2==payType){//支付宝支付
					payUtils = new PayUtils(context,GoodOrderPayActivity.this);
					payUtils.setOnAliPayStatusListener(this);
					// The signed Alipay string sits under ali_pay_data or before_encry depending
					// on the endpoint, and the other arguments are empty. The result comes back
					// through paySuccess, payFailed or payCancel.
					if (typePay == 1) {
						before_encry = jsonObject.getString("ali_pay_data");
						payUtils.getAlipayData(before_encry,"","","","","","");
					}else{
						before_encry = jsonObject.getString("before_encry");
						payUtils.getAlipayData(before_encry,"","","","","","");
					}

				}
			}else if(rt==0){
				try {
					JSONObject jsonObject1 = new JSONObject(response);
					String error = jsonObject1.optString("error");
					String message = jsonObject1.optJSONObject("data").optString(
							"message");
					// rt 0 puts later dialogs in recharge mode. Error 1137 opens the
					// insufficient-balance dialog with the server message, 1002 only toasts it,
					// and any other error shows nothing.
					isRecharge = true;
					if (TextUtils.equals(error, "1137")) {
						showWarmDialog(message);
					} else if (TextUtils.equals(error, "1002")) {
						cToast.toastShow(context, message);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	//微信调出支付接口
	private void getWechatData(JSONObject jsonObject) {
		try {
			// This endpoint nests the WeChat fields in wx_pay_data. Each field is copied as a
			// string into PayReq, and a missing one aborts before sendReq, leaving isChatPay
			// false.
			JSONObject payDataObject = jsonObject.optJSONObject("wx_pay_data");
			PayReq req = new PayReq();
			req.appId = payDataObject.getString("appid");
			req.partnerId = payDataObject.getString("partnerid");
			req.prepayId = payDataObject.getString("prepayid");
			req.nonceStr = payDataObject.getString("noncestr");
			req.timeStamp = payDataObject.getString("timestamp");
			req.packageValue = payDataObject.getString("package");
			req.sign = payDataObject.getString("sign");
			api.sendReq(req);
			isChatPay = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Works like getWechatData, but the fields sit directly in data.
	 */
	private void getWechatData2(JSONObject jsonObject) {
		try {
			PayReq req = new PayReq();
			req.appId = jsonObject.getString("appid");
			req.partnerId = jsonObject.getString("partnerid");
			req.prepayId = jsonObject.getString("prepayid");
			req.nonceStr = jsonObject.getString("noncestr");
			req.timeStamp = jsonObject.getString("timestamp");
			req.packageValue = jsonObject.getString("package");
			req.sign = jsonObject.getString("sign");
			api.sendReq(req);
			isChatPay = true;
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	//支付结束后关闭相关页面并跳转
	private void start2OrderSuccess(boolean isFinish){
		// Runs for success, failure and cancel, finishing each listed ordering screen still held
		// in a static field so the user does not return to a cart or product page.
		if (StoreShoppingCartActivity.mActivity != null) {
			StoreShoppingCartActivity.mActivity.finish();
		}
		if (OrderStatusActivity.mCActivity != null) {
			OrderStatusActivity.mCActivity.finish();
		}
		if (SearchStoreActivity.mActivity != null) {
			SearchStoreActivity.mActivity.finish();
		}
		if (RecommendStoreActivity.mActivity != null) {
			RecommendStoreActivity.mActivity.finish();
		}
		if (SearchGoodActivity.mActivity != null) {
			SearchGoodActivity.mActivity.finish();
		}
		if (OtherGoodsShowActivity.mActivity != null) {
			OtherGoodsShowActivity.mActivity.finish();
		}
		if (NewMoreActivity.mActivity != null) {
			NewMoreActivity.mActivity.finish();
		}
		if (FastStoreHomeDetailsActivity.mActivity != null) {
			FastStoreHomeDetailsActivity.mActivity.finish();
		}
		if (SellGoodsDetialsActivity.mActivity != null) {
			SellGoodsDetialsActivity.mActivity.finish();
		}
		if(GoodsDetialsActivity.mActivity != null){
			GoodsDetialsActivity.mActivity.finish();
			GoodsDetialsActivity.finishActivty();
		}
		if(SmSpellItSnappedUpAffirmActivity.mActivity != null){
			SmSpellItSnappedUpAffirmActivity.mActivity.finish();
		}
		if (ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity != null) {
			ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity.finish();
		}
		if(isFinish){
			// An already open details screen is finished first, so only the new one remains.
			if(FastStoreOrderDetailsActivity.mActivity != null){
				FastStoreOrderDetailsActivity.mActivity.finish();
			}
			// Store orders open their detail screen with the reward texts; type "1" opens the
			// other detail screen with only the id.
			if (!TextUtils.equals("1", type)) {
				Intent intent = new Intent(context,FastStoreOrderDetailsActivity.class);
				intent.putExtra("order_id", order_id);
                intent.putExtra("reward_title",reward_title);
                intent.putExtra("reward_content",reward_content);
				startActivity(intent);
			}else{
				Intent intent = new Intent(context,SmSpellOrderDetailActivity.class);
				intent.putExtra("order_id", order_id);
				startActivity(intent);
			}
		}
		// The event carries "store" or "sell" by order kind and is posted on failure too.
		if (!TextUtils.equals(type, "1")) {
			EventBus.getDefault().post(new FirstEvent("2", "store"));
		}else{
			EventBus.getDefault().post(new FirstEvent("2", "sell"));
		}
		// RESILTCODE tells a caller that started this screen for a result that checkout ended,
		// whatever the outcome.
		setResult(RESILTCODE);
		GoodOrderPayActivity.this.finish();
	}
	@Override
	public void paySuccess() {
		start2OrderSuccess(true);
	}

	@Override
	public void payFailed() {
		cToast.toastShow(context, "支付失败");
		start2OrderSuccess(false);
	}

	@Override
	public void payCancel() {
		cToast.toastShow(context, "您取消了支付");
		start2OrderSuccess(false);
	}
	/**
	 * Request code for the recharge screen; any result for it reloads the balance, even when the
	 * recharge was cancelled.
	 */
	private static int RECHARGECODE = 10;//充值请求码
	private static int RESILTCODE = 11;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RECHARGECODE) {
			requestBalance();
		}
	}

}
