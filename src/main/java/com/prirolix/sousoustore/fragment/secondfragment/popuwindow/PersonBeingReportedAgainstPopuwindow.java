/*
 * Builds and shows full-screen popup prompts: a plain message, a low-balance notice that leads to
 * recharge, a limit notice that opens a guide page, an identity-verification prompt, an
 * acknowledgement notice, a red-bag reward with reading and withdrawal links, and a
 * post-evaluation notice. The constructor chosen decides which of mContent, type, message1 and
 * price are filled, and each show method reads only the ones it needs. Every show method follows
 * the same steps: inflate its layout, fill text, wire button listeners, then create a PopupWindow,
 * store it in mPwd and show it. All listeners dismiss whatever mPwd holds when they run, which is
 * the window most recently shown by this instance.
 */
package com.prirolix.sousoustore.fragment.secondfragment.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunerrandsEvaluateActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.SouchatApproveActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.MineWalletActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;

public class PersonBeingReportedAgainstPopuwindow {

	private Context context;
	private Activity mActivity;
	private PopupWindow mPwd;
	private TextView tvDialogContent;
	/**
	 * Read only by getApprovePopuwindow to pick the OK button label, so setFlag must be called
	 * before that method to have any effect.
	 */
	private boolean isFlag = false;//是否是认证失败
	/**
	 * Assigned by getRedBagPopuwindow and getEvaluatePopuwindow each time they inflate their
	 * layouts; before that it is null.
	 */
	private TextView red_bag_money_tv;
	/**
	 * Assigned only by getRedBagPopuwindow; its click opens the reading page.
	 */
	private TextView continue_read_btn_tv;
	/**
	 * Assigned only by getRedBagPopuwindow; its click opens the wallet screen.
	 */
	private TextView promptly_withdraw_deposit_btn_tv;
	/** 认证类型："0" 为实名认证，否则为人脸识别*/
	private String type = "";
	/**
	 * Leaves mContent null, so only getApprovePopuwindow-free paths that do not read mContent suit
	 * it; getNotSufficientFundsPopuwindow calls replace on mContent and needs a constructor that
	 * sets it.
	 */
	public PersonBeingReportedAgainstPopuwindow(Context context,Activity mActivity){
		this.context = context;
		this.mActivity = mActivity;
	}
	private String mContent;
	/**
	 * Leaves type as the empty string, so getApprovePopuwindow sends the user down its non-"0"
	 * branch to face recognition.
	 */
	public PersonBeingReportedAgainstPopuwindow(Context context, Activity mActivity, String mContent) {
		this.context = context;
		this.mActivity = mActivity;
		this.mContent = mContent;
	}
	/**
	 * type "0" routes getApprovePopuwindow's OK button to real-name verification; any other value,
	 * including null, routes to face recognition.
	 */
	public PersonBeingReportedAgainstPopuwindow(Context context, Activity mActivity, String mContent, String type) {
		this.context = context;
		this.mActivity = mActivity;
		this.mContent = mContent;
		this.type = type;
	}

	/**
	 * Supplies the two extra text pieces used only by getNotSufficientFundsPopuwindow, shown
	 * before mContent in its message.
	 */
	public PersonBeingReportedAgainstPopuwindow(Context context, Activity mActivity, String mContent ,String message1, String price) {
		this.context = context;
		this.mActivity = mActivity;
		this.mContent = mContent;
		this.message1 = message1;
		this.price = price ;
	}
	/**
	 * Field initializers run before any constructor body regardless of where they are declared, so
	 * the values assigned in the five-argument constructor are not overwritten by these empty
	 * defaults.
	 */
	private String message1 = "";
	private String price = "";

	public void setFlag(boolean isFlag) {
		this.isFlag = isFlag;
	}


	/**
	 * 常规弹出窗口
	 */
	public void getPopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.person_being_reported_against_dialog, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		tvDialogContent=(TextView)pwdwindow.findViewById(R.id.tvDialogContent);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);

		// The plain prompt shows mContent as raw text with no HTML handling.
		tvDialogContent.setText(mContent);

		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
			}
		});

		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		// The window is created with WRAP_CONTENT and then resized here to MATCH_PARENT in both
		// directions, so it covers the whole screen and the layout supplies its own dimmed or
		// centred content.
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		// The inflated view itself is passed as the anchor for showAtLocation; NO_GRAVITY with
		// offsets 0,0 places the window at the top-left, which with full-screen size means it
		// fills the display.
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 余额不足弹出窗口
	 */
	public void getNotSufficientFundsPopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.not_sufficient_funds_popuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		tvDialogContent=(TextView)pwdwindow.findViewById(R.id.tvDialogContent);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);
		Button btnDialogCancel = (Button) pwdwindow.findViewById(R.id.btnDialogCancel);

		// Turns each literal backslash-n pair in the text into a line break, because Html.fromHtml
		// treats plain newlines as spaces; for example the characters a, backslash, n, b become
		// "a<br>b" and render on two lines.
		mContent = mContent.replace("\\n", "<br>");
		// Builds one styled string from three spans: message1 and mContent in grey, price in red
		// between them. The values are inserted as they are, so any markup inside them is rendered
		// as HTML.
		tvDialogContent.setText(Html.fromHtml("<font color='#999999'>"+message1+"</font><font color='#FF0000'>"+price+"</font><font color='#999999'>"+mContent+"</font>"));
		btnDialogCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
			}
		});
		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				// The window is dismissed first, then recharge opens with isPaying set to "1".
				Intent intent=new Intent(mActivity, NewBalanceRechargeActivity.class);
				intent.putExtra("isPaying", "1");
				// Started with request code 1 through mActivity, so that activity's
				// onActivityResult receives the recharge result under code 1.
				mActivity.startActivityForResult(intent, 1);
			}
		});

		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 申请成为美播弹出窗口
	 */
	public void getApplyToBeABeautyPopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.apply_to_be_a_beauty_popuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		tvDialogContent=(TextView)pwdwindow.findViewById(R.id.tvDialogContent);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);
		Button btnDialogCancel = (Button) pwdwindow.findViewById(R.id.btnDialogCancel);

		// The fixed message is fed to Html.fromHtml, which collapses the embedded newline into a
		// space, so it shows on one line unless the layout wraps it.
		tvDialogContent.setText(Html.fromHtml("<font color='#999999'>当前发单金额可设置</font><font color='#FF0000'>0.1-1</font><font color='#999999'>当前发单金额可设置0.1-1元，如想\n设置更高金额，请先申请成为美播</font>"));
		btnDialogCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
			}
		});
		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				Intent intent2 = new Intent(context, HandBookWebview.class);
				// The guide page address comes from the stored guide entity's getIs_paid value;
				// the page is launched through context rather than mActivity.
				intent2.putExtra("url", ShowGuideEntity.getGuideEntity(context).getIs_paid());
				intent2.putExtra("title", "申请成为美播");
				context.startActivity(intent2);

			}
		});

		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 个人认证弹出窗口
	 */
	public void getApprovePopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.person_attestation_popuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		tvDialogContent=(TextView)pwdwindow.findViewById(R.id.tvDialogContent);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);
		Button btnDialogCancel = (Button) pwdwindow.findViewById(R.id.btnDialogCancel);

		tvDialogContent.setText(mContent);
		// isFlag true means the earlier attempt failed, so the button offers to retry instead of
		// starting verification.
		if(!isFlag){
			btnDialogOk.setText("去认证");
		}else{
			btnDialogOk.setText("重新认证");
		}
		btnDialogCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
			}
		});
		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				// The constant is compared first so a null type falls through to the face
				// recognition branch instead of throwing.
				if("0".equals(type)){
					Intent intent = new Intent(mActivity, RealNameAuthenticationAcitvity.class);
					mActivity.startActivity(intent);
				}else{
					Intent intent = new Intent(mActivity,FaceDistinguishStartA.class);
					mActivity.startActivity(intent);
				}
			}
		});

		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/**
	 * 提示弹出窗口
	 */
	public void getHintPopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.person_hint_popuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		tvDialogContent=(TextView)pwdwindow.findViewById(R.id.tvDialogContent);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);

		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				// After dismissing, closes the screen held in SouchatApproveActivity's static
				// mActivity field, if it is set.
				if(SouchatApproveActivity.mActivity!=null){
					SouchatApproveActivity.mActivity.finish();
				}
			}
		});

		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/** 领取红包弹窗*/
	public void getRedBagPopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.utils_red_bag_poppuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		red_bag_money_tv=(TextView)pwdwindow.findViewById(R.id.red_bag_money_tv);
		promptly_withdraw_deposit_btn_tv = (TextView) pwdwindow.findViewById(R.id.promptly_withdraw_deposit_btn_tv);
		continue_read_btn_tv = (TextView) pwdwindow.findViewById(R.id.continue_read_btn_tv);

		red_bag_money_tv.setText(mContent);

		continue_read_btn_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				Intent intent = new Intent(context ,WebviewPublicSecond.class);
				// The fans token decides which reading page address is used.
				String souToken = InfoEntity.getInfoEntity(context).getFansToken();
				// With a token the address gains a "/fans_token/" path segment; for a base of U
				// and token abc the result is "U/fans_token/abc". With an empty or null token the
				// base address is used unchanged.
				if(!TextUtils.isEmpty(souToken)){
					intent.putExtra("url", ShowGuideEntity.getGuideEntity(context).GetSouReadUrl()+"/fans_token/"+souToken);
				}else{
					intent.putExtra("url", ShowGuideEntity.getGuideEntity(context).GetSouReadUrl());
				}
				context.startActivity(intent);
			}
		});
		promptly_withdraw_deposit_btn_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				// Opens the wallet with a "deposit" extra set to "deposit".
				context.startActivity(new Intent(context,MineWalletActivity.class).putExtra("deposit", "deposit"));
			}
		});

		// Any touch that reaches the root view dismisses the window; returning false leaves the
		// event unconsumed, so the view's normal touch handling still runs.
		pwdwindow.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				return false;
			}
		});
		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

	/** 评价成功，弹查红包窗口*/
	public void getEvaluatePopuwindow(){
		LayoutInflater inflater=(LayoutInflater)context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pwdwindow=inflater.inflate(R.layout.evaluate_popuwindow, null);
		int w = mActivity.getWindowManager().getDefaultDisplay().getWidth();
		int h = mActivity.getWindowManager().getDefaultDisplay().getHeight();

		// Looked up for parity with the red-bag layout, but this method sets no text on it, so the
		// layout's own text is shown.
		red_bag_money_tv=(TextView)pwdwindow.findViewById(R.id.red_bag_money_tv);
		Button btnDialogOk = (Button) pwdwindow.findViewById(R.id.btnDialogOk);

		btnDialogOk.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				// After dismissing, closes the evaluation screen held in
				// RunerrandsEvaluateActivity's static mActivity field, if it is set.
				if(RunerrandsEvaluateActivity.mActivity!=null){
					RunerrandsEvaluateActivity.mActivity.finish();
				}
			}
		});
		// As in the red-bag window, a touch on the root view closes the popup without finishing
		// the evaluation screen; only the OK button does that.
		pwdwindow.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mPwd!=null){
					mPwd.dismiss();
				}
				return false;
			}
		});
		mPwd = new PopupWindow(pwdwindow,android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		mPwd.setOutsideTouchable(true);//设置：点击周围的空白处，窗口消失
		mPwd.setFocusable(true);//设置：设置之后按手机返回键窗口才会消失
		mPwd.setHeight(LayoutParams.MATCH_PARENT);
		mPwd.setWidth(LayoutParams.MATCH_PARENT);
		mPwd.showAtLocation(pwdwindow, Gravity.NO_GRAVITY, 0, 0);
	}

}
