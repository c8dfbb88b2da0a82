/*
 * Web page screen that registers itself for static message delivery and, when the type extra is
 * "1" with a url, shares the page using its title as both title and text plus the image extra. The
 * public isPay and isShare flags are read and reset by BaseWebviewActivity.onResume for every web
 * page screen, not only this one.
 */
package com.prirolix.sousoustore.webview;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.prirolix.sousoustore.webview.basewebview.BaseWebviewActivity;

/**
 * 公共网页页面：加载 Intent 中的 url，标题为 title。
 * type 为 "1" 时可把本页连同 image 图片分享到微信。
 */
public class WebviewPublic extends BaseWebviewActivity {
    /** 当前打开的实例（支付等结果回传时用来定位页面） */
    public static Activity mActivity;
    /** 发起了微信分享，返回页面时把分享结果告诉网页 */
    public static boolean isShare = false;
    /** 发起了微信支付，返回页面时把支付结果告诉网页 */
    public static boolean isPay = false;
    private static WebviewPublic sInstance;

    @Override
    protected void onWebReady() {
        mActivity = this;
        sInstance = this;
        if ("1".equals(getIntent().getStringExtra("type")) && !TextUtils.isEmpty(mUrl)) {
            share_url = mUrl;
            share_title = mTitle;
            share_content = mTitle;
            share_image = getIntent().getStringExtra("image");
            mRightView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void disposeShareShow() {
        // Keeps the Intent-driven share button visible even when the page lacks share elements.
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
        // Only the registered instance clears the statics, so a newer page stays registered.
        if (sInstance == this) {
            sInstance = null;
            mActivity = null;
        }
        super.onDestroy();
    }
}
