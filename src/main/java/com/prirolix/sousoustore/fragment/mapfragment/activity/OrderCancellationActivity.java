/*
 * Shows one order after service or cancellation, and collects any amount due by balance, Alipay,
 * WeChat, or a mix of balance and one gateway. The "type" extra picks how the screen loads: "0"
 * posts an order_payend request whose reply sets status to 5 or 6, and "1" draws the status passed
 * in the intent, then posts a status-detail request. Replies arrive in handleResult, which routes
 * them by RequestCode to parsers that fill the shared fields (real_fee, account_price, mobile,
 * driver data) and redraw the views. The payment choice is held in pay_status and yueFlag, changed
 * by the three payment rows and sent by order_new_pay. Alipay results come back through mHandler
 * and WeChat results through onResume, and both end in completedOrder on success.
 */
package com.prirolix.sousoustore.fragment.mapfragment.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ComplaintsSuccessfullyActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.EvaluateActivity;
import com.prirolix.sousoustore.http.params.OrderGetStatusDetailHttp;
import com.prirolix.sousoustore.http.params.OrderPayHttp;
import com.prirolix.sousoustore.http.params.OrderPayendHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DingDanUtils;
import com.prirolix.sousoustore.util.phoneclass.PayResult;
import com.prirolix.sousoustore.util.phoneclass.SignUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request built here is given this activity, and handleResult dispatches the replies by
 * RequestCode; the activity is also the single click listener for the screen.
 */
public class OrderCancellationActivity extends BaseNewSuperActivity {
	private ImageView back_img;
	private TextView title_tv, tv_right;
	private CircleImageView quavanor_driver_by_public_heaader;
	private TextView quavanor_driver_by_public_name;
	private TextView quavanor_driver_by_public_info;
	private RatingBar quavanor_driver_by_public_star, quavanor_driver_evaluate_star;
	private ImageView quavanor_driver_by_public_phone;
	private TextView order_receiving_time_tv;
	private TextView order_receiving_time_always_tv;
	private ImageView background_order_status_img,background_order_status_image;
	/**
	 * Set first from the intent, then overwritten by the order_payend reply (5 or 6), by
	 * completedOrder ("3") and by the evaluation result ("4"); initData and parentResult both
	 * branch on it, so it must be set before either runs.
	 */
	private String status = "";// 1是订单取消前不用付款; 2 订单取消后需要付款；
								// 3是订单完成后等待评价 4是评价后 5是订单完成后余额充足（订单已完成）6是余额不足(订单已完成)
	private TextView driver_debit_time;
	private RelativeLayout cancel_rule_rl;// 查看取消的规则
	private LinearLayout need_pay_ll;// 取消规则view可以隐藏
	private LinearLayout no_need_pay_ll;// 查看取消的规则
    //支付宝需要需要的参数
    private final static int SDK_PAY_FLAG = 1;
    private final static int SDK_CHECK_FLAG = 2;

    /**
     * Filled from the order_pay reply for modes 2 and 5, before getOrderInfo embeds it as
     * notify_url.
     */
    private String aliPaynotify_url;


    //微信
    private IWXAPI api;

    /**
     * Intent extra used only as a fallback; every request prefers infoEntity's order ID when that
     * is non-empty.
     */
    private String order_id;
    /**
     * "0" loads through order_payend and "1" through the status detail; it also decides where
     * completedOrder goes. Any other value loads nothing.
     */
    private String type = "";
    /**
     * Set only by the order_payend reply, which is the only path where the complaint label is
     * shown; "1" makes that label open the success screen instead of the complaint form.
     */
    private String is_complaint;
    /**
     * Order number from the order_payend reply, handed to the complaint form as "order_sn".
     */
    private String order_num;
    /**
     * True from the moment a WeChat request is sent until the next onResume reads the result, so
     * each WeChat result is handled once.
     */
    private boolean isPay = false;
    private double money;

    private TextView order_receiving_after_hint_tv;
    private TextView order_receiving_aftermoney_tv;
    private RelativeLayout pay_cancel_rl;
    private RelativeLayout pay_finish_rl;//余额充足时的显示
    private LinearLayout pay_layout_show_rl;//余额充足时的显示
    private RelativeLayout pay_yue_rl;//余额支付
    private TextView pay_yue_money_tv;//提示的金额
    private ImageView pay_yue_img_right;//余额支持的状态

    /**
     * Row showing what remains to pay after the balance. The status 6 layout shows it, and the row
     * handlers and reply parsers then keep it visible for mixed modes 4 and 5 and hide it for a
     * zero balance or a single gateway.
     */
    private RelativeLayout in_addition_to_pay_rl;
    /**
     * Holds either the full fee or the fee minus the balance, depending on which handler wrote it
     * last.
     */
    private TextView in_addition_to_pay_money_tv;

    private RelativeLayout pay_wx_rl;//微信支付
    private ImageView pay_wx_img_right;//微信支付状态

    private RelativeLayout pay_zhifubao_rl;//支付宝支付
    private ImageView pay_zhifubao_img_right;//支付宝支付状态

    /**
     * Its enabled state and background are set by setRightImage; a tap posts order_new_pay with
     * the current pay_status.
     */
    private TextView confirm_pay_tv;//确认支付


    private LinearLayout evaluate_ll;//中间的布局
    private TextView order_after_money_tv;//订单的总金额
    private TextView order_receiving_befor_evaluate_time_tv;//评价前时长
    private TextView order_receiving_befor_evaluate_alwaystime_tv;//评价前的服务用时
    private RelativeLayout pay_finish_befor_evaluate_rl;
    private TextView go_evaluate_tv;//去评价

    private RelativeLayout pay_finish_after_evaluate_rl;
    private TextView order_receiving_after_evaluate_time_tv;//评价后时长
    private TextView order_receiving_after_evaluate_alwaystime_tv;//评价后的服务用时

    /**
     * Builds the avatar display options as a side effect of supplying the layout; both reply
     * parsers pass these options to imageLoader.displayImage.
     */
    @Override
    protected int setLayoutResouceId() {
        initConfig();
        return R.layout.order_cancellation_activity;
    }

    private void initConfig() {
        // driver_default is shown while loading, for an empty URI and on failure; images are
        // cached in memory and on disk, decoded as RGB_565 (two bytes per pixel), scaled exactly
        // and faded in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.driver_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaving for the WeChat payment screen pauses this activity, so the result is checked
        // when it resumes, but only while a WeChat request is outstanding.
        if(isPay){
            getWXErrorCode();
        }
    }

    /**
     * 接收传过来的数据
     */
    private void getIntentData() {
        //生成微信支付的对象。app_id微信的appid
        api = WXAPIFactory.createWXAPI(this, null);
        // The WeChat API is created and registered here and used only by getWxPreData, so
        // registration always happens before any payment request is sent.
        api.registerApp(Constant.APP_ID);

        // status and order_id are read before the branch because initData and the request builders
        // read them.
        status = getIntent().getStringExtra("status");
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        // Type "0" asks the server to settle the order with coupon id 0, and its reply decides
        // between status 5 and 6. Type "1" draws the intent's status at once, then fetches details
        // to fill in the texts.
        if ("0".equals(type)) {
            order_payend(0);
        } else if ("1".equals(type)) {
            initData();
            getInfo();
        }
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        // Read here as well because the complaint label is set up before getIntentData runs.
        type = getIntent().getStringExtra("type");
        // The grey complaint label appears only for type "0", the path whose reply sets
        // is_complaint.
        if ("0".equals(type)) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText("投诉");
            tv_right.setTextColor(Color.parseColor("#999999"));
        } else if ("1".equals(type)) {
            tv_right.setVisibility(View.GONE);
        }
        quavanor_driver_by_public_heaader = (CircleImageView) $(R.id.quavanor_driver_by_public_heaader);
        quavanor_driver_by_public_name = (TextView) $(R.id.quavanor_driver_by_public_name);
        quavanor_driver_by_public_info = (TextView) $(R.id.quavanor_driver_by_public_info);
        quavanor_driver_by_public_star = (RatingBar) $(R.id.quavanor_driver_by_public_star);
        quavanor_driver_by_public_phone = (ImageView) $(R.id.quavanor_driver_by_public_phone);
        order_receiving_time_tv = (TextView) $(R.id.order_receiving_time_tv);
        order_receiving_time_always_tv = (TextView) $(R.id.order_receiving_time_always_tv);
        background_order_status_img = (ImageView) $(R.id.background_order_status_img);
        driver_debit_time = (TextView) $(R.id.driver_debit_time);
        cancel_rule_rl = (RelativeLayout) $(R.id.cancel_rule_rl);
        need_pay_ll = (LinearLayout) $(R.id.need_pay_ll);
        no_need_pay_ll = (LinearLayout) $(R.id.no_need_pay_ll);

        order_receiving_after_hint_tv = (TextView) $(R.id.order_receiving_after_hint_tv);
        order_receiving_aftermoney_tv = (TextView) $(R.id.order_receiving_aftermoney_tv);
        pay_cancel_rl = (RelativeLayout) $(R.id.pay_cancel_rl);
        pay_finish_rl = (RelativeLayout) $(R.id.pay_finish_rl);
        pay_layout_show_rl = (LinearLayout) $(R.id.pay_layout_show_rl);
        pay_yue_rl = (RelativeLayout) $(R.id.pay_yue_rl);
        pay_yue_money_tv= (TextView) $(R.id.pay_yue_money_tv);
        pay_yue_img_right= (ImageView) $(R.id.pay_yue_img_right);

        in_addition_to_pay_rl= (RelativeLayout) $(R.id.in_addition_to_pay_rl);
        in_addition_to_pay_money_tv= (TextView) $(R.id.in_addition_to_pay_money_tv);

        pay_wx_rl= (RelativeLayout) $(R.id.pay_wx_rl);
        pay_wx_img_right= (ImageView) $(R.id.pay_wx_img_right);

        pay_zhifubao_rl= (RelativeLayout) $(R.id.pay_zhifubao_rl);
        pay_zhifubao_img_right= (ImageView) $(R.id.pay_zhifubao_img_right);

        confirm_pay_tv= (TextView) $(R.id.confirm_pay_tv);

        evaluate_ll= (LinearLayout) $(R.id.evaluate_ll);
        order_after_money_tv= (TextView) $(R.id.order_after_money_tv);
        pay_finish_befor_evaluate_rl= (RelativeLayout) $(R.id.pay_finish_befor_evaluate_rl);
        order_receiving_befor_evaluate_time_tv= (TextView) $(R.id.order_receiving_befor_evaluate_time_tv);
        order_receiving_befor_evaluate_alwaystime_tv= (TextView) $(R.id.order_receiving_befor_evaluate_alwaystime_tv);
        go_evaluate_tv= (TextView) $(R.id.go_evaluate_tv);

        pay_finish_after_evaluate_rl= (RelativeLayout) $(R.id.pay_finish_after_evaluate_rl);
        order_receiving_after_evaluate_time_tv= (TextView) $(R.id.order_receiving_after_evaluate_time_tv);
        order_receiving_after_evaluate_alwaystime_tv= (TextView) $(R.id.order_receiving_after_evaluate_alwaystime_tv);
        quavanor_driver_evaluate_star= (RatingBar) $(R.id.quavanor_driver_evaluate_star);
        background_order_status_image= (ImageView) $(R.id.background_order_status_image);

        // Runs last because it can call initData and post requests whose parsers write to the
        // views found above.
        getIntentData();
    }

    @Override
    protected void initData() {
        // Each branch sets the title and one layout method. A status outside "1"–"6", including
        // null, leaves both as inflated. For example, status "6" sets the title to 服务完成 and calls
        // OrderFinishMoneyNoEnough.
        if ("1".equals(status)) {// 订单取消
            title_tv.setText("订单取消");
            cancelNoNeedPayShow();//取消之前不用付款
        } else if ("2".equals(status)) {
            title_tv.setText("订单取消");
            cancelNeedPayShow();//取消之后需要付款
        } else if ("3".equals(status)) {// 订单完成后等待评价
            title_tv.setText("待评价");
            NoevaluateShow();
        } else if ("4".equals(status)) {// 评价后
            title_tv.setText("服务完成");
            EvaluateShow();
        } else if ("5".equals(status)) {// 订单完成 余额充足
            title_tv.setText("服务完成");
            OrderFinishMoneyEnough();
        } else if ("6".equals(status)) {// 订单完成 余额不足
            title_tv.setText("服务完成");
            OrderFinishMoneyNoEnough();
        }
    }

    private void getInfo() {
        // Posts the status-detail request; parentResult parses the reply.
        OrderGetStatusDetailHttp getOrder_status_detail = new OrderGetStatusDetailHttp(
                "https://www.store-service.example/Frontserver/Arrival/get_status_detail", this,
                RequestCode.ORDER_GET_STATUS_DETAIL, this);
        // The same order-ID rule appears in order_payend, HttpUtilsKey and order_new_pay:
        // infoEntity's ID if non-empty, otherwise the intent value.
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            getOrder_status_detail.setOrder_id(infoEntity.getOrderID());
        } else {
            getOrder_status_detail.setOrder_id(order_id);
        }
        getOrder_status_detail.post();
    }

    /**
     * 判断是否要充值 获取的订单的详情 服务完成 订单完成
     */
    private void order_payend(int couponId) {
        // The dialog shown here is cancelled first thing in initDisposeOrderPayend.
        mDialog.show();
        OrderPayendHttp orderPayendHttp = new OrderPayendHttp(
                "https://www.store-service.example/Frontserver/Ordesend/order_payend", this, RequestCode.order_payend, this);
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            orderPayendHttp.setOrder_id(infoEntity.getOrderID());
        } else {
            orderPayendHttp.setOrder_id(getIntent().getStringExtra("order_id"));
        }
        // The coupon id is sent as a decimal string; every call in this activity passes 0.
        orderPayendHttp.setCouponid(couponId + "");
        orderPayendHttp.post();
    }

    /**
     * 取消订单取消完成 在跳转页面是 订单取消之前不需要付款
     */
    private void cancelNoNeedPayShow() {
        // All six layout methods set the same thirteen views, so switching between states never
        // leaves a view from the previous one visible. In this state only the no-fee section stays
        // visible.
        no_need_pay_ll.setVisibility(View.VISIBLE);
        pay_layout_show_rl.setVisibility(View.GONE);
        need_pay_ll.setVisibility(View.GONE);
        pay_finish_rl.setVisibility(View.GONE);
        pay_cancel_rl.setVisibility(View.GONE);
        evaluate_ll.setVisibility(View.GONE);//中间布局隐藏
        background_order_status_img.setVisibility(View.GONE);//状态的背景更改
        background_order_status_image.setVisibility(View.GONE);
        in_addition_to_pay_rl.setVisibility(View.GONE);//加付款隐藏
        pay_finish_befor_evaluate_rl.setVisibility(View.GONE);
        pay_finish_after_evaluate_rl.setVisibility(View.GONE);
        quavanor_driver_evaluate_star.setVisibility(View.GONE);
        go_evaluate_tv.setVisibility(View.GONE);

    }

    /**
     * 取消订单取消完成 在跳转页面是 订单取消之前需要付款,这里面都会有余额支付的item 右侧选中的是哪个 通过
     * pay_status 区分（1余额 2支付宝 3微信）
     */
    private void cancelNeedPayShow() {
        // Shows the payment layout with the cancellation-fee row (pay_cancel_rl) instead of
        // pay_finish_rl, plus the lower status image; parentResult then fills the fee and selects
        // balance.
        no_need_pay_ll.setVisibility(View.GONE);
        pay_layout_show_rl.setVisibility(View.VISIBLE);
        need_pay_ll.setVisibility(View.VISIBLE);
        pay_finish_rl.setVisibility(View.GONE);
        pay_cancel_rl.setVisibility(View.VISIBLE);
        evaluate_ll.setVisibility(View.GONE);//中间布局隐藏
        background_order_status_img.setVisibility(View.GONE);//状态的背景更改
        background_order_status_image.setVisibility(View.VISIBLE);
        in_addition_to_pay_rl.setVisibility(View.GONE);//加付款隐藏
        pay_finish_befor_evaluate_rl.setVisibility(View.GONE);
        pay_finish_after_evaluate_rl.setVisibility(View.GONE);
        quavanor_driver_evaluate_star.setVisibility(View.GONE);
        go_evaluate_tv.setVisibility(View.GONE);

    }

    /**
     * 订单完成后未评价的状态
     */
    private void NoevaluateShow() {
        // Shows the upper status background, the middle order summary, the pre-evaluation row and
        // the go-evaluate button; every payment view is hidden.
        no_need_pay_ll.setVisibility(View.GONE);
        pay_layout_show_rl.setVisibility(View.GONE);
        need_pay_ll.setVisibility(View.GONE);
        pay_finish_rl.setVisibility(View.GONE);
        pay_cancel_rl.setVisibility(View.GONE);
        background_order_status_image.setVisibility(View.GONE);
        background_order_status_img.setVisibility(View.VISIBLE);//状态的背景更改
        evaluate_ll.setVisibility(View.VISIBLE);//中间布局显示

        in_addition_to_pay_rl.setVisibility(View.GONE);//加付款隐藏
        pay_finish_befor_evaluate_rl.setVisibility(View.VISIBLE);
        pay_finish_after_evaluate_rl.setVisibility(View.GONE);
        quavanor_driver_evaluate_star.setVisibility(View.GONE);
        go_evaluate_tv.setVisibility(View.VISIBLE);
    }

    /**
     * 订单评价后的状态
     */
    private void EvaluateShow() {
        // Same as NoevaluateShow except that the post-evaluation row and the evaluation stars
        // replace the pre-evaluation row and the button.
        no_need_pay_ll.setVisibility(View.GONE);
        pay_layout_show_rl.setVisibility(View.GONE);
        need_pay_ll.setVisibility(View.GONE);
        pay_finish_rl.setVisibility(View.GONE);
        pay_cancel_rl.setVisibility(View.GONE);
        background_order_status_image.setVisibility(View.GONE);
        evaluate_ll.setVisibility(View.VISIBLE);//中间布局显示
        background_order_status_img.setVisibility(View.VISIBLE);//状态的背景更改
        in_addition_to_pay_rl.setVisibility(View.GONE);//加付款隐藏
        pay_finish_befor_evaluate_rl.setVisibility(View.GONE);
        pay_finish_after_evaluate_rl.setVisibility(View.VISIBLE);
        quavanor_driver_evaluate_star.setVisibility(View.VISIBLE);//打开星
        go_evaluate_tv.setVisibility(View.GONE);

    }

    /**
     * 订单完成 余额充足的状态的处理
     */
    private void OrderFinishMoneyEnough() {
        // Shows the payment layout with pay_finish_rl instead of the cancellation-fee row, and
        // keeps the extra-payment row hidden.
        no_need_pay_ll.setVisibility(View.GONE);
        pay_layout_show_rl.setVisibility(View.VISIBLE);
        need_pay_ll.setVisibility(View.VISIBLE);
        pay_finish_rl.setVisibility(View.VISIBLE);
        background_order_status_image.setVisibility(View.VISIBLE);
        pay_cancel_rl.setVisibility(View.GONE);
        background_order_status_img.setVisibility(View.GONE);//状态的背景更改
        evaluate_ll.setVisibility(View.GONE);//中间布局隐藏
        in_addition_to_pay_rl.setVisibility(View.GONE);//加付款隐藏
        pay_finish_befor_evaluate_rl.setVisibility(View.GONE);
        pay_finish_after_evaluate_rl.setVisibility(View.GONE);
        quavanor_driver_evaluate_star.setVisibility(View.GONE);
        go_evaluate_tv.setVisibility(View.GONE);
    }

    /**
     * 订单完成 余额不足的状态的处理
     */
    private void OrderFinishMoneyNoEnough() {
        // Differs from OrderFinishMoneyEnough only in showing the extra-payment row; the reply
        // parsers hide it again when the balance is zero.
        no_need_pay_ll.setVisibility(View.GONE);
        pay_layout_show_rl.setVisibility(View.VISIBLE);
        need_pay_ll.setVisibility(View.VISIBLE);
        pay_finish_rl.setVisibility(View.VISIBLE);
        background_order_status_image.setVisibility(View.VISIBLE);
        pay_cancel_rl.setVisibility(View.GONE);
        background_order_status_img.setVisibility(View.GONE);//状态的背景更改
        evaluate_ll.setVisibility(View.GONE);//中间布局隐藏

        in_addition_to_pay_rl.setVisibility(View.VISIBLE);//加付款显示
        pay_finish_befor_evaluate_rl.setVisibility(View.GONE);
        pay_finish_after_evaluate_rl.setVisibility(View.GONE);
        quavanor_driver_evaluate_star.setVisibility(View.GONE);
        go_evaluate_tv.setVisibility(View.GONE);

    }

    /**
     * 设置支付选中的label切换样式
     * 支付的状态(1余额 2支付宝 3微信 4余额微信 5余额支付宝)
     */
    private void setRightImage(String pay_status,boolean enabled) {
        // Modes 4 and 5 light the balance icon together with one gateway icon. Any other string
        // changes no icon and no enabled state, but the background below is still applied.
        if ("1".equals(pay_status)) {
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enabled);
        } else if("3".equals(pay_status)){
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_noselect);
            pay_wx_img_right.setBackgroundResource(R.drawable.select_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enabled);
        } else if("2".equals(pay_status)){
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_noselect);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.select_pay);
            confirm_pay_tv.setEnabled(enabled);
        }else if("4".equals(pay_status)){
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.select_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enabled);
        }else if("5".equals(pay_status)){
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.select_pay);
            confirm_pay_tv.setEnabled(enabled);
        }
        // Every call in this activity passes true, so the confirm button always ends up enabled
        // with the click_solid_true background.
        if(enabled){
            confirm_pay_tv.setBackgroundResource(R.drawable.click_solid_true);
        }else{
            confirm_pay_tv.setBackgroundResource(R.drawable.click_solid_false);
        }
    }

    /**
     * 微信支付完成之后的回调方法
     */

    private void getWXErrorCode(){
        // The stored code decides the outcome: "0" completes the order, "-1" shows a failure toast
        // and "-2" a cancel toast; any other code shows nothing.
        String isSuccess=infoEntity.getWXErrCode();
        if(isSuccess.equals("0")){
            completedOrder();
        }else if(isSuccess.equals("-1")){
            cToast.toastShow(this,"支付失败");
        }else if(isSuccess.equals("-2")){
            cToast.toastShow(this,"用户取消");
        }
        // Resetting to "1" (which matches none of the three cases) and clearing isPay stops a
        // later resume from replaying the same result.
        infoEntity.setWXErrCode("1");
        isPay=false;
    }

    @Override
    protected void initListener() {
        // Rows disabled with setEnabled(false) in clickBalance stop receiving these clicks until
        // re-enabled.
        back_img.setOnClickListener(this);
        quavanor_driver_by_public_phone.setOnClickListener(this);
        cancel_rule_rl.setOnClickListener(this);
        pay_cancel_rl.setOnClickListener(this);

        //支付的
        pay_yue_rl.setOnClickListener(this);
        pay_wx_rl.setOnClickListener(this);
        pay_zhifubao_rl.setOnClickListener(this);
        confirm_pay_tv.setOnClickListener(this);
        go_evaluate_tv.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The mode sent is whatever pay_status holds at the moment of the tap.
            case R.id.confirm_pay_tv://确认支付
                order_new_pay();
                break;
            case R.id.go_evaluate_tv://去评价
                // Request code 2 is what onActivityResult matches. The driver name, item and
                // avatar come from parentResult, and driver_id from either reply.
                Intent intent2 = new Intent(context, EvaluateActivity.class);
                intent2.putExtra("driver_name", personal);
                intent2.putExtra("driver_item", driver_item);
                intent2.putExtra("driver_avatar", avatar);
                intent2.putExtra("driver_id", driver_id);
                startActivityForResult(intent2, 2);
                break;
            case R.id.pay_wx_rl://微信支付
                clickWx();
                break;
            case R.id.pay_yue_rl://余额支付
                clickBalance();
                break;
            case R.id.pay_zhifubao_rl://支付宝支付
                clickAlipay();
                break;
            case R.id.quavanor_driver_by_public_phone:
                HttpUtilsKey();
                break;
            case R.id.tv_right:
                // is_complaint is null until the order_payend reply sets it, so before that the
                // complaint form opens.
                if ("1".equals(is_complaint)) {
                    Intent intent = new Intent(this, ComplaintsSuccessfullyActivity.class);
                            startActivity(intent);
                } else {
                    Intent complaint_activity = new Intent(this, ComplaintActivity.class);
                    complaint_activity.putExtra("fans_id", infoEntity.getFinsID());
                    complaint_activity.putExtra("order_sn", order_num);
                    complaint_activity.putExtra("driver_id", driver_id);
                    // The form is always opened with status "1" from here.
                    complaint_activity.putExtra("status", "1");
                    startActivity(complaint_activity);
                }
                break;
        }

    }

    /**
     * 拨打电话
     */
    private void HttpUtilsKey() {
        // When the network-call flag is "1", the server is asked to connect the driver's mobile
        // with the user's phone, using the order ID as the call flag. Otherwise the driver's
        // number is dialled directly. mobile stays "" until a reply fills it.
        if ("1".equals(guideEntity.getIsNetworkPhone())) {
            PhoneHttp phoneHttp = new PhoneHttp("https://www.store-service.example/Frontserver/order/call_phone", this,
                    RequestCode.Phone, this);
            phoneHttp.setEmployeephone(mobile);
            phoneHttp.setCustomerphone(infoEntity.getUserPhone());
            if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
                phoneHttp.setCALLFLAGS(infoEntity.getOrderID());
            } else {
                phoneHttp.setCALLFLAGS(order_id);
            }
            phoneHttp.post();
            // The same message also appears when the call_phone reply arrives in handleResult, so
            // it can show twice.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT).show();
                }
            }, 4000);
        } else {
            DataUtils.CallPhone(context, mobile);
        }
    }

    //点击就行余额支付
    private boolean yueFlag=true;//默认选择的是余额
    /**
     * yueFlag is true while balance is part of the selected mode (1, 4 or 5). account_price and
     * real_fee start as "", so every payment-row handler returns early until a reply fills both.
     */
    private void clickBalance(){
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        // Both amounts must parse as numbers; they come straight from the server strings.
        double money=Double.parseDouble(real_fee);
        double yue=Double.parseDouble(account_price);
        // When the balance covers the fee, balance and gateway exclude each other: 1→3, 3→1, 2→1,
        // 4→3, 5→2. Example: real_fee "20", account_price "50", pay_status 1 → pay_status 3 with
        // the WeChat icon lit.
        if((money)<=(yue)){//余额充足
            if(pay_status == 1){
                pay_status = 3;
                setRightImage("3",true);
            }else if(pay_status == 3){
                pay_status = 1;
                setRightImage("1",true);
            }else if(pay_status == 2){
                pay_status = 1;
                setRightImage("1",true);
            }else if(pay_status == 4){
                pay_status = 3;
                setRightImage("3",true);
            }else if(pay_status == 5){
                pay_status = 2;
                setRightImage("2",true);
            }
            // Removing the balance enables the gateway rows; selecting it again disables them, so
            // gateway taps are ignored while balance alone pays.
            if (yueFlag) {
                yueFlag = false;
                pay_wx_rl.setEnabled(true);
                pay_zhifubao_rl.setEnabled(true);
            } else {
                yueFlag = true;
                pay_wx_rl.setEnabled(false);
                pay_zhifubao_rl.setEnabled(false);
            }
        }else{
            // With a zero balance the balance cannot be added: modes 2 and 3 are redrawn
            // unchanged, modes 1, 4 and 5 change nothing, and yueFlag is left as it is.
            if(yue==0){
                /**
                 * 当且仅当余额等于0的时候，显示
                 */
                in_addition_to_pay_rl.setVisibility(View.GONE);
                if(pay_status == 3){
                    //加一个 的控件的显示
                    pay_status = 3;
                    setRightImage("3",true);
                }else if(pay_status == 2){
                    //加一个选择支付框框的显示
                    pay_status = 2;
                    setRightImage("2",true);
                }
            }else{
                // With a partial balance the tap adds the balance to the chosen gateway or removes
                // it: 3↔4 and 2↔5, with the extra row shown only for 4 and 5. Mode 1 is not
                // changed here.
                if(pay_status == 3){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 4;
                    setRightImage("4",true);
                }else if(pay_status == 2){
                    //加一个选择支付框框的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 5;
                    setRightImage("5",true);
                }else if(pay_status == 4){
                    //加一个选择支付框框的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 3;
                    setRightImage("3",true);
                }else if(pay_status == 5){
                    //加一个选择支付框框的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 2;
                    setRightImage("2",true);
                }
                // Removing the balance shows the full fee; adding it shows the remainder.
                if (yueFlag) {
                    yueFlag = false;
                    in_addition_to_pay_money_tv.setText(real_fee);
                } else {
                    yueFlag = true;
                    // Example: real_fee "25.5", account_price "10" → 15.5 formatted with "#.00" →
                    // "15.50".
                    DecimalFormat fnum  =   new  DecimalFormat("#.00");
                    String dd=fnum.format(Double.parseDouble(real_fee)-Double.parseDouble(account_price));
                    in_addition_to_pay_money_tv.setText(dd+"");
                }
            }
        }
    }
    /**
     * 支付完成之后的跳转（支付宝微信的支付）
     */
    private void completedOrder(){
        // Type "0" closes this screen and opens the order details with an empty extras bundle.
        // Type "1" redraws as awaiting evaluation and fetches the details again. Any other type
        // does nothing.
        if ("0".equals(type)) {
            finish();
            Intent intent = new Intent();
            intent.setClass(this, OrderDetailsActivity.class);
            intent.putExtras(new Bundle());
            startActivity(intent);
        } else if ("1".equals(type)) {
            // Status has to change before initData and getInfo, because both branch on it.
            status="3";
            initData();
            getInfo();
        }
    }
    //点击就行微信支付
    private void clickWx(){
        // Unlike clickBalance, this handler never changes yueFlag.
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        double money=Double.parseDouble(real_fee);
        double yue=Double.parseDouble(account_price);
        // When the balance covers the fee, the tap only acts after balance has been deselected:
        // 2→3, while 1 and 3 are just redrawn. With balance selected nothing happens.
        if((money)<=(yue)){//余额充足
            if(!yueFlag){
                if(pay_status == 1){
                    //更改右侧的图标
                    pay_status = 1;
                    setRightImage("1",true);
                }else if(pay_status == 2){
                    pay_status = 3;
                    setRightImage("3",true);
                }else if(pay_status == 3){
                    //更改右侧的图标
                    pay_status = 3;
                    setRightImage("3",true);
                }
            }
        }else{
            // A zero balance always means WeChat alone, with no extra row.
            if(yue==0){
                /**
                 * 当且仅当余额等于0的时候，显示
                 */
                in_addition_to_pay_rl.setVisibility(View.GONE);
                pay_status = 3;
                setRightImage("3",true);
            }else{
                // A partial balance keeps its place: modes 1, 4 and 5 become 4 with the extra row,
                // and modes 2 and 3 become 3 without it. The extra amount text is left as last
                // written.
                if(pay_status == 1){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 4;
                    setRightImage("4",true);
                }else if(pay_status == 3){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 3;
                    setRightImage("3",true);
                }else if(pay_status == 2){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 3;
                    setRightImage("3",true);
                }else if(pay_status == 4){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 4;
                    setRightImage("4",true);
                }else if(pay_status == 5){
                    //相当于 选中了支付宝
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 4;
                    setRightImage("4",true);
                }
            }
        }
    }
    //点击就行支付宝支付
    private void clickAlipay(){
        // Mirror of clickWx for Alipay, and likewise leaves yueFlag unchanged.
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        double money=Double.parseDouble(real_fee);
        double yue=Double.parseDouble(account_price);
        // When the balance covers the fee and balance is deselected, 3→2, while 1 and 2 are
        // redrawn.
        if((money)<=(yue)){//余额充足
            if(!yueFlag){
                if(pay_status == 1){
                    //更改右侧的图标
                    pay_status = 1;
                    setRightImage("1",true);
                }else if(pay_status == 3){
                    pay_status = 2;
                    setRightImage("2",true);
                }else if(pay_status == 2){
                    //更改右侧的图标
                    pay_status = 2;
                    setRightImage("2",true);
                }
            }
        }else{
            if(yue==0){
                /**
                 * 当且仅当余额等于0的时候，显示
                 */
                in_addition_to_pay_rl.setVisibility(View.GONE);
                pay_status = 2;
                setRightImage("2",true);
            }else{
                // A partial balance: modes 1, 4 and 5 become 5 with the extra row, and modes 2 and
                // 3 become 2 without it.
                if(pay_status == 1){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 5;
                    setRightImage("5",true);
                }else if(pay_status == 3){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 2;
                    setRightImage("2",true);
                }else if(pay_status == 2){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status = 2;
                    setRightImage("2",true);
                }else if(pay_status == 4){
                    //加一个 的控件的显示
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 5;
                    setRightImage("5",true);
                }else if(pay_status == 5){
                    //相当于 选中了支付宝
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status = 5;
                    setRightImage("5",true);
                }
            }
        }
    }

    @Override
    protected void processLogic() {


    }

    /**
     * 接收准备的上一个页面传过来的数据
     * 字段 数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the evaluation screen started from go_evaluate_tv; the block runs
        // whatever the resultCode is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if ("1".equals(type)) {
                status = "4";
                initData();
                getInfo();
            }
            // The popup is shown for both types, after any redraw.
            DingDanUtils utils=new DingDanUtils(this);
            utils.initPopupWind();
        }
    }

    ////////-=------==========-=-=-=-支付宝支付==========-=-

    /**
     * 拿到支付宝的字段信息然后进行支付宝的支付
     */
    private void getAlipayData(String price) {
        // Cancels the dialog shown by order_new_pay before the Alipay screen takes over.
        mDialog.cancel();
        String orderInfo = getOrderInfo("订单支付", "示例商店的充值金额", "" + price);/* 商品的描述 */

        /**
         * 特别注意，这里的签名逻辑需要放在服务端，切勿将私钥泄露在代码中！
         */
        String sign = sign(orderInfo);
        // UTF-8 is a charset every Java platform must support, so the catch is not reached in
        // practice.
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
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        // The final string is the order info followed by &sign="<encoded>"&sign_type="RSA".
        // PayTask.pay blocks until the user leaves the Alipay screen, so it runs on a new thread,
        // and the result is posted to mHandler to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderCancellationActivity.this);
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
     *
     * @param content 待签名订单信息
     */
    public String sign(String content) {
        // private_key is null until an order_pay reply for mode 2 or 5 sets it, so signing has to
        // follow that reply.
        return SignUtils.sign(content, private_key);
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    @SuppressWarnings("WeakerAccess")
    public String getSignType() {
        // Appended after the signature, in the quoted key="value" form used by getOrderInfo.
        return "sign_type=\"RSA\"";
    }

    /**
     * Handler 支付宝回调的处理
     */
    private Handler mHandler = new Handler() {
        // mHandler is created when the activity is constructed on the main thread, so this runs on
        // the main thread and may touch views and call completedOrder.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult splits the raw string from PayTask into the result and status
                    // fields read below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    // Only status "9000" reaches completedOrder; every other status just shows a
                    // toast and leaves the payment layout as it is.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        completedOrder();
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderCancellationActivity.this, "支付成功",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(OrderCancellationActivity.this,
                                    "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(OrderCancellationActivity.this,
                                    "用户取消", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(OrderCancellationActivity.this,
                                    "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                // Shows whatever object the message carries.
                case SDK_CHECK_FLAG: {
                    Toast.makeText(OrderCancellationActivity.this,
                            "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 支付宝支付需要页面参数
     */
    private String account_price = "", real_fee = "",personal="",avatar="",
            driver_item="",driver_id="";
    /**
     * Order number from the order_pay reply (modes 2, 3 and 5); getOrderInfo sends it as
     * out_trade_no.
     */
    private String order_sn ;
    /**
     * Partner ID from the order_pay reply, sent as "partner".
     */
    private String pid;
    // 商户收款账号（支付宝账号）
    private String seller_id;
    // 商户私钥，pkcs8格式
    private String private_key;

    /**
     * create the order info. 创建订单信息
     */
    public String getOrderInfo(String subject, String body, String price) {
        // 签约合作者身份ID
        String orderInfo = "partner=" + "\"" + pid + "\"";

        // 签约卖家支付宝账号
        orderInfo += "&seller_id=" + "\"" + seller_id + "\"";

        // 商户网站唯一订单号
        orderInfo += "&out_trade_no=" + "\"" + order_sn + "\"";

        // 商品名称
        orderInfo += "&subject=" + "\"" + subject + "\"";

        // 商品详情
        orderInfo += "&body=" + "\"" + body + "\"";

        // 商品金额
        orderInfo += "&total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径
        orderInfo += "&notify_url=" + "\"" + aliPaynotify_url + "\"";

        // 服务接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";

        // 参数编码， 固定值
        orderInfo += "&_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间
        // 默认30分钟，一旦超时，该笔交易就会自动被关闭。
        // 取值范围：1m～15d。
        // m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
        // 该参数数值不接受小数点，如1.5h，可转换为90m。
        orderInfo += "&it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Each value is wrapped in double quotes and joined with & without escaping. Unset fields
        // appear as the text null. Example: price "12.50" gives
        // ...&total_fee="12.50"&notify_url="..."&...
        return orderInfo;
    }

    /////////////-==================支付的联网请求===========

    /**
     * 支付的状态(1余额 2支付宝 3微信 4余额微信 5余额支付宝)
     */
    private int pay_status=1;
    /**
     * pay_status (1 balance, 2 Alipay, 3 WeChat, 4 balance+WeChat, 5 balance+Alipay) is sent as a
     * string. initDisposeOrderPay reads pay_status again when the reply arrives, so a row tap in
     * between changes which branch runs. The dialog is cancelled by handleFailure, by a mode-1
     * success, by getAlipayData or by getWxPreData.
     */
    private void order_new_pay(){
        mDialog.show();
        OrderPayHttp order_pay_http=new OrderPayHttp("https://www.store-service.example/Frontserver/ordpay/order_pay",this,RequestCode.order_pay,this);
        if(!TextUtils.isEmpty(infoEntity.getOrderID())){
            order_pay_http.setOrder_id(infoEntity.getOrderID());
        }else{
            order_pay_http.setOrder_id(order_id);
        }
        order_pay_http.setPayMode(pay_status+"");
        order_pay_http.post();
    }

    /**
     * 请求微信的客户端返回支付的confirm页面
     */
    private void getWxPreData(final JSONObject json) {
        // Every key is required; a missing one throws before sendReq, so isPay stays false, no
        // result is checked on resume, and the dialog stays open.
        try {
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            api.sendReq(req);
            // Set only after the request is handed to WeChat, so onResume checks only when a
            // payment screen was really opened.
            isPay=true;
            mDialog.cancel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String data, RequestCode requestCode) {
        // Only an order_pay failure closes the dialog; other failures leave the screen unchanged.
        if(RequestCode.order_pay.equals(requestCode)){
            if(mDialog!=null){
                mDialog.cancel();
            }
        }
    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {
        // Each RequestCode maps to one parser; any other code is ignored.
        if (RequestCode.ORDER_GET_STATUS_DETAIL.equals(requestCode)) {
            parentResult(data);
        } else if(RequestCode.order_pay.equals(requestCode)){
            initDisposeOrderPay(data);
        }else if(RequestCode.Phone.equals(requestCode)){
            // A successful call_phone reply shows the same message as the delayed toast in
            // HttpUtilsKey.
            Toast.makeText(context, "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT).show();
        }else if(RequestCode.order_payend.equals(requestCode)){
            initDisposeOrderPayend(data);
        }

    }

    /**
     * Driver phone, from "mobile" in the order_payend reply or "driver_mobile" in the status
     * detail; optString makes it "" when absent.
     */
    private String mobile="";
    /**
     * Most keys are read with getString or getInt, so one missing key throws JSONException and
     * skips everything after it, including the status change and the redraw. When rt is not "1",
     * only "error" is read.
     */
    private void initDisposeOrderPayend(String data) {
        Logger.json(data);
        mDialog.cancel();
        try {
            JSONObject json=new JSONObject(data);
            if(json.getString("rt").equals("1")){
                JSONObject jsonObject=json.getJSONObject("data");
                String out_trade_no=jsonObject.getString("out_trade_no");
                String aliurl=jsonObject.getString("notify_url");
                String trade_type=jsonObject.getString("trade_type");
                String total_fee=jsonObject.getString("real_total_fee");
                String total_fee_real=jsonObject.getString("total_fee_real");
                real_fee=jsonObject.getString("must_price_real");
                mobile=jsonObject.optString("mobile");
                int pay_mode=jsonObject.getInt("paytype");
                driver_id=jsonObject.getString("driver_id");
                String over_price=jsonObject.getString("over_price");
                String errands_price_real=jsonObject.getString("errands_price_real");
                account_price=jsonObject.getString("account_price");

                String mileage=jsonObject.getString("ddistancekm");

                String use_time=jsonObject.getString("costtimemin");
                is_complaint=jsonObject.getString("is_complaint");
                String name=jsonObject.getString("name");
                String score=jsonObject.getInt("score")+"";
                order_num=jsonObject.getString("order_num");
                String company_name=jsonObject.optString("company_name");
                // paytype 0 means status 5 and 1 means status 6; any other value keeps the
                // intent's status.
                if(pay_mode==0){
                    //==="余额充足（订单已完成）";
                    status="5";
                }else if(pay_mode==1){
                    //"余额不足(订单已完成)";
                    status="6";
                }
                // initData runs before the texts are filled, so the visible section matches the
                // new status when the texts land in it.
                initData();
                infoEntity.setPtype(pay_mode+"");

                String item=jsonObject.optString("item");
                double real_fee_money=Double.parseDouble(real_fee);
                DecimalFormat decimalformat2 = new DecimalFormat("######0.00");
                decimalformat2.format(real_fee_money);
                avatar=jsonObject.getString("avatar");
                String link_tel=jsonObject.optString("link_tel");
                // An empty avatar URL is skipped, leaving the image view as it was.
                if(!TextUtils.isEmpty(avatar)){
                    imageLoader.displayImage(avatar,quavanor_driver_by_public_heaader,options);
                }
                quavanor_driver_by_public_name.setText(name);
                quavanor_driver_by_public_info.setText(item);
                // The integer score goes through a string to a float rating: 4 → "4" → 4.0f.
                quavanor_driver_by_public_star.setRating(Float.parseFloat(""+score));

                // Status 5 always starts with balance selected, and yueFlag true to match.
                if("5".equals(status)){
                    /**
                     * 订单完成，余额充足，默认选择余额状态
                     */
                    yueFlag=true;
                    pay_status=1;
                    setRightImage("1",true);
                    order_receiving_after_hint_tv.setText("服务已完成，订单共计");
                    order_receiving_aftermoney_tv.setText(real_fee);
                    order_receiving_time_tv.setText("服务："+item);
                    order_receiving_time_always_tv.setText("用时："+use_time+"分钟");
                    pay_yue_money_tv.setText("（可用余额"+account_price+"元）");
                }else if("6".equals(status)){
                    // Example: real_fee "30", account_price "12.5" → not covered, balance non-zero
                    // → pay_status 4 and extra amount 17.5.
                    if(!TextUtils.isEmpty(account_price)&&!TextUtils.isEmpty(real_fee)) {
                        double money = Double.parseDouble(real_fee);
                        double yue = Double.parseDouble(account_price);
                        if ((money) <= (yue)) {//余额充足
                        } else {//余额不证
                            //初始化的时候 另外充值的钱
                            if (yue == 0) {
                                /**
                                 * 当且仅当余额等于0的时候，显示
                                 */
                                /**
                                 * 支付微信
                                 */
                                yueFlag = false;
                                // A zero balance defaults to WeChat alone on this path;
                                // parentResult picks Alipay in the same case.
                                pay_status = 3;
                                setRightImage("3", true);
                                in_addition_to_pay_rl.setVisibility(View.GONE);
                            } else {
                                /**
                                 * 默认选中的是余额充足按钮
                                 */
                                yueFlag = true;
                                pay_status = 4;
                                setRightImage("4", true);
                                if (!TextUtils.isEmpty(real_fee) && !TextUtils.isEmpty(account_price)) {
                                    double f1 = Double.parseDouble(real_fee) - Double.parseDouble(account_price);
                                    // BigDecimal of the double difference, set to scale 2 with
                                    // rounding mode 4 (ROUND_HALF_UP), then back to double, so
                                    // 17.5 prints as "17.5".
                                    BigDecimal bg = new BigDecimal(f1);
                                    double f2 = bg.setScale(2, 4).doubleValue();
                                    in_addition_to_pay_money_tv.setText(f2 + "");
                                }

                            }
                        }
                    }
                    order_receiving_after_hint_tv.setText("服务已完成，订单共计");
                    order_receiving_aftermoney_tv.setText(real_fee);
                    order_receiving_time_tv.setText("服务："+item);
                    order_receiving_time_always_tv.setText("用时："+use_time+"分钟");
                    pay_yue_money_tv.setText("（可用余额"+account_price+"元）");
                    // Written again whenever both amounts are present, replacing the value above;
                    // with a zero balance it equals the full fee.
                    if (!TextUtils.isEmpty(real_fee) && !TextUtils.isEmpty(account_price)) {
                        double f1 = Double.parseDouble(real_fee) - Double.parseDouble(account_price);
                        BigDecimal bg = new BigDecimal(f1);
                        double f2 = bg.setScale(2, 4).doubleValue();
                        in_addition_to_pay_money_tv.setText(f2+"");
                    }
                }
                // Stores the latest balance on infoEntity.
                infoEntity.setAccount_price(account_price);
            }
            String error_code=json.getString("error");
            if(error_code.equals("1117")){

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<HashMap<String,String>> mList;
    /**
     * optString turns a missing key into "", so absent fields show as empty text rather than
     * stopping the parse. The values are also copied into one HashMap that is added to mList.
     */
    private void parentResult(String data){
        mList=new ArrayList<HashMap<String,String>>();
        try {
            HashMap<String,String> mHashMap=new HashMap<String,String>();
            JSONObject json=new JSONObject(data);
            // optJSONObject returns null when "data" is missing or is not an object.
            JSONObject jsonObject=json.optJSONObject("data");
            account_price=jsonObject.optString("account_price");
            real_fee=jsonObject.optString("real_fee");
            String mileage=jsonObject.optString("mileage");
            String use_time=jsonObject.optString("use_time");
            String brand=jsonObject.optString("brand");
            String model=jsonObject.optString("model");
            String color=jsonObject.optString("color");
            String car_num=jsonObject.optString("car_num");
            personal=jsonObject.optString("personal");
            String debit_money=jsonObject.optString("debit_money");
            String debit_time=jsonObject.optString("debit_time");
            avatar=jsonObject.optString("avatar");
            String driver_score=jsonObject.optString("driver_score");
            String score=jsonObject.optString("score");
            driver_id=jsonObject.optString("driver_id");
            driver_item=jsonObject.optString("item");
            mobile=jsonObject.optString("driver_mobile");
            mHashMap.put("account_price",account_price);
            mHashMap.put("real_fee",real_fee);
            mHashMap.put("mileage",mileage);
            mHashMap.put("use_time",use_time);
            mHashMap.put("brand",brand);
            mHashMap.put("model",model);
            mHashMap.put("color",color);
            mHashMap.put("car_num",car_num);
            mHashMap.put("personal",personal);
            mHashMap.put("debit_money",debit_money);
            mHashMap.put("debit_time",debit_time);
            mHashMap.put("avatar",avatar);
            mHashMap.put("driver_score",driver_score);
            mHashMap.put("score",score);
            mHashMap.put("driver_id",driver_id);
            mHashMap.put("driver_item",driver_item);
            mHashMap.put("driver_mobile",mobile);
            // The avatar is passed to the image loader even when empty; the options then show
            // driver_default.
            imageLoader.displayImage(avatar,quavanor_driver_by_public_heaader,options);
            // Example: personal "王", car_num "A123" → "王.A123".
            quavanor_driver_by_public_name.setText(personal+"."+""+car_num);
            quavanor_driver_by_public_info.setText(color+"."+model);
            quavanor_driver_by_public_star.setRating(Float.parseFloat(""+driver_score));
            // Each status fills only the texts in the section that initData made visible for it.
            if("1".equals(status)){
                driver_debit_time.setText("司机接单后"+debit_time+"分钟内免费");
            }else if("2".equals(status)){
                // Shows the cancellation fee (debit_money) and selects balance; the row handlers
                // still compare real_fee with account_price.
                order_receiving_after_hint_tv.setText("司机接单后"+debit_time+"分钟内免费");
                order_receiving_aftermoney_tv.setText(debit_money);
                pay_yue_money_tv.setText("（可用余额"+account_price+"元）");
                yueFlag=true;
                pay_status=1;
                setRightImage("1",true);
            }else if("3".equals(status)){
                order_after_money_tv.setText(real_fee);
                order_receiving_befor_evaluate_time_tv.setText("时长费（"+debit_time+"分钟)");
                order_receiving_befor_evaluate_alwaystime_tv.setText("用时："+use_time+"分钟");
            }else if("4".equals(status)){
                order_after_money_tv.setText(real_fee);
                order_receiving_after_evaluate_time_tv.setText("时长费（"+debit_time+"分钟)");
                order_receiving_after_evaluate_alwaystime_tv.setText("用时："+use_time+"分钟");
                // The order's own score fills the evaluation stars, separate from driver_score
                // above.
                quavanor_driver_evaluate_star.setRating(Float.parseFloat(""+score));
            }else if("5".equals(status)){
                /**
                 * 订单完成，余额充足，默认选择余额状态
                 */
                yueFlag=true;
                pay_status=1;
                setRightImage("1",true);
                order_receiving_after_hint_tv.setText("服务已完成，订单共计");
                order_receiving_aftermoney_tv.setText(real_fee);
                order_receiving_time_tv.setText("时长费（"+debit_time+"分钟)");
                order_receiving_time_always_tv.setText("用时："+use_time+"分钟");
                pay_yue_money_tv.setText("（可用余额"+account_price+"元）");
            }else if("6".equals(status)){
                if(!TextUtils.isEmpty(account_price)&&!TextUtils.isEmpty(real_fee)) {
                    double money = Double.parseDouble(real_fee);
                    double yue = Double.parseDouble(account_price);
                    if ((money) <= (yue)) {//余额充足
                    } else {//余额不证
                        //初始化的时候 另外充值的钱
                        if (yue == 0) {
                            /**
                             * 当且仅当余额等于0的时候，显示
                             */
                            /**
                             * 支付宝
                             */
                            yueFlag = false;
                            // A zero balance defaults to Alipay alone on this path;
                            // initDisposeOrderPayend picks WeChat in the same case.
                            pay_status = 2;
                            setRightImage("2", true);
                            in_addition_to_pay_rl.setVisibility(View.GONE);
                        } else {
                            /**
                             * 默认选中的是余额充足按钮
                             */
                            yueFlag = true;
                            pay_status = 4;
                            setRightImage("4", true);
                        }
                    }
                }
                order_receiving_after_hint_tv.setText("服务已完成，订单共计");
                order_receiving_aftermoney_tv.setText(real_fee);
                order_receiving_time_tv.setText("时长费（"+debit_time+"分钟)");
                order_receiving_time_always_tv.setText("用时："+use_time+"分钟");
                pay_yue_money_tv.setText("（可用余额"+account_price+"元）");
                // Written whenever both amounts are present, whatever branch ran above; it uses
                // the same half-up rounding to two places as initDisposeOrderPayend.
                if (!TextUtils.isEmpty(real_fee) && !TextUtils.isEmpty(account_price)) {
                    double f1 = Double.parseDouble(real_fee) - Double.parseDouble(account_price);
                    BigDecimal bg = new BigDecimal(f1);
                    double f2 = bg.setScale(2, 4).doubleValue();
                    in_addition_to_pay_money_tv.setText(f2+"");
                }
            }
            mList.add(mHashMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Acts only when rt is "1", and branches on pay_status as it is when the reply arrives.
     */
    private void initDisposeOrderPay(String data) {
        try {
            JSONObject json=new JSONObject(data);
            if(json.getString("rt").equals("1")){
                // Balance payment needs no gateway, so the order completes as soon as the server
                // confirms it.
                if(1==pay_status){
                    completedOrder();
                    mDialog.cancel();
                    cToast.toastShow(this,"支付完成！");
                }
                // Still read after a mode-1 completion; if "data" is missing, the JSONException is
                // caught once completedOrder has already run.
                JSONObject jsonObject=json.getJSONObject("data");
                if(2==pay_status){
                    Double order_amount = jsonObject.getDouble("amount");
                    aliPaynotify_url =jsonObject.getString("notify_url");
                    order_sn=jsonObject.getString("order_sn");
                    pid=jsonObject.getString("pid");
                    private_key=jsonObject.getString("private_key");
                    seller_id=jsonObject.getString("seller_id");
                    // Example: 7.5 → "7.50" and 0.5 → "0.50", because the pattern keeps at least
                    // one integer digit and exactly two decimals.
                    DecimalFormat decimalformat2 = new DecimalFormat("######0.00");
                    getAlipayData(decimalformat2.format(order_amount));
                }else if(3==pay_status){
                    // Only mode 3 stores order_sn; mode 4 sends the WeChat request without
                    // updating it.
                    order_sn = jsonObject.getString("order_sn");
                    getWxPreData(jsonObject);
                }else if(4==pay_status){
                    getWxPreData(jsonObject);
                }else if(5==pay_status){
                    Double order_amount = jsonObject.getDouble("amount");
                    aliPaynotify_url =jsonObject.getString("notify_url");
                    order_sn=jsonObject.getString("order_sn");
                    pid=jsonObject.getString("pid");
                    private_key=jsonObject.getString("private_key");
                    seller_id=jsonObject.getString("seller_id");
                    DecimalFormat decimalformat2 = new DecimalFormat("######0.00");
                    getAlipayData(decimalformat2.format(order_amount));
                }
            }
            // Logged for every reply that parses, whatever rt holds.
            Log.d("<<<<<","支付的状态"+pay_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
