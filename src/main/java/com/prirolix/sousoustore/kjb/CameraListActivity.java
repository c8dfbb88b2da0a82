/*
 * Lists the user's bound cameras fetched from the server, connects to each one, and lets the user
 * open live view, camera settings, the gallery picker, or an advert page. onResume fetches only
 * while the static isFirstLogin flag is set. handleResult then rebuilds the shared
 * HiDataValue.CameraList, starts connecting every camera and binds CameraListAdapter, which reads
 * that same list for every row. SDK callbacks (receiveSessionState, receiveIOCtrlData) are posted
 * to handler so list refreshes run on the main thread. The "camera_init_end" broadcast registers
 * this activity as each camera's listener, and onDestroy disconnects the cameras and uninitialises
 * the SDK.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ssmvppro.tool.Mylistview;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.hichip.sdk.HiChipSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.GetCameraList;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.CameraSetting;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.kjb.variables.HiTools;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

/**
 * 设备列表
 */

public class CameraListActivity extends BaseNewSuperActivity implements ICameraIOSessionCallback{
	private AnimationDrawable animationdraw;
	/**
	 * Created once in onStart and unregistered in onDestroy.
	 */
	private CameraBroadcastReceiver receiver;
	private DialogUtil dialogUtils;
	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		
	}

	/**
	 * Besides giving the layout, this resolves fans_id before the view exists. A non-empty intent
	 * extra wins and is saved to the "Share_fans" preferences. Otherwise the saved value is used,
	 * or an empty string if none was ever saved.
	 */
	@Override
	 protected int setLayoutResouceId() {	
		// Initialises xUtils with the application context.
		x.Ext.init(getApplication());
	     //access shareprefance
		fans_id = getIntent().getStringExtra("fans_id");
		
		preference = getSharedPreferences("Share_fans", MODE_PRIVATE);
		editor = preference.edit();
		// Saving the extra lets later launches that lack it fall back to the stored id.
		if (!TextUtils.isEmpty(fans_id)) {
			editor.putString("fans_id", fans_id);
			editor.commit();
		}
		
		//如果没取到
		if (TextUtils.isEmpty(fans_id)) {
			fans_id = preference.getString("fans_id", "");
		}
		
		return R.layout.k_lactivity_camera_list;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void processLogic() {
	
	}
	/**
	 * Static, so it outlives this activity instance. The back key and the back button set it to
	 * true again, so the next open refetches; other exits leave it false and skip the fetch.
	 */
	public static boolean isFirstLogin=true;
	public static boolean binding;
	private boolean IsFirstRequest=true;
	

	
	@Override
	protected void onResume() {
		// The shared list is cleared before the request so cameras from an earlier session are not
		// shown while loading.
		if (isFirstLogin) {
			//发送数据接口
			HiDataValue.CameraList.clear();
			
			// LodingDialog is created in initView, so this relies on initView having already run.
			LodingDialog.show();	
            IsFirstRequest=false;
			request();
			
			isFirstLogin = false;
		}
		super.onResume();
	}
	
	SharedPreferences preference;
	
	
	/**
	 * Back also re-arms isFirstLogin so the camera list is fetched again next time this screen
	 * opens.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			isFirstLogin = true;
		}
		return super.onKeyDown(keyCode, event);
	}
	

	/**
	 * Opens the system picker for images on external storage. The choice comes back to
	 * onActivityResult under MY_REQUEST_CODE; the path argument is not used.
	 */
	private void JumpServiceFile_Check(String s) {
		Intent intent = new Intent(
				"android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent,MY_REQUEST_CODE);

	}


	/**
	 * Pushes the phone's current local time to the camera. Calendar.MONTH is zero-based, so March
	 * reads as 2 and is sent as 3.
	 */
	private void setTime(MyCamera camera)
	{    	
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault()); 
		calendar.setTimeInMillis(System.currentTimeMillis()); 
		
		camera.sendIOCtrl(28936, HiChipDefines.HI_P2P_S_TIME_PARAM.parseContent(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH)+1, calendar.get(calendar.DAY_OF_MONTH), calendar.get(calendar.HOUR_OF_DAY), calendar.get(calendar.MINUTE), calendar.get(calendar.SECOND)));
	}

	

	/**
	 * Binds the toolbar, the advert banner, the camera list and the empty-state panel. It also
	 * creates LodingDialog, which onResume and the request callbacks use.
	 */
	@Override
	protected void initView() {
		  
		image_check_picture =(ImageView)findViewById(R.id.image_check_picture_back);
		image_check_picture.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The picker is only offered when HiTools reports a usable SD card.
				if (HiTools.isSDCardValid()) {
					JumpServiceFile_Check(Environment.getExternalStorageDirectory().getAbsolutePath()+"/kanjiabao");
				}
			}
		});
		ralat_advence =(RelativeLayout)findViewById(R.id.advence_relat);
		ImageView clear_advence = (ImageView)findViewById(R.id.clear_advence_id);
		clear_advence.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ralat_advence.setVisibility(View.GONE);
				// The persisted "close" flag stops handleResult from showing the banner again on
				// later loads.
				editor.putBoolean("close", true);
				editor.commit();
			}
		});
		
		image_advence=(ImageView)findViewById(R.id.iamge_advence);
		image_advence.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// image_h5_url stays empty until handleResult reads it from an advert, so earlier
				// taps do nothing.
				if (!TextUtils.isEmpty(image_h5_url)) {
					Intent mintent = new Intent(CameraListActivity.this,WebviewPublic.class);
					mintent.putExtra("url", image_h5_url);
					startActivity(mintent);
				}
			}
		});
		
		LodingDialog = DialogUtil.createDialog(CameraListActivity.this, "");
		LodingDialog.setCanceledOnTouchOutside(false);
		LinearLayout liner_return_back =(LinearLayout)findViewById(R.id.liner_return_back);
		liner_return_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 返回
				finish();
				isFirstLogin = true;
			}
		});

		ImageView add_camera = (ImageView) findViewById(R.id.add_camera_ll_back);
		add_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CameraListActivity.this,
						AddcameraGuideActivity.class);
				startActivity(intent);
			}
		});
        
		listview = (Mylistview) findViewById(R.id.list_view);
      

		// A logged-in camera gets its clock synced and then opens LiveViewActivity keyed by uid.
		// Any other state only starts a connection, and the row updates later through the
		// session-state callback.
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				final MyCamera camera = HiDataValue.CameraList.get(position);
				if (camera.getConnectState() == HiCamera.CAMERA_CONNECTION_STATE_LOGIN) {// 启动连接后的方法	
					setTime(camera);
				Intent intent = new Intent();
				intent.putExtra("uid", camera.getUid());
				intent.setClass(CameraListActivity.this, LiveViewActivity.class);
				startActivityForResult(intent,REQUEST_CODE_CAMERA_LIVE_VIEW);
				// Marks the live view as open in shared state that other classes can read.
				HiDataValue.isOnLiveView = true;
				}else {// 启动连接
						camera.connect();
					
				}


			}
		});
	
		dialogUtils = new DialogUtil(CameraListActivity.this);
		relat_vedio = (RelativeLayout)findViewById(R.id.relat_vedio);
		liner_txt = (LinearLayout)findViewById(R.id.vedio_txt);
	   
	}
	RelativeLayout ralat_advence;
	ImageView image_advence;
	ImageView image_check_picture;
	RelativeLayout relat_vedio;
	LinearLayout liner_txt;
	Mylistview listview;
	/**
	 * Request code for the live view; onActivityResult refreshes the list on any RESULT_OK,
	 * whatever the request code.
	 */
	private final static int REQUEST_CODE_CAMERA_LIVE_VIEW = 2;
	public CameraListAdapter adapter;
	

	/**
	 * Keeps no list of its own: every method reads HiDataValue.CameraList directly. Any change to
	 * that list must be followed by notifyDataSetChanged on the main thread.
	 */
	private class CameraListAdapter extends BaseAdapter {
		@Override
		protected Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
		private LayoutInflater inflater;

		Context context;
		public CameraListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			this.context=context;
		}

		@Override
		public int getCount() {
			return HiDataValue.CameraList.size();
		}

		@Override
		public Object getItem(int position) {
			return HiDataValue.CameraList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		private ViewHolder holder;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final MyCamera camera = HiDataValue.CameraList.get(position);
			if(camera==null)return null;

			if (convertView == null) {
				convertView = inflater.inflate(R.layout.k_camera_item, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.nickname_camera_item);
				holder.image_loding_relat = (RelativeLayout) convertView.findViewById(R.id.image_loding_lat);
				holder.image_refresh = (RelativeLayout) convertView.findViewById(R.id.image_refresh);
				holder.image_setting_icon = (ImageView) convertView.findViewById(R.id.image_setting_icon);
				holder.image_bofang = (RelativeLayout) convertView.findViewById(R.id.image_bofang);
				holder.staute = (ImageView) convertView.findViewById(R.id.state_camera_item);
				holder.snapshot_camera = (ImageView) convertView.findViewById(R.id.snapshot_camera_item);
				holder.anim_cirle_iv = (ImageView) convertView.findViewById(R.id.anim_cirle_iv);
				holder.scape_image_view=(ImageView)convertView.findViewById(R.id.scape_image_view);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(camera.getmCameraname());
			// Both branches open settings for this uid. An offline camera also passes a hint
			// telling the user to hold the device's reset key after unbinding.
			holder.image_setting_icon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (camera.getConnectState() == HiCamera.CAMERA_CONNECTION_STATE_LOGIN) {
						Intent intent = new Intent(CameraListActivity.this, SettingCameraActivity.class);
						intent.putExtra("motify_camerauid", camera.getUid());
						startActivity(intent);
					}else {
						Intent intent = new Intent(CameraListActivity.this, SettingCameraActivity.class);
						intent.putExtra("motify_camerauid", camera.getUid());
						intent.putExtra("hitText","离线状态下，解绑看家宝后，需要按住看家宝背面reset键10秒，重启看家宝，避免影响下次连接！");
						startActivity(intent);
					}
				}
			});

			// 0/3: 未连接, 1/2: 连接中, 4: 已连接
			int stutes = camera.getConnectState();
			// Logged in: the refresh and spinner views are hidden and the play overlay is shown.
			// Each branch sets all three, so recycled rows do not keep another camera's state.
			if (stutes == HiCamera.CAMERA_CONNECTION_STATE_LOGIN) {
				holder.image_refresh.setVisibility(View.GONE);
				holder.image_loding_relat.setVisibility(View.GONE);
				holder.image_bofang.setVisibility(View.VISIBLE);
				holder.staute.setImageResource(R.drawable.k_icon_online);
			}
			// Disconnected (0) or state 3 shows the refresh button. Tapping it only swaps in the
			// spinner; no reconnect call is made here.
			if (stutes == HiCamera.CAMERA_CONNECTION_STATE_DISCONNECTED
					|| stutes == 3) {
				holder.image_refresh.setVisibility(View.VISIBLE);
				holder.image_loding_relat.setVisibility(View.GONE);
				holder.image_bofang.setVisibility(View.GONE);

				// Captured locally because the holder field is reassigned for every row. Without
				// this, the click would change whichever row was bound last.
				final ViewHolder rowHolder = holder;
				holder.image_refresh.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						rowHolder.image_refresh.setVisibility(View.GONE);
						rowHolder.image_loding_relat.setVisibility(View.VISIBLE);

						// Spins a full turn about the view's centre every 700 ms, repeating until
						// the row is rebound.
						RotateAnimation anim = new RotateAnimation(0, 359,
								RotateAnimation.RELATIVE_TO_SELF, 0.5f,
								RotateAnimation.RELATIVE_TO_SELF, 0.5f);
						anim.setRepeatCount(Animation.INFINITE);
						anim.setDuration(700);
						rowHolder.anim_cirle_iv.setAnimation(anim);
					}
				});
				holder.staute.setImageResource(R.drawable.k_icon_unline);
			}
			// Connecting states 1 and 2 show the same spinner as a tapped refresh button.
			if (stutes == 1
					|| stutes == 2) {
				holder.image_refresh.setVisibility(View.GONE);
				holder.image_loding_relat.setVisibility(View.VISIBLE);
				holder.image_bofang.setVisibility(View.GONE);

				RotateAnimation anim = new RotateAnimation(0, 359,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f,
						RotateAnimation.RELATIVE_TO_SELF, 0.5f);
				anim.setRepeatCount(Animation.INFINITE);
				anim.setDuration(700);
				holder.anim_cirle_iv.setAnimation(anim);
				holder.staute.setImageResource(R.drawable.k_icon_unline);
			}
			// Rows with a snapshot show it with an overlay; the rest show a placeholder
			// background.
			if (camera.snapshot != null) {
				
				holder.snapshot_camera.setImageBitmap(camera.snapshot);
				holder.scape_image_view.setVisibility(View.VISIBLE);
			} else {

				holder.scape_image_view.setVisibility(View.GONE);
				holder.snapshot_camera.setBackgroundResource(R.drawable.k_video_bg);
			}

			return convertView;
		}
		
		public final class ViewHolder {
			public TextView name;
			public RelativeLayout image_loding_relat;
			public RelativeLayout image_refresh;
			public ImageView image_setting_icon;
			public RelativeLayout image_bofang;
			public ImageView staute;
			public ImageView snapshot_camera;
			public ImageView anim_cirle_iv;
			public ImageView scape_image_view;
		}
	}
	
	/**
	 * The null check keeps the receiver from being registered twice across start/stop cycles,
	 * since it is only unregistered in onDestroy.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (receiver == null) {
			receiver = new CameraBroadcastReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("camera_init_end");
			registerReceiver(receiver, filter);
		}
		
	}
	private final static int MY_REQUEST_CODE=0;	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any successful result, including a return from live view, redraws the rows.
		if (resultCode == RESULT_OK) {
			isRecord=true;
			adapter.notifyDataSetChanged();
		}
                 
                if(requestCode==MY_REQUEST_CODE&&resultCode==RESULT_OK){
                Uri originalUri =data.getData();
                     String type= getContentResolver().getType(originalUri);
                    if(type.startsWith("image")){
                    Intent intent=new Intent();
                	intent.setAction(Intent.ACTION_VIEW);
                	intent.setDataAndType(originalUri, "image/*");
                	startActivity(intent);
                    }
                    if(type.startsWith("video")){
                    Intent intent=new Intent(Intent.ACTION_VIEW); 
                    intent.setDataAndType(originalUri, "video/mp4");  
                    startActivity(intent); 
                    }
                }	
	}
	
	boolean isRecord = false;
	
	private class CameraBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Registers this activity on every camera in the list at broadcast time. Cameras added
			// later get no listener until the next broadcast.
			if (intent.getAction().equals("camera_init_end")) {

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				for (MyCamera camera : HiDataValue.CameraList) {
					
					camera.registerIOSessionListener(CameraListActivity.this);
				}
			}
		}
	}
	
	
	/**
	 * Created on the main thread, so messages from the SDK callbacks are handled there. The
	 * msg.what values match those set in receiveSessionState and receiveIOCtrlData.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MyCamera camera;
			switch (msg.what) {
			//　摄像头连接状态发生变化
			case -1879048191: {

				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
                                           
				break;
			}
			case -1879048189: {
				
				// Only type 0 payloads are acted on.
				if(msg.arg2!=0)
					return;	
				camera = (MyCamera) msg.obj;
				switch (msg.arg1) {


				// For this channel, the message is only posted after reciveBmpBuffer accepted the
				// data, so the rows are redrawn.
				case 37125:
					adapter.notifyDataSetChanged();
					break;
					

					
				default:
					break;
				}
				break;
			}

			}
		}
	};

	/**
	 * Disconnects every camera in the shared list and uninitialises the SDK. The outer loop
	 * repeats this once per camera, and an empty list skips both steps.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		for (MyCamera camera : HiDataValue.CameraList) {
			for (int i = 0; i < HiDataValue.CameraList.size(); i++) {
				HiDataValue.CameraList.get(i).disconnect();
			}
			HiChipSDK.uninit();
			
		}
	}
	

	/**
	 * Runs on the SDK's thread; the state goes in arg1, but the handler only redraws the list.
	 */
	@Override
	public void receiveSessionState(HiCamera camera, int state) {
		Message msg = handler.obtainMessage();
		msg.what = -1879048191;
		msg.arg1 = state;
		msg.obj = camera;
		handler.sendMessage(msg);
	}

	/**
	 * Type-0 data on channel 37125 is first fed to the camera's buffer, and nothing is posted when
	 * that call returns false. All other data is posted with its bytes under the Bundle key
	 * "data".
	 */
	@Override
	public void receiveIOCtrlData(HiCamera camera, int avChannel, byte[] context, int type) {
		if (avChannel == 37125 && type == 0) {
			if (!((MyCamera)camera).reciveBmpBuffer(context)) {
				return;
			}
		}
		Bundle bl=new Bundle();
		bl.putByteArray("data", context);
		Message msg = handler.obtainMessage();
		msg.what = -1879048189;
		msg.obj=camera;
		msg.arg1 = avChannel;
		msg.arg2 = type ;
		msg.setData(bl);
		handler.sendMessage(msg);
	}
	private String fans_id;
	private SharedPreferences.Editor editor;
	private String imageurl;
	private String vediopath;
	
	/**
	 * 网络请求
	 */
	void request() {
		new GetCameraList("https://shop.example/Frontserver/Camera/bound_list",
				this, RequestCode.GETCAMERALIST, this).post();

	}
	
	private Dialog LodingDialog; 
	@Override
	public void handleFailure(String failureMessage, RequestCode requestCode) {
	
		// The list stays empty, since onResume cleared it before the request.
		LodingDialog.cancel();
	
	}
	String image_h5_url;
	private String share_url;
	private String share_content;
	/**
	 * Rebuilds the camera list and advert state from the response, then shows either the list or
	 * the intro-video panel. A missing "list" or "advert" array counts as length zero.
	 */
	@Override
	public void handleResult(String result, RequestCode requestCode) {

		LodingDialog.cancel();
		String title_advence;
		String is_share;
		String share_title;
		String share_image;
		HiDataValue.CameraList.clear();
		try {
			JSONObject object = new JSONObject(result);
			JSONObject data = object.optJSONObject("data");
			 vediopath = data.optString("url");
			JSONArray jsonArray = data.optJSONArray("list");
			JSONArray advert = data.optJSONArray("advert");
			
			int length = jsonArray == null ? 0 : jsonArray.length();
			int advert_length = advert == null ? 0 : advert.length();
			if (length != 0) {
				for (int i = 0; i < length; i++) {
					JSONObject jsonObject = (JSONObject) jsonArray.get(i);
					String cameraname = jsonObject.optString("cameraname");
					String uid = jsonObject.optString("uid");
					String camera_id = jsonObject.optString("id");
					// Each camera starts connecting as soon as it is parsed, with fixed "admin"
					// credentials, before any row is drawn.
					MyCamera camera = new MyCamera(camera_id, cameraname, uid, "admin", "admin");
					camera.connect();
					HiDataValue.CameraList.add(camera);
				}
			}
			// Each pass overwrites the same fields, so the last advert wins. With two adverts, the
			// second one's image and page are used.
			if ( advert_length>0) {
				if (!preference.getBoolean("close", false)) {
					ralat_advence.setVisibility(View.VISIBLE);
					for (int i = 0; i < advert_length; i++) {
						JSONObject advert_detail = advert.optJSONObject(i);
						imageurl= advert_detail.optString("image");
						image_h5_url = advert_detail.optString("url");
						title_advence = advert_detail.optString("title");
						share_title = advert_detail.optString("share_title");
						share_content = advert_detail.optString("share_content");
						share_image = advert_detail.optString("share_image");
						share_url = advert_detail.optString("share_url");
						is_share= advert_detail.optString("is_share");
					
					}
				}
			}
			//显示tupian
			asyncTask task = new  asyncTask();
			task.execute(new String[]{imageurl});	
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The adapter is created on the first non-empty load and only notified on later loads.
		if (HiDataValue.CameraList.size() != 0) {
			
			relat_vedio.setVisibility(View.GONE);
			if (adapter == null) {
				adapter = new CameraListAdapter(CameraListActivity.this);
				listview.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			image_check_picture .setVisibility(View.VISIBLE);
			
		}else {
			image_check_picture .setVisibility(View.GONE);
			relat_vedio.setVisibility(View.VISIBLE);
			relat_vedio.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// vediopath comes from data.url; if that was absent, the panel tap is ignored.
					if (TextUtils.isEmpty(vediopath)) {
						return;
					}
					Uri uri = Uri.parse(vediopath);
					Intent intent = new Intent(Intent.ACTION_VIEW); 
                    intent.setDataAndType(uri, "video/mp4");  
                    startActivity(intent);
				}
			});
		}
		new CameraSetting().requestadpter(this);
	}

	/**
	 * Downloads the banner image off the main thread with a 6-second connect timeout. Any failure
	 * yields null, and onPostExecute then leaves the banner as it was.
	 */
	class asyncTask extends   AsyncTask<String,Void,Bitmap>{

		@Override
		protected Bitmap doInBackground(String... params) {
			Bitmap image = null;
			try {
				URL url = new URL(params[0]);
				HttpURLConnection connection =(HttpURLConnection)url.openConnection();
				connection.setConnectTimeout(6000);
				connection.setDoInput(true);
				connection.setUseCaches(false);
				
				InputStream inputStream = connection.getInputStream();
				image = BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			} catch (Exception e) { 
				e.printStackTrace();
			}
			return image;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if (result != null) {
				image_advence.setImageBitmap(result);
			}
		}
	}
	
	WindowManager wm;
}
