/*
 * Counts down whole seconds and shows the time left as mm:ss. setChange_order_time stores the
 * starting count, cancels any pending tick, turns the text red and schedules the first tick one
 * second later. Each tick on the handler takes off one second, redraws the text and schedules the
 * next tick, until the count reaches zero. At zero it calls timeEnd on the CountDownTextView
 * callback, so setmCountDownTextView must be called before the count runs out.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.CountDownTextView;

import java.util.Locale;

/**
 * 订单改变时，倒计时
 */

@SuppressLint("AppCompatCustomView")
public class CountdownTextView extends TextView {
    /**
     * Message code that marks a one-second tick.
     */
    private static final int UPDAT_TIME_DATA = 2;
    private Context mContext;
    private int change_order_time;
    /**
     * Handler(Callback) with no Looper binds to the Looper of the thread that builds the view, so
     * ticks run on that thread. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == UPDAT_TIME_DATA) {
                // Starting from 3: after 1 s the text shows 00:02, after 2 s it shows 00:01, and
                // after 3 s the count is 0 and timeEnd is called; the starting value itself is
                // never shown.
                change_order_time--;
                if (change_order_time > 0) {
                    setText(getStringTime(change_order_time));
                    mHandler.sendEmptyMessageDelayed(UPDAT_TIME_DATA, 1000);
                } else {
                    mCountDownTextView.timeEnd();
                    // Clears any tick that is still queued, so no further decrement happens after
                    // the end.
                    mHandler.removeMessages(UPDAT_TIME_DATA);
                }
            }
            return false;
        }
    });
    private CountDownTextView mCountDownTextView;

    public void setmCountDownTextView(CountDownTextView mCountDownTextView) {
        this.mCountDownTextView = mCountDownTextView;
    }

    public CountdownTextView(Context context) {
        super(context);
        mContext = context;
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    /**
     * 改变订单倒计时时间
     */
    public void setChange_order_time(int change_order_time) {
        this.change_order_time = change_order_time;
        // Removing before sending keeps a single tick chain even if this is called again while
        // running; two chains would take off two seconds per second.
        mHandler.removeMessages(UPDAT_TIME_DATA);
        setTextColor(ContextCompat.getColor(mContext,R.color.main_red_color));
        mHandler.sendEmptyMessageDelayed(UPDAT_TIME_DATA, 1000);
    }


    /**
     * For 125: second = 125 % 60 = 5 and minute = 125 / 60 = 2, giving "02:05". Minutes are not
     * capped, so 6000 gives "100:00".
     */
    private String getStringTime(int cnt) {
        int second = cnt % 60;
        int minute = cnt / 60;
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }


}
