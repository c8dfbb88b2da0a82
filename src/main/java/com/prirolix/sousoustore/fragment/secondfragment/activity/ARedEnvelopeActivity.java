/*
 * Screen for sending a red packet to one fan: it shows the recipient and the current balance,
 * takes an amount between 1 and 500 and an optional greeting, and pays for it through WeChat or
 * Alipay before creating the packet. Every network reply comes back through handleResult, which
 * dispatches on the RequestCode. WeChat payment sets isPay and finishes in onResume, which reads
 * the stored WeChat error code. Alipay payment first fetches signing data, then runs PayTask on a
 * worker thread and reports through mHandler. Both paths end in getYue, whose reply is returned to
 * the caller as result code 2 before the screen closes.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.GetARedContentHttp;
import com.prirolix.sousoustore.http.params.SendARedHttp;
import com.prirolix.sousoustore.http.params.WxPaySouChatHttp;
import com.prirolix.sousoustore.http.params.ZhifubaoSouChatHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.phoneclass.PayResult;
import com.prirolix.sousoustore.util.phoneclass.SignUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on BaseNewSuperActivity to call setLayoutResouceId, initView, initData and initListener,
 * and to route clicks to onClick and server replies to handleResult and handleFailure.
 */
public class ARedEnvelopeActivity extends BaseNewSuperActivity {

	private android.widget.RelativeLayout rl_off;
	private CircleImageView ared_envelope_circle;
	private android.widget.TextView ared_name;
	private android.widget.EditText ared_envelope_money;
	private android.widget.EditText ared_hint_tv;
	private android.widget.TextView ared_send;
	private RelativeLayout ared_pay_wx_rl;
	private android.widget.ImageView ared_pay_wx_img_right;
	private RelativeLayout ared_pay_zhifubao_rl;
	private android.widget.ImageView ared_pay_zhifubao_img_right;
	private android.widget.TextView dared_pay_yue_tv;
	private android.widget.ImageView ared_pay_yue_img_right;
	private android.widget.ImageView ared_pay_yue_img;

	/**
	 * Static reference to the live instance, assigned in setLayoutResouceId, so other classes can
	 * reach this screen.
	 */
	public static Activity mActivity;
	private IWXAPI api;// 微信api
	private String account_price = "";
	public ImageLoader imageLoader;
	public DisplayImageOptions options;
	private String fans_id = "";
	private String order_id = "";
	private String nickname = "";
	private String avatar = "";
	/**
	 * Selected payment type. It starts as "2" and is changed only by the WeChat and Alipay rows in
	 * onClick; sendARed reads it when the send button is pressed.
	 */
	private String Ptype = "2";
	private boolean falg_yue = true;
	/**
	 * Set to true only after a WeChat PayReq has been sent, so that onResume checks the payment
	 * result once when the user returns from WeChat.
	 */
	private boolean isPay = false;
	/**
	 * Amount parsed at send time. It is reused as the Alipay total_fee, as the amount in the
	 * red_pack request and as the "money" extra in the result.
	 */
	private double needMoney;
	private double account;
	private double mount;
	// 支付宝支付所需要的
	private String pid;
	private String private_key;
	private String notify_url;
	private String seller_id;
	private String order_sn;
	/**
	 * Message codes for mHandler; only SDK_PAY_FLAG is posted, by the Alipay worker thread in
	 * pay().
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	@Override
	protected int setLayoutResouceId()
	{
		// Setup that has to be done before any view work: the WeChat API is registered with the
		// app id, the image options are built, and the recipient and order ids are read from the
		// launching intent. The method then returns the layout to inflate.
		mActivity = ARedEnvelopeActivity.this;
		api = WXAPIFactory.createWXAPI(ARedEnvelopeActivity.this, null);
		api.registerApp(Constant.APP_ID);
		imageLoader = ImageLoader.getInstance();
		initImageLoaderConfig();
		fans_id = getIntent().getStringExtra("fans_id");
		order_id = getIntent().getStringExtra("order_id");
		nickname = getIntent().getStringExtra("name");
		avatar = getIntent().getStringExtra("avatar");
		return R.layout.ared_envelope_activity;
	}

	@Override
	protected void initView()
	{
		this.rl_off = (RelativeLayout) $(R.id.rl_off);
		this.ared_envelope_circle = (CircleImageView) $(R.id.ared_envelope_circle);
		this.ared_name = (TextView) $(R.id.ared_name);
		this.ared_envelope_money = (EditText) $(R.id.ared_envelope_money);
		this.ared_hint_tv = (EditText) $(R.id.ared_hint_tv);
		this.ared_send = (TextView) $(R.id.ared_send);
		// Sending stays disabled until afterTextChanged sees a valid amount.
		ared_send.setEnabled(false);
		this.ared_pay_wx_rl = (RelativeLayout) $(R.id.ared_pay_wx_rl);
		this.ared_pay_zhifubao_rl = (RelativeLayout) $(R.id.ared_pay_zhifubao_rl);
		this.ared_pay_wx_img_right = (ImageView) $(R.id.ared_pay_wx_img_right);
		this.ared_pay_zhifubao_img_right = (ImageView) $(R.id.ared_pay_zhifubao_img_right);
		this.ared_pay_yue_img_right = (ImageView) $(R.id.ared_pay_yue_img_right);
		this.dared_pay_yue_tv = (TextView) $(R.id.dared_pay_yue_tv);
		this.ared_pay_yue_img = (ImageView) $(R.id.ared_pay_yue_img);
		// Shows WeChat as the initially selected method, matching the default Ptype of "2".
		setBgRight("2");
	}

	/*
	 * 从微信支付返回后检查支付结果
	 */
	@Override
	protected void onResume(){
		super.onResume();
		// Runs only while a WeChat payment is pending, so an ordinary resume does not resend the
		// packet.
		if(isPay){
			getWXErrorCode();
		}
	}

	/**
	 * Updates the selection indicators for a payment type. "2" marks only the WeChat row and "3"
	 * marks only the Alipay row. "4" marks the balance row and sets its label and icon active. "5"
	 * marks WeChat and shows the balance row grey. Any other value changes nothing.
	 */
	private void setBgRight(String ptype){
		if("2".equals(ptype)){
			ared_pay_yue_img_right.setBackgroundResource(R.drawable.unared_pay_yue_right);
			ared_pay_wx_img_right.setBackgroundResource(R.drawable.ared_pay_right);
			ared_pay_zhifubao_img_right.setBackgroundResource(R.drawable.unared_pay_right);
		}else if("3".equals(ptype)){
			ared_pay_yue_img_right.setBackgroundResource(R.drawable.unared_pay_yue_right);
			ared_pay_wx_img_right.setBackgroundResource(R.drawable.unared_pay_right);
			ared_pay_zhifubao_img_right.setBackgroundResource(R.drawable.ared_pay_right);
		}else if("4".equals(ptype)){
			dared_pay_yue_tv.setTextColor(Color.parseColor("#323232"));
			ared_pay_yue_img.setBackgroundResource(R.drawable.ared_pay_yue_img);
			ared_pay_yue_img_right.setBackgroundResource(R.drawable.ared_pay_yue_right);
			ared_pay_wx_img_right.setBackgroundResource(R.drawable.unared_pay_right);
			ared_pay_zhifubao_img_right.setBackgroundResource(R.drawable.unared_pay_right);
		}else if("5".equals(ptype)){
			dared_pay_yue_tv.setTextColor(Color.parseColor("#969696"));
			ared_pay_yue_img.setBackgroundResource(R.drawable.no_unared_pay_yue_right);
			ared_pay_yue_img_right.setBackgroundResource(R.drawable.unared_pay_yue_right);
			ared_pay_wx_img_right.setBackgroundResource(R.drawable.ared_pay_right);
			ared_pay_zhifubao_img_right.setBackgroundResource(R.drawable.unared_pay_right);
		}
	}

	/**
	 * 初始化加载图片控件
	 */
	private void initImageLoaderConfig()
	{
		// The default header is shown while loading, for an empty URI and on failure. Images are
		// cached on disk and in memory, decoded as RGB_565 and faded in over 300 ms.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ared_ddefault_header)
				.showImageOnFail(R.drawable.ared_ddefault_header).cacheOnDisk(true).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.showImageOnLoading(R.drawable.ared_ddefault_header).displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	protected void initData()
	{
		if (!TextUtils.isEmpty(nickname)) {
			ared_name.setText(nickname);
		}
		if (!TextUtils.isEmpty(avatar)) {
			imageLoader.displayImage(avatar, ared_envelope_circle, options);
		}
		// Requests the redpack view, whose reply fills the balance label in paresRsult.
		getInfo();
	}

	@Override
	protected void processLogic()
	{

	}

	@Override
	protected void initListener()
	{
		rl_off.setOnClickListener(this);
		ared_send.setOnClickListener(this);
		ared_pay_wx_rl.setOnClickListener(this);
		ared_pay_zhifubao_rl.setOnClickListener(this);
		// Moves the cursor to the end of any preset amount.
		ared_envelope_money.setSelection(ared_envelope_money.getText().toString().length());
		ared_envelope_money.setOnFocusChangeListener(mOnFocusChangeListener);
		ared_hint_tv.setOnFocusChangeListener(mOnFocusChangeListener);

		ared_envelope_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 输入的数字的位数 控制不得超过两位 小数点后 （目前支付宝微信接口仅支持数字最大为两位）
				String result = ared_envelope_money.getText().toString().trim();
				// An empty field disables sending (else branch below).
				if (!TextUtils.isEmpty(result)) {
					String s0 = s.toString();
					// 当首字母只能是0 和小数点 的情况做处理
					if (s.toString().length() == 1 && (s0.equals("0") || s0.equals(".")) ) {
						s.clear();
					} else {
						if (ared_envelope_money.getText().toString().indexOf(".") >= 0) {
							// A second "." was typed. The last character is dropped and setText
							// triggers this watcher again. For example, "12.5." becomes "12.5",
							// and result is set to match so the parse below sees a valid number.
							if (ared_envelope_money.getText().toString().indexOf(".", ared_envelope_money.getText().toString().indexOf(".")+1) > 0) {
								result = ared_envelope_money.getText().toString().trim().substring(0,ared_envelope_money.getText().toString().trim().length() - 1);
								ared_envelope_money.setText(ared_envelope_money.getText().toString().trim().substring(0, ared_envelope_money.getText().toString().trim().length() - 1));
								ared_envelope_money.setSelection(ared_envelope_money.getText().toString().trim().length());
							}
						} 
						// Parses the possibly trimmed text. For example, "1." parses to 1.0 and
						// "600" to 600.0.
						double amount = Double.parseDouble(result);
						// Sending is enabled only for amounts from 1 to 500 inclusive. For
						// example, 0.5 or 600 shows the range toast and disables the button.
						if(amount >= 1 && amount <= 500){
							ared_send.setEnabled(true);
							ared_send.setBackgroundResource(R.drawable.click_ared_true);		
						}else{
							cToast.toastShow(context, "红包的金额在1元到500元之间");
							ared_send.setEnabled(false);
							ared_send.setBackgroundResource(R.drawable.click_ared_false);
						}
					}
				}else{
					ared_send.setEnabled(false);
					ared_send.setBackgroundResource(R.drawable.click_ared_false);
				}

				// Limits the amount to two decimal places by deleting the third digit after the
				// point. For example, "3.456" has pointIndex 1 and 5 - 1 - 1 = 3 > 2, so delete(4,
				// 5) leaves "3.45". The edit re-enters this watcher with the shortened text.
				int pointIndex = result.indexOf(".");
				if (pointIndex > 0) {
					if (result.length() - pointIndex - 1 > 2) {
						s.delete(pointIndex + 3, pointIndex + 4);
					}
				}
			}

		});
	}

	/**
	 * Shared by both edit fields. On focus the hint is stashed in the view tag and cleared; on
	 * blur it is restored from that tag, so a view must gain focus before it loses it or getTag()
	 * returns null.
	 */
	private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			EditText editText = (EditText) v;
			if(hasFocus){
				editText.setTag(editText.getHint().toString());
				editText.setHint("");
			}
			else{
				editText.setHint(editText.getTag().toString());
			}
		}
	};

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.rl_off:
				finish();
				break;
			case R.id.ared_send:
				// Debounces the send button so a double tap does not start two payments.
				if (!DensityUtil.isFastDoubleClick())
				{
					sendARed(Ptype);
				}
				break;
			case R.id.ared_pay_wx_rl:
				// Both fields hide the keyboard so the changed selection is visible.
				InputTools.HideKeyboard(ared_envelope_money);
				InputTools.HideKeyboard(ared_hint_tv);
				Ptype = "2";
				setBgRight("2");
				break;
			case R.id.ared_pay_zhifubao_rl:
				InputTools.HideKeyboard(ared_envelope_money);
				InputTools.HideKeyboard(ared_hint_tv);
				Ptype = "3";
				setBgRight("3");
				break;

		}
	}

	/**
	 * Reads the amount again from the field at send time. Type "1" posts the red packet directly
	 * with no payment step, "2" starts WeChat payment and "3" starts Alipay; any other type only
	 * stores needMoney.
	 */
	private void sendARed(String type){
		needMoney = Double.parseDouble(ared_envelope_money.getText().toString().trim());
		if("1".equals(type)){
			getYue(needMoney);
		}else if("2".equals(type)){
			getWX(needMoney);
		}else if("3".equals(type)){
			getZhifubao(needMoney);
		}
	}

	/**
	 * Posts the redpack view request; its reply is handled by paresRsult.
	 */
	private void getInfo()
	{
		GetARedContentHttp getRed = new GetARedContentHttp("https://www.shop.example/Souchat/ChatUser/redpack_view", this, RequestCode.TALKORDER_REDPACK_VIEW, this);
		getRed.post();
	}

	/**
	 * 从支付宝获取充值签名
	 *
	 * @param moneys
	 *            充币金额
	 */
	private void getZhifubao(double moneys)
	{
		// The progress dialog stays up until pay()'s worker thread cancels it after PayTask
		// returns.
		mDialog = DialogUtil.createDialog(this, "");
		mDialog.show();
		ZhifubaoSouChatHttp zhifubaoHttp = new ZhifubaoSouChatHttp("https://www.shop.example/Frontserver/Recharge/Alipay", this, RequestCode.RECHARGE_ALIPAY, this);
		// The amount is sent as Java's double-to-string form, so 10 becomes "10.0".
		zhifubaoHttp.setAmount(moneys + "");
		zhifubaoHttp.setType("2");
		zhifubaoHttp.post();
	}

	public void pay(){
		// Builds the order from the fields set in getZhiFuBaoData, so it must only run after that
		// reply has been parsed.
		String orderInfo = getOrderInfo("嗖聊红包", "嗖嗖快店的充值金额", needMoney + "");

		String sign = sign(orderInfo);
		try {
			// The signature is URL-encoded before it is embedded, because the payInfo string is
			// itself a query-like string.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Final format is orderInfo&sign="<encoded>"&sign_type="RSA". For example,
		// ...&return_url="m.alipay.com"&sign="abc%2B"&sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(ARedEnvelopeActivity.this);
				// 调用支付接口，获取支付结果
				String result = alipay.pay(payInfo, true);
				// PayTask.pay blocks on the worker thread, so its result string is handed to
				// mHandler, which runs on the thread that created it, before any Toast or UI work.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
				mDialog.cancel();
			}
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Created when the activity is constructed, so it is bound to the main thread's looper and can
	 * touch views and show toasts.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					String resultInfo = payResult.getResult();
					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(ARedEnvelopeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						// Only a successful Alipay payment goes on to create the red packet; the
						// other statuses only show a toast.
						getYue(needMoney);
					} else if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(ARedEnvelopeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
					} else if (TextUtils.equals(resultStatus, "6001")) {
						Toast.makeText(ARedEnvelopeActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
					}else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						Toast.makeText(ARedEnvelopeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				case SDK_CHECK_FLAG: {
					Toast.makeText(ARedEnvelopeActivity.this, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
					break;
				}
				default:
					break;
			}
		}
	};

	public String sign(String content) {
		// Signs with the private_key field, which is null until getZhiFuBaoData has run.
		return SignUtils.sign(content, private_key);
	}

	/**
	 * Each parameter is written as key="value" and joined with "&". For example, price "12.5"
	 * yields &total_fee="12.5". Only subject, body and price come from arguments; the other values
	 * come from fields or are fixed.
	 */
	public String getOrderInfo(String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + pid + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + order_sn + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + notify_url + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

	/**
	 * The signature algorithm label appended after the signature in pay().
	 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 从微信获取充值签名
	 *
	 * @param moneys
	 *            充币金额
	 */
	private void getWX(double moneys)
	{
		mDialog = DialogUtil.createDialog(this, "");
		mDialog.show();
		// Its reply goes to getWxPayInfo, which launches WeChat with the returned PayReq.
		WxPaySouChatHttp wxHttp = new WxPaySouChatHttp("https://www.shop.example/Frontserver/Recharge/Wxpay", this, RequestCode.RECHARGE_WXPAY, this);
		wxHttp.setAmount(moneys + "");
		wxHttp.setType("2");
		wxHttp.post();
	}

	private void getWXErrorCode()
	{
		// Reads the WeChat result code stored in infoEntity while the user was in WeChat. "0"
		// creates the packet, "-1" and "-2" only show a toast, and any other value is ignored.
		String errCode = infoEntity.getWXErrCode();
		if (errCode.equals("0"))
		{
			// 微信支付的发红包
			if (isPay)
			{
				cToast.toastShow(ARedEnvelopeActivity.this, "支付成功");
				getYue(needMoney);
			}

		} else if (errCode.equals("-1"))
		{
			cToast.toastShow(ARedEnvelopeActivity.this, "支付失败");
		} else if (errCode.equals("-2"))
		{
			cToast.toastShow(ARedEnvelopeActivity.this, "用户取消");
		}
		// Resets the stored code and the pending flag so a later onResume cannot handle the same
		// payment twice.
		infoEntity.setWXErrCode("1");
		isPay = false;
	}

	/**
	 * Creates the red packet on the server for fans_id and order_id with the given amount. A blank
	 * greeting is replaced with the default phrase. The reply is parsed in parseYueResult.
	 */
	private void getYue(double moneys){
		SendARedHttp redHttp = new SendARedHttp("https://www.shop.example/Souchat/ChatUser/red_pack", this, RequestCode.TALKORDER_REDPACK, this);
		redHttp.setAccept_fans_id(fans_id);
		redHttp.setAmount(moneys + "");
		redHttp.setOrder_id(order_id);
		if(!TextUtils.isEmpty(ared_hint_tv.getText().toString().trim())){
			redHttp.setPhrase(ared_hint_tv.getText().toString().trim());
		}else{
			redHttp.setPhrase("恭喜发财，大吉大利");
		}
		redHttp.post();
	}

	@Override
	public void handleResult(String result, RequestCode code)
	{
		// Dispatches each reply by the request that produced it. Codes not listed here are
		// ignored.
		if (RequestCode.TALKORDER_REDPACK_VIEW.equals(code))
		{
			paresRsult(result);
		}else if(RequestCode.RECHARGE_WXPAY.equals(code)){
			//信息充值
			getWxPayInfo(result);
		}else if(RequestCode.TALKORDER_REDPACK.equals(code)){
			//发红包
			parseYueResult(result);
		}else if(RequestCode.RECHARGE_ALIPAY.equals(code)){
			//信息充值
			getZhiFuBaoData(result);
		}
	}

	private void paresRsult(String result)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(result);
			JSONObject optJSONObject = jsonObject.getJSONObject("data");
			account_price = optJSONObject.optString("account_price");
			// Shows the account balance from data.account_price inside the balance row label.
			dared_pay_yue_tv.setText("余额支付(可用余额：" + account_price + "元 )");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void getWxPayInfo(String values)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(values);
			// Only rt "1" builds a PayReq. Setting isPay after sendReq arms the onResume check for
			// when the user returns from WeChat.
			if (jsonObject.getString("rt").equals("1"))
			{
				JSONObject object = jsonObject.getJSONObject("data");
				final PayReq req = new PayReq();
				req.appId = object.getString("appid");
				req.partnerId = object.getString("partnerid");
				req.prepayId = object.getString("prepayid");
				// The server's "package" key is copied into packageValue.
				req.packageValue = object.getString("package");
				req.timeStamp = object.getString("timestamp");
				req.sign = object.getString("sign");
				req.nonceStr = object.getString("noncestr");
				api.sendReq(req);
				isPay = true;
				mDialog.cancel();
			}
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void parseYueResult(String values){
		try {
			JSONObject jsonObject = new JSONObject(values);
			JSONObject optJSONObject = jsonObject.getJSONObject("data");
			String phrase = optJSONObject.optString("phrase");
			String pack_id = optJSONObject.optString("pack_id");
			Intent intents = new Intent();
			// Passes the amount, the phrase confirmed by the server and the new pack_id back to
			// the caller as result code 2, then closes the screen.
			intents.putExtra("money", needMoney+"");
			intents.putExtra("phrase", phrase);
			intents.putExtra("pack_id", pack_id);
			setResult(2, intents);
			finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getZhiFuBaoData(String values)
	{
		try
		{
			JSONObject jsonObject = new JSONObject(values);
			if (jsonObject.getString("rt").equals("1"))
			{
				// Here "data" is read as a string and parsed again as JSON, not read as a nested
				// object.
				String dataStr = jsonObject.getString("data");
				JSONObject dataObject = new JSONObject(dataStr);
				notify_url = dataObject.getString("notify_url");
				order_sn = dataObject.getString("order_sn");
				pid = dataObject.getString("pid");
				private_key = dataObject.getString("private_key");
				seller_id = dataObject.getString("seller_id");
				// The partner, seller, order number, notify URL and signing key are all in place
				// before pay() builds and signs the order.
				pay();
			}else{
				cToast.toastShow(ARedEnvelopeActivity.this, "提交失败");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void handleFailure(String result, RequestCode code)
	{

	}

}
