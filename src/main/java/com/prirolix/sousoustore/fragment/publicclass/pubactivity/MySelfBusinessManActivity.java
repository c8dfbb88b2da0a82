/*
 * Runs the screen where a user picks a business for a pending order while a countdown runs.
 * onResume posts the optional-list request, and ParserResult either polls again after 2 seconds or
 * starts ProgressRun, a one-second countdown sized from the server's count_time. Picking a row
 * sends a user_driver request; when the countdown reaches its maximum, the handler sends a
 * sys_driver request instead. Both replies go through ParserBusinessResult, which opens
 * InServiceActivity or fills MySelfInfo and CurLiveInfo and opens LiveActivity. The cancel-order
 * dialog and the IM signature reply are separate paths through handleResult.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.MySelfBusinessManAdapter;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.http.params.CancelOrderHttp;
import com.prirolix.sousoustore.http.params.MySelfBusinessManHttp;
import com.prirolix.sousoustore.http.params.SelectBusinessHttp;
import com.prirolix.sousoustore.http.params.SystemBusinessHttp;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.model.MySelfModel;
import com.prirolix.sousoustore.view.ListViewItem;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

public class MySelfBusinessManActivity extends BaseNewSuperActivity implements LoginView,MySelfBusinessManAdapter.OnSelectBusiness {
	/**
	 * Static reference set to this instance in initView, so it stays pointing at the last created
	 * instance of this screen.
	 */
	public static Activity mActivity;
	public ImageView back_img;
	private TextView title_tv;
	private Dialog mDiaAppoint; //取消订单
	private TextView back_tv_right;
	private ListView my_self_xlistview;
	private MySelfBusinessManHttp mSelfBusinessManHttp;
	private List<MySelfModel> list;
	private MySelfBusinessManAdapter adapter;
	private LoginHelper mLoginHelper;
	private ProgressBar progressBar;
	private DisplayMetrics displaysMetrics;
	private TextView progress_tv;
	/**
	 * Screen width in pixels, used as the full track length when placing the countdown label.
	 */
	private double width;
	/**
	 * One shared 28x15 dp params object that the message handler edits and reapplies to
	 * progress_tv on every tick.
	 */
	private RelativeLayout.LayoutParams layoutparams;
	/**
	 * Written by ProgressRun on its worker thread; the bar's own progress value is what drives the
	 * loop.
	 */
	private int progress = 0;
	private int longTime;//服务器返回的取消时长
	String orderid;//订单ID
	private Handler mHandler;
	/**
	 * Intent extra passed on to InServiceActivity and CancelOrderActivity; when it is "1",
	 * cancelling also opens CancelOrderActivity.
	 */
	private String type;
	/**
	 * Current countdown thread; onStop interrupts it and clears the field, and each non-polling
	 * list reply starts a new one.
	 */
	private ProgressRun mProgressRun;
	/**
	 * Room data kept from an order_type "1" reply so the permission callback and loginFail can
	 * build the video room later.
	 */
	String longitude = null;
	String latitude = null;
	String name = null;
	String avatar = null;
	public String house_id;
	String house_uid = null;
	String other_nickname = null;
	String other_avatar = null;

	@Override
	protected int setLayoutResouceId() {
		return R.layout.my_selfbusinessman_activty;
	}

	@Override
	protected void initView() {
		// Read before any request is sent, because every later screen change passes this value on.
		type = getIntent().getStringExtra("type");
		mActivity = this;
		mHandler = new Handler();
		back_img = (ImageView) $(R.id.back_img);
		back_img.setVisibility(View.GONE);
		back_tv_right = (TextView) $(R.id.tv_right);
		progress_tv = (TextView) $(R.id.progress_tv);
		displaysMetrics = getResources().getDisplayMetrics();
		width = displaysMetrics.widthPixels;
		// Width and height in dp converted to pixels once; only the margins change afterwards.
		layoutparams = new RelativeLayout.LayoutParams(
				DensityUtil.dip2px(28), DensityUtil.dip2px(15));
		progressBar = (ProgressBar) $(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
		back_tv_right.setTextColor(Color.parseColor("#969696"));
		title_tv = (TextView) $(R.id.title_tv);
		my_self_xlistview = (ListView) findViewById(R.id.my_self_xlistview);
		back_tv_right.setVisibility(View.VISIBLE);
		adapter = new MySelfBusinessManAdapter(this);
		my_self_xlistview.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		back_tv_right.setOnClickListener(this);
		adapter.setOnSelectBusiness(this);
		// Toggles a row's delete control: a scroll on a row already showing it clears the
		// selection with -1, otherwise that row becomes the selected position.
		adapter.setOnSelectScroll(new MySelfBusinessManAdapter.OnSelectScroll() {
			@Override
			public void onScroll(int position, ListViewItem item) {
				if(item.isDeleteShown){  // 如果删除按钮已经显示，那么就让它隐藏起来
					adapter.setPosition(-1);

				}else {

					adapter.setPosition(position);
				}
			}
		});
	}

	@Override
	protected void initData() {
		back_tv_right.setText("取消订单");
		// The cancel action starts disabled here, and ParserResult turns clickability on only once
		// the list has at least one business.
		back_tv_right.setClickable(false);
		title_tv.setText("选择商家");
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to the screen shows the loading dialog again and
		// reloads the list.
		mDialog.show();
		RequestBusinessList();
	}

	private void RequestBusinessList(){
		// A new request object on each call, keyed by the rob-order id held in infoEntity; the
		// reply comes back as ORDER_GET_OPTIONAL_LIST.
		mSelfBusinessManHttp = new MySelfBusinessManHttp("https://www.shop.example/Frontserver/Order/get_optional_list",this ,RequestCode.ORDER_GET_OPTIONAL_LIST,context);
		mSelfBusinessManHttp.setRob_order_id(infoEntity.getOrderrobid());
		mSelfBusinessManHttp.post();
	}

	private void RequestSelectBusiness(String driverID){
		// Sends the business the user chose together with the same rob-order id; the reply comes
		// back as USER_DEIVER.
		SelectBusinessHttp mSelectBusinessHttp = new SelectBusinessHttp("https://www.shop.example/Frontserver/Order/user_driver",this,RequestCode.USER_DEIVER,context);
		mSelectBusinessHttp.setDriver_id(driverID);
		mSelectBusinessHttp.setRob_id(infoEntity.getOrderrobid());
		mSelectBusinessHttp.post();

	}

	private void RequestSystemBusiness(){
		// Asks the server to assign a business and sends no ids of its own; the handler calls it
		// when the countdown ends.
		SystemBusinessHttp mSystemBusinessHttp = new SystemBusinessHttp("https://www.shop.example/Frontserver/Order/sys_driver",this,RequestCode.SYS_DEIVER,context);
		mSystemBusinessHttp.post();
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_right) {
			showAppointDialog();
		}
	}

	protected void showAppointDialog() {
		// The dialog object is reused, but a fresh layout is inflated and its listeners are set
		// again on every call.
		if (mDiaAppoint == null) {
			mDiaAppoint = new Dialog(context, R.style.MyDialog);
		}
		LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_appoint, null);
		mDiaAppoint.setContentView(root);
		mDiaAppoint.setCanceledOnTouchOutside(true);
		mDiaAppoint.setCancelable(true);
		mDiaAppoint.show();
		// The lookups work only because the content view was set just above.
		TextView contentView = (TextView) mDiaAppoint.findViewById(R.id.tvDialogContent);
		contentView.setText("您确定取消订单？");
		TextView cancel = (TextView) mDiaAppoint.findViewById(R.id.tv_DialogCancel);
		cancel.setTextColor(getResources().getColor(R.color.orange));
		cancel.setText("取消");
		TextView ok = (TextView) mDiaAppoint.findViewById(R.id.tv_DialogOk);
		ok.setText("确定");
		ok.setTextColor(getResources().getColor(R.color.orange));
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mDiaAppoint.dismiss();
			}
		});
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initCancelOrder();
			}
		});
	}

	private void initCancelOrder() {
		CancelOrderHttp mCancelOrderHttp = new CancelOrderHttp("https://www.shop.example/Frontserver/Ordesend/scrap_order",this,RequestCode.CancelOrder,this);
		mCancelOrderHttp.setFans_id(infoEntity.getFinsID());
		// The order id is sent empty, so only the fans id and the rob-order id identify what gets
		// cancelled.
		mCancelOrderHttp.setOrder_id("");
		mCancelOrderHttp.setOrderrobid(infoEntity.getOrderrobid());
		mCancelOrderHttp.post();
	}


	/** Asks for the list again in 2 seconds, unless onDestroy has nulled mHandler. */
	private void requestBusinessListLater() {
		if (mHandler != null) {
			//2秒请求单
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					RequestBusinessList();
				}
			}, 2000);
		}
	}

	@Override
	public void handleFailure(String result, RequestCode requestCode) {
		// Only list failures are handled: the loading dialog is closed and the request is retried
		// after 2 seconds, with no retry limit. Failures of other requests are ignored.
		if(RequestCode.ORDER_GET_OPTIONAL_LIST == requestCode){
			Log.e("自选商家列表error","error" + result);
			mDialog.cancel();
			requestBusinessListLater();
		}
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		// Dispatches each reply by its request code; both business replies share one parser
		// because either reply can start the order.
		if(RequestCode.ORDER_GET_OPTIONAL_LIST == requestCode){
			mDialog.cancel();
			ParserResult(result);
		}else if(RequestCode.USER_DEIVER == requestCode){
			ParserBusinessResult(result);
		}else if(RequestCode.SYS_DEIVER == requestCode){
			ParserBusinessResult(result);
		}else if(requestCode.equals(RequestCode.CancelOrder)){
			// Cancellation always finishes this screen, and when type is "1" it first opens
			// CancelOrderActivity with the same type.
			if("1".equals(type)){
				Intent mIntent = new Intent(context,CancelOrderActivity.class);
				mIntent.putExtra("type",type);
				startActivity(mIntent);
			}
			finish();
			mDiaAppoint.dismiss();
		}else if(RequestCode.GET_SIGNATURE.equals(requestCode)){
			SignDispose(result);
        }
	}

    private void SignDispose(String result) {
		try {
			JSONObject mdata = new JSONObject(result);
			// optJSONObject returns null when "data" is missing, and the next line would then
			// throw outside the JSONException catch.
			JSONObject data = mdata.optJSONObject("data");
			String SigNature = data.optString("SigNature");
			MySelfInfo.getInstance().getCache(getApplicationContext());
			mLoginHelper = new LoginHelper(this,this);
			Log.d(ParentHttp.TAG, "getUserPhone" + infoEntity.getUserPhone() + "ss");
			// The IM identity is the user phone plus "ss", and the same string is passed to
			// imLogin below.
			MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
			MySelfInfo.getInstance().setUserSig(SigNature);
			// Logs in to IM only when TIMManager has no current user; otherwise it goes straight
			// to loginSucc, which does nothing here.
			if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
				mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss",SigNature);
			} else {
				loginSucc();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void ParserBusinessResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.getJSONObject("data");
			orderid = data.getString("orderid");
			// The order id is stored in the shared infoEntity before branching, so the next screen
			// can read it.
			infoEntity.SetOrderID(orderid);
			String order_type = data.optString("order_type");
			// order_type "0" opens the in-service screen. "1" starts a video room. Any other value
			// only stores the order id and stays here.
			if("0".equals(order_type)){
				Intent mInService = new Intent(context,InServiceActivity.class);
				mInService.putExtra("type",type);
				startActivity(mInService);
				finish();
			}else if("1".equals(order_type)){
				house_id = data.optString("house_id");
				longitude = data.optString("longitude");
				latitude = data.optString("latitude");
				name = data.optString("name");
				avatar = data.optString("avatar");
				house_uid = data.optString("house_uid");
				other_nickname = data.optString("other_nickname");
				other_avatar = data.optString("other_avatar");
				// Every field above comes from optString, so a missing key leaves an empty string
				// in the field.
				requestCamearPermission();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void requestCamearPermission(){
		String[] camearPermission = new String[]{Manifest.permission.CAMERA};
		if(PermissionsManager.getInstance().hasAllPermissions(context,camearPermission) ){

			// Requires house_id to be an integer string and the coordinates to be numeric strings,
			// because they are parsed here.
			creatVideoRoom(orderid, Integer.parseInt(house_id), name, avatar, other_nickname, other_avatar, Double.valueOf(longitude), Double.valueOf(latitude));
		}else{
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, camearPermission, new PermissionsResultAction() {
				@Override
				public void onGranted() {
					creatVideoRoom(orderid, Integer.parseInt(house_id), name, avatar, other_nickname, other_avatar, Double.valueOf(longitude), Double.valueOf(latitude));
				}

				@Override
				public void onDenied(String permission) {
					// On denial the user only sees a toast and the screen stays open, with the
					// room data still in the fields.
					Toast.makeText(BaseParentNewSuperActivity.context,R.string.access_reject_hit,Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	@Override
	public void loginFail() {
		// Retries opening the room with the fields from the last order_type "1" reply.
		requestCamearPermission();
	}

	@Override
	public void loginSucc() {

	}

	@Override
	public void getBusinessId(String driver_id) {
		RequestSelectBusiness(driver_id);
	}

	private void creatVideoRoom(String orderId, int num, String nickName, String userAvatar,String hostName,String hostAvator,double lon,double lat) {
			Intent intent = new Intent(this, LiveActivity.class);
			// Opens LiveActivity with status 1 and order type "1"; the matching values are also
			// written into MySelfInfo below.
			intent.putExtra("id_status", 1);
			intent.putExtra("video_new_order_type", "1");
			MySelfInfo.getInstance().setIdStatus(1);
			MySelfInfo.getInstance().setJoinRoomWay(true);
			MySelfInfo.getInstance().setNickName(nickName);
			MySelfInfo.getInstance().setAvatar(userAvatar);
			MySelfInfo.getInstance().setVideo_order(orderId);
			MySelfInfo.getInstance().setMyRoomNum(num);
			MySelfInfo.getInstance().setLatitude(lat);
			MySelfInfo.getInstance().setLongitude(lon);
			// Cached after every setter has run, so the cache holds the full room setup before the
			// activity switch.
			MySelfInfo.getInstance().writeToCache(context.getApplicationContext());
			CurLiveInfo.setRoomNum(num);
			// The host id is this user's own MySelfInfo id, while the host name and avatar come
			// from the other party's reply fields.
			CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
			CurLiveInfo.setHostName(hostName);
			CurLiveInfo.setHostAvator(hostAvator);
			CurLiveInfo.setAddress("");
		startActivity(intent);
		finish();
	}

	private void ParserResult(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.getJSONObject("data");
			// A new list is built on each reply, and the adapter is updated only when every row
			// parses. A missing key in any row throws, so the adapter keeps its old list and no
			// poll is scheduled.
			list = new ArrayList<>();
			JSONArray array = data.getJSONArray("data");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jArray = array.getJSONObject(i);
				String driver_id = jArray.getString("driver_id");
				String photo = jArray.getString("avatar");
				String name = jArray.getString("name");
				String goodNumber = jArray.getString("score");
				String distans = jArray.getString("distance");
				list.add(new MySelfModel(photo,distans,driver_id,name,goodNumber));
			}
			// An empty list leaves the cancel action in whatever clickable state it already had.
			if(list.size() > 0){
				back_tv_right.setClickable(true);
			}
			adapter.setList(list);
			String count = data.getString("count_time");
			String req = data.getString("is_req");
			// is_req "1" means keep polling every 2 seconds; any other value means the countdown
			// can start.
			if(req.equals("1")){
				requestBusinessListLater();
			}else{
				//正常情况
				long curl = System.currentTimeMillis();
				long countTime = Long.parseLong(count);//后台返回
				// count_time is in epoch seconds, so the remaining time is that value minus the
				// current time in seconds. For example, countTime 1000 and curl 940000 ms give
				// 1000 - 940 = 60 seconds.
				int time = (int) ((countTime - (curl / 1000)));
				longTime = time;
				progress = 0;
				progressBar.setProgress(0);
				// Progress is reset before the maximum is set, so a countdown of 0 leaves progress
				// equal to the maximum and ProgressRun exits on its first check without sending
				// message 2.
				progressBar.setMax(longTime);
				progressBar.setVisibility(View.VISIBLE);
				progress_tv.setVisibility(View.VISIBLE);
				mProgressRun = new ProgressRun();
				mProgressRun.start();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Countdown worker that adds one to the bar each second and sends the UI updates through
	 * handler.
	 */
	private class ProgressRun extends Thread {
		public void run() {
			// The maximum is read once at start, and the loop compares live progress against this
			// copy.
			int progressBarMax = progressBar.getMax();
			while(true){
				if(progressBarMax != progressBar.getProgress()){
					Message message = new Message();
					message.what = 1;
					// Carries the remaining seconds before the decrement below. With longTime 60
					// the label shows 60s, 59s and so on down to 1s, while progress goes from 1 to
					// 60.
					message.obj = longTime;
					progress = progressBar.getProgress() + 1;
					progressBar.setProgress(progress);
					handler.sendMessage(message);
					// Message 2 is sent on the same pass that reaches the maximum, so the system
					// request fires once, right after the last label update.
					if(progressBarMax == progressBar.getProgress()){
						handler.sendEmptyMessage(2);
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// stopped from onStop
						return;
					}
					// The clamp keeps the seconds value from going below 0.
					if (longTime > 0) {
							longTime--;
					}
				}else{
					break;
				}
			}
		}
	}


	/**
	 * Created on the UI thread in field initialisation, so the label edits and the system request
	 * run there and not on ProgressRun's thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				int obj = (Integer) msg.obj;
				layoutparams.topMargin = DensityUtil.dip2px(5);
				// The label moves from the right edge toward the left as progress grows. With
				// width 1080, max 60 and progress 15: 1080 - 18 * 15 = 810.
				layoutparams.leftMargin = (int) ((width) - width / progressBar.getMax()  * progressBar.getProgress());
				progress_tv.setLayoutParams(layoutparams);
				progress_tv.setText(obj+"s");
			}else if(msg.what == 2){
				progress_tv.setVisibility(View.GONE);
				// Countdown finished with no user choice, so the server picks the business; the
				// reply goes through ParserBusinessResult.
				RequestSystemBusiness();
			}
			super.handleMessage(msg);
		}
	};



	@Override
	protected void onStop() {
		super.onStop();
		// Interrupting wakes the sleep, and the worker then returns. onResume reloads the list and
		// can start a new countdown.
		if(mProgressRun != null){
			mProgressRun.interrupt();
		}
		mProgressRun = null;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With the handler gone, requestBusinessListLater schedules no new polls.
		mHandler = null;
		if (mLoginHelper != null) {
			mLoginHelper.onDestory();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so the back key is not passed to the default
		// handling and does not close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
