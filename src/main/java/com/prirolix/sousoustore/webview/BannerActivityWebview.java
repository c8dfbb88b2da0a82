/*
 * Web page screen that registers itself as the current instance once its WebView is ready, so
 * static code can push messages such as payment results into the page. When the share extra is "1"
 * and a url exists, it fills the share fields from the Intent and shows the share button at once.
 */
package com.prirolix.sousoustore.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;

/**
 * 广告 / 活动网页页面：加载 Intent 中的 url。
 * share 为 "1" 时显示分享按钮，分享内容为 share_title / share_content / share_image。
 */
public class BannerActivityWebview extends BaseWebviewActivity {
    /** 当前打开的实例（支付、登录等结果回传时用来定位页面） */
    public static Activity mActivity;
    private static BannerActivityWebview sInstance;

    @Override
    protected void onWebReady() {
        mActivity = this;
        sInstance = this;
        if ("1".equals(getIntent().getStringExtra("share")) && !TextUtils.isEmpty(mUrl)) {
            share_url = mUrl;
            share_title = getIntent().getStringExtra("share_title");
            share_content = getIntent().getStringExtra("share_content");
            share_image = getIntent().getStringExtra("share_image");
            mRightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void disposeShareShow() {
        // Once the Intent has shown the button, missing page share data never hides it; showSource
        // still overwrites the share fields, and only this visibility decision is skipped.
        if (mRightView.getVisibility() != View.VISIBLE) {
            super.disposeShareShow();
        }
    }

    /**
     * 把消息（如支付结果）发给当前页面中的网页
     */
    public static void dataPayTrueDispose(String msg) {
        if (sInstance != null) {
            sInstance.sendToPage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only if they still point here, so destroying an older page does not
        // unregister a newer one.
        if (sInstance == this) {
            sInstance = null;
            mActivity = null;
        }
        super.onDestroy();
    }
}
