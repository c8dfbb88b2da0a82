/*
 * Drives the sound-wave Wi-Fi setup step. It takes the ssid and wifipass extras, starts a
 * smart-connection broadcast and plays them as a sine-voice signal. Meanwhile a 30-second
 * CountDownTimer fills a round progress bar and an image slides in a loop. When the timer
 * finishes, playback and animation stop, a prompt sound plays, the resend area reappears and
 * runnable shows a 10-second countdown through mhandle. Resending and the next button both cancel
 * the timer, countdown and audio first; resending then calls initSoundGo again, and next opens the
 * QR-code scanner.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ssmvppro.view.RoundProgressBar;
import com.hichip.tools.HiSinVoiceData;
import com.hichip.tools.HiSmartWifiSet;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.util.MedioMP3Utils;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.prirolix.sousoustore.kjb.zxing.QRCodeCaptureActivity;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

public class SoundConnectActivity extends BaseNewSuperActivity {
	private ImageView sound_img;
	private TextView kjb_sound_text, kjb_sound_text_hit, hint_wait_min_tv,
			hint_wait_tv;
	private RelativeLayout kjb_sound_rl;
	private Button next_btn;
	/**
	 * Turns the ssid and password into sound; created in initView and stopped by onRestart, onStop
	 * and the timer's onFinish.
	 */
	private HiSinVoiceData hisinVoiceData;
	private String ssid = "", wifipass = "";
	private Dialog dialog;
	private RoundProgressBar kjb_roundProgressBar;
	/**
	 * Each timer tick adds one here and shows it on a bar whose maximum is 258.
	 */
	private int progressbar_number;
	/**
	 * Only the latest timer is held, so callers cancel it before initSoundGo replaces it.
	 */
	private TimeCount timeCount = null;
	private LinearLayout return_liner, bounced_tv;
	/**声波播放声音*/
	private MedioMP3Utils mMedioMP3Utils;

	@Override
	protected int setLayoutResouceId() {
		// Registering here lets WaittingActivity finish this screen after a camera is bound,
		// because it walks HiDataValue.ActivityList.
		HiDataValue.ActivityList.add(this);
		return R.layout.activity_soundconnect;
	}

	@Override
	protected void initView() {
		hisinVoiceData = new HiSinVoiceData(this);
		Intent intent = getIntent();
		ssid = intent.getStringExtra("ssid");
		wifipass = intent.getStringExtra("wifipass");
		return_liner = (LinearLayout) $(R.id.return_liner);
		sound_img = (ImageView) $(R.id.sound_image);
		TextView txt_title = (TextView) $(R.id.kanjiabao_title_tv);
		txt_title.setText("第三步 发送声波");
		bounced_tv = (LinearLayout) $(R.id.bounced_tv);
		next_btn = (Button) $(R.id.next_btn);
		hint_wait_tv = (TextView) $(R.id.hint_wait_tv);
		hint_wait_min_tv = (TextView) $(R.id.hint_wait_min_tv);
		kjb_sound_text = (TextView) $(R.id.kjb_sound_text);
		kjb_sound_rl = (RelativeLayout) $(R.id.kjb_sound_rl);
		kjb_roundProgressBar = (RoundProgressBar) $(R.id.kjb_roundProgressBar);
		// A 30 s timer with 100 ms ticks can call onTick up to about 300 times, so the counter may
		// pass this maximum; onFinish only forces 258 when the counter fell short.
		kjb_roundProgressBar.setMax(258);
		kjb_sound_text_hit = (TextView) $(R.id.kjb_sound_text_hit);
		initListener();
		next_btn.setEnabled(true);
		next_btn.setBackgroundResource(R.drawable.k_btn_bg_yellow);
	}

	@Override
	protected void initData() {
		// Sending starts as soon as the screen's data is set up, without a tap.
		initSoundGo();
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected void onRestart() {
		// 无论从哪一个界面回来都重置为发送完毕状态

		super.onRestart();
		if (kjb_roundProgressBar != null && sound_img != null
				&& kjb_sound_text != null && kjb_sound_rl != null
				&& hint_wait_min_tv != null && kjb_sound_text_hit != null
				&& hint_wait_tv != null) {
			// Any signal still playing and the sliding image are stopped before the screen is
			// shown as finished.
			if (hisinVoiceData != null) {
				hisinVoiceData.stopSinVoice();
				translate.cancel();
				sound_img.setBackgroundResource(0);
			}
			// A full bar makes the screen read as a completed send.
			kjb_roundProgressBar.setProgress(258);
			sound_img.setVisibility(View.GONE);
			kjb_sound_text.setVisibility(View.VISIBLE);
			kjb_sound_rl.setVisibility(View.VISIBLE);
			hint_wait_min_tv.setVisibility(View.VISIBLE);
			kjb_sound_text.setText("重新发送");
			kjb_sound_text_hit.setText("发送完毕，等待看家宝发出接收成功\n提示音");
			hint_wait_min_tv.setVisibility(View.GONE);
			hint_wait_tv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initListener() {
		kjb_sound_rl.setOnClickListener(this);
		return_liner.setOnClickListener(this);
		bounced_tv.setOnClickListener(this);
		sound_img.setOnClickListener(this);
		next_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			// The prompt audio, the 30 s timer and the wait countdown are all stopped, so nothing
			// keeps playing or updating views once the scanner opens.
			if(mMedioMP3Utils != null){
				mMedioMP3Utils.releaseMediaMP3();
			}
			if (timeCount != null) {
				timeCount.cancel();
			}
			kjb_sound_rl.setEnabled(true);
			mhandle.removeCallbacks(runnable);
			startActivity(new Intent(SoundConnectActivity.this,QRCodeCaptureActivity.class));
			break;
		case R.id.bounced_tv:
			ShowDialog();
			break;
		case R.id.kjb_sound_rl:
			// Everything from the previous send is stopped first; initSoundGo creates a new
			// TimeCount, and an old one left running would keep adding to the same
			// progressbar_number.
			mhandle.removeCallbacks(runnable);
			if(mMedioMP3Utils != null){
				mMedioMP3Utils.releaseMediaMP3();
			}
			if (timeCount != null) {
				timeCount.cancel();
			}
			
			initSoundGo();
			// Hides the countdown and waiting hint that onFinish showed, until the new send
			// finishes.
			if (hint_wait_min_tv.getVisibility() == View.VISIBLE) {
				hint_wait_min_tv.setVisibility(View.GONE);
			}
			hint_wait_tv.setVisibility(View.GONE);
			next_btn.setEnabled(true);
			next_btn.setBackgroundResource(R.drawable.k_btn_bg_yellow);
			break;
		case R.id.sound_image:
			
			break;
		case R.id.return_liner:
			finish();
			break;
		}
	}
	/**
	 * 主调
	 **/

	TranslateAnimation translate;

	/**
	 * Starts one send: it resets both counters, starts a new 30 s timer and shows the sliding
	 * image. It then passes ssid and wifipass to the smart-connection call and to the sine-voice
	 * player. kjb_sound_rl stays disabled until onFinish re-enables it.
	 */
	public void initSoundGo() {
		progressbar_number = 0;
		min_number = 10;
		timeCount = new TimeCount(30000, 100);
		timeCount.start();
		kjb_sound_text.setVisibility(View.GONE);
		kjb_sound_rl.setVisibility(View.GONE);
		sound_img.setBackgroundResource(R.drawable.k_shengbo);
		// Slides the image left by half its own width over 2 s, restarting from its start until
		// cancelled.
		translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translate.setDuration(2000);
		translate.setRepeatCount(Animation.INFINITE);
		translate.setRepeatMode(Animation.RESTART);
		sound_img.setAnimation(translate);
		translate.start();
		sound_img.setVisibility(View.VISIBLE);
		HiSmartWifiSet.HiStartSmartConnection(ssid, wifipass, (byte) 0x04);
		hisinVoiceData.setValue(ssid, wifipass);
		hisinVoiceData.startSinVoice();
		kjb_sound_rl.setEnabled(false);
		kjb_sound_text_hit.setText("正在发送声波");
	}

	/** 提示框 */
	private void ShowDialog() {
		// The Dialog object is reused, but each call inflates a new content view and wires its
		// close button again.
		if (dialog == null) {
			dialog = new Dialog(this, R.style.dialog);
		}
		View v = getLayoutInflater().inflate(R.layout.dialog_layout, null);
		dialog.getWindow().setContentView(v);
		dialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		// A 1080 px wide screen gives 1080 × 0.92 = 993.6, cast down to 993 px.
		layoutParams.width = (int) (DensityUtil.getScreenWidth() * 0.92);
		layoutParams.dimAmount = 0.5f;
		dialog.show();

		ImageView close_img = (ImageView) v.findViewById(R.id.close_img);
		/** 关闭弹层 */
		close_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	Handler mhandle=new Handler();
	/**
	 * Runs once a second on mhandle: it shows min_number, reschedules itself, then counts down.
	 * Starting at 10 it shows 10s to 0s. On the 0 run it removes the callback it just posted and
	 * swaps the countdown for the waiting hint, leaving min_number at -1 until initSoundGo resets
	 * it.
	 */
	Runnable runnable=new Runnable() {
		@Override
		public void run() {			
			hint_wait_min_tv.setText(min_number+"s");
			mhandle.postDelayed(runnable, 1000);
			if(min_number==0){
				mhandle.removeCallbacks(runnable);
				hint_wait_min_tv.setVisibility(View.GONE);
				hint_wait_tv.setVisibility(View.VISIBLE);			
			}
			min_number--;
		}
	};
	private int min_number=10;
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			if (progressbar_number < 258) {
				kjb_roundProgressBar.setProgress(258);
			}
			// The player is kept in mMedioMP3Utils so the click handler and onDestroy can release
			// it.
			mMedioMP3Utils = new MedioMP3Utils("4",BaseParentNewSuperActivity.context);
			mMedioMP3Utils.startMediaMP3();
			sound_img.setVisibility(View.GONE);
			kjb_sound_text.setVisibility(View.VISIBLE);
			kjb_sound_rl.setVisibility(View.VISIBLE);
			hint_wait_min_tv.setVisibility(View.VISIBLE);
			kjb_sound_text.setText("重新发送");
			kjb_sound_text_hit.setText("发送完毕，等待看家宝发出接收成功\n提示音");
			if (hisinVoiceData != null) {
				hisinVoiceData.stopSinVoice();
				translate.cancel();
				sound_img.setBackgroundResource(0);
			}
			kjb_sound_rl.setEnabled(true);
			// Removing before posting keeps a single countdown chain; the zero delay shows 10s at
			// once.
			mhandle.removeCallbacks(runnable);
			mhandle.postDelayed(runnable,0);
			
		}

		@Override
		public void onTick(long millisUntilFinished) {
			progressbar_number++;
			kjb_roundProgressBar.setProgress(progressbar_number);
		}
	}

	@Override
	protected void onStop() {
		// Timer and signal stop when the screen leaves the foreground; onRestart then shows the
		// send as finished.
		if(hisinVoiceData != null && timeCount != null){
			timeCount.cancel();
			hisinVoiceData.stopSinVoice();
		}
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		if (hisinVoiceData != null && timeCount != null) {
			timeCount.cancel();
		}
		// Pending countdown runs are removed so runnable does not touch views after destruction.
		mhandle.removeCallbacks(runnable);
		if(mMedioMP3Utils != null){
			mMedioMP3Utils.releaseMediaMP3();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the help dialog, and the event is still passed to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && dialog != null) {
			dialog.dismiss();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void handleFailure(String url, RequestCode requestCode) {
		
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		
	}

}
