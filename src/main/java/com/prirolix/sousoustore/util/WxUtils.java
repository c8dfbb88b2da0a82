/*
 * Checks whether WeChat is installed by creating an IWXAPI, registering it under Constant.APP_ID
 * and asking it; every call builds a new API object.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;

import com.prirolix.sousoustore.resources.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客户端检测
 */
public class WxUtils {

    /**
     * 是否安装了微信客户端
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(Constant.APP_ID);
        return msgApi.isWXAppInstalled();
    }
}
