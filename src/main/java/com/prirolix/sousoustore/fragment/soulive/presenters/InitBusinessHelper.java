/*
 * Static-only helper that starts the live SDK with the app id and account type read from Constant
 * at call time, then initializes the live manager with a default config; the SDK is always started
 * before the manager.
 */
package com.prirolix.sousoustore.fragment.soulive.presenters;

import android.content.Context;

import com.prirolix.sousoustore.resources.Constant;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;

/**
 * 初始化互动直播 / IM SDK。SDK_APPID 和 ACCOUNT_TYPE 由首页配置接口写入 Constant。
 */
public class InitBusinessHelper {

    private InitBusinessHelper() {
    }

    public static void initApp(Context context) {
        ILiveSDK.getInstance().initSdk(context, Constant.SDK_APPID, Constant.ACCOUNT_TYPE);
        ILVLiveManager.getInstance().init(new ILVLiveConfig());
    }
}
