/*
 * Shows a payment-method popup over an Activity and fades in a caller-supplied background layer.
 * The user toggles between two methods, stored in payType as "1" or "2", and the choice goes to
 * ShowPayListener on close or on pay. Dismissal always resets payType to "1" and hides the
 * background, so each showing starts from the default.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;

/**
 * Description : 支付方式
 */

public class SmPayPopupwindowUtils {
    private Context context;
    //支付方式 1：微信 2：支付宝
    private String payType = "1";
    private PopupWindow payPopupWindow;
    private ShowPayListener showPayListener;

    public SmPayPopupwindowUtils(Context context) {
        this.context = context;
    }

    public void setShowPayListener(ShowPayListener showPayListener) {
        this.showPayListener = showPayListener;
    }

    /**
     * The context passed to the constructor must be an Activity, or the cast for its layout
     * inflater throws ClassCastException; str is shown as the price text.
     */
    public void showPayPopupWindow(final RelativeLayout apsmMemberCenterPopupWindowRlBg, String str) {
        View inflate = ((Activity) context).getLayoutInflater().inflate(R.layout.popupwindow_apsm_pay, null);
        payPopupWindow = new PopupWindow(context);
        payPopupWindow.setContentView(inflate);
        payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable so that
        // touches outside the popup, or Back, dismiss it.
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.setOutsideTouchable(true);
        payPopupWindow.setFocusable(true);
        payPopupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);

        //popupWindow出现动画
        showPopupWindAnimation(apsmMemberCenterPopupWindowRlBg);

        RelativeLayout apsmPayPopupWindowCloseRl = (RelativeLayout) inflate.findViewById(R.id.apsmPayPopupWindowCloseRl);
        RelativeLayout apsmPayPopupWindowWeChatRl = (RelativeLayout) inflate.findViewById(R.id.apsmPayPopupWindowWeChatRl);
        RelativeLayout apsmPayPopupWindowALiPayRl = (RelativeLayout) inflate.findViewById(R.id.apsmPayPopupWindowALiPayRl);
        TextView apsmPayPopupWindowPriceTv = (TextView) inflate.findViewById(R.id.apsmPayPopupWindowPriceTv);
        TextView apsmPopupWindowPayMoneyTv = (TextView) inflate.findViewById(R.id.apsmPopupWindowPayMoneyTv);
        final ImageView apsmPayPopupWindowWeChatRightImageView = (ImageView) inflate.findViewById(R.id.apsmPayPopupWindowWeChatRightImageView);
        final ImageView apsmPayPopupWindowALiPayRightImageView = (ImageView) inflate.findViewById(R.id.apsmPayPopupWindowALiPayRightImageView);

        apsmPayPopupWindowPriceTv.setText(str);//价格
        //关闭时重置支付方式并隐藏阴影
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payType = "1";
                apsmMemberCenterPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        apsmPayPopupWindowCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showPayListener != null) {
                    // The listener is called before dismiss, so it receives the chosen type before
                    // the dismiss listener resets it to "1".
                    showPayListener.showCancelListener(payType);
                }
                payPopupWindow.dismiss();
            }
        });

        apsmPayPopupWindowWeChatRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the state and the two check icons change here; nothing is reported until
                // close or pay is tapped.
                payType = "1";
                apsmPayPopupWindowWeChatRightImageView.setImageResource(R.mipmap.apsm_pay_popupwindwo_select_imageview);
                apsmPayPopupWindowALiPayRightImageView.setImageResource(R.mipmap.apsm_pay_popupwindwo_unselect_imageview);
            }
        });

        apsmPayPopupWindowALiPayRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "2";
                apsmPayPopupWindowWeChatRightImageView.setImageResource(R.mipmap.apsm_pay_popupwindwo_unselect_imageview);
                apsmPayPopupWindowALiPayRightImageView.setImageResource(R.mipmap.apsm_pay_popupwindwo_select_imageview);
            }
        });

        apsmPopupWindowPayMoneyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (showPayListener != null) {
                    // Same order as close: report the selected type first, then dismiss, which
                    // resets it.
                    showPayListener.showPayListener(payType);
                }
                payPopupWindow.dismiss();
            }
        });
    }

    /**
     * Plays popup_background_enter on the background layer as it becomes visible; the dismiss
     * listener hides it again.
     */
    private void showPopupWindAnimation(RelativeLayout apsmMemberCenterPopupWindowRlBg) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmMemberCenterPopupWindowRlBg.setAnimation(animation);
        apsmMemberCenterPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    /**
     * Both callbacks receive payType: "1" for WeChat or "2" for Alipay.
     */
    public interface ShowPayListener {
        //取消
        void showCancelListener(String str);

        //支付 1：微信 2：支付宝
        void showPayListener(String str);
    }

}
