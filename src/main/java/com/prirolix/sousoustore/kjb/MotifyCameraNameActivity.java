/*
 * Lets the user rename one camera, picked from HiDataValue.CameraList by the uid in the camera_uid
 * extra. The save action posts the new name with the camera's bound id through ResaveCamename, and
 * this activity receives the reply as the IResult. Either reply closes the progress dialog. On
 * success the camera list is started with CLEAR_TOP, and this screen finishes.
 */
package com.prirolix.sousoustore.kjb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.ResaveCamename;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

public class MotifyCameraNameActivity extends BaseNewSuperActivity implements IResult {
	private TextView kanjiabao_tv_right;
	private LinearLayout return_liner;
	private EditText ed_motify_value;
	private String fans_id, mUid;
	private SharedPreferences preference;
	private MyCamera mMyCamera;

	@Override
	protected int setLayoutResouceId() {
		// The fans_id and camera uid are read here together with returning the layout id; an
		// absent fans_id becomes an empty string.
		preference = getSharedPreferences("Share_fans", MODE_PRIVATE);
		fans_id = preference.getString("fans_id", "");
		mUid = getIntent().getStringExtra("camera_uid");
		return R.layout.k_activity_motifycameraname;
	}

	@Override
	protected void initView() {

		islandcamera();
		// With no matching camera there is nothing to rename, so the screen closes before any view
		// is bound.
		if (mMyCamera == null) {
			finish();
			return;
		}
		return_liner = (LinearLayout) findViewById(R.id.return_liner);
		return_liner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ed_motify_value = (EditText) findViewById(R.id.ed_motify_camera_name);
		if (!TextUtils.isEmpty(mMyCamera.getmCameraname())) {
			ed_motify_value.setText(mMyCamera.getmCameraname());
		}
		// Puts the cursor after the existing name.
		ed_motify_value.setSelection(ed_motify_value.getText().length());

		((TextView) findViewById(R.id.kanjiabao_title_tv)).setText("摄像机名称");
		kanjiabao_tv_right = (TextView) findViewById(R.id.kanjiabao_tv_right);
		kanjiabao_tv_right.setVisibility(View.VISIBLE);
		kanjiabao_tv_right.setTextColor(Color.parseColor("#ff8903"));
		kanjiabao_tv_right.setText("保存");
		kanjiabao_tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.show();
				// The progress dialog is shown first; the request is sent only when a fans_id was
				// stored.
				if (!TextUtils.isEmpty(fans_id)) {
					motifyname(ed_motify_value.getText().toString().trim(), fans_id);
				}
			}
		});
		((ImageView) findViewById(R.id.clear_name)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ed_motify_value.setText("");
			}
		});
	}

	/**
	 * Scans the whole list, so when several cameras share the uid the last one wins; mMyCamera
	 * stays null when none match.
	 */
	void islandcamera() {
		for (MyCamera mCamera : HiDataValue.CameraList) {
			if (mCamera.getUid().equals(mUid))
				mMyCamera = mCamera;
		}
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	public void onClick(View view) {

	}

	/*
	* 更改摄像机的名称
	* */
	public void motifyname(String motify_name, String fans_id) {
		ResaveCamename camename = new ResaveCamename("https://shop.example/Frontserver/Camera/resave_camera", this, RequestCode.MOTIFYCAMERANAME, this);
		// The request carries the camera's bound id and the trimmed name typed by the user.
		camename.setBand_id(mMyCamera.getBound_id());
		camename.setMotify_name(motify_name);
		camename.post();

	}

	@Override
	public void handleFailure(String error_result, RequestCode type) {
		mDialog.cancel();
	}

	@Override
	public void handleResult(String json, RequestCode type) {
		mDialog.cancel();
		Intent mainIntent = new Intent(this, CameraListActivity.class);
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.putExtra("fans_id", fans_id);
		// The static flag is set before the list is started; with CLEAR_TOP, if a
		// CameraListActivity is already in the task, the screens above it are cleared.
		CameraListActivity.isFirstLogin = true;
		startActivity(mainIntent);
		finish();
	}
}
