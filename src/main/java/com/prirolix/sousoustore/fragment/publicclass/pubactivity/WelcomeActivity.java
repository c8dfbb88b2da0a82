/*
 * Shows the welcome layout in a window with its own background removed, so only what the layout
 * draws is visible.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.prirolix.sousoustore.R;

public class WelcomeActivity extends Activity {
	private Button voucher_btn_wel;
	private Button member_btn_wel;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.activity_welcome);
		initView();
	}
	/**
	 * Left empty, so the two button fields stay null and the screen reacts to no input.
	 */
	private void initView() {
	}
	
}
