/*
 * Broadcast receiver that registers this app with the WeChat SDK each time it gets a broadcast,
 * using the app id held in Constant.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prirolix.sousoustore.resources.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 功能：用以微信注册
 */

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // createWXAPI gets a null app id here, so the id is supplied only at this registration
        // call.
        api.registerApp(Constant.APP_ID);
    }
}
