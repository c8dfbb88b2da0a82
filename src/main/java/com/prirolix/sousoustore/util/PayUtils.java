/*
 * Runs an Alipay payment and reports its outcome through OnAliPayStatusListener. getOrderInfo
 * builds the key="value" order string, and sign signs it with a private key. getAlipayData takes a
 * finished order string, calls PayTask.pay on a new thread and posts the raw result back through
 * mHandler. The handler parses the result with PayResult and maps its status code to a listener
 * callback or a toast, so the listener must be set before the payment finishes.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.prirolix.sousoustore.util.phoneclass.PayResult;
import com.prirolix.sousoustore.util.phoneclass.SignUtils;

/**
 * 支付宝支付，支付结果通过 OnAliPayStatusListener 回调
 */

public class PayUtils {

    private Activity mActivity;
    private OnAliPayStatusListener onAliPayStatusListener;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * PayUtils, and that thread must have one. The listener callbacks and toasts run on that
     * thread, not on the payment thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // Status 9000 calls paySuccess, 8000 only shows a pending toast, and 6001
                    // calls payCancel. Any other value, including null, calls payFailed.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        onAliPayStatusListener.paySuccess();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "6001")) {
                                onAliPayStatusListener.payCancel();
                            } else {
                                onAliPayStatusListener.payFailed();
                            }
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    // A message with this flag only shows its obj in a toast and calls no listener
                    // method.
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
                            .show();
                    break;
                }
                default:
                    break;
            }
        };
    };
    private Context context;
    private String order_id;
    private boolean isCancel = true;

    public PayUtils(Context context, Activity mActivity) {
        this.context = context;
        this.mActivity = mActivity;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOnAliPayStatusListener(OnAliPayStatusListener onAliPayStatusListener) {
        this.onAliPayStatusListener = onAliPayStatusListener;
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     *
     */
    public void getAlipayData(final String orderInfo, String name, String price, String status,String partner,String seller,String order_code) {
        // 完整的符合支付宝参数规范的订单信息，由调用方提供
        final String payInfo = orderInfo;

        // PayTask.pay blocks until the Alipay flow returns, so it runs on a separate thread; its
        // result string is wrapped in an SDK_PAY_FLAG message for mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * sign the order info. 对订单信息进行签名
     * @param content
     *            待签名订单信息
     */
    public String sign(String content, String rsaPrivate) {
        // Delegates to SignUtils with the given private key. The signature is returned to the
        // caller and is not added to any order string here.
        return SignUtils.sign(content, rsaPrivate);
    }

    /**
     * 支付状态回调接口
     */
    public interface OnAliPayStatusListener {

        /**
         * After each SDK_PAY_FLAG message, exactly one of these methods runs, unless the status is
         * 8000, which shows a toast instead.
         */
        void paySuccess();

        void payFailed();

        void payCancel();
    }

    /**
     * create the order info. 创建订单信息
     *
     * @param name    商品名称
     * @param body    商品描述
     * @param price   商品金额
     * @param outTradeNo 商家订单号
     * @param callbackUrl    回调地址
     *
     * @return
     */
    public String getOrderInfo(String name, String body, String price, String partner,String seller, String outTradeNo, String callbackUrl, String disablePayChannels) {
        // Each field is appended as key="value" and joined by &, giving for example
        // partner="P"&seller_id="S"&...; values go in exactly as passed, and a null becomes the
        // text null.
        StringBuilder orderInfo = new StringBuilder();
        // 签约合作者身份ID
        orderInfo.append("partner=" + "\"" + partner + "\"");

        // 签约卖家支付宝账号
        orderInfo.append("&seller_id=" + "\"" + seller + "\"");

        // 商户网站唯一订单号（服务端）
        orderInfo.append("&out_trade_no=" + "\"" + outTradeNo + "\"");

        // 商品名称
        orderInfo.append("&subject=" + "\"" + name + "\"");

        // 商品描述
        orderInfo.append("&body=" + "\"" + body + "\"");

        // 商品金额
        orderInfo.append("&total_fee=" + "\"" + price + "\"");

        // 服务器异步通知页面路径
        orderInfo.append("&notify_url=" + "\"" + callbackUrl + "\"");

        //设置禁用支付方式
        if (!TextUtils.isEmpty(disablePayChannels)) {
            // This key is added only when disablePayChannels is non-null and non-empty; otherwise
            // it is left out.
            orderInfo.append("&disable_pay_channels=" + "\"" + disablePayChannels + "\"");
        }

        // 服务接口名称， 固定值
        orderInfo.append("&service=\"mobile.securitypay.pay\"");

        // 支付类型， 固定值
        orderInfo.append("&payment_type=\"1\"");

        // 参数编码， 固定值
        orderInfo.append("&_input_charset=\"utf-8\"");

        // 设置未付款交易的超时时间：30分钟
        orderInfo.append("&it_b_pay=\"30m\"");

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
        orderInfo.append("&return_url=\"m.alipay.com\"");

        return new String(orderInfo);
    }

    /**
     * get the sign type we use. 获取签名方式
     *
     */
    public  String getSignType() {
        // Returns the pair already in key="value" form, the same format that getOrderInfo
        // produces.
        return "sign_type=\"RSA\"";
    }

}
