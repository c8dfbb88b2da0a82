/*
 * Plays one video whose location arrives as the "pathUri" intent extra, on a screen with a title
 * and a back button. The extra is read in the layout step, and initData relies on that read having
 * happened when it attaches a standard MediaController and starts the VideoView. Tapping the back
 * image closes the activity, and the network callbacks do nothing.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

public class SuperVideoPlay extends BaseNewSuperActivity {
	private TextView title_tv;
	private ImageView back_img;
	private VideoView real_name_videoview;
	
	private String pathUri;
	@Override
	protected int setLayoutResouceId() {
		// A missing intent or extra leaves pathUri null, which initData treats like an empty path
		// and skips playback, so the VideoView stays blank.
		Intent intent = getIntent();
		if(intent!=null){
			pathUri = intent.getStringExtra("pathUri");
		}
		return R.layout.activity_super_video_play;
	}

	@Override
	protected void initData() {
		if(!TextUtils.isEmpty(pathUri)){
			real_name_videoview.setMediaController(new MediaController(this));
			real_name_videoview.setVideoURI(Uri.parse(pathUri));
			real_name_videoview.start();
		}
	}

	@Override
	protected void initListener() {
		back_img.setOnClickListener(this);
	}

	@Override
	public void handleResult(String jsonString, RequestCode requestCode) {
		
	}

	@Override
	public void handleFailure(String error, RequestCode requestCode) {
		
	}

	@Override
	protected void processLogic() {
		title_tv.setText("播放视频");
	}

	@Override
	protected void initView() {
		back_img = (ImageView) $(R.id.back_img);
		title_tv = (TextView) $(R.id.title_tv);
		real_name_videoview = (VideoView) $(R.id.real_name_videoview);
	}
	@Override
	public void onClick(View v) {
		// Only the back image id is handled here, and any other clicked view falls through with no
		// action.
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	};
}
