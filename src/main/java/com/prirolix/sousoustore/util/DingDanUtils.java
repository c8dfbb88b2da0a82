/*
 * Builds a bottom popup in code with two share options and a cancel row, and shares an invitation
 * web page through the WeChat SDK either to a chat or to the timeline. initPopupWind creates the
 * popup and stores it in the static mPopupWindow, which the cancel handler and share() dismiss, so
 * share() relies on the popup having been created first. The shared link is a constant prefix
 * followed by the user's FinsID from InfoEntity.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.resources.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 订单完成后的分享弹窗：把邀请好友链接分享到微信好友或朋友圈
 */
public class DingDanUtils {
    /** 当前显示的分享弹窗（页面按返回键时关闭） */
    public static PopupWindow mPopupWindow;
    private static final String SHARE_TITLE = "示例商城欢乐送红包，体验有大礼！";
    private final Context mContext;

    public DingDanUtils(Context context) {
        mContext = context;
    }

    /** 在页面底部弹出分享选项 */
    public void initPopupWind() {
        // The popup is anchored to an activity's decor view, so any other kind of context shows
        // nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(option("分享给微信好友", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        }));
        content.addView(option("分享到朋友圈", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        }));
        content.addView(option("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        }));
        // Focusable, plus a background and outside-touchable, lets a back press or a tap outside
        // dismiss it; each call replaces the stored static popup.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        View root = ((Activity) mContext).getWindow().getDecorView();
        mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    private TextView option(String text, View.OnClickListener listener) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#333333"));
        // 50dp converted to pixels and truncated, e.g. 137 at density 2.75.
        int h = (int) (50 * mContext.getResources().getDisplayMetrics().density);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        tv.setOnClickListener(listener);
        return tv;
    }

    private void share(int scene) {
        // The API object is created and registered again on every share rather than kept.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        // Without the app installed, a toast is shown and the popup stays open.
        if (!api.isWXAppInstalled()) {
            new com.prirolix.sousoustore.view.CToast(mContext).toastShow(mContext, "请先安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = Constant.INVITE_FRIENDS_URL + InfoEntity.getInfoEntity(mContext).getFinsID();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = SHARE_TITLE;
        msg.description = SHARE_TITLE;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each request's transaction string distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        // Dismisses right after sending; the result of sendReq is not checked.
        mPopupWindow.dismiss();
    }
}
