/*
 * First step of camera setup: shows instructions, an underlined link that opens a help dialog, and
 * a next button that starts ReadyConnectActivityTwo, while the back control finishes the screen.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

/***
 * 描述：准备链接摄像机  第一步
 */
public class ReadyConnectActivityOne extends BaseNewSuperActivity {


	/**
	 * Holds the dialog most recently opened from the link, so its close icon can cancel it.
	 */
	private Dialog mnolight_turn_dialog;

	@Override
	protected int setLayoutResouceId() {
		return R.layout.k_activity_cameraconnectson1;
	}

	@Override
	protected void initView() {

		TextView txt_unlight = (TextView) findViewById(R.id.k_nolight_turn);
		txt_unlight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Each tap builds a new dialog, so the close listener is attached to that
				// instance's own view.
				mnolight_turn_dialog = create_nolight_dialog();
				mnolight_turn_dialog.show();
				((ImageView) mnolight_turn_dialog.findViewById(R.id.image_close_dialog)).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mnolight_turn_dialog.cancel();
					}
				});
			}
		});

		((LinearLayout)findViewById(R.id.return_liner)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// setFlags replaces every paint flag, so anti-aliasing has to be switched back on after
		// setting the underline.
		txt_unlight.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		txt_unlight.getPaint().setAntiAlias(true);//抗锯齿
		((TextView)findViewById(R.id.kanjiabao_title_tv)).setText("第一步准备看家宝");
		((Button)findViewById(R.id.btn_next)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                // This screen is not finished, so Back from step two returns here.
                Intent it = new Intent(ReadyConnectActivityOne.this,ReadyConnectActivityTwo.class);
				startActivity(it);
			}
		});

	}

	/**
	 * Sized like the help dialog of the Wi-Fi step: 95% of the screen width, 87% of its height,
	 * half dimming, and no dismissal by touching outside.
	 */
	private Dialog create_nolight_dialog() {
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.getWindow().setContentView(R.layout.k_nolight_turn);
		dialog.setCanceledOnTouchOutside(false);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = (int) (DensityUtil.getScreenWidth() * 0.95);
		lp.height = (int) (DensityUtil.getScreenHeight() * 0.87);
		lp.dimAmount = 0.5f;


		return dialog;
	}


	@Override
	protected void initData() {

	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void processLogic() {

	}

	@Override
	public void handleFailure(String error_result, RequestCode type) {

	}

	@Override
	public void handleResult(String json, RequestCode type) {

	}
}
