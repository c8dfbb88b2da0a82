/*
 * Shows the progress timeline of an errand order and keeps it in step with the server. The first
 * OrderDetailsBean comes from the hosting RunOrderActivity, and setOrderState draws it. For the
 * live statuses "0" to "3", a Handler updates the elapsed-time text every second and fetches the
 * order details again every five seconds. Replies arrive through handleResult. parseDetails
 * rebuilds the bean and redraws only when the status or the receipt image has changed. While
 * status is "0", a Timer-driven countdown shows the time left before the order is cancelled
 * automatically. Clicks dial the runner, open comment pages, show the receipt image or sign for
 * the order; signing is followed by a new details fetch.
 */
package com.prirolix.sousoustore.fragment.runerrands.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.OrderDetailsBean;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunOrderActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunerrandsEvaluateActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.LookBigImageActivity;
import com.prirolix.sousoustore.http.params.OrderSignHttp;
import com.prirolix.sousoustore.http.params.RunOrderDetailHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderStateFragment  extends Fragment implements View.OnClickListener, IResult{

	/**
	 * Status that was last drawn. parseDetails compares the server status with it to decide
	 * whether to rebuild, and initView overwrites the initial value with bean.status.
	 */
	private String state = "123";
	/**
	 * Receipt image URL that was last drawn, also compared in parseDetails. initView does not set
	 * it, so it keeps its initial value until the first rebuild or an evaluation click.
	 */
	private String small_image = "12";
	private View view;

	ScrollView order_state_scroll;
	private RelativeLayout cancle_order_rl;
	//待接单
	private ImageView point_order_state_two;
	private ImageView point_order_state_three;
	private ImageView point_order_state_four;
	private ImageView point_order_state_five;
	private ImageView icon_wait_on;
	private TextView order_state_wait_text;
	private TextView order_state_wait_num;
	private TextView  order_state_commit_time;
	private TextView  order_state_wait_time;

	private RelativeLayout runner_view_rl; //跑腿人布局

	//等待购买
	private ImageView icon_wait_buy_on;
	private ImageView icon_wait_buy_off;
	private TextView state_wait_buy_text;
	private TextView  wait_buy_time;
	private TextView wait_buy_time_num;

	//等待配送
	private ImageView icon_wait_distrib_on;
	private ImageView icon_wait_distrib_off;
	private TextView state_distrib_text;
	private TextView  distrib_time;
	private TextView distrib_time_num;

	//等待签收
	private ImageView icon_wait_sign_on;
	private ImageView icon_wait_sign_off;
	private TextView state_sign_text;
	private TextView  sign_time;
	private TextView sign_time_num;

	//已取消
	private TextView  order_commit_time;
	private TextView  order_cancle_time;


	private RelativeLayout click_sign_rl;//点击签收按钮
	private RelativeLayout look_small_tick;//查看小票按钮
	private Button pingjia_btn_view;

	/**
	 * Connector segments between the stage icons. setOrderState colors them #FF8903 up to the
	 * stage reached and #CCCCCC beyond it.
	 */
	private View wait_down;
	private View wait_buy_up;
	private View wait_buy_down;
	private View state_distrib_up;
	private View distrib_down;
	private View state_sign_up;

	//头像
	private CircleImageView order_state_head;
	private TextView order_state_name;
	private TextView order_state_num;
	private ImageView order_state_phone;
	private TextView text_time_cancel;
	private RelativeLayout rl_text_time_cancel;


	/**
	 * Filled by initImageLoaderData before initView runs, because drawing a live status loads the
	 * runner avatar through them.
	 */
	public ImageLoader imageLoader;
	public DisplayImageOptions options;

	/**
	 * gray_view and dialog_rl together form an in-layout notice overlay. parseDetails shows it on
	 * certain status changes, and ok_btn hides it.
	 */
	private View gray_view;
	private RelativeLayout dialog_rl;
	private TextView dialog_title,dialog_content;
	private Button ok_btn;



	/**
	 * Drive the auto-cancel countdown while status is "0". timeOrder creates them; handler_time
	 * cancels them at zero, and onDestroy cancels them too.
	 */
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Remaining countdown time. timeOrder sets it from the payment time and the close window, and
	 * each handler_time message takes one second off.
	 */
	private long minute = 0;//分钟
	private long second = 0;//秒

	/**
	 * Handles one countdown tick per message, posted from the Timer thread so that the views are
	 * changed on this handler's thread. Trace: minute 1 and second 0 become minute 0 and second
	 * 59, shown as " 00:59". From 0:59 down to 0:01, only seconds drop. At 0:00 the text shows "
	 * 00:00", details are fetched and the timer stops.
	 */
	private Handler handler_time = new Handler() {
		public void handleMessage(Message msg) {
			if (minute == 0) {
				// Seconds reaching zero while minutes are also zero ends the countdown. The check
				// is <= 0, so a negative start, from a window that has already passed, also ends
				// on the first tick.
				if (second <= 0) {
					text_time_cancel.setText(" 00:00");
					//服务器获取数据
					getOrderDetails();
					// Cancelling stops all later runs of the task, and nulling the fields lets
					// timeOrder start fresh.
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
					if (timerTask != null) {
						timerTask = null;
					}
				}else{
					second = second -1;
					if (second >= 10) {
						text_time_cancel.setText(" 0"+minute+":" + second);
					}else{
						text_time_cancel.setText(" 0"+minute+":0" + second);
					}
				}
			} else {
				// Borrow a minute: 3:00 becomes 2:59. Second is always 59 here, so it needs no
				// zero padding.
				if (second == 0) {
					second = 59;
					minute = minute - 1;
					// Pads single-digit minutes: minute 5 is shown as " 05:59".
					if (minute >=10){
						text_time_cancel.setText(" "+minute + ":" + second);
					}else {
						text_time_cancel.setText(" 0"+minute + ":" + second);
					}
				} else {
					second = second-1;
					// Minutes and seconds are padded separately: 12 and 7 give " 12:07", and 3 and
					// 7 give " 03:07".
					if (second >= 10) {
						if (minute >= 10){
							text_time_cancel.setText(" "+minute + ":" + second);
						}else {
							text_time_cancel.setText(" 0"+minute + ":" + second);
						}
					}else{
						if (minute >= 10){
							text_time_cancel.setText(" "+minute + ":0" + second);
						}else {
							text_time_cancel.setText(" 0"+minute + ":0" + second);
						}
					}
				}
			}

		}
	};


	/**
	 * Set when the evaluation screen is opened. onResume consumes it to fetch details once on
	 * return.
	 */
	private boolean is_select;
	/**
	 * Lets setOrderState start the countdown only on the first status "0" draw. timeOrder clears
	 * it, so redraws caused by polling do not restart the timer.
	 */
	private boolean is_show = true;

	/**
	 * Current order data; every click and drawing path reads it. It starts as the activity's bean,
	 * and parseDetails replaces it with a new object whenever the reply differs.
	 */
	OrderDetailsBean bean;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_order_state,null);
		// Must come before initView, because initView ends in setOrderState, which may display the
		// avatar through imageLoader.
		initImageLoaderData();
		initView();
		return view;
	}

	private void initImageLoaderData() {
		imageLoader = ImageLoader.getInstance();
		options = ImageOptions.getInstance();
	}

	private void initView() {
		dialog_rl = (RelativeLayout) view.findViewById(R.id.dialog_rl);
		dialog_title = (TextView) view.findViewById(R.id.dialog_title);
		dialog_content = (TextView) view.findViewById(R.id.dialog_content);
		ok_btn = (Button) view.findViewById(R.id.ok_btn);

		gray_view = view.findViewById(R.id.gray_view);
		order_state_scroll = view.findViewById(R.id.order_state_scroll);
		cancle_order_rl = (RelativeLayout) view.findViewById(R.id.cancle_order_rl);

		//点亮
		point_order_state_two = view.findViewById(R.id.point_order_state_two);
		point_order_state_three = view.findViewById(R.id.point_order_state_three);
		point_order_state_four = view.findViewById(R.id.point_order_state_four);
		point_order_state_five = view.findViewById(R.id.point_order_state_five);

		//时间
		order_state_commit_time = view.findViewById(R.id.order_state_commit_time);//提交订单
		order_commit_time = view.findViewById(R.id.order_commit_time);
		order_cancle_time = view.findViewById(R.id.order_cancle_time);
		order_state_wait_time = view.findViewById(R.id.order_state_wait_time);//接单成功

		wait_buy_time = view.findViewById(R.id.wait_buy_time);//已购买
		distrib_time = view.findViewById(R.id.distrib_time);//完成配送
		sign_time = view.findViewById(R.id.sign_time);//已签收

		//线的类型
		wait_down = view.findViewById(R.id.wait_down);//接单成功
		wait_buy_up = view.findViewById(R.id.wait_buy_up);//提交购买
		wait_buy_down = view.findViewById(R.id.wait_buy_down);
		state_distrib_up = view.findViewById(R.id.state_distrib_up);
		distrib_down = view.findViewById(R.id.distrib_down);
		state_sign_up = view.findViewById(R.id.state_sign_up);


		//文字
		order_state_wait_text = view.findViewById(R.id.order_state_wait_text);//接单成功
		state_wait_buy_text = view.findViewById(R.id.state_wait_buy_text);//提交购买
		state_distrib_text = view.findViewById(R.id.state_distrib_text);
		state_sign_text = view.findViewById(R.id.state_sign_text);

		order_state_wait_num = view.findViewById(R.id.order_state_wait_num);
		wait_buy_time_num = view.findViewById(R.id.wait_buy_time_num);
		distrib_time_num = view.findViewById(R.id.distrib_time_num);
		sign_time_num = view.findViewById(R.id.sign_time_num);

		look_small_tick = view.findViewById(R.id.look_small_tick);
		click_sign_rl = view.findViewById(R.id.click_sign_rl);
		runner_view_rl = view.findViewById(R.id.runner_view_rl);

		//跑腿人图标
		order_state_head = view.findViewById(R.id.order_state_head);
		order_state_name = view.findViewById(R.id.order_state_name);
		order_state_num = view.findViewById(R.id.order_state_num);
		order_state_phone = view.findViewById(R.id.order_state_phone);

		//点亮删除的状态图标
		icon_wait_on = view.findViewById(R.id.icon_wait_on);
		icon_wait_buy_on = view.findViewById(R.id.icon_wait_buy_on);
		icon_wait_buy_off = view.findViewById(R.id.icon_wait_buy_off);
		icon_wait_distrib_on = view.findViewById(R.id.icon_wait_distrib_on);
		icon_wait_distrib_off = view.findViewById(R.id.icon_wait_distrib_off);
		icon_wait_sign_on = view.findViewById(R.id.icon_wait_sign_on);
		icon_wait_sign_off = view.findViewById(R.id.icon_wait_sign_off);


		pingjia_btn_view = view.findViewById(R.id.pingjia_btn_view);

		text_time_cancel = (TextView) view.findViewById(R.id.text_time_cancel);
		rl_text_time_cancel = (RelativeLayout) view.findViewById(R.id.rl_text_time_cancel);


		runner_view_rl.setOnClickListener(this);
		pingjia_btn_view.setOnClickListener(this);
		order_state_phone.setOnClickListener(this);
		look_small_tick.setOnClickListener(this);
		click_sign_rl.setOnClickListener(this);
		ok_btn.setOnClickListener(this);

		// The cast requires the host activity to be a RunOrderActivity; any other host throws
		// ClassCastException here.
		bean = ((RunOrderActivity)getActivity()).getBean();
		state = bean.status;
		// Runs after every findViewById because each case touches those views. For the live
		// statuses it also starts the handler loops.
		setOrderState(state);


	}


	/**
	 * Fetches again only after a return from the evaluation screen, not on every resume; live
	 * statuses are already polled by the handler.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (is_select){
			is_select = false;
			getOrderDetails();
		}
	}

	/**
	 * Request code 1 is the one used by the phone-icon click. On its return, the runner's number
	 * is dialed with ACTION_CALL, or a toast reports that no contact exists when the number is
	 * empty.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == 1){
			if (!TextUtils.isEmpty(bean.driver_mobile)) {
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.driver_mobile));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}else {
				Toast.makeText(getActivity(), "没有可用联系方式", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opens comment_url in WebviewPublic with the runner's name as the title; an empty URL
			// does nothing.
			case R.id.runner_view_rl:
				if (!TextUtils.isEmpty(bean.comment_url)) {
					Intent intent = new Intent(getActivity(), WebviewPublic.class);
					intent.putExtra("url", bean.comment_url);
					intent.putExtra("title", bean.driver_name);
					startActivity(intent);
				}
				break;
			case R.id.pingjia_btn_view:
				// "0" opens the evaluation screen and "1" shows the existing comment page; any
				// other value does nothing.
				if (bean.is_show_comment.equals("0")){
					// 立即评价
					Intent intent = new Intent(getActivity(), RunerrandsEvaluateActivity.class);
					intent.putExtra("order_id", bean.order_id);
					startActivity(intent);
					// These settings make onResume fetch details. Clearing state and small_image
					// makes the comparison in parseDetails differ from any non-empty server value,
					// so the bean is rebuilt and the button text can change after an evaluation.
					is_select = true;
					state = "";
					small_image = "";
				}else if (bean.is_show_comment.equals("1")){
					// 查看评价
					if (!TextUtils.isEmpty(bean.comment_url)) {
						Intent intent = new Intent(getActivity(), WebviewPublic.class);
						intent.putExtra("url", bean.comment_url);
						intent.putExtra("title", bean.driver_name);
						startActivity(intent);
					}

				}

				break;
			case R.id.order_state_phone:  //联系方式
					// Without CALL_PHONE, the permission is requested with code 1 and dialing
					// continues in onRequestPermissionsResult.
					if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
							!= PackageManager.PERMISSION_GRANTED) {
						requestPermissions(
								new String[]{Manifest.permission.CALL_PHONE}, 1);
					}else{
						if (!TextUtils.isEmpty(bean.driver_mobile)) {
							Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.driver_mobile));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}else {
							Toast.makeText(getActivity(), "没有可用联系方式", Toast.LENGTH_SHORT).show();
						}
					}


				break;
			case R.id.look_small_tick: //查看小票
				// The image viewer gets a list holding at most one item, the receipt image, opened
				// at position 0. The list is empty when small_image is empty.
				Intent intent = new Intent(getActivity(), LookBigImageActivity.class);
				intent.putExtra("position", 0);
				intent.putExtra("is_head", true);
				intent.putExtra("need_del", false);
				ArrayList<String> list = new ArrayList<>();

				if (!TextUtils.isEmpty(bean.small_image)) {
					list.add(bean.small_image);
				}
				intent.putStringArrayListExtra("list", list);
				startActivity(intent);
				break;
			case R.id.ok_btn://提醒框按钮
				gray_view.setVisibility(View.GONE);
				dialog_rl.setVisibility(View.GONE);
				break;
			case R.id.click_sign_rl: //点击签收按钮
				// On success, handleResult fetches details again, so the timeline follows whatever
				// status the server now reports.
				signOrder();
				break;
		}
	}


	/**
	 * 订单签收
	 */
	private void signOrder() {

		// Posts only the order id. The reply comes back to handleResult tagged ORDER_SIGN.
		OrderSignHttp http = new OrderSignHttp("https://www.shop-service.example/Frontserver/Runorder/sign_runorder", this
				, RequestCode.ORDER_SIGN, getActivity());

		http.setOrder_id(bean.order_id);


		http.post();
	}

	/**
	 * 获取详情
	 */
	public void getOrderDetails() {
		RunOrderDetailHttp http = new RunOrderDetailHttp("https://www.shop-service.example/Frontserver/Run/get_order_info"
				, this, RequestCode.ORDER_DETAIL_DATA, getActivity());

		// Orders with status "0" are looked up by rob_id and all others by order_id. The test
		// reads the bean's status, which parseDetails keeps current.
		if (bean.status.equals("0")) {
			http.setRob_id(bean.rob_id);
		}else {
			http.setOrder_id(bean.order_id);
		}
		http.post();

	}

	/**
	 * Left empty, so a failed request leaves the view as it is. A live status still retries
	 * through the five-second poll, which reschedules itself whatever the result.
	 */
	@Override
	public void handleFailure(String code, RequestCode requestCode) {

	}

	@Override
	public void handleResult(String data, RequestCode code) {
		// The request code tells a details reply from a sign reply, since both requests share this
		// listener.
		if (code.equals(RequestCode.ORDER_DETAIL_DATA)){
			parseDetails(data);
		}else if (code.equals(RequestCode.ORDER_SIGN)){
			getOrderDetails();
		}
	}

	/**
	 * Expects an object holding a "data" object. optString gives "" for missing keys. Malformed
	 * JSON or a missing "data" object is logged and changes nothing.
	 */
	private void parseDetails(String data) {
		try {
			JSONObject jsonObject1 = new JSONObject(data);
			JSONObject jsonObject = jsonObject1.getJSONObject("data");
			// The notice appears only when the server status differs from the bean's status, for a
			// move to "1" (accepted) or "2" (bought). Other changes redraw without a notice.
			if (!bean.status.equals(jsonObject.optString("status"))){
				if ("1".equals(jsonObject.optString("status"))){
					dialog_title.setText("您的订单配送员已接单，");
					dialog_content.setText("稍后请根据小票核对商品");
					gray_view.setVisibility(View.VISIBLE);
					dialog_rl.setVisibility(View.VISIBLE);
				}else if ("2".equals(jsonObject.optString("status"))){
					dialog_title.setText("跑腿小哥已购买商品，");
					dialog_content.setText("请收到商品后再进行签收");
					gray_view.setVisibility(View.VISIBLE);
					dialog_rl.setVisibility(View.VISIBLE);
				}
			}

			// Rebuilds only when the status or the receipt image differs from what was drawn. A
			// poll in status "1" with an unchanged image leaves the bean and the view as they are.
			if (!state.equals(jsonObject.optString("status")) || !small_image.equals(jsonObject.optString("small_image"))){
				bean = new OrderDetailsBean();
				bean.start_time = jsonObject.optString("start_time");
				bean.order_id = jsonObject.optString("order_id");
				bean.order_sn = jsonObject.optString("order_sn");
				bean.total_fee = jsonObject.optString("total_fee");
				bean.fee = jsonObject.optString("fee");
				bean.type = jsonObject.optString("type");
				bean.buy_address = jsonObject.optString("buy_address");
				bean.detail_address = jsonObject.optString("detail_address");
				bean.blongitude = jsonObject.optString("blongitude");
				bean.pay_time = jsonObject.optString("pay_time");
				bean.pay_status = jsonObject.optString("pay_status");
				bean.blatitude = jsonObject.optString("blatitude");
				bean.pay_type = jsonObject.optString("pay_type");
				bean.status = jsonObject.optString("status");
				// state and small_image are updated together with the bean, so the next poll
				// compares against what is about to be drawn.
				state = bean.status;
				bean.small_image = jsonObject.optString("small_image");

				small_image = bean.small_image;

				bean.big_image = jsonObject.optString("big_image");
				bean.pay_balance = jsonObject.optString("pay_balance");
				bean.pay_recovery = jsonObject.optString("pay_recovery");
				bean.run_fee = jsonObject.optString("run_fee");
				bean.buy_time = jsonObject.optString("buy_time");
				bean.service_time = jsonObject.optString("service_time");
				bean.ftime = jsonObject.optString("ftime");
				bean.voiceret = jsonObject.optString("voiceret");
				bean.voicepath = jsonObject.optString("voicepath");
				bean.address = jsonObject.optString("address");
				bean.latitude = jsonObject.optString("latitude");
				bean.longitude = jsonObject.optString("longitude");
				bean.end_time = jsonObject.optString("end_time");
				bean.rob_id = jsonObject.optString("rob_id");
				bean.stime = jsonObject.optString("stime");
				bean.driver_longitude = jsonObject.optString("driver_longitude");
				bean.driver_latitude = jsonObject.optString("driver_latitude");
				bean.driver_mobile = jsonObject.optString("driver_mobile");
				bean.driver_name = jsonObject.optString("driver_name");
				bean.driver_avatar = jsonObject.optString("driver_avatar");
				bean.driver_count = jsonObject.optString("driver_count");
				bean.is_show_comment = jsonObject.optString("is_show_comment");
				bean.comment_url = jsonObject.optString("comment_url");
				bean.colse_order_time = jsonObject.optString("colse_order_time");
				// Redraws from the new bean. For live statuses this also sends messages 1 and 2 to
				// the handler again.
				setOrderState(bean.status);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Computes the seconds left: elapsed = now minus pay_time, and remaining = colse_order_time ×
	 * 60 minus elapsed. For a window of "15" and a payment 200 s ago, that is 900 − 200 = 700, or
	 * minute 11 and second 40. pay_time is read as epoch seconds.
	 */
	private void timeOrder() {
		is_show = false;
		Date nowDate = new Date();

		// Both times are formatted and then parsed back with the same pattern, which cuts them to
		// whole seconds before they are subtracted.
		String time = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(nowDate);

		String date = formatData("yyyy-MM-dd HH:mm:ss",
				Long.parseLong(bean.pay_time));

		DateFormat sfd = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date beginTime = null;
		Date endTime = null;
		// If formatData returned "" because pay_time was "0", or colse_order_time is not numeric,
		// the exception is logged here and no timer starts.
		try {
			beginTime = sfd.parse(time);
			endTime = sfd.parse(date);

			long l = (beginTime.getTime() - endTime.getTime()) / 1000;
			long count = Long.parseLong(bean.colse_order_time)*60-l;

			minute = count / 60;
			second = count % 60;

			// This first text is unpadded, such as " 5:3", but the timer runs with delay 0 and
			// soon replaces it with a padded value one second lower.
			text_time_cancel.setText(" "+minute + ":" + second);
			timerTask = new TimerTask() {
				@Override
				public void run() {
					// The TimerTask runs on the Timer's own thread, so it only posts message 0 and
					// leaves the view changes to handler_time.
					Message msg = new Message();
					msg.what = 0;
					handler_time.sendMessage(msg);
				}
			};

			// Cancels any earlier timer before replacing it, so only one timer ticks at a time.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			timer = new Timer();
			// The period is 1020 ms, so the displayed countdown runs a little slower than real
			// time: 60 ticks take 61.2 s.
			timer.schedule(timerTask, 0, 1020);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * time is in epoch seconds and is multiplied to milliseconds. Zero returns "" instead of the
	 * epoch date, and timeOrder's parse then fails on that "".
	 */
	public static String formatData(String format, long time) {
		if (time == 0l) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(time * 1000L));
	}

	/**
	 * Two self-rescheduling loops. Message 1 refreshes the current stage's elapsed-time text every
	 * second, and message 2 polls details every five seconds. The loops end when setOrderState
	 * reaches "4" or "5" or when onDestroy removes the messages.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1){
				// Reads the state field, not the bean. Statuses "0" and "4" write no text here but
				// still reschedule.
				if (!state.equals("0")){
					if (state.equals("1")){
						// Each stage counts from the moment it began: status "1" from start_time,
						// "2" from buy_time and "3" from service_time.
						wait_buy_time_num.setText("等待购买已耗时："+ DataUtils.getStandardDate(bean.start_time,""));
					}else if (state.equals("2")){
						distrib_time_num.setText("等待配送已耗时："+ DataUtils.getStandardDate(bean.buy_time,""));
					}else if (state.equals("3")){
						sign_time_num.setText("等待签收已耗时："+ DataUtils.getStandardDate(bean.service_time,""));
					}else if (state.equals("4")){
					}
				}

				sendEmptyMessageDelayed(1,1000);
			}else if (msg.what == 2){
				// 轮询订单详情
				getOrderDetails();
				sendEmptyMessageDelayed(2,5*1000);
			}

		}
	};



	/**
	 * The parameter shadows the state field. Each case sets the connector colors, stage icons,
	 * text colors, times and durations up to the stage reached. Times go through Long.parseLong,
	 * so the bean fields must hold numeric strings. A status outside "0" to "5" draws nothing.
	 * Every case except "0" passes the status to the activity's goneCancle.
	 */
	private void setOrderState(String state){
		switch (state){
			case "0":  // 待接单
				// Starts both handler loops: elapsed-time text and polling.
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);

				wait_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				wait_buy_up.setBackgroundColor(Color.parseColor("#CCCCCC"));
				wait_buy_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				state_distrib_up.setBackgroundColor(Color.parseColor("#CCCCCC"));
				distrib_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				state_sign_up.setBackgroundColor(Color.parseColor("#CCCCCC"));


				icon_wait_buy_off.setVisibility(View.VISIBLE);
				icon_wait_distrib_off.setVisibility(View.VISIBLE);
				icon_wait_sign_off.setVisibility(View.VISIBLE);

				order_state_wait_text.setTextColor(Color.parseColor("#FF8903"));
				// Only the submit time is known before a runner accepts.
				order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));

				// The waiting text includes the close window in minutes, the same value timeOrder
				// uses for the countdown.
				order_state_wait_num.setText("正在等待跑腿小哥接单，若"+bean.colse_order_time+"分钟无人接单，系统会自动取消订单并退款到余额中");

				// Starts the countdown only on the first status "0" draw.
				if (is_show){
					timeOrder();
				}

				break;
			case "1":  //已接单，等待购买
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);

				wait_down.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_up.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				state_distrib_up.setBackgroundColor(Color.parseColor("#CCCCCC"));
				distrib_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				state_sign_up.setBackgroundColor(Color.parseColor("#CCCCCC"));

				icon_wait_on.setVisibility(View.GONE);
				icon_wait_buy_on.setVisibility(View.VISIBLE);
				icon_wait_distrib_off.setVisibility(View.VISIBLE);
				icon_wait_sign_off.setVisibility(View.VISIBLE);

				icon_wait_buy_off.setVisibility(View.GONE);
				icon_wait_distrib_on.setVisibility(View.GONE);
				icon_wait_sign_on.setVisibility(View.GONE);

				// Hides the countdown row once a runner has accepted.
				rl_text_time_cancel.setVisibility(View.GONE);

				order_state_wait_text.setTextColor(Color.parseColor("#333333"));
				state_wait_buy_text.setTextColor(Color.parseColor("#FF8903"));
				order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));
				order_state_wait_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.start_time)));

				order_state_wait_text.setText("接单成功");
				order_state_wait_num.setText("接单耗时："+ DataUtils.getStandardDate(bean.stime,bean.start_time));


				// The runner card, with avatar, name and delivered count, is shown from status "1"
				// onward.
				runner_view_rl.setVisibility(View.VISIBLE);
				imageLoader.displayImage(bean.driver_avatar, order_state_head, options);
				order_state_name.setText("跑腿配送员："+bean.driver_name);
				order_state_num.setText("已配送订单："+bean.driver_count);

				((RunOrderActivity) getActivity()).goneCancle(bean.status);



				break;
			case "2":  //已购买，等待配送
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);

				wait_down.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_up.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_down.setBackgroundColor(Color.parseColor("#FF8903"));
				state_distrib_up.setBackgroundColor(Color.parseColor("#FF8903"));
				distrib_down.setBackgroundColor(Color.parseColor("#CCCCCC"));
				state_sign_up.setBackgroundColor(Color.parseColor("#CCCCCC"));

				icon_wait_distrib_on.setVisibility(View.VISIBLE);

				icon_wait_on.setVisibility(View.GONE);
				icon_wait_buy_on.setVisibility(View.GONE);
				icon_wait_distrib_off.setVisibility(View.GONE);
				icon_wait_sign_off.setVisibility(View.VISIBLE);



				icon_wait_buy_off.setVisibility(View.GONE);
				icon_wait_sign_on.setVisibility(View.GONE);
				rl_text_time_cancel.setVisibility(View.GONE);

				order_state_wait_text.setTextColor(Color.parseColor("#333333"));
				state_wait_buy_text.setTextColor(Color.parseColor("#333333"));
				state_distrib_text.setTextColor(Color.parseColor("#FF8903"));
				order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));
				order_state_wait_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.start_time)));
				wait_buy_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.buy_time)));

				order_state_wait_text.setText("接单成功");
				state_wait_buy_text.setText("已购买");


				order_state_wait_num.setText("接单耗时："+ DataUtils.getStandardDate(bean.stime,bean.start_time));
				wait_buy_time_num.setText("购买耗时："+ DataUtils.getStandardDate(bean.start_time,bean.buy_time));


				runner_view_rl.setVisibility(View.VISIBLE);
				imageLoader.displayImage(bean.driver_avatar, order_state_head, options);
				order_state_name.setText("跑腿配送员："+bean.driver_name);
				order_state_num.setText("已配送订单："+bean.driver_count);

				// The receipt button appears from status "2" onward, once a purchase exists.
				look_small_tick.setVisibility(View.VISIBLE);

				((RunOrderActivity) getActivity()).goneCancle(bean.status);
				break;
			case "3":  //配送完成
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(2);

				wait_down.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_up.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_down.setBackgroundColor(Color.parseColor("#FF8903"));
				state_distrib_up.setBackgroundColor(Color.parseColor("#FF8903"));
				distrib_down.setBackgroundColor(Color.parseColor("#FF8903"));
				state_sign_up.setBackgroundColor(Color.parseColor("#FF8903"));

				icon_wait_distrib_on.setVisibility(View.GONE);
				icon_wait_on.setVisibility(View.GONE);
				icon_wait_buy_on.setVisibility(View.GONE);
				icon_wait_distrib_off.setVisibility(View.GONE);
				icon_wait_sign_off.setVisibility(View.GONE);
				icon_wait_buy_off.setVisibility(View.GONE);

				icon_wait_sign_on.setVisibility(View.VISIBLE);

				rl_text_time_cancel.setVisibility(View.GONE);



				order_state_wait_text.setTextColor(Color.parseColor("#333333"));
				state_wait_buy_text.setTextColor(Color.parseColor("#333333"));
				state_distrib_text.setTextColor(Color.parseColor("#333333"));



				state_sign_text.setTextColor(Color.parseColor("#FF8903"));
				order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));
				order_state_wait_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.start_time)));
				wait_buy_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.buy_time)));
				distrib_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.service_time)));


				order_state_wait_text.setText("接单成功");
				state_wait_buy_text.setText("已购买");
				state_distrib_text.setText("配送完成");

				order_state_wait_num.setText("接单耗时："+ DataUtils.getStandardDate(bean.stime,bean.start_time));
				wait_buy_time_num.setText("购买耗时："+ DataUtils.getStandardDate(bean.start_time,bean.buy_time));
				distrib_time_num.setText("配送耗时："+ DataUtils.getStandardDate(bean.buy_time,bean.service_time));



				runner_view_rl.setVisibility(View.VISIBLE);
				imageLoader.displayImage(bean.driver_avatar, order_state_head, options);
				order_state_name.setText("跑腿配送员："+bean.driver_name);
				order_state_num.setText("已配送订单："+bean.driver_count);

				look_small_tick.setVisibility(View.VISIBLE);
				// The sign button appears only at status "3"; status "4" hides it again.
				click_sign_rl.setVisibility(View.VISIBLE);

				((RunOrderActivity) getActivity()).goneCancle(bean.status);
				break;
			case "4": //已签收
				// Signed is final, so both loops stop.
				handler.removeMessages(1);
				handler.removeMessages(2);

				wait_down.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_up.setBackgroundColor(Color.parseColor("#FF8903"));
				wait_buy_down.setBackgroundColor(Color.parseColor("#FF8903"));
				state_distrib_up.setBackgroundColor(Color.parseColor("#FF8903"));
				distrib_down.setBackgroundColor(Color.parseColor("#FF8903"));
				state_sign_up.setBackgroundColor(Color.parseColor("#FF8903"));

				icon_wait_distrib_on.setVisibility(View.GONE);
				icon_wait_on.setVisibility(View.GONE);
				icon_wait_buy_on.setVisibility(View.GONE);
				icon_wait_distrib_off.setVisibility(View.GONE);
				icon_wait_sign_off.setVisibility(View.GONE);
				icon_wait_buy_off.setVisibility(View.GONE);
				icon_wait_sign_on.setVisibility(View.GONE);

				rl_text_time_cancel.setVisibility(View.GONE);


				order_state_wait_text.setTextColor(Color.parseColor("#333333"));
				state_wait_buy_text.setTextColor(Color.parseColor("#333333"));
				state_distrib_text.setTextColor(Color.parseColor("#333333"));
				state_sign_text.setTextColor(Color.parseColor("#333333"));


				// The time fields are written only when start_time is present; the runner card
				// below still reads the bean unguarded.
				if (bean != null && !TextUtils.isEmpty(bean.start_time)){
					order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));
					order_state_wait_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.start_time)));
					wait_buy_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.buy_time)));
					distrib_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.service_time)));
					sign_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.end_time)));

				}
				sign_time_num.setVisibility(View.VISIBLE);

				order_state_wait_text.setText("接单成功");
				state_wait_buy_text.setText("已购买");
				state_distrib_text.setText("配送完成");
				state_sign_text.setText("已签收");

				if (bean != null && !TextUtils.isEmpty(bean.start_time)){
					order_state_wait_num.setText("接单耗时："+ DataUtils.getStandardDate(bean.stime,bean.start_time));
					wait_buy_time_num.setText("购买耗时："+ DataUtils.getStandardDate(bean.start_time,bean.buy_time));
					distrib_time_num.setText("配送耗时："+ DataUtils.getStandardDate(bean.buy_time,bean.service_time));
					sign_time_num.setText("签收耗时："+ DataUtils.getStandardDate(bean.service_time,bean.end_time));
				}


				click_sign_rl.setVisibility(View.GONE);
				look_small_tick.setVisibility(View.VISIBLE);

				runner_view_rl.setVisibility(View.VISIBLE);
				imageLoader.displayImage(bean.driver_avatar, order_state_head, options);
				order_state_name.setText("跑腿配送员："+bean.driver_name);
				order_state_num.setText("已配送订单："+bean.driver_count);
				((RunOrderActivity) getActivity()).goneCancle(bean.status);
				pingjia_btn_view.setVisibility(View.VISIBLE);
				// The button text follows the same is_show_comment values that onClick branches
				// on.
				if (bean.is_show_comment.equals("0")){
					pingjia_btn_view.setText("立即评价");
				}else if (bean.is_show_comment.equals("1")){
					pingjia_btn_view.setText("查看评价");
				}


				break;

			case "5": //已取消
				handler.removeMessages(1);
				handler.removeMessages(2);

				// A cancelled order swaps the timeline for the cancel panel, which shows the
				// submit time and the cancel time (ftime).
				order_state_scroll.setVisibility(View.GONE);
				cancle_order_rl.setVisibility(View.VISIBLE);

				order_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.stime)));
				order_cancle_time.setText(DataUtils.getDateToString8(Long.parseLong(bean.ftime)));
				((RunOrderActivity) getActivity()).goneCancle(bean.status);
				break;
		}
	}

	/**
	 * Removes pending loop messages and stops the countdown so that nothing touches the views
	 * after the fragment is destroyed. handler_time's queue is also cleared, because ticks may
	 * already be posted.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeMessages(1);
		handler.removeMessages(2);
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		timerTask = null;
		handler_time.removeMessages(0);
	}
}
