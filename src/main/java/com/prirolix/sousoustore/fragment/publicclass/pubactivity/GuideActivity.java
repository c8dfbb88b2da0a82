/*
 * Runs a full-screen first-run guide whose pages sit in a SwitchLayout, with one ImageView page
 * dot per page in a LinearLayout. The dot for the current page is disabled and all others are
 * enabled. setCurPoint keeps the dots in step with mCurSel whether the page changes by swiping
 * (MOnViewChangeListener) or by tapping a dot (MOnClickListener). Any page-change report, or a tap
 * on skip, marks the guide as shown in ShowGuideEntity.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.view.switchLayout.OnViewChangeListener;
import com.prirolix.sousoustore.view.switchLayout.SwitchLayout;

public class GuideActivity extends Activity{

	static final String TAG = "LOGTAG";
	SwitchLayout switchLayout;
	LinearLayout linearLayout;
	ShowGuideEntity guideEntity;
	int mViewCount;
	int mCurSel;
	TextView tvSkip;
	ImageView[] mImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);   
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
		WindowManager.LayoutParams.FLAG_FULLSCREEN);   
	        
		
		setContentView(R.layout.activity_guide);
		init();
	}
	private void init(){
		guideEntity = ShowGuideEntity.getGuideEntity(this);
		switchLayout = (SwitchLayout)findViewById(R.id.switchLayoutID);
		linearLayout = (LinearLayout)findViewById(R.id.linerLayoutID);
		// The dot count follows the page count, so the LinearLayout needs at least as many
		// ImageView children as the SwitchLayout has pages.
		mViewCount = switchLayout.getChildCount();
		mImageView = new ImageView[mViewCount];
		for(int i=0;i<mViewCount;i++){
			mImageView[i] = (ImageView)linearLayout.getChildAt(i);
			mImageView[i].setEnabled(true);
			mImageView[i].setOnClickListener(new MOnClickListener());
			// The tag stores the page index, which MOnClickListener reads back as an Integer.
			mImageView[i].setTag(i);
		}
		mCurSel = 0;
		mImageView[mCurSel].setEnabled(false);
		
		switchLayout.setOnViewChangeListener(new MOnViewChangeListener());
		tvSkip = (TextView)findViewById(R.id.tvSkip);
		tvSkip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				guideEntity.setShowGuide(true);
				finish();
			}
		});
	}
	
	
	
	private void setCurPoint(int index){
		// Ignores indices outside 0..mViewCount-1 and the current page, so dot states change only
		// for a real move.
		if(index<0 || index>mViewCount-1 || mCurSel==index){
			return;
		}
		
		mImageView[mCurSel].setEnabled(true);
		mImageView[index].setEnabled(false);
		
		mCurSel = index;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
		}
		
		return false;
	}
	
	
	private class MOnViewChangeListener implements OnViewChangeListener{
		
		@Override
		public void onViewChange(int position) {
			// Placed before the range check, so any reported change marks the guide as shown, even
			// for the current page.
			guideEntity.setShowGuide(true);
			System.out.println("view:--"+position);
			
			if(position<0 || position>mViewCount-1 || mCurSel==position){
				return;
			}else{
				int viewCount = mViewCount-1;

				setCurPoint(position);
			}
		}
	}

	private class MOnClickListener implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			int pos = (Integer)(v.getTag());
			System.out.println("pos:--"+pos);
			setCurPoint(pos);
			// Updates the dot first, then asks SwitchLayout to scroll to the tapped page.
			switchLayout.snapToScreen(pos);
		}
		
	}
	private static final String LOG_TAG = "AudioRecordTest";
	private MediaRecorder mRecorder = null;
	private String FileName = null;
}
