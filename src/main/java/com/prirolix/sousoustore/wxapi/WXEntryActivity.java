/*
 * Handles WeChat SDK callbacks for share and login authorization, then closes. onCreate and
 * onNewIntent pass the incoming intent to the IWXAPI, which calls onResp with the result. A
 * response claimed by BCMallSDK only finishes the activity. Otherwise errCode and the transaction
 * field choose one path: share success, which sets Constant.wxShareStatus and may post a
 * share-integral request; login, which publishes the auth code on EventBus; or failure, which sets
 * the status and shows a toast.
 */
package com.prirolix.sousoustore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.http.params.ShareIntegralHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, IResult {
	private IWXAPI api;
	/**
	 * Static, so the latest authorization code stays readable from other classes after this
	 * activity finishes.
	 */
	public static String mWxCode;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The app id comes from ShowGuideEntity, and handleIntent makes the SDK call onReq or
		// onResp on this instance.
		api = WXAPIFactory.createWXAPI(this, ShowGuideEntity.getGuideEntity(this).getAPPSHAREID(), false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("WXEntryActivity", "onNewIntent");
		handleIntent(intent);
	}
	private void handleIntent(Intent intent) {
		// setIntent makes later getIntent calls return this new intent rather than the one that
		// first created the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// When BCMallSDK takes the response, none of the status, toast or EventBus handling below
		// runs.
		if (BCMallSDK.getInstance().dispatchByWx(resp)) {
			finish();
			return;
		}
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// A non-empty transaction is treated as a share result; an empty one is treated as
				// a login authorization, so resp is cast to SendAuth.Resp.
				if (!TextUtils.isEmpty(resp.transaction)) {
					// "2" marks a completed share; every other branch sets "1".
					Constant.wxShareStatus = "2";
					if (BaseNewSuperActivity.infoEntity.getIsLogin()) {
						getSharedInfo();
					}
					Toast.makeText(this, R.string.errcode_success, Toast.LENGTH_LONG).show();
				} else {
					SendAuth.Resp resp1 = (SendAuth.Resp) resp;
					//获取微信最终code
					mWxCode = resp1.code;
					// Type 1 tells EventBus subscribers that the event carries a WeChat
					// authorization code.
					EventBusPayAndShareBean pay = new EventBusPayAndShareBean();
					pay.setType(1);
					pay.setmWechatCode(resp1.code);
					EventBus.getDefault().post(pay);
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Constant.wxShareStatus = "1";
				Toast.makeText(this, R.string.errcode_cancel, Toast.LENGTH_LONG).show();
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Constant.wxShareStatus = "1";
				Toast.makeText(this, R.string.errcode_deny, Toast.LENGTH_LONG).show();
				break;
			default:
				Constant.wxShareStatus = "1";
				Toast.makeText(this, R.string.errcode_unknown, Toast.LENGTH_LONG).show();
				break;
		}
		finish();
	}

	@Override
	public void handleFailure(String resoult, RequestCode requestCode) {

	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {

	}

	private void getSharedInfo() {
		// This activity is passed as the IResult callback, so the response goes to handleResult or
		// handleFailure.
		ShareIntegralHttp http = new ShareIntegralHttp("https://www.shop.example/Frontserver/Integral/share_integral", this, RequestCode.INTEGRAL_SHARE_INTEGRAL, getApplicationContext());
		http.post();
	}

}
