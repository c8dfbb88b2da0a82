/*
 * Waits for a provisioned camera to come online and then binds it to the user's account. A
 * MyCamera built from the uid extra connects one second after start. Meanwhile threadUpdate counts
 * down from 108 seconds on screen and a prompt sound plays. Session callbacks post 0x123 on login,
 * which opens a naming dialog, or 0x124 on disconnect, which runs failCamera; the countdown also
 * calls failCamera when it reaches zero. Confirming a name posts the bind request. For a non-empty
 * reply list, handleResult rebuilds HiDataValue.CameraList, finishes the registered activities
 * and, if the camera is logged in, sends it the phone's time and opens LiveViewActivity.
 */
package com.prirolix.sousoustore.kjb;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.hichip.tools.HiSmartWifiSet;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.BandCamera;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.util.MedioMP3Utils;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.ClearEditText;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaittingActivity extends BaseNewSuperActivity implements ICameraIOSessionCallback {
	private ImageView anim_img;
	private AnimationDrawable animationDrawable;
	private TextView updatetv,center_title;
	private String mUid;
	private MyCamera myCamera;
	private SharedPreferences preference;
	private String fans_id;
	private int sign = 0;
	/**
	 * Seconds left before the wait counts as failed; threadUpdate takes one off each second.
	 */
	private int updateNumber = 108;//设置时间倒数
	private Handler mHandler = new Handler();

	/**
	 * Shows the value, reschedules itself, then decrements. 108 is shown first. The run that shows
	 * 1 drops the value to 0 and calls failCamera, which removes the callback just posted, so the
	 * wait lasts about 108 seconds.
	 */
	private Runnable threadUpdate = new Runnable() {
		public void run() {
			updatetv.setText(updateNumber + "秒后连接成功");
			mHandler.postDelayed(this, 1000);
			updateNumber -= 1;
			if (updateNumber == 0) {
				failCamera(); //执行失败逻辑
			}
		}
	};
	/**
	 * Handler() binds to the looper of the thread that builds the activity, so messages from
	 * receiveSessionState are handled there, where the dialogs are shown.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			//关闭音频播放
			if (mMedioMP3Utils != null)
			{
				mMedioMP3Utils.releaseMediaMP3();
			}
			//成功
			if (msg.what == 0x123){
				if (animationDrawable != null){
					//不等待
					animationDrawable.stop();
				}
				mHandler.removeCallbacks(threadUpdate); // 关闭线程
				if (!WaittingActivity.this.isFinishing()){
					Tan_CameranameDialog = createCameraDialog();
					Tan_CameranameDialog.show();
					final ClearEditText ed_name = (ClearEditText)Tan_CameranameDialog.findViewById(R.id.camera_name);
					// Puts the cursor after any preset name text.
					ed_name.setSelection(ed_name.getText().toString().length());
					Button btn_true_check = (Button)Tan_CameranameDialog.findViewById(R.id.btn_true_check);
					btn_true_check.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// An empty name only shows a toast; the dialog stays open because back
							// and outside taps cannot cancel it.
							if (!TextUtils.isEmpty(ed_name.getText().toString())){
								// Drops success messages still queued, each of which would build
								// and show another naming dialog.
								handler.removeMessages(0x123);
								Tan_CameranameDialog.cancel();
								mDialog.show();
								if (!TextUtils.isEmpty(infoEntity.getFinsID()))
								{
									request_band_camera(ed_name.getText().toString(), mUid, infoEntity.getFinsID());
								}
								Tan_CameranameDialog.dismiss();
							} else {
								Toast.makeText(WaittingActivity.this, "设备名称不能为空", Toast.LENGTH_SHORT).show();
							}
						}
					});
				}
			}
			if (msg.what == 0x124){
				failCamera(); //执行失败逻辑
			}
		};
	};

	@Override
	protected void initView() {
		updatetv = (TextView)findViewById(R.id.updatetv);
		mHandler.removeCallbacks(threadUpdate);
		mHandler.postDelayed(threadUpdate, 0);
		mUid = getIntent().getStringExtra("uid");
		myCamera = new MyCamera("", "", mUid, "admin", "admin");
		myCamera.registerIOSessionListener(this);
		//设置连接
		handler.postDelayed(new Runnable() {
			public void run() {
				myCamera.connect();
			}
		}, 1*1000);
		// fans_id is read once here and passed on by the failure dialog's return link.
		preference = getSharedPreferences("Share_fans", Context.MODE_PRIVATE);
		fans_id = preference.getString("fans_id", "");
		anim_img = (ImageView)findViewById(R.id.anim_img);
		center_title = (TextView)findViewById(R.id.kanjiabao_title_tv); center_title.setText("获取绑定结果");
		animationDrawable = (AnimationDrawable) anim_img.getDrawable();
		animationDrawable.start();
		TextView txt_qita = (TextView)findViewById(R.id.kanjiabao_tv_right);
		txt_qita.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView txt_title=(TextView)findViewById(R.id.kanjiabao_title_tv);
		txt_title.setText("获取绑定结果");
		mMedioMP3Utils = new MedioMP3Utils("6",context);
		mMedioMP3Utils.startMediaMP3();
	}

	/**
	 * Both dialogs ignore back and outside taps, so only their buttons close them; the width is
	 * 85% of the screen, e.g. 1080 px gives 918 px.
	 */
	private Dialog createCameraDialog(){
		Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_addcameraname_dia_view);
		dialog.setCanceledOnTouchOutside(false);
		//屏蔽返回键
		dialog.setCancelable(false);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.85);
		layoutParams.dimAmount = 0.5f;
		return dialog;
	}

	@Override
	protected void onStop() {
		super.onStop();
		mMedioMP3Utils.releaseMediaMP3();
	}

	private Dialog Tan_CameranameDialog,Tan_failedDialog;

	private Dialog createFailedDialog(){
		Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_failed_dialog_view);
		dialog.setCanceledOnTouchOutside(false);
		//屏蔽返回键
		dialog.setCancelable(false);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = (int) (DensityUtil.getScreenWidth(context) * 0.85);
		layoutParams.dimAmount = 0.5f;
		return dialog;
	}

	//失败逻辑
	private void failCamera() {
		if (animationDrawable != null){
			//不等待
			animationDrawable.stop();
		}
		mHandler.removeCallbacks(threadUpdate); // 关闭线程
		if (!WaittingActivity.this.isFinishing()){
			Tan_failedDialog = createFailedDialog();
			Tan_failedDialog.show();

			Button btn_re_add_kjb = (Button)Tan_failedDialog.findViewById(R.id.btn_re_add_kanjiabao);
			btn_re_add_kjb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(WaittingActivity.this,AddcameraGuideActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
					Tan_failedDialog.dismiss();
				}
			});
			TextView TextView_return = (TextView)Tan_failedDialog.findViewById(R.id.txt_return_cameralist);
			TextView_return.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(WaittingActivity.this, CameraListActivity.class);
					intent.putExtra("fans_id", fans_id);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					CameraListActivity.isFirstLogin = true;
					startActivity(intent);
					finish();
					Tan_failedDialog.dismiss();
				}
			});
		}
	}

	private MedioMP3Utils mMedioMP3Utils;

	@Override
	public void receiveSessionState(HiCamera camera, int state) {
		// 4：在线
		if (camera.getConnectState() == HiCamera.CAMERA_CONNECTION_STATE_LOGIN){
			/** 停止声波配置 */
			HiSmartWifiSet.HiStopSmartConnection();
			handler.sendEmptyMessage(0x123);
		} else if(camera.getConnectState() == HiCamera.CAMERA_CONNECTION_STATE_DISCONNECTED) {
			if (camera.getConnectState() != HiCamera.CAMERA_CONNECTION_STATE_LOGIN){
				/** 停止声波配置 */
				HiSmartWifiSet.HiStopSmartConnection();
				handler.sendEmptyMessage(0x124);
			}
		}
	}

	@Override
	public void receiveIOCtrlData(HiCamera camera, int type, byte[] data,
			int length) {

	}

	/**
	 * Posts the camera name, uid and fans ID with RequestCode.BANDCAMERA, passing this activity as
	 * the callback target.
	 */
	private void request_band_camera(String cameraname,String uid,String Fans_id)
	{
		BandCamera postion = new BandCamera("https://www.shop.example/Frontserver/Camera/bound_camera", WaittingActivity.this, RequestCode.BANDCAMERA,WaittingActivity.this);
		postion.setCameraname(cameraname);
		postion.setUid(uid);
		postion.setFans_id(Fans_id);
		postion.post();
	}
	@Override
	public void handleFailure(String url, RequestCode requestCode) {
		
		mDialog.cancel();
	}
	@Override
	public void handleResult(String result, RequestCode requestCode) {
		
		// Closes the progress dialog opened when the name was confirmed, whatever the request was.
		mDialog.cancel();
		if (requestCode == RequestCode.BANDCAMERA) {
			CameraListActivity.isFirstLogin = true;
			// The shared list is cleared before parsing, so a reply without data.list leaves it
			// empty.
			HiDataValue.CameraList.clear();
			try {
				JSONObject jsonObject = new JSONObject(result);
				JSONObject data = jsonObject.optJSONObject("data");
				
				// Missing data or list counts as zero entries, which skips the rebuild and the
				// navigation below.
				JSONArray list = data == null ? null : data.optJSONArray("list");
				int len = list == null ? 0 : list.length();
				if(len != 0){
					for (int i = 0; i < len; i++) {
						JSONObject object = (JSONObject) list.get(i);
						String cameraname = object.optString("cameraname");
						String uid = object.optString("uid");
						String id = object.optString("id");
						MyCamera camera = new MyCamera(id,cameraname, uid,
								"admin", "admin");
						camera.connect();
						HiDataValue.CameraList.add(camera);
						// Finishes each registered activity, this one included since
						// setLayoutResouceId adds it.
						for (int j = 0; j < HiDataValue.ActivityList.size(); j++) {
							
							HiDataValue.ActivityList.get(j).finish();
						}
					}
					// Only a logged-in camera gets the time and opens live view; otherwise connect
					// is called again.
					if (myCamera.getConnectState() == HiCamera.CAMERA_CONNECTION_STATE_LOGIN) {
						setTime(myCamera);
						Intent intent = new Intent();
						intent.putExtra("uid", myCamera.getUid());
						intent.setClass(context, LiveViewActivity.class);
						startActivity(intent);
						finish();
						HiDataValue.isOnLiveView = true;
					}else{
						myCamera.connect();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (requestCode == RequestCode.GETCAMERALIST) {
		
		}
	}
	private void setTime(MyCamera camera) {
		// Calendar.MONTH is zero-based, so March reads 2 and is sent as 3; the hour is the 24-hour
		// field.
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(System.currentTimeMillis());
		camera.sendIOCtrl(28936, HiChipDefines.HI_P2P_S_TIME_PARAM.parseContent(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)));
	}
	@Override
	protected int setLayoutResouceId() {
		// Registered so a bind reply handled here, or on another screen walking
		// HiDataValue.ActivityList, can finish it.
		HiDataValue.ActivityList.add(this);
		return R.layout.k_activity_waitting;
	}
	@Override
	protected void initData() {
		
	}
	@Override
	protected void initListener() {
		
	}
	@Override
	public void onClick(View v) {
		
	}
	@Override
	protected void processLogic() {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown, detaches from the camera's callbacks, disconnects it, and drops
		// everything pending on handler, including the delayed connect.
		mHandler.removeCallbacks(threadUpdate);
		myCamera.unregisterIOSessionListener(this);
		myCamera.disconnect();
		handler.removeCallbacksAndMessages(null);
	}
}
