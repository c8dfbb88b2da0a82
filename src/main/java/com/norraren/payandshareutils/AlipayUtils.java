/*
 * Runs an Alipay PayTask on a new background thread and reports the outcome through a listener on
 * the main thread. setOnAliPayStatusListener can be called before or after getAliPayData, because
 * the listener is read only when the result is delivered.
 */
package com.norraren.payandshareutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：用服务端返回的订单串调起支付，结果（9000 成功、6001 取消、其他失败）回调到主线程
 */
public class AlipayUtils {
    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CANCEL = "6001";

    private final Activity mActivity;
    private final Context mContext;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnAliPayStatusListener mListener;

    public interface OnAliPayStatusListener {
        void paySuccess();

        void payFailed();

        void payCancel();
    }

    public AlipayUtils(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
    }

    public void setOnAliPayStatusListener(OnAliPayStatusListener listener) {
        mListener = listener;
    }

    /**
     * @param orderInfo 服务端签好名的支付宝订单串
     */
    public void getAliPayData(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // A null result map gives a null status, which matches neither constant and is
                // reported through payFailed.
                final String status = result == null ? null : result.get("resultStatus");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If no listener is set at delivery time, the result is dropped.
                        if (mListener == null) {
                            return;
                        }
                        if (TextUtils.equals(status, STATUS_SUCCESS)) {
                            mListener.paySuccess();
                        } else if (TextUtils.equals(status, STATUS_CANCEL)) {
                            mListener.payCancel();
                        } else {
                            mListener.payFailed();
                        }
                    }
                });
            }
        }).start();
    }
}
