/*
 * Builds its own content in code: a rounded translucent box with a large symbol line above a hint
 * line. showRecording and showCancel switch between the blinking recording state and the steady
 * cancel state. The view starts in the recording state. release only stops the blink.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 录音时屏幕中间的提示框：录音中显示闪烁的“正在录音”，手指移出时显示“松开手指，取消发送”
 */
public class VoiceSendingView extends LinearLayout {

    private TextView iconView;
    private TextView hintView;
    private AlphaAnimation blink;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 16 dp converted to pixels; on a 3x screen that is 48 px, and the corner radius below is
        // half of it, 24 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Black with alpha 0x99, about 60 percent opaque.
        bg.setColor(0x99000000);
        bg.setCornerRadius(padding / 2f);
        setBackground(bg);

        iconView = new TextView(context);
        iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        iconView.setTextColor(Color.WHITE);
        iconView.setGravity(Gravity.CENTER);
        addView(iconView);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView);

        // Fades the symbol from full to 30 percent opacity over 500 ms and back again, forever, so
        // one full blink takes a second.
        blink = new AlphaAnimation(1f, 0.3f);
        blink.setDuration(500);
        blink.setRepeatCount(Animation.INFINITE);
        blink.setRepeatMode(Animation.REVERSE);
        showRecording();
    }

    public void showRecording() {
        iconView.setText("●");
        hintView.setText("手指上滑，取消发送");
        iconView.startAnimation(blink);
    }

    public void showCancel() {
        // The blink is cleared so the cancel symbol stays steady; showRecording starts it again.
        iconView.clearAnimation();
        iconView.setText("×");
        hintView.setText("松开手指，取消发送");
    }

    public void release() {
        iconView.clearAnimation();
    }
}
