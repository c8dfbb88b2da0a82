/*
 * Manages one camera's settings, chosen by the uid extra. It finds that camera in
 * HiDataValue.CameraList, shows its name, opens the rename and flame/voice screens, and runs the
 * unbind flow. Unbinding has three stages: a confirmation dialog, then a POST through UnbandCamera
 * with this activity as the callback, then handleResult or handleFailure. On success the in-memory
 * camera list is cleared and the app returns to CameraListActivity. If no camera matches in
 * initView, the screen closes at once.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.UnbandCamera;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.CameraSetting;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

/*
 * 设置--
 */
public class SettingCameraActivity extends BaseNewSuperActivity {
	/**
	 * Set only by islandcamera. The handlers below use it without null checks, because initView
	 * finishes the screen when it stays null.
	 */
	private MyCamera mMyCamera;
	private Dialog unbangdialog;
	/**
	 * Holds the camera uid read from the "motify_camerauid" extra, used to look the camera up.
	 */
	private String mUid;
	private TextView tex_user_camera_value;
	/**
	 * The private "Share_fans" preferences, read once in initView to get fans_id. If fans_id is
	 * empty, confirming an unbind only closes the dialog and sends no request.
	 */
	SharedPreferences preference;
	private String fans_id;
	private String mHitText;

	@Override
	protected void initData() {}


	@Override
	protected int setLayoutResouceId() {
		return R.layout.k_activity_setting;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs each time the screen comes back to the front, so a name changed in
		// MotifyCameraNameActivity appears. It uses getmCameraname, which replaces any username
		// shown by initView.
		tex_user_camera_value.setText(mMyCamera.getmCameraname());
	}

	@Override
	protected void initView() {
		if (getIntent() != null) {
			mUid = getIntent().getStringExtra("motify_camerauid");
			mHitText = getIntent().getStringExtra("hitText");
		}

		preference = getSharedPreferences("Share_fans", MODE_PRIVATE);
		fans_id = preference.getString("fans_id", "");

		// Must run after mUid is read, since it matches cameras against that uid.
		islandcamera();
		if (mMyCamera == null) {
			finish();
			return;
		}

		LinearLayout returntwo = (LinearLayout)findViewById(R.id.return_liner);
		returntwo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SettingCameraActivity.this.finish();
				// finish() only schedules the close, so requestadpter still runs with this
				// activity afterwards.
				new CameraSetting().requestadpter(SettingCameraActivity.this);
			}
		});

		RelativeLayout user_camera = (RelativeLayout)findViewById(R.id.user_camera);
		RelativeLayout camera_frame_voice = (RelativeLayout)findViewById(R.id.camera_frame_voice);
		LinearLayout unband_lin = (LinearLayout)findViewById(R.id.unband_lin);
		tex_user_camera_value = (TextView)findViewById(R.id.user_camera_value);
                
		TextView kanjiabao_title_tv = (TextView)findViewById(R.id.kanjiabao_title_tv);
		kanjiabao_title_tv.setText("摄像头设置");

		// The username replaces the default text only when it is non-empty.
		if(!TextUtils.isEmpty(mMyCamera.getUsername())) {
			tex_user_camera_value.setText(mMyCamera.getUsername());
		}

		user_camera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SettingCameraActivity.this, MotifyCameraNameActivity.class);
				// Screens opened from here receive the uid under the key "camera_uid", which
				// differs from the key this screen reads.
				intent.putExtra("camera_uid", mMyCamera.getUid());
				startActivity(intent);
			}
		});

		camera_frame_voice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//点击功能设置
				Intent intent = new Intent(SettingCameraActivity.this, FlameAndVoiceActivity.class);
				intent.putExtra("camera_uid", mMyCamera.getUid());
				startActivity(intent);
			}
		});

		unband_lin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//点击解绑
				if(!isFinishing()){
					unbangdialog = getUnbangdialog();
					unbangdialog.show();
				}
				TextView  cancel= (TextView)unbangdialog.findViewById(R.id.txt_canel_id);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbangdialog.cancel();

					}
				});
				TextView  truedissmiss= (TextView)unbangdialog.findViewById(R.id.txt_true_id);
				truedissmiss.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						unbangdialog.cancel();
						// With an empty fans_id, neither the progress dialog nor the request is
						// started.
						if (!TextUtils.isEmpty(fans_id)) {
							mDialog.show();
							unband_camera(mMyCamera.getBound_id(), fans_id);
						}
					}
				});
			}
		});
	}


	/**
	 * Posts the unbind request carrying the camera's bound id. The reply arrives in handleResult
	 * or handleFailure tagged RequestCode.UNBANDCAMERA, because this activity is passed as the
	 * callback.
	 */
	public void unband_camera(String bound_id, String fans_Id) {
		UnbandCamera unbandCamera = new UnbandCamera("https://www.shop.example/Frontserver/Camera/confuse_camera",SettingCameraActivity.this,RequestCode.UNBANDCAMERA,this);
		unbandCamera.setBand_id(bound_id);
		unbandCamera.post();

	}

	/**
	 * Scans the list without breaking early, so if several cameras share the uid the last match is
	 * kept. A null or unmatched mUid leaves mMyCamera null.
	 */
	void islandcamera(){
		for (MyCamera mCamera : HiDataValue.CameraList) {
			if (mCamera.getUid().equals(mUid)) {
				mMyCamera = mCamera;
			}
		}

	}

	@Override
	protected void processLogic() {

	}

	/**
	 * Builds the unbind confirmation dialog without showing it. The hint falls back to a fixed
	 * message when mHitText is null or empty. The width is 85% of the screen, e.g. (int)(1080 *
	 * 0.85) = 918 px, the height is left to the layout, and the background is dimmed by half.
	 */
	public Dialog getUnbangdialog() {
		Dialog dialog = new Dialog(SettingCameraActivity.this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_jiebang_dialog_view);

		TextView unbind_kjb_hit_text = (TextView) dialog.findViewById(R.id.unbind_kjb_hit_text);
		if (TextUtils.isEmpty(mHitText)) {
			unbind_kjb_hit_text.setText("解绑后摄像机将恢复出厂设置");
		} else {
			unbind_kjb_hit_text.setText(mHitText);
		}

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (DensityUtil.getScreenWidth() * 0.85);
		lp.dimAmount = 0.5f;
		return dialog;
	}


	@Override
	public void handleFailure(String errorCode, RequestCode requestCode) {
		// Only closes the progress dialog; the camera stays bound and the screen stays open.
		mDialog.cancel();
	}

	@Override
	public void handleResult(String json, RequestCode requestCode) {
		mDialog.cancel();

		// Sets the static flag that CameraListActivity reads, then sends control command 37122
		// with an empty payload to the unbound camera.
		CameraListActivity.isFirstLogin = true;
		mMyCamera.sendIOCtrl(37122, new byte[0]);
		//解绑后，首先删除隐藏在内存的所有摄像机
		HiDataValue.CameraList.clear();

		// With FLAG_ACTIVITY_CLEAR_TOP, an existing CameraListActivity in the task is brought
		// forward and the screens above it are closed. fans_id is passed along to it.
		Intent intent = new Intent(SettingCameraActivity.this, CameraListActivity.class);
		intent.putExtra("fans_id", fans_id);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View v) {}
}
