/*
 * A banner card built entirely in code: a 40dp icon on the left and, beside it, a title and time
 * on one row above up to two lines of content. Clicking the card calls the optional listener and
 * then removes the card from its parent. A delayed task posted in the constructor also removes it
 * after 5 seconds. dismiss does nothing if the card has no ViewGroup parent.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页面顶部弹出的消息提示条：图标、标题、时间、内容；点击回调后自动移除，5 秒无操作也自动移除
 */
public class TintMessageView extends LinearLayout {
    private static final long AUTO_DISMISS = 5000;
    private TintMessageViewOnClickListener mListener;

    public TintMessageView(Context context, Bitmap image, String title, String time, String content) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        setBackground(bg);
        // setElevation is available from API 21.
        setElevation(dp(4));

        ImageView icon = new ImageView(context);
        icon.setImageBitmap(image);
        addView(icon, new LayoutParams(dp(40), dp(40)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 gives the text column all the space left after the icon.
        LayoutParams textsLp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textsLp.leftMargin = pad;
        addView(texts, textsLp);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        TextView titleView = newText(context, title, 15, "#333333");
        // The title takes the remaining width, so the time keeps its natural width at the right
        // end.
        top.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(newText(context, time, 12, "#999999"));
        texts.addView(top);
        TextView contentView = newText(context, content, 13, "#666666");
        contentView.setMaxLines(2);
        texts.addView(contentView);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickListener();
                }
                dismiss();
            }
        });
        // This is posted before the view is attached. If a click already removed the card, dismiss
        // finds no parent and returns.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, AUTO_DISMISS);
    }

    private TextView newText(Context context, String text, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        // Only 13sp text, i.e. the content, may wrap, and its line count is capped at 2
        // separately; the title and time are single-line.
        tv.setSingleLine(sp != 13);
        return tv;
    }

    private int dp(float v) {
        // The result is truncated, e.g. dp(10) at density 2.75 gives 27.5, cast to 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** 从父布局移除 */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void setTintMessageViewOnClickListener(TintMessageViewOnClickListener listener) {
        mListener = listener;
    }

    public interface TintMessageViewOnClickListener {
        void onClickListener();
    }
}
