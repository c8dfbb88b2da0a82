/*
 * Activity that shows live video from one camera, chosen by the "uid" intent extra from
 * HiDataValue.CameraList, and lets the user pan and tilt, take snapshots, record video, mute or
 * unmute the sound, and talk while holding a button. It keeps two layouts, view_pro for portrait
 * and view_land for landscape, and swaps them with setContentView. After each swap it looks up
 * that layout's own monitor_live_view and binds it to the camera again. onResume starts the live
 * show with the current quality code and monitor, and onPause stops it. Talk presses go through
 * onTouch and a 500 ms TimeCount, which then call ControllerAnimation. Every finish() first runs
 * saveSnapshot, which stores a frame in the background and then broadcasts "camera_init_end".
 */
package com.prirolix.sousoustore.kjb;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.callback.ICameraPlayStateCallback;
import com.hichip.content.HiChipDefines;
import com.hichip.control.HiCamera;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.util.CheckPermission;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.kjb.variables.HiTools;
import com.prirolix.sousoustore.kjb.variables.MyLiveViewGLMonitor;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * onTouch is registered both on the two talk buttons and on every monitor view.
 * ControllerAnimation acts only on the talk-button ids, so touches on the video start a TimeCount
 * that changes nothing.
 */
public class LiveViewActivity extends BaseNewActivity implements
		ActivityCompat.OnRequestPermissionsResultCallback,ICameraIOSessionCallback, ICameraPlayStateCallback , View.OnTouchListener{
	private MyCamera mCamera;
	private View view;
	/**
	 * Holds RECORDING_STATUS_NONE or RECORDING_STATUS_LOADING. clickRecording switches between
	 * them, and the back key and onDestroy read it to stop an active recording.
	 */
	private int mRecordingState;// 开始录像状态
	/**
	 * This is the recording directory, not the video itself; videoPath holds the full file path.
	 */
	private File videoFile;
	/**
	 * timer1 and timerTask are created by startTime when a recording begins. They are cancelled
	 * only where mRecordingState is LOADING, so they are non-null whenever those paths run.
	 */
	private Timer timer1;// 计时器
	private TimerTask timerTask; // 计时器任务
	private ImageView iamge_take_pro; // 拍摄图片
	private ImageView iamge_recoding_pro; // 录像图片
	private ImageView iamge_white_setting;// 白色设置
	/**
	 * Static, so it is shared by all instances. It is set true on ACTION_DOWN and false on
	 * ACTION_UP, and TimeCount.onFinish checks it so that a release within 500 ms never opens the
	 * talk channel.
	 */
	public static boolean isTalking; // 判断是否正在与设备通话
	private View view_pro;// 竖向视图
	private View view_land;// 横向视图
	RelativeLayout camere_time_rl;
	private ImageView image_horn_pro;
	private ImageView image_horn_land;
	private ImageView image_hua_pro;
	private ImageView image_recdoing;
	private ImageView image_huatong_land;
	/**
	 * Points at whichever layout's monitor is shown now and is reassigned on every layout swap.
	 * onResume and receiveSessionState pass it to startLiveShow.
	 */
	private MyLiveViewGLMonitor mMonitor;
	private TextView camera_time;
	private LinearLayout chane_definition;// 清晰度切换按钮
	private ImageView image_qxd;// 显示高清还是标准
	private static final int RECORDING_STATUS_NONE = 0;
	private static final int RECORDING_STATUS_LOADING = 1;

	private AnimationDrawable animationdraw;
	private AnimationDrawable land_animationdraw;
	private AnimationDrawable land_across_telephone;
	private ImageView k_stroke_lucency_iamge;
	private LinearLayout k_record_time_linear;
	private RelativeLayout k_stroke_lucency_relative;
	private TextView txt_huatong_pro;
	private TextView txt_recoding_pro;
	private TextView k_activity_across_time_show;
	private TimeCount timeCount;

	/**
	 * One request code serves every permission request. The result handler only shows a toast, so
	 * after granting, the user has to tap the button again.
	 */
	private static final int PERMISSION_REQUEST_CODE = 0;

	/* 是否开启监听 */
	private boolean islisten = true;
	private LinearLayout btn_zuida;
	private CheckPermission checkPermission;
	private String videoPath;
	/**
	 * Requested before push-to-talk, which needs audio recording as well as storage.
	 */
	static final String[] PERMISSION = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.RECORD_AUDIO
	};

	/**
	 * Requested before snapshots and recordings, which write to external storage.
	 */
	static final String[] PERMISSION_WRITE_EXTERNAL_STORAGE = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	@Override
	protected int setLayoutResouceId() {
		// initView inflates this same layout again into view_pro and sets it as the content view.
		return R.layout.k_activity_live_view_landscape;
	}

	@Override
	protected void initView() {
		// Must run first. Without a camera for the intent's uid in HiDataValue.CameraList the
		// screen closes.
		selectCameraAndSetting();
		if (mCamera == null) {
			finish();
			return;
		}
		// Throughout this class, permissionSet returning true leads to a permission request, and
		// false lets the action run.
		checkPermission = new CheckPermission(this);
		// Flips the camera's current listening state. onResume later applies listening again from
		// isListener().
		if (mCamera.isListener()) {
			mCamera.stopListening();
		} else {
			mCamera.startListening();
		}

		// A separate inflation is kept as view_pro, so it can be swapped back in with
		// setContentView after landscape mode.
		view_pro = getLayoutInflater().inflate(R.layout.k_activity_live_view_landscape, null);// 竖向视图初始化
		setContentView(view_pro);
	
		mMonitor = (MyLiveViewGLMonitor) view_pro.findViewById(R.id.monitor_live_view);
		mMonitor.setOnTouchListener(this);
		camera_time = (TextView) view_pro.findViewById(R.id.camera_time);
		camere_time_rl = (RelativeLayout) view_pro.findViewById(R.id.camere_time_rl);

		// The binding goes both ways: the monitor gets the camera and the camera gets the monitor.
		// Every swap repeats both calls, because each layout has its own monitor view.
		mMonitor.setCamera(mCamera);
		mCamera.setLiveShowMonitor(mMonitor);
		TextView cameraname = (TextView) view_pro.findViewById(R.id.cameraname_name_live);
		cameraname.setText(mCamera.getmCameraname());


		LinearLayout btn_back = (LinearLayout) view_pro.findViewById(R.id.return_liner_id);
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LiveViewActivity.this.setResult(RESULT_OK);
				LiveViewActivity.this.finish();
			}
		});


		iamge_white_setting = (ImageView) view_pro.findViewById(R.id.iamge_white_setting);
		iamge_white_setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The settings screen receives the camera uid under the "motify_camerauid" key.
				Intent mintent = new Intent(LiveViewActivity.this, SettingCameraActivity.class);
				mintent.putExtra("motify_camerauid", mCamera.getUid());
				LiveViewActivity.this.startActivity(mintent);
			}
		});

		image_qxd = (ImageView) view_pro.findViewById(R.id.btn_qxd);
		chane_definition = (LinearLayout) view_pro.findViewById(R.id.chane_definition);

		image_qxd.setBackgroundResource(R.drawable.k_icon_biaozhun);
		// Switches the quality code between 0 and 1 and the matching icon. Any other code leaves
		// everything unchanged. The code is read again by startLiveShow in onResume and on login.
		chane_definition.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mCamera == null)
					return;
				if (mCamera.getmCameracode() == 0) {
					cToast.toastShow(LiveViewActivity.this,"切换到高清");
					image_qxd.setBackgroundResource(R.drawable.k_icon_gaoxing);
					mCamera.setmCameracode(1);
				} else if (mCamera.getmCameracode() == 1) {
					cToast.toastShow(LiveViewActivity.this,"切换到标准");
					image_qxd.setBackgroundResource(R.drawable.k_icon_biaozhun);
					mCamera.setmCameracode(0);
				}

			}});


		// All four portrait direction buttons send command 33025 through parseContent, differing
		// only in the second argument (left 2, right 1, top 3, bottom 4). They all pass 50 for the
		// last two values, while the landscape buttons pass 20.
		ImageView btn_dleft = (ImageView) view_pro.findViewById(R.id.direction_layout)
				.findViewById(R.id.btn_d_left);
		btn_dleft.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mCamera.sendIOCtrl(33025,
								HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 2, 1, (short) 50, (short) 50));
					}
				});
		ImageView btn_dright = (ImageView) view_pro.findViewById(R.id.direction_layout)
				.findViewById(R.id.btn_d_right);
		btn_dright.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mCamera.sendIOCtrl(33025,
								HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 1, 1, (short) 50, (short) 50));
					}
				});
		ImageView btn_dtical_top = (ImageView) view_pro.findViewById(R.id.direction_layout)
				.findViewById(R.id.btn_d_top);
		btn_dtical_top.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mCamera.sendIOCtrl(33025,
								HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 3, 1, (short) 50, (short) 50));
					}
				});

		ImageView btn_dtical_bottom = (ImageView) view_pro.findViewById(R.id.direction_layout)
				.findViewById(R.id.btn_d_bottom);
		btn_dtical_bottom.setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						mCamera.sendIOCtrl(33025,
								HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 4, 1, (short) 50, (short) 50));
					}
				});
		iamge_take_pro = (ImageView) view_pro.findViewById(R.id.image_takephoto_pro);
		iamge_take_pro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The snapshot runs only when no write-storage permission is missing. Otherwise
				// the permission is requested and the tap is dropped.
				if(checkPermission.permissionSet(PERMISSION_WRITE_EXTERNAL_STORAGE)){
					ActivityCompat.requestPermissions(LiveViewActivity.this,PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
				}else {
					clickSnapshot();
				}

			}
		});
		iamge_recoding_pro = (ImageView) view_pro.findViewById(R.id.image_recoding_pro);

		// In a new activity mRecordingState is 0, so the first branch sets the idle icon.
		if (mRecordingState == RECORDING_STATUS_NONE) {
			iamge_recoding_pro.setBackgroundResource(R.drawable.k_icon_recoding_new_nor);

		} else if (mRecordingState == RECORDING_STATUS_LOADING) {
			iamge_recoding_pro.setBackgroundResource(R.drawable.k_icon_recoding_new_per);
		}

		iamge_recoding_pro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkPermission.permissionSet(PERMISSION_WRITE_EXTERNAL_STORAGE)){
					ActivityCompat.requestPermissions(LiveViewActivity.this,PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
				}else {
					clickRecording();
				}
			}
		});

		image_horn_pro = (ImageView) view_pro.findViewById(R.id.image_horn_pro);
		image_horn_pro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickListen();
			}
		});

		image_hua_pro = (ImageView) view_pro.findViewById(R.id.image_huetong_pro);

		// Push-to-talk works on touch rather than click, so that press and release can be seen
		// separately in onTouch.
		image_hua_pro.setOnTouchListener(this);
		txt_huatong_pro = (TextView) view_pro.findViewById(R.id.txt_huatong_pro);
		txt_recoding_pro = (TextView) view_pro.findViewById(R.id.txt_recoding_pro);

		// Must run after view_pro and image_hua_pro are set, because initViewAcross ends by
		// showing view_pro again and changes image_hua_pro.
		initViewAcross();

		btn_zuida = (LinearLayout) view_pro.findViewById(R.id.zuidahua_id);
		btn_zuida.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches to landscape. The monitor is then looked up inside view_land, because
				// the portrait monitor is no longer on screen.
				view_pro.setVisibility(View.GONE);
				view_land.setVisibility(View.VISIBLE);
				setContentView(view_land);

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				mMonitor = (MyLiveViewGLMonitor) view_land.findViewById(R.id.monitor_live_view);
				mMonitor.setOnTouchListener(LiveViewActivity.this);
				mMonitor.setCamera(mCamera);
				mCamera.setLiveShowMonitor(mMonitor);

			}
		});
	}

	/**
	 * 初始化横向视图
	 */
	private void initViewAcross() {
		// Inflates the landscape layout once and wires its controls. It relies on mCamera,
		// checkPermission and view_pro already being set by initView.
		LayoutInflater inflater = getLayoutInflater();
		view_land = inflater.inflate(R.layout.k_activity_live_view_landscape2, null);
		image_horn_land = (ImageView) view_land.findViewById(R.id.image_horn_land);
		k_activity_across_time_show = (TextView) view_land.findViewById(R.id.k_activity_across_time_show);
		k_stroke_lucency_relative = (RelativeLayout) view_land.findViewById(R.id.k_stroke_lucency_relative);
		// An alpha of 120 out of 255 makes the talk overlay's background about 47% opaque. The
		// overlay stays hidden until a landscape talk press starts.
		k_stroke_lucency_relative.getBackground().setAlpha(120);
		k_stroke_lucency_relative.setVisibility(View.GONE);
		k_stroke_lucency_iamge = (ImageView) view_land.findViewById(R.id.k_stroke_lucency_iamge);
		k_record_time_linear = (LinearLayout) view_land.findViewById(R.id.k_record_time_linear);

		// The landscape horn icon starts out matching the camera's current listening flag.
		if (mCamera.isListener()) {
			image_horn_land.setBackgroundResource(R.drawable.k_zuhe_horn_land_pre);
		} else {
			image_horn_land.setBackgroundResource(R.drawable.k_zuhe_horn_land_nor);
		}

		image_horn_land.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clickListen();
			}
		});

		image_recdoing = (ImageView) view_land.findViewById(R.id.image_recdoing_land);
		if (mRecordingState == RECORDING_STATUS_NONE) {
			image_recdoing.setBackgroundResource(R.drawable.k_icon_recoding_new__land_nor);
		} else if (mRecordingState == RECORDING_STATUS_LOADING) {
			image_recdoing.setBackgroundResource(R.drawable.k_icon_recoding_new__land_pre);
		}

		image_recdoing.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkPermission.permissionSet(PERMISSION_WRITE_EXTERNAL_STORAGE)){
					ActivityCompat.requestPermissions(LiveViewActivity.this,PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
				}else {
					clickRecording();
				}
			}
		});

		ImageView image_camera_land = (ImageView) view_land.findViewById(R.id.image_camera_land);
		image_camera_land.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkPermission.permissionSet(PERMISSION_WRITE_EXTERNAL_STORAGE)){
					ActivityCompat.requestPermissions(LiveViewActivity.this,PERMISSION_WRITE_EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
				}else {
					clickSnapshot();
				}
			}
		});

		image_huatong_land = (ImageView) view_land.findViewById(R.id.image_huatong_land);
		// Landscape talk button. Its press and release go to onTouch and ControllerAnimation under
		// the image_huatong_land id.
		image_huatong_land.setImageResource(R.drawable.k_talk_huatong_black);

		image_huatong_land.setOnTouchListener(this);
		ImageView btn_lleft = (ImageView) view_land.findViewById(R.id.k_directionview_land)
				.findViewById(R.id.btn_d_left);
		ImageView btn_lright = (ImageView) view_land.findViewById(R.id.k_directionview_land)
				.findViewById(R.id.btn_d_right);
		ImageView btn_ltop = (ImageView) view_land.findViewById(R.id.k_directionview_land)
				.findViewById(R.id.btn_d_top);
		ImageView btn_lbottom = (ImageView) view_land.findViewById(R.id.k_directionview_land)
				.findViewById(R.id.btn_d_bottom);
		// The landscape direction buttons use the same command and direction values as the
		// portrait ones, but pass 20 instead of 50 for the last two values.
		btn_lleft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.sendIOCtrl(33025,
						HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 2, 1, (short) 20, (short) 20));
			}
		});
		btn_lright.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.sendIOCtrl(33025,
						HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 1, 1, (short) 20, (short) 20));
			}
		});

		btn_ltop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.sendIOCtrl(33025,
						HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 3, 1, (short) 20, (short) 20));
			}
		});

		btn_lbottom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mCamera.sendIOCtrl(33025,
						HiChipDefines.HI_P2P_S_PTZ_CTRL.parseContent(0, 4, 1, (short) 20, (short) 20));
			}
		});

		ImageView img_return_proict = (ImageView) view_land.findViewById(R.id.img_return_proict);
		img_return_proict.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/* 点击竖向缩小图标 */
				view_land.setVisibility(View.GONE);
				// Returns to portrait and binds the camera again to the portrait monitor. Unlike
				// the back key path, this does not stop a recording that is running.
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				view_pro.setVisibility(View.VISIBLE);

				setContentView(view_pro);
				mMonitor = (MyLiveViewGLMonitor) view_pro.findViewById(R.id.monitor_live_view);

				mMonitor.setOnTouchListener(LiveViewActivity.this);
				mMonitor.setCamera(mCamera);
				mCamera.setLiveShowMonitor(mMonitor);

			}
		});

		// Leaves portrait as the visible layout when initView finishes, and binds the portrait
		// monitor to the camera.
		view_land.setVisibility(View.GONE);
		view_pro.setVisibility(View.VISIBLE);
		setContentView(view_pro);

		mMonitor = (MyLiveViewGLMonitor) view_pro.findViewById(R.id.monitor_live_view);
		mMonitor.setOnTouchListener(this);
		mMonitor.setCamera(mCamera);
		mCamera.setLiveShowMonitor(mMonitor);
		image_hua_pro.setImageResource(R.drawable.k_talk_huatong1);
	}

	@Override
	protected void onResume() {
		// The live show starts here, and onPause stops it and removes the listeners, so each
		// resume registers them again. The final stopTalk makes sure no talk session is left open.
		super.onResume();
		if (mCamera != null) {
			mCamera.startLiveShow(mCamera.getmCameracode(), mMonitor);
			mCamera.registerIOSessionListener(this);
			mCamera.registerPlayStateListener(this);
		}
		if (mCamera.isListener()) {
			image_horn_pro.setBackgroundResource(R.drawable.k_icon_horn);
			if (image_horn_land != null)
				image_horn_land.setBackgroundResource(R.drawable.k_zuhe_horn_land_pre);
			mCamera.startListening();
		} else {
			image_horn_pro.setBackgroundResource(R.drawable.k_icon_mute);
			if (image_horn_land != null)
				image_horn_land.setBackgroundResource(R.drawable.k_zuhe_horn_land_nor);
			mCamera.stopListening();
		}

		 if(mCamera!=null) mCamera.stopTalk();

	}

	/**
	 * Makes the five portrait controls unclickable. The landscape controls are not affected.
	 */
	private void focusStateClose() {
		iamge_take_pro.setClickable(false);
		image_horn_pro.setClickable(false);
		iamge_white_setting.setClickable(false);
		iamge_recoding_pro.setClickable(false);
		image_hua_pro.setClickable(false);
	}

	/**
	 * Makes the same five portrait controls clickable again.
	 */
	private void focusStateStart() {
		iamge_take_pro.setClickable(true);
		image_horn_pro.setClickable(true);
		iamge_white_setting.setClickable(true);
		iamge_recoding_pro.setClickable(true);
		image_hua_pro.setClickable(true);
	}

	/**
	 * 返回键：横屏时切回竖屏，否则退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In landscape, back returns to portrait instead of leaving the screen. It also ends
			// any recording, so recording never continues after the swap.
			if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				view_land.setVisibility(View.GONE);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				view_pro.setVisibility(View.VISIBLE);

				setContentView(view_pro);
				mMonitor = (MyLiveViewGLMonitor) view_pro.findViewById(R.id.monitor_live_view);
				mMonitor.setOnTouchListener(this);
				mMonitor.setCamera(mCamera);
				mCamera.setLiveShowMonitor(mMonitor);
				image_hua_pro.setImageResource(R.drawable.k_talk_huatong1);
				if (mRecordingState == RECORDING_STATUS_LOADING) {
					clickRecording();
				}
				// Returning false here means the activity does not finish on this press.
				return false;
			} else {
				// finish() below also stores a snapshot.
				setResult(RESULT_OK);
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Cancels the timer and stops a recording that is still running, so a recording is not
		// left open when the activity is destroyed.
		if (mRecordingState == RECORDING_STATUS_LOADING) {
			timer1.cancel();
			timerTask.cancel();
			mRecordingState = RECORDING_STATUS_NONE;
			if (mCamera != null)
				mCamera.stopRecording();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops the stream and removes the callbacks that onResume registered.
		if (mCamera != null) {
			mCamera.stopLiveShow();
			mCamera.unregisterPlayStateListener(this);
			mCamera.unregisterIOSessionListener(this);
		}

	}



	/**
	 * Toggles recording. Starting shows the timer in both layouts, creates the DCIM/kanjiabao
	 * directory under external storage (mkdir only creates that last level) and records to a name
	 * from HiTools.getFileNameWithTime(1). Stopping hides the timer, cancels it, and asks the
	 * media scanner to index both the file and the directory.
	 */
	private void clickRecording() {
		if (mRecordingState == RECORDING_STATUS_NONE) {

			camere_time_rl.setVisibility(View.VISIBLE);
			k_record_time_linear.setVisibility(View.VISIBLE);

			startTime();
			txt_recoding_pro.setText("录像进行中");
			txt_recoding_pro.setTextColor(Color.parseColor("#ff8903"));

			iamge_recoding_pro.setBackgroundResource(R.drawable.k_icon_recoding_new_per);
			if (image_recdoing != null)
				image_recdoing.setBackgroundResource(R.drawable.k_icon_recoding_new__land_pre);
			mRecordingState = RECORDING_STATUS_LOADING;
			videoFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/kanjiabao");
			if (!videoFile.exists()) {
				videoFile.mkdir();
			}
			// videoPath is saved here so the stop branch can pass the same file to the media
			// scanner.
			videoPath = videoFile.getAbsoluteFile() + "/" + HiTools.getFileNameWithTime(1);
			cToast.toastShow(this, "开始录制");
			mCamera.startRecording(videoPath);
		} else if (mRecordingState == RECORDING_STATUS_LOADING) {

			camere_time_rl.setVisibility(View.GONE);
			k_record_time_linear.setVisibility(View.GONE);

			timer1.cancel();
			timerTask.cancel();
			mRecordingState = RECORDING_STATUS_NONE;

			txt_recoding_pro.setText("开始录制");
			txt_recoding_pro.setTextColor(Color.parseColor("#999999"));
			iamge_recoding_pro.setBackgroundResource(R.drawable.k_icon_recoding_new_nor);
			if (image_recdoing != null)
				image_recdoing.setBackgroundResource(R.drawable.k_icon_recoding_new__land_nor);
			cToast.toastShow(this, "结束录制请到"+videoFile.getAbsolutePath()+"查找视频");
			mCamera.stopRecording();

			// Two scans run: the broadcast covers the recorded file, and scanFile covers the
			// recording directory.
			Uri uri = Uri.parse("file://" + videoPath);
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			MediaScannerConnection.scanFile(this, new String[] {videoFile.toString() }, null, null);

		}
	}


	/**
	 * Saves the current frame under PhotoUtils.setStorePath() with a name from
	 * getFileNameWithTime(0). It shows one of three toasts: no SD card, failure (no bitmap or
	 * saveImage returned false), or success, which also asks the media scanner to index the image.
	 */
	private void clickSnapshot() {
		if (mCamera != null) {
			if (HiTools.isSDCardValid()) {
				File path = new File(PhotoUtils.setStorePath());
				if (!path.exists()) {
					path.mkdir();
				}

				String fileName = HiTools.getFileNameWithTime(0);
				String fullFileName = path.getAbsoluteFile() + "/" + fileName;

				Bitmap bitmap = null;
				if (mCamera != null) {
					bitmap = mCamera.getSnapshot();
				}

				if (bitmap != null && HiTools.saveImage(fullFileName, bitmap)) {
					File file = new File(fullFileName);
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
					MediaScannerConnection.scanFile(this, new String[] { file.getAbsolutePath() }, null, null);

					cToast.toastShow(this, "截图成功");
				} else {
					cToast.toastShow(this, "截图失败");
				}
			} else {
				cToast.toastShow(this, "没有sd卡");
			}
		}
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Any denied permission in this request produces a long toast. Granted permissions do not
		// start the action that was tapped.
		if (requestCode == PERMISSION_REQUEST_CODE) {
			if (!hasAllPermissionGranted(grantResults)) {
				Toast.makeText(this, "权限已被拒绝，请重新打开应用或者到设置页面添加权限", Toast.LENGTH_LONG).show();
			}
		}
	}

	private boolean hasAllPermissionGranted(@NonNull int[] grantResults) {
		// An empty results array, as when the request is interrupted, counts as all granted, so no
		// toast is shown.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}
	/**
	 * 按压语音通话
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On ACTION_DOWN with permissions granted, this marks talking and starts a 500 ms
		// TimeCount. On ACTION_UP it clears the flag, calls onFinish directly (which then does
		// nothing) and ends the talk. Example: the button is released after 300 ms, so isTalking
		// is already false when the timer fires and talking never starts. ACTION_UP then reaches
		// the release branch, which returns early if no talk animation exists yet.
		view = v;
		switch(event.getAction()){
		    case MotionEvent.ACTION_DOWN: {

				if(checkPermission.permissionSet(PERMISSION)){
					ActivityCompat.requestPermissions(LiveViewActivity.this,PERMISSION, PERMISSION_REQUEST_CODE);
				}else {
					isTalking = true;
					timeCount = new TimeCount(500, 500);// 构造CountDownTimer对象
					timeCount.start();// 开始计时
				}

			}
				break;
		    case MotionEvent.ACTION_UP:
		    	isTalking = false;
		    	if(timeCount!=null){
					timeCount.onFinish();
				}
				ControllerAnimation(v,isTalking);
				break;
		}
		// Returns false, so the touch is not consumed and the view's own handling still runs.
		return false;
	}

	/**
	 * 根据按下或松开的说话按钮切换通话状态及动画
	 */
	private void ControllerAnimation(View v, boolean isDown){

		// The view id selects the portrait or landscape talk button. A press mutes listening,
		// starts the talk channel and runs the animations; a release stops talking and restores
		// listening from islisten. Any other id, such as the monitor's, is ignored.
		int id = v.getId();
		switch (id){
			case R.id.image_huetong_pro:
				if(isDown){
					image_hua_pro.setImageResource(R.drawable.k_new_huatong_anim);
					animationdraw=(AnimationDrawable)image_hua_pro.getDrawable();
					/* 开始执行动画 */
					animationdraw.start();
					if (mCamera.isListener()) {
						mCamera.stopListening();
					}
					mCamera.startTalk();
					txt_huatong_pro.setText("松开结束通话");
					txt_huatong_pro.setTextColor(Color.parseColor("#F8890A"));
					image_horn_pro.setBackgroundResource(R.drawable.k_icon_mute);


				}else{
					// A release without an earlier animated press returns here, so stopTalk and
					// the listen restore are skipped.
					if(animationdraw!=null){
						animationdraw.stop();
					}else return;
					mCamera.stopTalk();
					image_hua_pro.setImageResource(R.drawable.k_talk_huatong1);
					txt_huatong_pro.setText("按住通话");
					txt_huatong_pro.setTextColor(Color.parseColor("#999999"));
					// Listening comes back according to the user's last choice in clickListen, not
					// the state it had before talking. The portrait branch also saves that choice
					// with setListener.
					if (islisten) {
						mCamera.startListening();
						image_horn_pro.setBackgroundResource(R.drawable.k_icon_horn);
						mCamera.setListener(true);
					} else {
						mCamera.stopListening();
						image_horn_pro.setBackgroundResource(R.drawable.k_icon_mute);
						mCamera.setListener(false);
					}
				}
				break;

			case R.id.image_huatong_land:
				if(isDown){
					image_huatong_land.setImageResource(R.drawable.k_new_huatong_land_anim);
					land_animationdraw=(AnimationDrawable)image_huatong_land.getDrawable();
					/* 开始执行动画 */
					land_animationdraw.start();
					// Shows the half-transparent overlay with its own animation while a landscape
					// talk is active.
					k_stroke_lucency_relative.setVisibility(View.VISIBLE);
					k_stroke_lucency_iamge.setImageResource(R.drawable.k_across_telephone);
					land_across_telephone=(AnimationDrawable)k_stroke_lucency_iamge.getDrawable();
					/* 开始执行动画 */
					land_across_telephone.start();
					if (mCamera.isListener())
						mCamera.stopListening();
					mCamera.startTalk();
					image_horn_land.setBackgroundResource(R.drawable.k_icon_voice_land_new_nor);


				}else{

					// The landscape release runs only if a landscape talk animation has been
					// created.
					if(land_animationdraw!=null){
						mCamera.stopTalk();
						land_animationdraw.stop();
						k_stroke_lucency_relative.setVisibility(View.GONE);
						land_across_telephone.stop();
						image_huatong_land.setImageResource(R.drawable.k_talk_huatong_black);
						if (islisten) {
							mCamera.startListening();
							image_horn_land.setBackgroundResource(R.drawable.k_icon_voice_land_new_pre);
						} else {
							mCamera.stopListening();
							image_horn_land.setBackgroundResource(R.drawable.k_icon_voice_land_new_nor);
						}
					}else return;


				}
				break;
		}
	}

	/**
	 * A one-shot 500 ms delay: total time and tick interval are both 500 and onTick does nothing.
	 * onFinish reads the view field that onTouch stored last, and ACTION_UP also calls it
	 * directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			if(isTalking){

				ControllerAnimation(view,isTalking);
			}
		}
		@Override
		public void onTick(long millisUntilFinished) {
		}
	}

	@Override
	public void receiveSessionState(HiCamera camera, int state) {

		// When this camera reports login, the stream starts again with the current quality code
		// and the monitor now shown.
		if (state == HiCamera.CAMERA_CONNECTION_STATE_LOGIN) {
			if(camera==mCamera)
			mCamera.startLiveShow(mCamera.getmCameracode(), mMonitor);
		}
	}

	/***
	 * 监听按钮页面
	 */
	private void clickListen() {

		// Toggles listening from the camera's flag and saves the choice in islisten. Example:
		// isListener() is true, so the icons switch to mute, listening stops, islisten becomes
		// false, and the last line calls setListener(false).
		if (mCamera.isListener()) {

			image_horn_pro.setBackgroundResource(R.drawable.k_icon_mute);
			if (image_horn_land != null)
				image_horn_land.setBackgroundResource(R.drawable.k_icon_voice_land_new_nor);
			mCamera.stopListening();
			islisten = false;
		} else {
			mCamera.startListening();
			islisten = true;
			image_horn_pro.setBackgroundResource(R.drawable.k_icon_horn);
			if (image_horn_land != null)
				image_horn_land.setBackgroundResource(R.drawable.k_icon_voice_land_new_pre);
		}

		mCamera.setListener(!mCamera.isListener());
	}

	/**
	 * The play-state and IO-data callbacks required by the implemented interfaces do nothing here.
	 */
	@Override
	public void callbackState(HiCamera camera, int state, int value1, int value2) {

	}

	@Override
	public void callbackPlayUTC(HiCamera camera, int time) {

	}

	@Override
	public void receiveIOCtrlData(HiCamera camera, int type, byte[] data, int size) {

	}

	private void saveSnapshot() {
		// Fetches the frame and writes it to the database on a background thread, then stores it
		// on mCamera.snapshot. onPostExecute broadcasts "camera_init_end" even when no bitmap was
		// available, for example when mCamera is null.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				Bitmap bitmap = null;
				if (mCamera != null) {
					bitmap = mCamera.getSnapshot();
				}
				DatabaseManager dbm = new DatabaseManager(LiveViewActivity.this);
				if (bitmap != null) {
					dbm.updateDeviceSnapshotByUID(mCamera.getUid(), bitmap);
					mCamera.snapshot = bitmap;
				}
				return null;
			}
			@Override
			protected void onPostExecute(Void result) {
				// 发送广播
				Intent mintent = new Intent();
				mintent.setAction("camera_init_end");
				LiveViewActivity.this.sendBroadcast(mintent);
				super.onPostExecute(result);
			}
		}.execute();
	}

	@Override
	public void finish() {
		// Every exit path, including the one in initView taken when no camera matched, runs
		// saveSnapshot before the activity finishes.
		saveSnapshot();
		super.finish();
	}
	private void selectCameraAndSetting(){
		// Linear search with equals on each camera's uid, where the first match wins. A missing
		// "uid" extra matches nothing and leaves mCamera null. On a match it registers both
		// listeners and sends commands 12549 and 20737 before returning.
		String uid = getIntent().getStringExtra("uid");
		for (MyCamera c: HiDataValue.CameraList) {
			if (c.getUid().equals(uid)){
				mCamera = c;
				mCamera.registerIOSessionListener(this);
				mCamera.registerPlayStateListener(this);
				mCamera.sendIOCtrl(12549, null);
				HiChipDefines.HI_P2P_S_MD_PARAM param = new HiChipDefines.HI_P2P_S_MD_PARAM(0, new HiChipDefines.HI_P2P_S_MD_AREA
						(1, 0, 0, 0, 0, 0, 0));
				mCamera.sendIOCtrl(20737, param.parseContent());
				return;
			}
		}
	}

	/***
	 * 开始计时
	 */
	public void startTime() {

		// A new Timer and task for each recording, so the counter starts again at 0. The task runs
		// at once and then every 1000 ms on the timer thread, and posts the update to the UI
		// thread so the first text shown is 00:00:00.
		timer1 = new Timer();
		timerTask = new TimerTask() {
			int cnt = 0;// 记录秒钟

			@Override
			public void run() {
				runOnUiThread(
						new Runnable() {

							@Override
							public void run() {
								// cnt is incremented on the UI thread inside the posted Runnable.
								// The same text is written to the portrait and landscape time
								// views.
								String showtxt=getStringTime(cnt++);
								camera_time.setText(showtxt);
								k_activity_across_time_show.setText(showtxt);
							}
						}
				);
			}
		};
		timer1.schedule(timerTask, 0, 1000);
	}

	/**
	 * @return 时间格式化为00:00:00型
	 */
	private String getStringTime(int cnt) {
		// Splits a count of seconds into fields. Example: 3725 gives hour 1, min 2, second 5, so
		// "01:02:05". Hours are not capped, so 360000 gives "100:00:00". The fixed locale keeps
		// the output the same on every device locale.
		int hour = cnt / 3600;
		int min = cnt % 3600 / 60;
		int second = cnt % 60;
		return String.format(Locale.CHINA,"%02d:%02d:%02d", hour, min, second);
	}

	/**
	 * The base class's network-result and click callbacks have no effect in this screen.
	 */
	@Override
	public void handleFailure(String methodName, RequestCode code) {

	}

	@Override
	public void handleResult( String s, RequestCode code) {

	}

	@Override
	public void onClick(View view) {

	}

}
