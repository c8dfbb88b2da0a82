/*
 * Shows a one-button notice dialog with two caller-supplied text lines, an optional image and
 * optional fixed hint lines. The constructor stores the texts, the image flag, a status used on
 * close and the user's InfoEntity, and getSharedSuess then builds and shows the dialog. On confirm
 * the dialog is cancelled and, for a matching status, the activity held in
 * NewWithdrawDeposit.mActivity is finished. As an IResult it can also post a subscription check
 * and, from the reply, open either BindWXActivity or a HandBookWebview page for the user's red
 * packets.
 */
package com.prirolix.sousoustore.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BindWXActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.NewWithdrawDeposit;
import com.prirolix.sousoustore.http.params.SharedBeforeHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaLogOneButtonPublic implements IResult {
	Context context;
	public Dialog SharedSucessDialog;
	String share_hit_text_up_String;
	String  share_hit_text_down_String;
	String  isShowImage;

	String status_tixian;
	/**
	 * status is kept only for the confirm handler, while getSharedSuess takes its own status for
	 * the hint lines. Show equal to "2" hides the image, and any other value leaves the layout
	 * default.
	 */
	public DiaLogOneButtonPublic(String status,Context context , String share_hit_text_up  , String share_hit_text_down ,String Show) {
		this.context = context;
		share_hit_text_up_String =share_hit_text_up;
		share_hit_text_down_String=share_hit_text_down;
		isShowImage=Show;
		status_tixian=status;
		infoEntity = InfoEntity.getInfoEntity(context);
	}

	/**
	 * Can be called repeatedly: each call reuses the same Dialog but sets a fresh layout, so
	 * visibility changes from an earlier call do not carry over.
	 */
	public void getSharedSuess(String status) {
		if (SharedSucessDialog == null) {
			SharedSucessDialog = new Dialog(context, R.style.MyDialog);
		}
		SharedSucessDialog.setContentView(R.layout.dialog_one_button_public);
		SharedSucessDialog.setCanceledOnTouchOutside(false);
		SharedSucessDialog.show();

		TextView shared_sucess_queding = (TextView) SharedSucessDialog.findViewById(R.id.shared_sucess_queding);

		ImageView image = (ImageView) SharedSucessDialog.findViewById(R.id.share_super_image_true);
		//2:不显示图片
		if ("2".equals(isShowImage)){
			image.setVisibility(View.GONE);
		}
		TextView share_hit_text_down1 = (TextView) SharedSucessDialog.findViewById(R.id.invite_success_hint);

		TextView share_hit_text_down2 = (TextView) SharedSucessDialog.findViewById(R.id.share_hit_text_down_down_hint);
		// Only status "1" shows the two fixed hint lines; any other value, null included, hides
		// both.
		if ("1".equals(status)){
			share_hit_text_down2.setVisibility(View.VISIBLE);
			share_hit_text_down2.setText("记得每天分享领取现金。");
			share_hit_text_down1.setVisibility(View.VISIBLE);
			share_hit_text_down1.setText("提示：如果您的嗖嗖快店分享被删除或无人点\n击将影响获得红包及个人信誉。");
		}else{
			share_hit_text_down1.setVisibility(View.GONE);
			share_hit_text_down2.setVisibility(View.GONE);
		}

		TextView share_hit_text_up = (TextView) SharedSucessDialog.findViewById(R.id.share_hit_text_up);

		share_hit_text_up.setText(share_hit_text_up_String);
		TextView share_hit_text_down = (TextView) SharedSucessDialog.findViewById(R.id.share_hit_text_down);
		share_hit_text_down.setText(share_hit_text_down_String);

		// Only the confirm view gets a listener; outside touches are ignored and the back key
		// keeps the dialog's default behaviour.
		shared_sucess_queding.setOnClickListener(SharedListner);
	}
	/**
	 * The reply comes back through handleResult tagged ADVER_CHECK_SUBSCRIBE.
	 */
	private void getInfo() {
		String _URL = "https://www.shop.example/Frontserver/Advert/check_subscribe";
		SharedBeforeHttp clientPost = new SharedBeforeHttp(_URL,
				this, RequestCode.ADVER_CHECK_SUBSCRIBE, context);
		clientPost.post();
	}
	@Override
	public void handleResult(String result, RequestCode code) {
		if (RequestCode.ADVER_CHECK_SUBSCRIBE.equals(code)){
			getInfoResult(result);
		}
	}

	//检查是否已订阅
	private void getInfoResult(String result) {
		try {
			JSONObject object = new JSONObject(result);
			JSONObject object1 = object.optJSONObject("data");
			// optJSONObject returns null when "data" is missing or not an object, so length()
			// throws and the generic catch swallows it; no screen opens, as with an empty object.
			if (object1.length() > 0){
				String isSubscribe = object1.optString("is_subscribe");
				//1是 0否
				if ("0".equals(isSubscribe)){
					Intent intent = new Intent();
					intent.setClass(context, BindWXActivity.class);
					context.startActivity(intent);
				}else if ("1".equals(isSubscribe)){
					Intent intent = new Intent();
					intent.setClass(context, HandBookWebview.class);
					// The fans ID is DES3-encoded before it is appended as the fans_id query
					// parameter.
					intent.putExtra("url", Constant.SUPER_WEB_URL + "/Redpack/Red_envelope?fans_id=" + DES3.encode(infoEntity.getFinsID()));
					// 自定义的抬头
					intent.putExtra("title", "我的红包");
					context.startActivity(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void handleFailure(String result, RequestCode code) {
	}
	InfoEntity infoEntity;
	/**
	 * The dialog is cancelled first. The activity is finished only when
	 * NewWithdrawDeposit.mActivity is non-null and the endsWith test on the constructor's status
	 * passes; the status given to getSharedSuess plays no part.
	 */
	public View.OnClickListener SharedListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			SharedSucessDialog.cancel();
			if (NewWithdrawDeposit.mActivity != null){
				if ("1".endsWith(status_tixian)){
					NewWithdrawDeposit.mActivity.finish();
				}
			}
		}
	};
}
