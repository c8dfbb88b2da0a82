/*
 * Cycles through a list of strings in a TextSwitcher, sliding each new line up from below while
 * the old one leaves through the top over 500 ms. setResources loads the list and shows its first
 * entry at once. setTextStillTime then starts a self-reposting task on the main thread that
 * advances one entry per interval, and detaching from the window stops that task.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页公告轮播：多条文字自下而上轮流切换，每条停留 setTextStillTime 指定的毫秒数。
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private static final long ANIM_DURATION = 500;

    private final List<String> resources = new ArrayList<>();
    /**
     * Starts at -1 so the first advance lands on index 0.
     */
    private int index = -1;
    private long stillTime = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mSwitchTask = new Runnable() {
        @Override
        public void run() {
            showNextText();
            // Reposts itself, so a single post keeps the rotation going until its callbacks are
            // removed.
            mHandler.postDelayed(this, stillTime);
        }
    };

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        // Offsets are fractions of the view's own height: the new line moves in from one height
        // below to rest, and the old one moves out from rest to one height above.
        setInAnimation(createAnim(1f, 0f));
        setOutAnimation(createAnim(0f, -1f));
    }

    private Animation createAnim(float fromY, float toY) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(ANIM_DURATION);
        return anim;
    }

    @Override
    public View makeView() {
        // Called by the switcher for each child view it alternates between, so every line shares
        // this single-line, end-ellipsized style.
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    /** 设置要轮播的文字，并立即显示第一条 */
    public void setResources(List<String> res) {
        resources.clear();
        if (res != null) {
            resources.addAll(res);
        }
        // Resetting to -1 makes the immediate showNextText show the first entry; an empty list
        // leaves the current text in place.
        index = -1;
        showNextText();
    }

    /** 每条文字停留时间（毫秒），并开始轮播 */
    public void setTextStillTime(long time) {
        stillTime = time;
        // Removing first keeps repeated calls from stacking two timers; with one entry or none, no
        // timer starts.
        mHandler.removeCallbacks(mSwitchTask);
        if (resources.size() > 1) {
            mHandler.postDelayed(mSwitchTask, stillTime);
        }
    }

    private void showNextText() {
        if (resources.isEmpty()) {
            return;
        }
        // Wraps around: with 3 entries, index 2 advances to 0.
        index = (index + 1) % resources.size();
        setText(resources.get(index));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the reposting task so it does not keep running after the view leaves the window.
        mHandler.removeCallbacks(mSwitchTask);
    }
}
