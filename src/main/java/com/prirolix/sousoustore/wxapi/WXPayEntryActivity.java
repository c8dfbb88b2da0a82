/*
 * Receives WeChat payment results and passes the error code to the rest of the app before closing.
 * The launching intent is fed to the IWXAPI, which calls onResp. A response claimed by BCMallSDK
 * only finishes the activity. Otherwise the code is stored on InfoEntity and posted on EventBus
 * together with InfoEntity's recorded class name.
 */
package com.prirolix.sousoustore.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	private IWXAPI api;

	InfoEntity infoEntity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		
    	// Unlike the share and login entry, the app id here is Constant.APP_ID.
    	api = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest payment callback before it is handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (BCMallSDK.getInstance().dispatchByWx(resp)) {
			finish();
			return;
		}
		int errorCode = resp.errCode;
		infoEntity = InfoEntity.getInfoEntity(WXPayEntryActivity.this);
		// Stored as text, so a cancel code of -2 becomes "-2".
		infoEntity.setWXErrCode(errorCode + "");
		EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
		// Type 5 marks the event as a payment result, with the code also carried in the
		// wechat-code field.
		mEventBusPayAndShareBean.setType(5);
		mEventBusPayAndShareBean.setClassName(infoEntity.getClassName());
		mEventBusPayAndShareBean.setmWechatCode(errorCode + "");
		EventBus.getDefault().post(mEventBusPayAndShareBean);
		switch (errorCode) {
			case 0:
				String result = "支付成功！" + errorCode;
				break;

			case -1:
				result = "支付失败！" + errorCode;
				break;

			case -2:
				result = "您取消了支付！" + errorCode;
				break;

			default:
				result = "支付失败！" + errorCode;
				break;
		}

		// Reached on every path once the event has been posted.
		finish();
	}
}
