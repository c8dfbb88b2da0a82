/*
 * Drives the first step of the device connection flow. It plays a voice prompt while the screen is
 * open, opens a help dialog from a text link, and moves the user on to the Wi-Fi setup screen. The
 * MedioMP3Utils player is created in initData. It is released before Onekeysettingwifi starts and
 * again in onDestroy.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.util.MedioMP3Utils;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

public class ReadyConnectActivityTwo  extends BaseNewSuperActivity {
	private MedioMP3Utils mMedioMP3Utils;
	/**
	 * Holds the most recent help dialog. Each tap on the link builds a new one into this field,
	 * and the close icon cancels whichever dialog is current.
	 */
	private Dialog NolightDialog;
	
	@Override
	protected int setLayoutResouceId() {
		// Adds this screen to the shared HiDataValue.ActivityList when the layout is requested, so
		// it is tracked with the other screens of the flow.
		HiDataValue.ActivityList.add(ReadyConnectActivityTwo.this);
		return R.layout.k_activity_cameraconnectson2;
	}

	@Override
	protected void onDestroy() {
		// Stops the prompt when the screen is destroyed. This runs even if the next button has
		// already released the player.
		mMedioMP3Utils.releaseMediaMP3();
		super.onDestroy();
	}
	
	@Override
	protected void initData() {
		// Creates the prompt player with "1" and starts it at once. The third-step screen builds
		// the same utility with "3".
		mMedioMP3Utils = new MedioMP3Utils("1",context);
		mMedioMP3Utils.startMediaMP3();
	}

	@Override
	protected void initView() {
		TextView no_lighttext =(TextView)$(R.id.bottom_sign_and_nolight); 
		no_lighttext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NolightDialog = create_nolight_dialog();
				NolightDialog.show();
				// The close icon is looked up on each newly built dialog, so every dialog instance
				// gets its own cancel handler.
				ImageView cancesshow = (ImageView)NolightDialog.findViewById(R.id.image_close_dialog);
				cancesshow.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						NolightDialog.cancel();
					}
				});
				
			}
		});
		ImageView image = (ImageView)$(R.id.image_two_anim);
		
		LinearLayout back = (LinearLayout)findViewById(R.id.return_liner);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ReadyConnectActivityTwo.this.finish();
			}
		});

		TextView kanjiabao_title_tv = (TextView)$(R.id.kanjiabao_title_tv);
		kanjiabao_title_tv.setText("第一步 启动看家宝");

		Button btn_next = (Button)$(R.id.btn_next);
		btn_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Releases the player before starting Onekeysettingwifi so the prompt does not
				// play over the next screen. This activity is not finished, so it stays on the
				// back stack.
				mMedioMP3Utils.releaseMediaMP3();
				Intent intent = new Intent(ReadyConnectActivityTwo.this, Onekeysettingwifi.class);
				startActivity(intent);
			}
		});
	}
	

	/**
	 * Builds the help dialog from k_nolight_turn without showing it, and a tap outside cannot
	 * dismiss it. Its size comes from the screen: on a 1080 x 1920 screen the width is (int)(1080
	 * * 0.95) = 1026 and the height is (int)(1920 * 0.87) = 1670, with the background dimmed by
	 * half.
	 */
	private Dialog create_nolight_dialog()
	{
		Dialog dialog = new Dialog(ReadyConnectActivityTwo.this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_nolight_turn);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (DensityUtil.getScreenWidth() * 0.95);
		lp.height = (int) (DensityUtil.getScreenHeight() * 0.87);

		lp.dimAmount = 0.5f;
		return dialog;
	}
	
	@Override
	protected void processLogic() {
		
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void handleFailure(String errorCode, RequestCode requestCode) {
	}

	@Override
	public void handleResult(String json, RequestCode requestCode) {
	}

}
