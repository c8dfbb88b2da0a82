/*
 * Shows a QR invitation code for the signed-in user and lets them switch between two invite links
 * built from the same id, one for inviting friends and one for inviting merchants. Switching tabs
 * regenerates the shared bitmap field, and a long press on the code area opens a save panel.
 * Saving first asks for storage read and write permission. It then fills a separate poster layout
 * with texts and the current bitmap, and captures that layout as an image 2 seconds later.
 * isFansInvite records the active tab so the poster matches the code on screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.zxing.WriterException;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.util.ZXingBitmap;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.io.UnsupportedEncodingException;

public class TwoCodeActivity extends BaseNewSuperActivity {
	private TextView invite_good_friend_tv,anim_text_download,text_view_bis,have_text_money;

	/**
	 * Latest 300x300 code; both the on-screen image and the saved poster use it, so each tab
	 * switch regenerates it.
	 */
	private Bitmap bitmap;
	private Button save_image_btn,cancle_image_btn;
	private RelativeLayout rl_save_image,long_click_rl;
	private ImageView invite_two_code_img,small_icon;
	private TextView invite_good_shangjia_tv;
	public ImageView back_img;
	public TextView title_tv;
	private Button  bottom_text;
	private ImageView make_image_two_code, make_image_small_icon;
	private LinearLayout save_main_view;
	private TextView have_text_one, have_text_two;
	private ImageView put_tips_image;
	/**
	 * Link for the friend tab, with url2 for the merchant tab; both are set once in initData from
	 * infoEntity.
	 */
	private String url1="";
	private String url2="";
	/**
	 * True while the friend tab is active and false for the merchant tab; makeImage picks the
	 * poster texts and icon from it.
	 */
	private boolean isFansInvite = true;

	@Override
	public void handleFailure(String error_msg, RequestCode requestCode) {}

	@Override
	public void handleResult(String response, RequestCode requestCode) {}

	@Override
	protected void initData() {
		title_tv.setText("面对面邀请");
		// Both links embed the same id from infoEntity.getFinsID(): url1 under the fans_id query
		// key, url2 under share_fans_id.
		url1= Constant.SHARE_URL_HTTP +"/Frontserver/Invite/index?fans_id="+infoEntity.getFinsID();
		url2=Constant.SHARE_URL_HTTP +"/H5mtserver/Login/Weixin_merchant?share_fans_id="+infoEntity.getFinsID();

		try {
			// Opens on the friend tab, showing the url1 code on screen and also placing it in the
			// poster view. If encoding throws, the remaining lines of the block are skipped,
			// leaving the texts unset and bitmap null.
			bitmap = ZXingBitmap.Create2DCode(url1, 300,300,Color.BLACK);
			invite_two_code_img.setImageBitmap(bitmap);
			text_view_bis.setText("");
			small_icon.setBackgroundResource(R.drawable.shenbian_icon);

			isFansInvite = true;
			have_text_money.setText(infoEntity.getFans_money());
			have_text_one.setText("我在示例商城已获取红包");
			have_text_money.setText(infoEntity.getFans_money());
			make_image_two_code.setImageBitmap(bitmap);
			make_image_small_icon.setBackgroundResource(R.drawable.shenbian_icon);
			anim_text_download.setText("下载注册示例商城");
			have_text_two.setText("领取红包，奖励不停，轻松赚钱");
			bottom_text.setText("约会，购物，打车都用示例商城");

		} catch (WriterException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void initView() {
		have_text_one = (TextView) $(R.id.have_text_one);
		have_text_two = (TextView) $(R.id.have_text_two);

		have_text_money = (TextView) $(R.id.have_text_money);
		anim_text_download = (TextView) $(R.id.anim_text_download);
		bottom_text= (Button) $(R.id.bottom_text);

		make_image_two_code=(ImageView) $(R.id.make_image_two_code);
		make_image_small_icon=(ImageView) $(R.id.make_image_small_icon);

		small_icon=(ImageView) $(R.id.small_icon);
		put_tips_image=(ImageView) $(R.id.put_tips_image);
		long_click_rl=(RelativeLayout) $(R.id.long_click_rl);

		text_view_bis=(TextView) $(R.id.text_view_bis);
		save_main_view = (LinearLayout) $(R.id.save_main_view);
		rl_save_image=(RelativeLayout) $(R.id.rl_save_image);
		save_image_btn=(Button) $(R.id.save_image_btn);
		cancle_image_btn=(Button) $(R.id.cancle_image_btn);

		invite_good_friend_tv=(TextView) $(R.id.invite_good_friend_tv);
		invite_good_shangjia_tv=(TextView) $(R.id.invite_good_shangjia_tv);
		back_img = (ImageView) $(R.id.back_img);
		invite_two_code_img = (ImageView) $(R.id.invite_two_code_img);
		title_tv=(TextView) $(R.id.title_tv);
	}

	@Override
	protected void initListener() {
		back_img.setOnClickListener(this);
		invite_good_friend_tv.setOnClickListener(this);
		invite_good_shangjia_tv.setOnClickListener(this);
		rl_save_image.setOnClickListener(this);
		save_image_btn.setOnClickListener(this);
		cancle_image_btn.setOnClickListener(this);
		long_click_rl.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				rl_save_image.setVisibility(View.VISIBLE);
				// Returning false tells Android the long press was not consumed.
				return false;
			}
		});
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected int setLayoutResouceId() {
		return R.layout.two_code_acitvity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			finish();
			break;
		case R.id.invite_good_friend_tv:
			// Friend tab: clears the merchant caption, swaps the colours and backgrounds of the
			// two tab labels and regenerates the code for url1.
			isFansInvite = true;
			text_view_bis.setText("");
			small_icon.setBackgroundResource(R.drawable.shenbian_icon);
			invite_good_shangjia_tv.setTextColor(getResources().getColor(R.color.myorder));
			invite_good_friend_tv.setTextColor(getResources().getColor(R.color.wh));

			invite_good_friend_tv.setBackgroundResource(R.drawable.invite_fans_red);
			invite_good_shangjia_tv.setBackgroundResource(R.drawable.invite_bis_white);


			try {
				// If encoding fails, bitmap keeps its earlier value, so the previous code stays on
				// screen.
				bitmap = ZXingBitmap.Create2DCode(url1, 300,300,Color.BLACK);
			} catch (WriterException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			invite_two_code_img.setImageBitmap(bitmap);
			break;
		case R.id.invite_good_shangjia_tv:
			// Merchant tab, mirroring the friend case: merchant icon and caption, highlighted
			// merchant label and the code for url2.
			isFansInvite = false;
			small_icon.setBackgroundResource(R.drawable.qiangke_icon);
			text_view_bis.setText("邀请成功享受此用户终身优先抢单权");
			invite_good_shangjia_tv.setTextColor(getResources().getColor(R.color.wh));
			invite_good_friend_tv.setTextColor(getResources().getColor(R.color.myorder));
			invite_good_friend_tv.setBackgroundResource(R.drawable.invite_fans_white);
			invite_good_shangjia_tv.setBackgroundResource(R.drawable.invite_bis_red);

			try {
				bitmap = ZXingBitmap.Create2DCode(url2, 300,300,Color.BLACK);
			} catch (WriterException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			invite_two_code_img.setImageBitmap(bitmap);
			break;
		// Tapping the panel background hides the save panel without saving, the same as the cancel
		// button.
		case R.id.rl_save_image:
			rl_save_image.setVisibility(View.GONE);
			break;
		case R.id.save_image_btn:
			// Both storage permissions are needed. If they are already held, the poster is made at
			// once; otherwise it is made only from onGranted, and a denial shows a toast instead.
			final String[] perm = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
			if (PermissionsManager.getInstance().hasAllPermissions(this, perm)) {
				makeImage();
			} else {
				PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, perm, new PermissionsResultAction() {
					@Override
					public void onGranted() {
						makeImage();
					}

					@Override
					public void onDenied(String permission) {
						Toast.makeText(BaseParentNewSuperActivity.context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();

					}
				});
			}





			break;
		case R.id.cancle_image_btn:
			rl_save_image.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 * Fills save_main_view with the active tab's texts, icon and money amount plus the current
	 * bitmap, hides the save panel and shows the tip image. The two branches differ only in the
	 * texts and icon.
	 */
	private void makeImage() {

		if (isFansInvite){

			have_text_one.setText("我在示例商城已获取红包");

			have_text_money.setText(infoEntity.getFans_money());
			make_image_two_code.setImageBitmap(bitmap);
			make_image_small_icon.setBackgroundResource(R.drawable.shenbian_icon);
			anim_text_download.setText("下载注册示例商城");
			have_text_two.setText("领取红包，奖励不停，轻松赚钱");
			bottom_text.setText("约会，购物，打车都用示例商城");
			rl_save_image.setVisibility(View.GONE);
			put_tips_image.setVisibility(View.VISIBLE);
			//保存二维码 布局
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ScreenshotUtilNew.getBitmapByView(TwoCodeActivity.this, save_main_view, true);
					put_tips_image.setVisibility(View.GONE);
				}
			}, 2000);
		}else{
			have_text_one.setText("我在示例商城抢客一共赚取");
			have_text_money.setText(infoEntity.getFans_money());
			make_image_two_code.setImageBitmap(bitmap);
			make_image_small_icon.setBackgroundResource(R.drawable.qiangke_icon);
			anim_text_download.setText("下载示例商城抢客");
			have_text_two.setText("一键抢单，多劳多得，自己当BOSS");
			bottom_text.setText("装了示例商城抢客，客户抢不完");
			rl_save_image.setVisibility(View.GONE);
			put_tips_image.setVisibility(View.VISIBLE);

				//保存二维码 布局
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					ScreenshotUtilNew.getBitmapByView(TwoCodeActivity.this, save_main_view, true);
					put_tips_image.setVisibility(View.GONE);
				}
			}, 2000);
		}
	}

}
