/*
 * Shows a cost breakdown built only from Intent extras, with no network call. setLayoutResouceId
 * reads the mode flags, and initView binds the views and styles the right-hand objection button.
 * initData picks one of two layouts. When "orderdata" is "1" it fills the full breakdown and shows
 * payment rows chosen by "pay_type". Otherwise, when "paydata" is "1", it shows a reduced view
 * with an alternate goods row and hides the objection button. onClick opens the pricing rules, or
 * for the objection button opens either the objection result screen or the objection form,
 * depending on "is_expens".
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;

public class CostDetailActivity extends BaseNewSuperActivity {
	/**
	 * Holds the most recently created instance; reassigned each time the screen is created.
	 */
	public static Activity ctx;
	private Intent mIntent;
	private TextView mTextView;
	private ImageView back_img;
	private TextView right_img,cost_text_bigmoney,cost_lookserve_text;
	private TextView cost_text_commodity_money,cost_text_serve_money;
	private TextView cost_text_type_money,cost_text_time_money;
	private RelativeLayout cost_realter_type,cost_realter_time;
	private LinearLayout cost_linear_commodity_money_gone;
	private TextView cost_text_commodity_money_gone;
	private LinearLayout cost_linear_commodity_money;
	/**
	 * Mode flags from the Intent; orderdata must be non-null because initData calls equals on it.
	 */
	private String orderdata,paydata;
	private RelativeLayout order_deta_fans_price_relat,order_deta_price_relat;//粉币，微信金额父布局
	private TextView order_deta_fans_price_text,order_deta_fans_price_texthit,order_deta_price_text,order_deta_fans_price_hit_text;
	String wx_price,alipay_price,fans_price,pay_type;
	private String driver_id;
	@Override
	protected int setLayoutResouceId() {
		ctx = this;
		mIntent = getIntent();
		orderdata = mIntent.getStringExtra("orderdata");
		paydata = mIntent.getStringExtra("paydata");
		driver_id = mIntent.getStringExtra("driver_id");
		
		return R.layout.activity_cost_detail;
	}

	@Override
	protected void initView() {
		mTextView = (TextView)findViewById(R.id.title_tv);
		mTextView.setText("费用明细");
		back_img = (ImageView)findViewById(R.id.back_img);
		back_img.setOnClickListener(this);
		right_img = (TextView) findViewById(R.id.tv_right);
		right_img.setVisibility(View.VISIBLE);
		right_img.setTextSize(16);
		right_img.setText("费用异议");
		
		right_img.setTextColor(getResources().getColor(R.color.sex));
		right_img.setOnClickListener(this);
		cost_text_bigmoney = (TextView)findViewById(R.id.cost_text_bigmoney);
		cost_text_commodity_money = (TextView)findViewById(R.id.cost_text_commodity_money);
		cost_text_serve_money = (TextView)findViewById(R.id.cost_text_serve_money);
		cost_text_type_money = (TextView)findViewById(R.id.cost_text_type_money);
		cost_text_time_money = (TextView)findViewById(R.id.cost_text_time_money);
		cost_lookserve_text = (TextView)findViewById(R.id.cost_lookserve_text);
		cost_realter_type = (RelativeLayout)findViewById(R.id.cost_realter_type);
		cost_realter_time = (RelativeLayout)findViewById(R.id.cost_realter_time);
		cost_linear_commodity_money_gone = (LinearLayout)findViewById(R.id.cost_linear_commodity_money_gone);
		cost_text_commodity_money_gone = (TextView)findViewById(R.id.cost_text_commodity_money_gone);
		cost_linear_commodity_money = (LinearLayout)findViewById(R.id.cost_linear_commodity_money);
		
		cost_lookserve_text.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		order_deta_fans_price_relat = (RelativeLayout)findViewById(R.id.order_deta_fans_price_relat);
		order_deta_price_relat = (RelativeLayout)findViewById(R.id.order_deta_price_relat);
		order_deta_fans_price_text = (TextView)findViewById(R.id.order_deta_fans_price_text);
		order_deta_fans_price_texthit = (TextView)findViewById(R.id.order_deta_fans_price_texthit);
		order_deta_price_text = (TextView)findViewById(R.id.order_deta_price_text);
		order_deta_fans_price_hit_text = (TextView)findViewById(R.id.order_deta_fans_price_hit_text);
		
	}

	@Override
	protected void initData() {
		// Needs a numeric "bigmoney" extra; a missing or non-numeric value makes parseDouble
		// throw.
		double bigMoney = Double.parseDouble(mIntent.getStringExtra("bigmoney"));
		// Formats to two decimals with at least one integer digit, e.g. 12.5 becomes "12.50" and
		// 0.3 becomes "0.30".
		DecimalFormat df = new DecimalFormat("######0.00");   
		String formattedMoney = df.format(bigMoney);

		
		if (orderdata.equals("1")) {
			is_expens = mIntent.getStringExtra("is_expens");
			cost_text_bigmoney.setText(formattedMoney);
			cost_text_bigmoney.setText(mIntent.getStringExtra("bigmoney"));
			cost_text_commodity_money.setText(mIntent.getStringExtra("commodity"));
			cost_text_serve_money.setText(mIntent.getStringExtra("servemoney"));
			
			// This is a string compare, so only the exact text "0" selects cash; "0.00" shows the
			// moneytype extra instead.
			if (mIntent.getStringExtra("bigmoney").equals("0")) {
				cost_text_type_money.setText("现金支付");
			}else {
				cost_text_type_money.setText(mIntent.getStringExtra("moneytype"));
			}
			// "0" shows a placeholder. Any other value must parse as a long and is formatted as a
			// date by DataUtils.
			if ("0".equals(mIntent.getStringExtra("timemoney"))) {
				cost_text_time_money.setText("无");
			}else {
				cost_text_time_money.setText(DataUtils.getDateToString3(Long.parseLong(mIntent.getStringExtra("timemoney"))));
			}
			cost_lookserve_text.setOnClickListener(this);
			
			pay_type = mIntent.getStringExtra("pay_type");
			// pay_type picks the payment rows: 1 shows only the fans_price row; 2 and 3 show only
			// the price row, labelled Alipay or WeChat; 4 and 5 show both rows, labelled WeChat or
			// Alipay; 6 shows only the fans_price row with a cash label. Any other value leaves
			// both rows as the layout defines them.
			if("1".equals(pay_type)){//判断过滤费用明细
				fans_price = mIntent.getStringExtra("fans_price");
				order_deta_fans_price_text.setText(fans_price);
				order_deta_price_relat.setVisibility(View.GONE);
			}else if("2".equals(pay_type)){
				order_deta_fans_price_relat.setVisibility(View.GONE);
				alipay_price = mIntent.getStringExtra("alipay_price");
				order_deta_fans_price_hit_text.setText("支付宝支付");
				order_deta_price_text.setText(alipay_price);
			}else if("3".equals(pay_type)){
				order_deta_fans_price_relat.setVisibility(View.GONE);
				wx_price = mIntent.getStringExtra("wx_price");
				order_deta_price_text.setText(wx_price);
				order_deta_fans_price_hit_text.setText("微信支付");
			}else if("4".equals(pay_type)){
				wx_price = mIntent.getStringExtra("wx_price");
				fans_price = mIntent.getStringExtra("fans_price");
				order_deta_fans_price_text.setText(fans_price);
				order_deta_price_text.setText(wx_price);
				order_deta_fans_price_hit_text.setText("微信支付");
			}else if("5".equals(pay_type)){
				fans_price = mIntent.getStringExtra("fans_price");
				alipay_price = mIntent.getStringExtra("alipay_price");
				order_deta_price_text.setText(alipay_price);
				order_deta_fans_price_text.setText(fans_price);
				order_deta_fans_price_hit_text.setText("支付宝支付");
			}else if("6".equals(pay_type)){
				fans_price = mIntent.getStringExtra("fans_price");
				order_deta_fans_price_text.setText(fans_price);
				order_deta_fans_price_texthit.setText("现金支付");
				order_deta_price_relat.setVisibility(View.GONE);
			}
			
		}else if (paydata.equals("1")) {
			cost_text_bigmoney.setText(formattedMoney);
			// The goods amount goes to the alternate row, which is made visible below while the
			// usual goods row is hidden.
			cost_text_commodity_money_gone.setText(mIntent.getStringExtra("commodity"));
			cost_text_serve_money.setText(mIntent.getStringExtra("servemoney"));
			cost_realter_type.setVisibility(View.GONE);
			cost_realter_time.setVisibility(View.GONE);
			order_deta_price_relat.setVisibility(View.GONE);
			order_deta_fans_price_relat.setVisibility(View.GONE);
			cost_linear_commodity_money.setVisibility(View.GONE);
			cost_linear_commodity_money_gone.setVisibility(View.VISIBLE);
			// Hides the objection button, so tv_right clicks can only come from the orderdata
			// layout.
			right_img.setVisibility(View.GONE);
			cost_lookserve_text.setOnClickListener(this);
		}
		
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.cost_lookserve_text://点击跳转到计价规则
			startActivity(new Intent(CostDetailActivity.this,ChargingRulesActivity.class));
			break;
		case R.id.tv_right:
			// is_expens is set only in the orderdata branch. "1" opens the result screen in
			// fee-objection mode ("status" "2"). Anything else, null included, opens the form with
			// the driver ID and the same status.
			if("1".equals(is_expens)){
				Intent expensIntent = new Intent(CostDetailActivity.this,ComplaintsSuccessfullyActivity.class);
				expensIntent.putExtra("status", "2");
				startActivity(expensIntent);
			}else{
				Intent intent = new Intent(CostDetailActivity.this,ComplaintActivity.class);
				intent.putExtra("driver_id", driver_id);
				intent.putExtra("status", "2");
				startActivity(intent);
			}


			break;
		}
	}

	@Override
	protected void processLogic() {
		
	}
	/**
	 * Filled from the "is_expens" extra in initData and read when the objection button is tapped.
	 */
	private String is_expens;
	@Override
	public void handleFailure(String result, RequestCode requestCode) {
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		
	}
}
