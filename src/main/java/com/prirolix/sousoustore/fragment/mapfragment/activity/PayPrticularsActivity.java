/*
 * Shows an order's payment screen and carries out its payment. On load and on restart it posts an
 * order_payend request, and the reply fills the fee, driver and balance views and decides which
 * payment rows are enabled. The confirm button turns the selected rows into a payMode code and
 * posts order_pay. The reply then either completes a balance-only payment at once, or hands the
 * returned parameters to the Alipay SDK on a worker thread or to the WeChat API. Alipay results
 * return through mHandler, WeChat results are read from the shared InfoEntity in onResume, and a
 * successful payment swaps this screen for the order details.
 */
package com.prirolix.sousoustore.fragment.mapfragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintsSuccessfullyActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.CostDetailActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.PayDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.OrderPayHttp;
import com.prirolix.sousoustore.http.params.OrderPayendHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.phoneclass.PayResult;
import com.prirolix.sousoustore.util.phoneclass.SignUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付详情
 */
public class PayPrticularsActivity extends BaseNewSuperActivity implements
        View.OnClickListener {

    private String mEncrypt;

    private String mCookie;
    private int phonetyppe = 1;
    /**
     * 当前时间
     */
    private int nowtime;
    public Dialog rechargeDialog;//充值提示弹窗
    private RelativeLayout money_pay_rel;//支付详情
    /**
     * 金额
     */
    private double moneyT;
    private TextView pay_order_loosechangepay_yu_e_tv;//余额
    /**
     * 配送时间
     */
    private TextView pay_time_text;
    /**
     * 配送距离
     */
    private TextView pay_distance_text;
    /**
     * 支付金额
     */
    private TextView pay_money_text;
    private Button btnDialogCancel, btnDialogOk;

    //余额
    private ImageView pay_remainingsum_image;
    /**
     * The selected state of these three rows, not a separate field, records the chosen payment
     * method; getPayMode reads it when the confirm button is pressed, and the click handlers and
     * the order_payend reply change it.
     */
    private RelativeLayout pay_order_loosechangepay_linear; //余额
    private RelativeLayout pay_order_weixinpay_linear;//微信
    private RelativeLayout pay_order_alipay_linear;//支付宝

    private ImageView pay_order_weixinpay_xuanze_img;  //微信
    private ImageView pay_order_alipay_xuanze_img;  //支付宝

    private CircleImageView img_picture;//司机头像
    private TextView tv_usedTime;//用时
    private TextView tv_mileage;//里程
    private TextView tv_in_full_num_pay_wait;//满载金额
    private TextView tv_impres_num_pay_wait;//满载折后金额
    private TextView tv_errand_num_pay_wait;//服务费
    private TextView tv_voucher_num_pay_wait;//代金券金额
    private TextView tv_handle_num_pay_wait;//应付金额
    private TextView tvAccountBalance;//账户余额
    private LinearLayout voucher_pay_linear;

    /**
     * 司机头像
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Display options taken from the ImageOptions singleton in initConfig; they are used when the
     * driver avatar from the reply is loaded into img_picture.
     */
    private DisplayImageOptions options;
    private TextView tv_company_shortname;//渠道商名称
    private ImageView order_intent_money_image; //折后金额显示问号
    private ImageView paydata_image_complaint;//投诉

    /**
     * 评价星星（暂时不用）
     */
    private RatingBar rating_evaluate;
    Float rating_score;
    /**
     * 确定按钮
     */
    private Button ture_pay_btn;
    /**
     * 零钱支付
     */
    private TextView cash_pay;
    /**
     * 福星姓名
     */
    private TextView pay_memberserve_name_text;

    /**
     * 星级
     */
    private RatingBar pay_memberserve_ratingBar_text;

    /**
     * 手机电话图标
     */
    private ImageView pay_memberserve_Phone_image;

    /**
     * 支付类型
     */
    private int paytype;
    /**
     * Order number from the order_payend reply; passed on to the complaint form and to the cost
     * detail screen.
     */
    private String order_num;
    /**
     * Complaint flag from the order_payend reply; the complaint click compares it with "1" to
     * choose between the complaint-success screen and the complaint form.
     */
    private String is_complaint;
    String driver_id;
    /**
     * 司机电话
     */
    String mobile;
    /**
     * 用户电话
     */
    private String link_tel;
    /**
     * 代金券id
     */
    String t_cjid;
    CToast cToast;
    InfoEntity infoEntity;
    private ImageView back_img;
    private TextView title_tv;
    private TextView tvDialogContent;
    /**
     * Starts at 1 and is only ever raised by the first accepted phone-icon click, so the call
     * request is sent at most once per instance of this screen.
     */
    private int phoneType = 1;

    //支付接口
    private IWXAPI api;
    //微信支付是否返回的标志
    private boolean isPay = false;

    /**
     * Besides returning the layout id, creates the WeChat API object, registers it with
     * Constant.APP_ID and loads the image options; getWxPreData later sends its pay request
     * through this api.
     */
    @Override
    protected int setLayoutResouceId() {
        api = WXAPIFactory.createWXAPI(PayPrticularsActivity.this, null);
        api.registerApp(Constant.APP_ID);
        initConfig();
        return R.layout.activity_pay_prticulars;
    }

    private void initConfig() {
        options = ImageOptions.getInstance();
    }

    @Override
    protected void initView() {
        pay_order_weixinpay_xuanze_img = (ImageView) findViewById(R.id.pay_order_weixinpay_xuanze_img);
        pay_order_alipay_xuanze_img = (ImageView) findViewById(R.id.pay_order_alipay_xuanze_img);
        pay_remainingsum_image = (ImageView) findViewById(R.id.pay_remainingsum_image);
        pay_order_loosechangepay_linear = (RelativeLayout) findViewById(R.id.pay_order_loosechangepay_linear);
        pay_order_weixinpay_linear = (RelativeLayout) findViewById(R.id.pay_order_weixinpay_linear);
        pay_order_alipay_linear = (RelativeLayout) findViewById(R.id.pay_order_alipay_linear);
        // mDialog is created once here and reused by order_new_pay; it stays visible until the
        // first order_payend reply or a failed request cancels it.
        mDialog = DialogUtil.createDialog(this, "");
        mDialog.show();
        // The fee detail, voucher, confirm and cash-on-delivery views go to ppListeren; the
        // payment rows, back arrow, phone, price and complaint views go to this activity's
        // onClick.
        money_pay_rel = (RelativeLayout) $(R.id.money_pay_rel);
        money_pay_rel.setOnClickListener(ppListeren);
        pay_order_loosechangepay_yu_e_tv = (TextView) findViewById(R.id.pay_order_loosechangepay_yu_e_tv);
        cToast = new CToast(PayPrticularsActivity.this);
        // infoEntity is the shared store this screen reads and writes for the order id, voucher
        // id, pay type, account balance and WeChat result code.
        infoEntity = InfoEntity.getInfoEntity(PayPrticularsActivity.this);
        back_img = (ImageView) findViewById(R.id.back_img);
        // Balance starts selected and Alipay deselected; with WeChat also unselected, getPayMode
        // maps this start state to "1".
        pay_order_loosechangepay_linear.setSelected(true);
        pay_order_loosechangepay_linear.setOnClickListener(this);
        pay_order_weixinpay_linear.setOnClickListener(this);
        pay_order_alipay_linear.setSelected(false);
        pay_order_alipay_linear.setOnClickListener(this);

        back_img.setOnClickListener(this);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("订单支付");
        //用时
        tv_usedTime = (TextView) findViewById(R.id.tv_usedTime);
        //里程数
        tv_mileage = (TextView) findViewById(R.id.tv_mileage);
        //满载金额
        tv_in_full_num_pay_wait = (TextView) findViewById(R.id.tv_in_full_num_pay_wait);
        //满载折后金额
        tv_impres_num_pay_wait = (TextView) findViewById(R.id.tv_impres_num_pay_wait);
        //服务费
        tv_errand_num_pay_wait = (TextView) findViewById(R.id.tv_errand_num_pay_wait);
        //代金券
        tv_voucher_num_pay_wait = (TextView) findViewById(R.id.tv_voucher_num_pay_wait);
        //应付金额
        tv_handle_num_pay_wait = (TextView) findViewById(R.id.tv_handle_num_pay_wait);
        //账户余额
        tvAccountBalance = (TextView) findViewById(R.id.tvAccountBalance);
        //代金券选择
        voucher_pay_linear = (LinearLayout) findViewById(R.id.voucher_pay_linear);
        voucher_pay_linear.setOnClickListener(ppListeren);


        //评价星星
        rating_evaluate = (RatingBar) findViewById(R.id.rating_evaluate);
        rating_score = rating_evaluate.getRating();
        //确定支付按钮
        ture_pay_btn = (Button) findViewById(R.id.ture_pay_btn);
        ture_pay_btn.setOnClickListener(ppListeren);
        //货到付款
        cash_pay = (TextView) findViewById(R.id.cash_pay);
        cash_pay.setOnClickListener(ppListeren);
        //福星姓名
        pay_memberserve_name_text = (TextView) findViewById(R.id.pay_memberserve_name_text);
        //福星星
        pay_memberserve_ratingBar_text = (RatingBar) findViewById(R.id.pay_memberserve_ratingbar_text);
        //电话图标
        pay_memberserve_Phone_image = (ImageView) findViewById(R.id.pay_memberserve_Phone_image);
        pay_memberserve_Phone_image.setBackgroundResource(R.drawable.phone_icon);
        pay_memberserve_Phone_image.setOnClickListener(this);
        //支付金额
        pay_money_text = (TextView) findViewById(R.id.paydata_money_text);
        pay_money_text.setOnClickListener(this);
        //配送距离
        pay_distance_text = (TextView) findViewById(R.id.paydata_distance_text);
        //配送时间
        pay_time_text = (TextView) findViewById(R.id.paydata_time_text);
        order_intent_money_image = (ImageView) findViewById(R.id.order_intent_money_image); //折后金额显示问号
        order_intent_money_image.setOnClickListener(this);

        paydata_image_complaint = (ImageView) findViewById(R.id.paydata_image_complaint);

        paydata_image_complaint.setOnClickListener(this);

        img_picture = (CircleImageView) findViewById(R.id.img_picture);

        tv_company_shortname = (TextView) findViewById(R.id.tv_company_shortname);

    }

    @Override
    protected void initListener() {
    }

    /**
     * First order_payend request, sent with coupon id 0; its reply is what fills the screen.
     */
    @Override
    protected void initData() {
        order_payend(0);
    }

    /**
     * 获取支付方式
     */
    private String payMode;

    /**
     * Tests the combined modes first, so balance plus Alipay gives "5" and balance plus WeChat
     * gives "4", then WeChat alone "3", Alipay alone "2" and balance alone "1". E.g. balance and
     * WeChat selected skips the first test and stops at "4". With no row selected payMode keeps
     * its previous value, which is null before the first confirm.
     */
    private void getPayMode() {
        if (pay_order_loosechangepay_linear.isSelected() && pay_order_alipay_linear.isSelected()) {
            payMode = "5";
        } else if (pay_order_loosechangepay_linear.isSelected() && pay_order_weixinpay_linear.isSelected()) {
            payMode = "4";
        } else if (pay_order_weixinpay_linear.isSelected()) {
            payMode = "3";
        } else if (pay_order_alipay_linear.isSelected()) {
            payMode = "2";
        } else if (pay_order_loosechangepay_linear.isSelected()) {
            payMode = "1";
        }
    }

    ;

    @Override
    protected void processLogic() {
    }

    /**
     * 费用
     */
    String total_fee;
    /**
     * 实付款的钱
     */
    String total_fee_real;
    String out_trade_no;

    /**
     * must_price_real is the payable amount as text: it is shown raw and formatted, passed to the
     * cost details and used as the Alipay total for mode "2".
     */
    String must_price_real;
    String pre_price;
    String pre_price_real;
    String real_total_fee;
    String real_orderId;
    String notify_url;
    //微信支付
    String trade_type;
    /**
     * 司机图像路径
     */
    String avatar;

    /**
     * 金额
     */
    String over_price;
    /**
     * 超时费
     */
    String back_fee;
    /**
     * 金额
     */
    String errands_price;
    /**
     * 实际跑腿费
     */
    String errands_price_real;
    /**
     * 代金券价格
     */
    String cjprice;
    /**
     * 账户余额
     */
    String account_price;
    /**
     * 里程数
     */
    String ddistancekm;
    /**
     * 用时
     */
    String costtimemin;
    int feiyong = 20;
    int qianbbao = 10;
    String verify;

    /**
     * 上一个界面选中的代金券金额
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("" != (infoEntity.getVoucherId() + "")) {
            String voucherId = infoEntity.getVoucherId();
        }
        // isPay is true only after getWxPreData has sent a request, so the shared WeChat result
        // code is read once per WeChat payment when this screen comes back to the front.
        if (isPay) {
            getWXErrorCode();
        }
    }

    /**
     * Takes the order id from infoEntity, or from the launching intent's order_id extra when that
     * is empty. couponId is sent as text: 0 on load and restart, the chosen voucher id after
     * onActivityResult. The reply reaches handleResult under RequestCode.order_payend.
     */
    private void order_payend(int couponId) {
        OrderPayendHttp orderPayendHttp = new OrderPayendHttp(
                "https://www.shop.example/Frontserver/Ordesend/order_payend", this,
                RequestCode.order_payend, this
        );
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            orderPayendHttp.setOrder_id(infoEntity.getOrderID());
        } else {
            orderPayendHttp.setOrder_id(getIntent().getStringExtra("order_id"));
        }
        orderPayendHttp.setCouponid(couponId + "");
        orderPayendHttp.post();
    }

    /**
     * 选择支付方式（改）
     */
    private void order_new_pay() {
        // Shows the loading dialog again and posts order_pay with the same order id fallback and
        // the payMode set by getPayMode just before; the reply reaches initDisposeOrderPay.
        mDialog.show();
        OrderPayHttp orderPayHttp = new OrderPayHttp("https://www.shop.example/Frontserver/ordpay/order_pay", this,
                RequestCode.order_pay, this);
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            orderPayHttp.setOrder_id(infoEntity.getOrderID());
        } else {
            orderPayHttp.setOrder_id(getIntent().getStringExtra("order_id"));
        }
        orderPayHttp.setPayMode(payMode);
        orderPayHttp.post();
    }

    /**
     * Message codes for mHandler: the result string of PayTask.pay arrives under SDK_PAY_FLAG,
     * while SDK_CHECK_FLAG only shows its object in a toast.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    private Dialog mDialog;


    /**
     * 阿里
     */
    private String aliPaynotify_url;//阿里支付返回url
    /**
     * These four fields are filled from the order_pay reply for modes "2" and "5" and then read by
     * getOrderInfo and sign; order_sn is also set for mode "3".
     */
    private String order_sn;//订单号
    private String pid;//签约合作者身份ID
    private String private_key;//私钥
    private String seller_id;//收款支付宝账号

    /**
     * Built without a Looper, so it is bound to the thread that creates the activity; results
     * posted from the payment thread are handled there, where toasts and navigation run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string returned by PayTask.pay into its status and
                    // result parts.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000, completedOrder closes this screen and opens the order
                        // details before the success toast is shown.
                        completedOrder();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayPrticularsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(PayPrticularsActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(PayPrticularsActivity.this, "用户取消", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(PayPrticularsActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(PayPrticularsActivity.this, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();
                    break;
                }

                default:
                    break;
            }
        };
    };

    /**
     * 支付宝支付
     */
    private void getAlipayData(String account_price) {
        // The parameter shadows the balance field: callers pass must_price_real for mode "2" or
        // the formatted server amount for mode "5", and it becomes total_fee. Only the signature
        // is URL-encoded; if encoding fails the raw signature is kept. The signed string is
        // appended with the RSA sign type and paid on a new thread.
        mDialog.cancel();
        String orderInfo = getOrderInfo("订单支付", "示例商店的充值金额", "" + account_price);
        /**
         * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
         */
        String sign = sign(orderInfo);
        try {
            /**
             * 仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayPrticularsActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                // pay blocks this worker thread until the SDK returns; the result is handed to
                // mHandler so parsing, toasts and navigation happen on the handler's thread.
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
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // Signs with the private_key taken from the latest order_pay reply, so this only has a key
        // after modes "2" or "5" have been answered.
        return SignUtils.sign(content, private_key);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    public String getSignType() {
        return "sign_type=\"RSA\"";
    }


    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {

        /**
         * 签约合作者身份ID
         */
        String orderInfo = "partner=" + "\"" + pid + "\"";

        /**
         * 签约卖家支付宝账号
         */
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

        /**
         * 商户网站唯一订单号
         */
        orderInfo += "&out_trade_no=" + "\"" + order_sn + "\"";

        /**
         * 商品名称
         */
        orderInfo += "&subject=" + "\"" + subject + "\"";

        /**
         * 商品详情
         */
        orderInfo += "&body=" + "\"" + body + "\"";

        /**
         * 商品金额
         */
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        /**
         * 服务器异步通知页面路径
         */
        orderInfo += "&notify_url=" + "\"" + aliPaynotify_url + "\"";

        /**
         * 服务接口名称， 固定值
         */
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        /**
         * 支付类型， 固定值
         */
        orderInfo += "&payment_type=\"1\"";

        /**
         * 参数编码， 固定值
         */
        orderInfo += "&_input_charset=\"utf-8\"";

        /**
         * 设置未付款交易的超时时间 一旦超时，该笔交易就会自动被关闭。
         */
        orderInfo += "&it_b_pay=\"30m\"";

        /**
         * 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
         */
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Every value is wrapped in double quotes and joined with &, e.g.
        // partner="p"&seller_id="s"&out_trade_no="n"; a field that is still null is concatenated
        // as the text null.
        return orderInfo;
    }

    /**
     * 微信支付的逻辑
     */
    private void getWxPreData(JSONObject object) {
        try {
            // Copies the prepay fields of the order_pay data into a PayReq; a missing key throws
            // JSONException before sendReq, so isPay stays false and the loading dialog is not
            // cancelled.
            PayReq req = new PayReq();
            req.appId = object.getString("appid");
            req.partnerId = object.getString("partnerid");
            req.prepayId = object.getString("prepayid");

            req.nonceStr = object.getString("noncestr");
            req.timeStamp = object.getString("timestamp");
            req.packageValue = object.getString("package");
            req.sign = object.getString("sign");

            api.sendReq(req);
            // Marks a pending WeChat result so that the next onResume calls getWXErrorCode.
            isPay = true;
            mDialog.cancel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付返回结果的逻辑处理
     */
    private void getWXErrorCode() {
        // "0" completes the order, "-1" shows failure and "-2" shows cancellation; any other code
        // shows nothing but is still reset below.
        String wXErrCode = infoEntity.getWXErrCode();
        if (wXErrCode.equals("0")) {
            completedOrder();
            // 微信支付返回得标记值，确保每次返回结果都是新的结果
        } else if (wXErrCode.equals("-1")) {
            cToast.toastShow(PayPrticularsActivity.this, "支付失败");
        } else if (wXErrCode.equals("-2")) {
            cToast.toastShow(PayPrticularsActivity.this, "用户取消");
        }
        // "1" matches none of the branches above, so the same stored result cannot be handled
        // twice.
        infoEntity.setWXErrCode("1");
        //将返回的标记值设成没有返回状态
        isPay = false;
    }

    /**
     * finish only marks this screen to close, so the following startActivity still runs and opens
     * OrderDetailsActivity with real_orderId under o_orderid.
     */
    private void completedOrder() {
        finish();
        Intent intent = new Intent();
        intent.setClass(this, OrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("o_orderid", real_orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only requestCode 0 with resultCode 0 is handled. With no data the voucher id is reset to
     * "0"; otherwise the voucherBundle's amount is shown, its id is stored and order_payend is
     * posted again with that voucher. t_cjid must be numeric text, since Integer.valueOf parses
     * it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == 0) {
            if (data == null) {
                infoEntity.setVoucherId("0");
            } else {
                Bundle bundle = data.getBundleExtra("voucherBundle");
                //MoneyChoseActivity跳转过来指定该代金券最大的值（前提是没有放弃使用代金券）
                String voucher = bundle.getString("voucher");
                //MoneyChoseActivity跳转过来代金券的ID
                t_cjid = bundle.getString("t_cjid");
                infoEntity.setVoucherId(t_cjid);
                order_payend(Integer.valueOf(t_cjid));
                tv_voucher_num_pay_wait.setText(voucher);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The back key sets result code 2 before the default handling, the same code the back arrow
     * sets in onClick.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 各种点击按钮的点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                setResult(2);
                finish();
                break;
            case R.id.order_intent_money_image:    //说明里面那个折后金额的那个问号
                intentDetails();
                break;
            case R.id.pay_memberserve_Phone_image://拨打电话
                // A fast double click is rejected with a toast and does not use up the single call
                // allowed by phoneType.
                if (phoneType == 1) {
                    if (DensityUtil.isFastDoubleClick()) {
                        cToast.toastShow(context, "不可连续点击");
                    } else {
                        HttpUtilsKey();
                        ++phoneType;
                        pay_memberserve_Phone_image.setClickable(false);
                    }
                }
                break;
            case R.id.pay_order_loosechangepay_linear://余额支付
                // With paytype 0, turning balance off clears all three rows and re-enables WeChat
                // and Alipay, while turning it on disables both and shows their no-click
                // background. With any other paytype only the two selector images are toggled, and
                // the WeChat and Alipay rows stay clickable.
                if (paytype == 0) {
                    if (pay_order_loosechangepay_linear.isSelected()) {
                        pay_order_loosechangepay_linear.setSelected(false);
                        pay_order_weixinpay_linear.setSelected(false);
                        pay_order_alipay_linear.setSelected(false);

                        pay_order_weixinpay_linear.setEnabled(true);
                        pay_order_alipay_linear.setEnabled(true);

                        pay_order_weixinpay_xuanze_img.setEnabled(true);
                        pay_order_alipay_xuanze_img.setEnabled(true);

                        pay_order_weixinpay_xuanze_img.setBackgroundResource(R.drawable.pay_alipay_weixin_selector);
                        pay_order_alipay_xuanze_img.setBackgroundResource(R.drawable.pay_alipay_weixin_selector);
                    } else {
                        /**
                         * 余额支付
                         */
                        pay_order_loosechangepay_linear.setSelected(true);

                        pay_order_weixinpay_linear.setEnabled(false);
                        pay_order_alipay_linear.setEnabled(false);

                        pay_order_weixinpay_xuanze_img.setEnabled(false);
                        pay_order_alipay_xuanze_img.setEnabled(false);

                        pay_order_weixinpay_xuanze_img.setBackgroundResource(R.drawable.pay_weixin_or_alipay_noclick);
                        pay_order_alipay_xuanze_img.setBackgroundResource(R.drawable.pay_weixin_or_alipay_noclick);
                    }
                } else {
                    if (pay_order_loosechangepay_linear.isSelected()) {
                        pay_order_weixinpay_xuanze_img.setEnabled(true);
                        pay_order_alipay_xuanze_img.setEnabled(true);
                        pay_order_loosechangepay_linear.setSelected(false);
                    } else {
                        pay_order_weixinpay_xuanze_img.setEnabled(false);
                        pay_order_alipay_xuanze_img.setEnabled(false);
                        /**
                         * 余额支付
                         */
                        pay_order_loosechangepay_linear.setSelected(true);
                    }
                }
                break;
            case R.id.pay_order_weixinpay_linear://微信
                // WeChat and Alipay exclude each other: choosing one clears the other, and
                // clicking the selected one clears it. Balance is left untouched, so a confirm can
                // combine it with either.
                if (pay_order_alipay_linear.isSelected()) {
                    pay_order_alipay_linear.setSelected(false);
                }
                if (pay_order_weixinpay_linear.isSelected()) {
                    pay_order_weixinpay_linear.setSelected(false);
                } else {
                    pay_order_weixinpay_linear.setSelected(true);
                }
                break;
            case R.id.pay_order_alipay_linear://支付宝
                if (pay_order_weixinpay_linear.isSelected()) {
                    pay_order_weixinpay_linear.setSelected(false);
                }
                if (pay_order_alipay_linear.isSelected()) {
                    pay_order_alipay_linear.setSelected(false);
                } else {
                    pay_order_alipay_linear.setSelected(true);
                }
                break;
            case R.id.paydata_money_text://支付详情
                intentDetails();
                break;
            case R.id.paydata_image_complaint:
                // is_complaint "1" opens the complaint-success screen; otherwise the complaint
                // form receives the fans id, order number and driver id from the last reply.
                if (is_complaint.equals("1")) {
                    Intent intent = new Intent(PayPrticularsActivity.this, ComplaintsSuccessfullyActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PayPrticularsActivity.this, ComplaintActivity.class);
                    intent.putExtra("fans_id", infoEntity.getFinsID());
                    intent.putExtra("order_sn", order_num);
                    intent.putExtra("driver_id", driver_id);
                    intent.putExtra("status", "1");//status为1，只能点击一次，1次之后为投诉成功界面不可点击进去
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes amounts from the last order_payend reply; before that reply arrives, these extras are
     * null.
     */
    private void intentDetails() {
        Intent intent = new Intent(PayPrticularsActivity.this, CostDetailActivity.class);
        intent.putExtra("orderdata", "0");
        intent.putExtra("paydata", "1");//paydata代表支付详细金额界面传过来的值

        intent.putExtra("bigmoney", must_price_real);//订单应支付
        intent.putExtra("commodity", over_price);//满载价格
        intent.putExtra("servemoney", errands_price_real);//服务费
        intent.putExtra("order_sn", order_num);//订单编号
        startActivity(intent);
    }

    /**
     * 跳转支付详情界面
     */
    View.OnClickListener ppListeren = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.money_pay_rel: //支付详情界面
                    Intent intent = new Intent(context, PayDetailsActivity.class);
                    intent.putExtra("intent_type", "0"); // the fee of the order being paid (infoEntity's)
                    startActivity(intent);
                    break;

                case R.id.cash_pay://货到付款
                    cToast.toastShow(PayPrticularsActivity.this,
                            "您的订单金额将由队员垫付");
                    break;
                case R.id.ture_pay_btn://确认支付
                    getPayMode();
                    // getPayMode runs first so payMode matches the rows at the moment of the
                    // click. paytype is re-read from infoEntity, where initDisposeOrderPayend
                    // stored it. With paytype 0 order_pay is posted whatever is selected;
                    // otherwise WeChat or Alipay must be selected, and a balance-only choice is
                    // refused with the insufficient-balance toast.
                    paytype = Integer.parseInt(infoEntity.getPtype());
                    if (paytype == 0) { //标记值为零，不走钱包支付
                        order_new_pay();
                    } else {
                        if (pay_order_weixinpay_linear.isSelected() || pay_order_alipay_linear.isSelected()) {
                            order_new_pay();
                        } else {
                            cToast.toastShow(PayPrticularsActivity.this, "您的余额不足，请选择其他支付方式");
                        }
                    }
                    break;
                default:
                    break;
            }
            return;
        }

    };

    /**
     * 充值弹窗按钮点击
     */
    private View.OnClickListener onClickMemberInfoclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Handles the two buttons of rechargeDialog; both dismiss it, and only the OK button
            // goes on to open the recharge screen with the isPaying extra.
            switch (v.getId()) {
                case R.id.btnDialogCancel://取消
                    rechargeDialog.dismiss();
                    break;
                case R.id.btnDialogOk://去充值
                    rechargeDialog.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(PayPrticularsActivity.this, NewBalanceRechargeActivity.class);
                    intent.putExtra("isPaying", "isPaying");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 电话操作
     */
    private void HttpUtilsKey() {
        // When guideEntity reports "1", posts a call_phone request carrying the driver mobile, the
        // customer link_tel and the order id as CALLFLAGS. Otherwise the driver mobile is handed
        // to DataUtils.CallPhone.
        if ("1".equals(guideEntity.getIsNetworkPhone())) {
            PhoneHttp phoneHttp = new PhoneHttp(
                    "https://www.shop.example/Frontserver/order/call_phone", this,
                    RequestCode.Phone, this
            );
            phoneHttp.setEmployeephone(mobile);
            phoneHttp.setCustomerphone(link_tel);
            if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
                phoneHttp.setCALLFLAGS(infoEntity.getOrderID());
            } else {
                phoneHttp.setCALLFLAGS(getIntent().getStringExtra("order_id"));
            }
            phoneHttp.post();
        } else {
            DataUtils.CallPhone(context, mobile);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the payment data with coupon 0 whenever the screen comes back from being
        // stopped, e.g. after the recharge or complaint screens.
        order_payend(0);
    }

    @Override
    public void handleFailure(String mes, RequestCode requestCode) {
        // A failed request of any kind only hides the loading dialog; no message is shown and no
        // field changes.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String mes, RequestCode requestCode) {
        // Dispatches replies by request code. The Phone reply only schedules its toast 4000 ms
        // later, on a new Handler bound to the thread that delivers the reply.
        if (RequestCode.order_payend.equals(requestCode)) {
            initDisposeOrderPayend(mes);
        } else if (RequestCode.order_pay.equals(requestCode)) {
            initDisposeOrderPay(mes);
        } else if (RequestCode.Phone.equals(requestCode)) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cToast.toastShow(context, "请等待回拨电话，系统正在为您接通");
                }
            }, 4000);
        }
    }

    /**
     * 订单支付返回数据
     *
     * @param mes
     */
    private void initDisposeOrderPay(String mes) {
        try {
            JSONObject jsonObject = new JSONObject(mes);
            // Replies whose rt is not "1" are ignored without a message.
            if (jsonObject.getString("rt").equals("1")) {
                // A balance-only payment needs no third party, so the order is complete as soon as
                // the server accepts it.
                if ("1".equals(payMode)) {
                    completedOrder();
                    mDialog.cancel();
                    cToast.toastShow(PayPrticularsActivity.this, "支付完成！");
                }

                JSONObject data = jsonObject.getJSONObject("data");
                // Mode "2" charges must_price_real through Alipay, while mode "5" charges the
                // amount field of this reply instead.
                if ("2".equals(payMode)) {
                    aliPaynotify_url = data.getString("notify_url");
                    order_sn = data.getString("order_sn");
                    pid = data.getString("pid");
                    private_key = data.getString("private_key");
                    seller_id = data.getString("seller_id");
                    getAlipayData(must_price_real);
                } else if ("3".equals(payMode)) {
                    // Mode "3" keeps order_sn and mode "4" does not; both pass the same data
                    // object to getWxPreData.
                    order_sn = data.getString("order_sn");
                    getWxPreData(data);
                } else if ("4".equals(payMode)) {
                    getWxPreData(data);
                } else if ("5".equals(payMode)) {
                    Double amount = data.getDouble("amount");
                    aliPaynotify_url = data.getString("notify_url");
                    order_sn = data.getString("order_sn");
                    pid = data.getString("pid");
                    private_key = data.getString("private_key");
                    seller_id = data.getString("seller_id");
                    // The pattern ######0.00 keeps two decimals and at least one integer digit, so
                    // an amount of 12.5 is sent as 12.50 and 0.3 as 0.30.
                    getAlipayData(new DecimalFormat("######0.00").format(amount));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单支付界面返回数据
     */
    private void initDisposeOrderPayend(String mes) {
        // Cancelled before parsing, so the loading dialog closes on any reply, accepted or not.
        mDialog.cancel();
        try {
            JSONObject jsonObject = new JSONObject(mes);
            if (jsonObject.getString("rt").equals("1")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // getString and getInt throw on a missing key, which skips every later assignment
                // and view update; the optString fields fall back to an empty string instead.
                out_trade_no = data.getString("out_trade_no");
                notify_url = data.getString("notify_url");
                trade_type = data.getString("trade_type");
                real_total_fee = data.getString("real_total_fee");
                total_fee_real = data.getString("total_fee_real");
                must_price_real = data.getString("must_price_real");
                pre_price_real = data.optString("pre_price_real");
                mobile = data.optString("mobile");
                paytype = data.getInt("paytype");
                driver_id = data.getString("driver_id");
                over_price = data.getString("over_price");
                errands_price_real = data.getString("errands_price_real");
                account_price = data.getString("account_price");

                ddistancekm = data.getString("ddistancekm");
                costtimemin = data.getString("costtimemin");
                is_complaint = data.getString("is_complaint");
                String name = data.getString("name");
                int score = data.getInt("score");
                order_num = data.getString("order_num");
                String company_name = data.optString("company_name");
                // Stored in infoEntity as text because the confirm click reads the pay type from
                // there, not from the field.
                infoEntity.setPtype(paytype + "");
                String item = data.optString("item");
                // must_price_real must parse as a number; e.g. "8.5" becomes 8.50 for
                // pay_money_text.
                double pre_price = Double.parseDouble(must_price_real);
                DecimalFormat df = new DecimalFormat("######0.00");
                String price = df.format(pre_price);
                avatar = data.getString("avatar");
                link_tel = data.optString("link_tel");
                //判断avatar是否为空
                if (!TextUtils.isEmpty(avatar)) {
                    // An empty avatar skips loading, so img_picture keeps whatever it showed
                    // before.
                    imageLoader.displayImage(avatar, img_picture, options);
                }
                //用时
                tv_usedTime.setText(costtimemin + "分钟");
                //里程
                tv_mileage.setText(ddistancekm + "公里");
                //渠道商名称
                tv_company_shortname.setText(company_name);
                //满载金额
                tv_in_full_num_pay_wait.setText(over_price);
                //满载折后金额
                tv_impres_num_pay_wait.setText(pre_price_real);
                //服务费
                tv_errand_num_pay_wait.setText(errands_price_real);
                //代金券可用金额
                tv_voucher_num_pay_wait.setText(cjprice);
                //应付金额
                tv_handle_num_pay_wait.setText(must_price_real);
                //账户余额
                tvAccountBalance.setText(account_price);
                infoEntity.setAccount_price(account_price);
                // Only the exact text "0" relabels the button as completing the order and shows
                // the raw value; any other text, including "0.00", shows the two-decimal price and
                // the pay label.
                if (must_price_real.equals("0")) {
                    pay_money_text.setText(must_price_real);
                    ture_pay_btn.setText("完成订单");
                } else {
                    pay_money_text.setText(price);
                    ture_pay_btn.setText("确认支付");
                }

                // item fills the distance text and costtimemin the time text, while score is
                // applied to the rating bar as a whole number.
                pay_distance_text.setText(item);
                pay_time_text.setText(costtimemin);
                pay_memberserve_name_text.setText(name);
                pay_memberserve_ratingBar_text.setRating(score);

                //账户余额显示标记
                pay_order_loosechangepay_yu_e_tv.setText("(可用余额:" + account_price + ")");
                // paytype 0 locks the screen to balance: balance selected and enabled, WeChat and
                // Alipay deselected and disabled. Otherwise both third-party rows are enabled and
                // balance is disabled only when account_price is exactly "0", so "0.00" still
                // leaves it available.
                if (paytype == 0) {
                    pay_order_loosechangepay_linear.setSelected(true);
                    pay_order_alipay_linear.setSelected(false);
                    pay_order_weixinpay_linear.setSelected(false);

                    pay_remainingsum_image.setEnabled(true);
                    pay_order_loosechangepay_linear.setEnabled(true);
                    pay_order_weixinpay_linear.setEnabled(false);
                    pay_order_alipay_linear.setEnabled(false);

                    pay_order_weixinpay_xuanze_img.setEnabled(false);
                    pay_order_alipay_xuanze_img.setEnabled(false);
                } else {
                    //余额为0时不可选余额支付
                    if ("0".equals(account_price)) {
                        pay_order_weixinpay_linear.setEnabled(true);
                        pay_order_alipay_linear.setEnabled(true);

                        pay_order_loosechangepay_linear.setEnabled(false);
                        pay_order_loosechangepay_linear.setSelected(false);

                        pay_order_weixinpay_xuanze_img.setEnabled(true);
                        pay_order_alipay_xuanze_img.setEnabled(true);

                        pay_remainingsum_image.setEnabled(false);
                    } else {
                        pay_order_weixinpay_linear.setEnabled(true);
                        pay_order_alipay_linear.setEnabled(true);
                        pay_order_loosechangepay_linear.setEnabled(true);

                        pay_order_weixinpay_xuanze_img.setEnabled(true);
                        pay_order_alipay_xuanze_img.setEnabled(true);
                        pay_remainingsum_image.setEnabled(true);
                    }
                }
            }
            jsonObject.getString("error").equals("1117");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
