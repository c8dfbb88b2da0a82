/*
 * Second step of camera setup: collects the Wi-Fi name and password and passes them to
 * ReadyDeviceAvtivity. On start the name field is filled from the network the phone is connected
 * to, and an audio prompt is played through MedioMP3Utils, which is released when moving on and
 * when the activity is destroyed. A text toggle switches the password field between hidden and
 * visible, and a help link opens a large dialog. The activity also adds itself to
 * HiDataValue.ActivityList when its layout is requested.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.util.MedioMP3Utils;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

/***
 * 描述：输入wifi密码 activity
 */
public class Onekeysettingwifi extends BaseNewSuperActivity {
	private EditText ed_wifi_id, ed_wifi_pass;
	/**
	 * True while the password is shown in plain text; starts false to match a hidden field.
	 */
	private boolean isxianshi = false;
	private Button btn_con_wifi;
	//手机当前连接的wifi  id
	private String ssid, wifipass = "";
	private MedioMP3Utils mMedioMP3Utils;
	private Dialog mWifiDialog;

	@Override
	protected int setLayoutResouceId() {
		HiDataValue.ActivityList.add(this);
		return R.layout.k_activity_onekeysettingwifi;
	}

	@Override
	protected void initView() {


		((TextView) findViewById(R.id.textView_wifi_request)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A new dialog is built on each tap, and its close icon cancels that instance.
				mWifiDialog = create_wifirequesr_dialog();
				mWifiDialog.show();
				((ImageView) mWifiDialog.findViewById(R.id.image_close_dialog)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mWifiDialog.cancel();
					}
				});
			}
		});

		((TextView) findViewById(R.id.kanjiabao_title_tv)).setText("第二步 连接无线网");
		((LinearLayout) findViewById(R.id.return_liner)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		final TextView txt_xianshi = (TextView) findViewById(R.id.txt_xianshimima);
		txt_xianshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both branches keep TYPE_CLASS_TEXT and switch only the password variation; the
				// label names the action the next tap will perform.
				if (isxianshi) {
					ed_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					isxianshi = false;
					txt_xianshi.setText("显示密码");
				} else {
					ed_wifi_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					isxianshi = true;
					txt_xianshi.setText("隐藏密码");
				}
			}
		});

		ed_wifi_id = (EditText) findViewById(R.id.ed_wifi_id);
		ed_wifi_pass = (EditText) findViewById(R.id.ed_wifi_pass);
		btn_con_wifi = (Button) findViewById(R.id.btn_connect_wifi);
		btn_con_wifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The password is trimmed but the name is not, so leading or trailing spaces in
				// the name are passed on as typed.
				wifipass = ed_wifi_pass.getText().toString().trim();
				ssid = ed_wifi_id.getText().toString();
				// Only the password is checked. The ssid passed on is the text in ed_wifi_id.
				if (TextUtils.isEmpty(wifipass)) {
					Toast.makeText(Onekeysettingwifi.this, "请输入您的wifi密码", Toast.LENGTH_SHORT).show();
				} else {
					//跳转到下一个界面
					mMedioMP3Utils.releaseMediaMP3();
					Intent viewIt = new Intent(Onekeysettingwifi.this, ReadyDeviceAvtivity.class);
					viewIt.putExtra("ssid", ssid);
					viewIt.putExtra("wifipass", wifipass);
					startActivity(viewIt);
				}
			}
		});
	}

	@Override
	protected void initData() {
		// Relies on initView having already bound ed_wifi_id. getInfo also stores its result in
		// the ssid field; null leaves the field empty for the user to type.
		ssid = getInfo();
		if (ssid != null) {
			ed_wifi_id.setText(ssid + "");
		}

		// Playback starts as soon as the data step runs.
		mMedioMP3Utils = new MedioMP3Utils("2", context);
		mMedioMP3Utils.startMediaMP3();
	}

	@Override
	protected void onDestroy() {
		// Stops the prompt when the screen is destroyed, including after Back.
		mMedioMP3Utils.releaseMediaMP3();
		super.onDestroy();
	}

	//获取wifi的 ssid
	private String getInfo() {
		// Reads the current connection from WifiManager; the quote handling below turns the raw
		// name into the plain text shown in the field.
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// getSSID wraps a readable name in double quotes, so those quotes are cut off.
		// For example, "Home" in quotes becomes Home. The unknown placeholder gives null.
		String raw = wifiInfo.getSSID();
		if (raw != null && raw.length() > 1 && raw.startsWith("\"") && raw.endsWith("\"")) {
			ssid = raw.substring(1, raw.length() - 1);
		} else if ("<unknown ssid>".equals(raw)) {
			ssid = null;
		} else {
			ssid = raw;
		}
		return ssid;
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void handleResult(String json, RequestCode type) {

	}

	@Override
	public void handleFailure(String error_result, RequestCode type) {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Builds the help dialog at 95% of the screen width and 87% of its height, with half-strength
	 * dimming; on a 1080 by 1920 screen that gives 1026 by 1670. Taps outside do not dismiss it.
	 */
	private Dialog create_wifirequesr_dialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_wifi_request);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (DensityUtil.getScreenWidth() * 0.95);
		lp.height = (int) (DensityUtil.getScreenHeight() * 0.87);
		lp.dimAmount = 0.5f;

		return dialog;
	}

}
