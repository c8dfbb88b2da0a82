/*
 * Shows toasts through the application context when one exists, cancelling the previous toast
 * first so only the latest is visible. mToast is static, so this holds across all CToast
 * instances. A positive duration also schedules a cancel on the main thread.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 统一的Toast：同一时间只显示一条，新消息替换旧消息
 */
public class CToast {
    private static Toast mToast;
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public CToast(Context context) {
        // Keeping the application context stops the toast from holding on to an Activity.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 底部短时提示
     */
    public void toastShow(Context context, String msg) {
        show(msg, Gravity.BOTTOM, Toast.LENGTH_SHORT, 0);
    }

    /**
     * 屏幕居中短时提示
     */
    public void toastCenterShow(Context context, String msg) {
        show(msg, Gravity.CENTER, Toast.LENGTH_SHORT, 0);
    }

    /**
     * 屏幕居中提示，显示 duration 毫秒
     */
    public void toastCenterShow(Context context, String msg, int duration) {
        // Durations above 2000 ms use LENGTH_LONG; e.g. 3000 shows long and is cancelled at 3000
        // ms, while 1500 shows short and is cancelled at 1500 ms.
        show(msg, Gravity.CENTER, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, duration);
    }

    private void show(String msg, int gravity, int length, int duration) {
        // Null or empty messages are ignored.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mToast != null) {
            mToast.cancel();
        }
        final Toast toast = Toast.makeText(mContext, msg, length);
        if (gravity == Gravity.CENTER) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        mToast = toast;
        if (duration > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Cancels only the toast captured here, so a newer toast shown meanwhile stays
                    // up.
                    toast.cancel();
                }
            }, duration);
        }
    }
}
