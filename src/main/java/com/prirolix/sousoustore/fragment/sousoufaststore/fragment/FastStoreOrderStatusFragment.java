/*
 * Shows the live status timeline of one fast-store order by polling the server every ten seconds
 * and redrawing the screen from each reply. startRefresh starts a Handler loop that calls getInfo;
 * the reply reaches handleResult and then getInfoResult, which stores the order fields, tells the
 * listener, and picks which timeline steps to draw from order_status. The steps are drawn in
 * order, each one building on the last. A paid order that is waiting for the store also gets a
 * minute:second countdown to automatic cancellation, run by a Timer that posts to handler_time
 * once a tick.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the order timeline. setOrder_id and setChangeStatusListener must both be called before
 * startRefresh, because getInfo sends order_id and every parsed reply calls the listener without a
 * null check.
 */
public class FastStoreOrderStatusFragment extends BaseNewFragment {
    /**
     * Copies of the latest server reply, each overwritten by getInfoResult. The time values are
     * Unix seconds held as strings.
     */
    private String order_id = "";
    private String order_sn = "";
    private String pay_time = "";
    private String mobile = "";
    private String consignee = "";
    private String address = "";
    private String order_status = "";
    private String add_time = "";
    private String confirm_time = "";
    private String send_start_time = "";
    private String send_end_time = "";
    private String sign_time = "";
    private String confuse_time = "";
    private String remain_time = "";
    /**
     * Static, so every instance of this fragment shares the value, and each parsed reply replaces
     * it. It feeds the store-phone link in the payment hint.
     */
    public static String store_mobile = "";
    private RelativeLayout cancle_order_rl;//订单取消布局
    private TextView order_commit_time;//提交时间

    private TextView order_cancle_time;//取消时间
    private TextView order_cancle_hint;//订单取消提示
    private ScrollView order_state_scroll;//订单状态布局

    private TextView order_already_cancle_tv;//订单已取消字样
    private TextView success_commit_tv;//提交成功字样
    private TextView order_state_commit_time;//订单时间

    private TextView success_commit_hint_tv;//支付提示

    private View commit_down;//向下箭头

    private RelativeLayout rl_text_time_cancel;

    private RelativeLayout order_state_wait_rl;
    private View wait_up;//等待
    private TextView order_state_wait_text;//字样
    private TextView order_state_wait_time;//时间
    private TextView pay_sucess_hint_tv;//支付成功文字说明

    private TextView text_time_cancel;//取消倒计时


    private View wait_down;


    private RelativeLayout state_wait_buy_rl;
    private View wait_buy_up;
    private TextView state_wait_buy_text;//购买提示
    private TextView wait_buy_time_num;//购买时
    private TextView business_phone_tv;
    private View wait_buy_down;


    private RelativeLayout state_distrib_rl;
    private View state_distrib_up;

    private TextView state_distrib_text;
    private TextView distrib_time_num;//配送时间

    private TextView distrib_time;
    private View distrib_down;

    private RelativeLayout state_sign_rl;//签收
    private View state_sign_up;
    private TextView state_sign_text;

    private TextView sign_time_tv;//签收时间

    /**
     * Gets the raw order_status and the delivery_desc text from each successful reply.
     */
    private btnStatusListener changeStatusListener;
    private OrderDeatialsHttp mOrderDeatialsHttp;

    /**
     * Minutes allowed before the order is auto-cancelled, as a numeric string. timeOrder parses
     * it, so a value that is not a number stops the countdown.
     */
    public static String cancel_order_time = "";
    /**
     * The countdown Timer and its task. Only one Timer is kept: timeOrder cancels an old one
     * before making a new one, and the 00:00 tick and onDestroy cancel it too.
     */
    private Timer timer;
    private TimerTask timerTask;

    public void setChangeStatusListener(btnStatusListener changeStatusListener) {
        this.changeStatusListener = changeStatusListener;
    }

    public interface btnStatusListener {
        void changeStatusListener(String status_key, String status);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.faststoreorderstatus_fragment;


    }

    /**
     * Must be set before startRefresh. Each poll also rewrites order_id from the reply.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Binds every view used by the timeline steps. It must run before any reply is parsed, or
        // the step methods would touch null views.
        cancle_order_rl = (RelativeLayout) $(R.id.cancle_order_rl);//订单取消布局
        order_commit_time = (TextView) $(R.id.order_commit_time);//提交时间
        order_cancle_time = (TextView) $(R.id.order_cancle_time);//取消时间
        order_cancle_hint = (TextView) $(R.id.order_cancle_hint);//订单取消提示
        order_state_scroll = (ScrollView) $(R.id.order_state_scroll);//订单状态布局
        order_already_cancle_tv = (TextView) $(R.id.order_already_cancle_tv);//已取消

        success_commit_tv = (TextView) $(R.id.success_commit_tv);//已提交
        order_state_commit_time = (TextView) $(R.id.order_state_commit_time);//已提交时间

        success_commit_hint_tv = (TextView) $(R.id.success_commit_hint_tv);
        commit_down = $(R.id.commit_down);//箭头


        rl_text_time_cancel = (RelativeLayout) $(R.id.rl_text_time_cancel);//支付延时取消时间

        order_state_wait_rl = (RelativeLayout) $(R.id.order_state_wait_rl);//等待下单所在布局
        wait_up = $(R.id.wait_up);//等待下单上面的箭头
        order_state_wait_text = (TextView) $(R.id.order_state_wait_text);//等待下单字样
        order_state_wait_time = (TextView) $(R.id.order_state_wait_time);//等待下单时间
        pay_sucess_hint_tv = (TextView) $(R.id.pay_sucess_hint_tv);//支付成功文字说明
        text_time_cancel = (TextView) $(R.id.text_time_cancel);//取消倒计时
        wait_down = $(R.id.wait_down);


        state_wait_buy_rl = (RelativeLayout) $(R.id.state_wait_buy_rl);
        wait_buy_up = $(R.id.wait_order_up);//等待购买
        state_wait_buy_text = (TextView) $(R.id.state_wait_buy_text);//等待购买字样
        wait_buy_time_num = (TextView) $(R.id.wait_buy_time_num);//等待购买时间
        business_phone_tv = (TextView) $(R.id.business_phone_tv);//配送员电话
        wait_buy_down = $(R.id.wait_buy_down);//等待购买下箭头


        state_distrib_rl = (RelativeLayout) $(R.id.state_distrib_rl);
        state_distrib_up = $(R.id.state_distrib_up);//配送箭头
        state_distrib_text = (TextView) $(R.id.state_distrib_text);//配送字样
        distrib_time_num = (TextView) $(R.id.distrib_time_num);//配送时间
        distrib_time = (TextView) $(R.id.distrib_time);//配送时间
        distrib_down = $(R.id.distrib_down);//配送下箭头

        state_sign_rl = (RelativeLayout) $(R.id.state_sign_rl);//签收所在布局
        state_sign_up = $(R.id.state_sign_up);//签收箭头
        state_sign_text = (TextView) $(R.id.state_sign_text);//签收字样

        sign_time_tv = (TextView) $(R.id.sign_time);//签收时间
    }


    /**
     * Handles taps on views that have this fragment as their listener. Only business_phone_tv
     * does, and it is wired up in inTheDistribution.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.business_phone_tv:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. driver_mobile comes from the latest reply.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driver_mobile));
                startActivity(intent);

                break;
        }

    }


    /**
     * Drives the polling loop. Created without a Looper argument, it posts to the thread that
     * built the fragment.
     */
    Handler handler = new Handler();

    /**
     * Each run sends one request and then schedules itself again, which gives one poll about every
     * ten seconds until cancleRefresh removes it.
     */
    Runnable runnable = new Runnable() {
        @Override

        public void run() {
            // handler自带方法实现定时器
            getInfo();
            handler.postDelayed(this, 10 * 1000);
        }

    };

    /**
     * Clears any pending run first so repeated calls never start two loops. The first poll then
     * follows after 200 ms.
     */
    public void startRefresh() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 200);

    }

    /**
     * Stops further polls. A request already sent can still come back and redraw the screen.
     */
    public void cancleRefresh() {
        handler.removeCallbacks(runnable);

    }

    /**
     * Skips the request when the fragment has no Activity, since the request object needs one. A
     * new request object is built on every poll.
     */
    private void getInfo() {
        if (getActivity() != null) {
            mOrderDeatialsHttp = new OrderDeatialsHttp("https://www.shop.example/Store/Userorder/store_order_status", this, RequestCode.USERGOODS_GET_ORDER_STATUS, getActivity());
            mOrderDeatialsHttp.setOrder_id(order_id);
            mOrderDeatialsHttp.post();
        }


    }


    /**
     * A failed poll only dismisses the dialog. The screen keeps its last state and the next
     * scheduled poll tries again.
     */
    @Override
    public void handleFailure(String t, RequestCode requestCode) {
        if (null != mDialog) {
            mDialog.cancel();
        }

    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (null != mDialog) {
            mDialog.cancel();
        }
        // Only order-status replies are parsed. Any other request code does nothing here.
        if (RequestCode.USERGOODS_GET_ORDER_STATUS.equals(requestCode)) {
            getInfoResult(result);
        }

    }

    /**
     * Static, shared with other code in the same way as store_mobile, and replaced on each reply.
     * An empty string is shown if the key is missing.
     */
    public static String driver_mobile = "";
    public static String driver_name = "";


    /**
     * Parses a reply and redraws. Keys that are missing become empty strings through optString.
     * Each status replays every earlier step, so the timeline builds up in order: status 3, for
     * example, runs submitted, paid-but-not-waiting, distribution and arrived.
     */
    private void getInfoResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            // A reply without a data object leaves all fields and the screen as they were.
            if (dataObject == null) {
                return;
            }
            order_id = dataObject.optString("order_id");
            order_sn = dataObject.optString("order_sn");
            pay_time = dataObject.optString("pay_time");
            mobile = dataObject.optString("mobile");
            consignee = dataObject.optString("consignee");
            address = dataObject.optString("address");
            order_status = dataObject.optString("order_status");
            add_time = dataObject.optString("add_time");
            confirm_time = dataObject.optString("confirm_time");
            send_start_time = dataObject.optString("send_start_time");
            send_end_time = dataObject.optString("send_end_time");
            sign_time = dataObject.optString("sign_time");
            confuse_time = dataObject.optString("confuse_time");
            remain_time = dataObject.optString("remain_time");
            store_mobile = dataObject.optString("store_mobile");
            driver_mobile = dataObject.optString("driver_mobile");
            driver_name = dataObject.optString("driver_name");
            cancel_order_time = dataObject.optString("cancel_order_time");
            String status = dataObject.optString("delivery_desc");
            // The listener is called before any view update, so it still hears the status even if
            // a later date parse fails.
            changeStatusListener.changeStatusListener(order_status, status);
            //0 已提交，1 已支付，2 配送中，3 配送完成，4 已签收，5/6/8 已取消
            if ("0".equals(order_status)) {
                orderHasBeenSubmitted();
            } else if ("1".equals(order_status)) {
                orderHasBeenSubmitted();
                paymentSuccess(true);
            } else if ("2".equals(order_status)) {
                orderHasBeenSubmitted();
                paymentSuccess(false);
                inTheDistribution();

            } else if ("3".equals(order_status)) {
                // For statuses 3 and 4 the label of the delivery step is changed to show that
                // delivery is complete.
                state_wait_buy_text.setText("配送完成");
                orderHasBeenSubmitted();
                paymentSuccess(false);
                inTheDistribution();
                haveArrived();
            } else if ("4".equals(order_status)) {
                state_wait_buy_text.setText("配送完成");
                orderHasBeenSubmitted();
                paymentSuccess(false);
                inTheDistribution();
                haveArrived();
                haveReceived();
            } else if ("5".equals(order_status) || "6".equals(order_status) || "8".equals(order_status)) {
                // Statuses 5, 6 and 8 swap the whole timeline for the cancelled layout. Any other
                // value changes no views.
                orderCanceled();
            }

        } catch (JSONException | NumberFormatException e) {
            // Also catches the NumberFormatException that Long.parseLong throws on an empty or
            // non-numeric time. The steps after the failing one are then skipped for this reply.
            e.printStackTrace();
        }

    }

    /**
     * First step, and the full view for status 0. It hides the cancelled layout and the waiting
     * row, highlights the submitted label and asks for payment within remain_time minutes.
     */
    @SuppressLint("SetTextI18n")
    private void orderHasBeenSubmitted() {//订单已提交
        cancle_order_rl.setVisibility(View.GONE);
        order_state_scroll.setVisibility(View.VISIBLE);
        order_state_wait_rl.setVisibility(View.GONE);


        order_already_cancle_tv.setTextColor(Color.parseColor("#333333"));

        success_commit_tv.setTextColor(Color.parseColor("#ff8903"));
        // add_time must be numeric seconds. An empty value throws and ends the redraw, as
        // described above.
        order_state_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(add_time)));
        success_commit_hint_tv.setVisibility(View.VISIBLE);
        success_commit_hint_tv.setText("请在" + remain_time + "分钟内完成支付");
    }

    /**
     * Second step. When isfirst is true (status 1) it shows the store phone link and the cancel
     * countdown. When false (status 2 and later) it hides the hint and the countdown but keeps the
     * paid row and its time.
     */
    private void paymentSuccess(boolean isfirst) {//订单已支付
        cancle_order_rl.setVisibility(View.GONE);
        success_commit_hint_tv.setVisibility(View.GONE);
        order_state_scroll.setVisibility(View.VISIBLE);
        commit_down.setVisibility(View.VISIBLE);
        order_state_wait_rl.setVisibility(View.VISIBLE);
        pay_sucess_hint_tv.setVisibility(View.VISIBLE);
        wait_up.setVisibility(View.VISIBLE);


        success_commit_tv.setTextColor(Color.parseColor("#333333"));
        order_state_wait_text.setTextColor(Color.parseColor("#ff8903"));
        order_state_wait_time.setText(DataUtils.getDateToString8(Long.parseLong(pay_time)));

        // Hides the highlight that LinkMovementMethod draws behind a tapped span.
        pay_sucess_hint_tv.setHighlightColor(getResources().getColor(android.R.color.transparent));

        if (isfirst) {
            // ToDBC turns the full-width comma and colon into ASCII characters, one char each, so
            // the span offsets below are counted on the result. Counting the text: 8 chars, comma,
            // 4 chars, colon gives index 14, where store_mobile begins.
            String str = ToDBC("正在等待商家接单，商家电话：" + store_mobile + "，若" + cancel_order_time + "分钟内无人配送，系统会自动取消订单并退款到余额中。");
            SpannableString sp = new SpannableString(str);
            // 14 to 25 covers eleven chars, so the clickable orange span lines up with the phone
            // only when store_mobile is 11 characters long.
            sp.setSpan(new Clickable(clickListener), 14, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // After an 11-char phone, a comma is at 25 and one more char is at 26, so
            // cancel_order_time starts at 27 and is colored red for its own length. For example,
            // "15" spans 27 to 29.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333A")), 27, 27 + cancel_order_time.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pay_sucess_hint_tv.setText(sp);
            pay_sucess_hint_tv.setMovementMethod(LinkMovementMethod.getInstance());
            // is_show limits the countdown to the first status-1 reply. Later polls redraw the
            // hint but do not restart the Timer.
            if (is_show) {
                timeOrder();
            }


        } else {
            // Hides the countdown row for orders that are past the waiting step. The Timer itself
            // may still be ticking.
            pay_sucess_hint_tv.setVisibility(View.GONE);
            text_time_cancel.setVisibility(View.GONE);
            rl_text_time_cancel.setVisibility(View.GONE);

        }
    }

    /**
     * Remaining countdown time, set by timeOrder and counted down by handler_time. It is not
     * touched from the Timer thread.
     */
    private long minute = 0;
    private long second = 0;
    /**
     * Runs each Timer tick on the handler's thread, because TimerTask runs on a background thread
     * and views can only be changed from the UI thread. Each message takes one second off and
     * shows it padded to two digits.
     */
    private Handler handler_time = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            if (minute == 0) {//当分钟为零时

                // At 00:00 it polls at once instead of waiting up to ten seconds, then stops the
                // Timer so no more ticks come.
                if (second <= 0) {//当分钟为零,秒也为零时应该停止取消时间倒计时
                    text_time_cancel.setText(" 00" + ":" + "00");
                    getInfo();
                    if (timer != null) {
                        /**
                         * 停止timer
                         * */

                        timer.cancel();

                        timer = null;

                    }

                    if (timerTask != null) {

                        /**
                         * 释放timerTask
                         * */
                        timerTask = null;

                    }


                } else {//秒不为零,分钟为零
                    // With minute 0, second 1 becomes 0 and the text is " 00:00". The stop branch
                    // runs on the next tick.
                    second--;
                    if (second >= 10) {
                        text_time_cancel.setText(" 0" + minute + ":" + second);

                    } else {
                        text_time_cancel.setText(" 0" + minute + ":0" + second);

                    }
                }
            } else {//分钟不为零,开始进行秒判断
                // Borrows a minute. For example, 10:00 becomes minute 9, second 59, and the text "
                // 09:59".
                if (second == 0) {//秒为零时
                    second = 59;
                    minute--;
                    if (minute >= 10) {
                        text_time_cancel.setText(" " + minute + ":" + second);

                    } else {
                        text_time_cancel.setText(" 0" + minute + ":" + second);

                    }

                } else {//秒不为零
                    second--;

                    if (second >= 10) {//秒大于等于小于10情况设置
                        if (minute >= 10) {//分钟大于等于小于10情况设置
                            text_time_cancel.setText(" " + minute + ":" + second);

                        } else {
                            text_time_cancel.setText(" 0" + minute + ":" + second);
                        }

                    } else {
                        if (minute >= 10) {
                            text_time_cancel.setText(" " + minute + ":0" + second);

                        } else {
                            text_time_cancel.setText(" 0" + minute + ":0" + second);

                        }

                    }

                }


            }


        }
    };

    /**
     * Becomes false once timeOrder has run, so the countdown starts at most once in the life of
     * the fragment.
     */
    private boolean is_show = true;

    /**
     * Finds the time left as cancel_order_time minutes minus the seconds since pay_time. For
     * example, "15" minutes with payment 100 s ago gives 900 − 100 = 800 s, which is minute 13,
     * second 20.
     */
    private void timeOrder() {
        is_show = false;
        Date date = new Date();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = simpleDateFormat.format(date);
        // pay_time is in seconds. formatData multiplies by 1000, and the string is parsed back
        // with the same pattern, so both dates lose their sub-second part.
        String pay = formatData("yyyy-MM-dd HH:mm:ss", Long.parseLong(pay_time));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        long diff;

        Date d1;

        try {

            d1 = df.parse(str);

            Date d2 = df.parse(pay);

            // Elapsed milliseconds from payment to now, using the device clock.
            long diffMillis = d1.getTime() - d2.getTime();

            long diffSec = diffMillis / 1000;


            // A time already past gives a negative diff, and then minute and second are both zero
            // or below.
            diff = Long.parseLong(cancel_order_time) * 60 - diffSec;


            minute = diff / 60;

            second = diff % 60;

            text_time_cancel.setText(" " + minute + ":" + second);

            // The task only posts a message. The countdown logic runs in handler_time.
            timerTask = new TimerTask() {

                @Override

                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    handler_time.sendMessage(message);
                }

            };


            // Drops any earlier Timer so two timers never decrement the same counters.
            if (timer != null) {

                timer.cancel();

                timer = null;

            }

            timer = new Timer();

            // The first tick runs at once, then one every 1020 ms, so each displayed second lasts
            // a bit longer than a real one.
            timer.schedule(timerTask, 0, 1020);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats a Unix timestamp in seconds with the given pattern and the default time zone. A
     * timestamp of 0 returns an empty string.
     */
    public static String formatData(String dataFormat, long timestamp) {
        String result = "";

        if (0 != timestamp) {
            SimpleDateFormat formatter = new SimpleDateFormat(dataFormat);
            result = formatter.format(new Date(timestamp * 1000));
        }

        return result;
    }

    /**
     * Third step (status 2 and later). It reveals the delivery row, moves the highlight from the
     * waiting label to it, and makes the driver phone tappable through onClick.
     */
    private void inTheDistribution() {
        state_wait_buy_rl.setVisibility(View.VISIBLE);
        wait_buy_up.setVisibility(View.VISIBLE);
        wait_down.setVisibility(View.VISIBLE);
        pay_sucess_hint_tv.setVisibility(View.GONE);
        order_state_wait_text.setTextColor(Color.parseColor("#333333"));
        state_wait_buy_text.setTextColor(Color.parseColor("#ff8903"));
        Log.e("x3", "driver_mobile" + driver_mobile);
        // The label is grey and the number orange. driver_mobile is used as is inside the HTML
        // string.
        business_phone_tv.setText(Html.fromHtml("<font color='#999999'>配送员电话：</font><font color='#ff8903'>" + driver_mobile + "</font>"));
        business_phone_tv.setOnClickListener(this);


    }

    /**
     * Fourth step (status 3 and later). It reveals the arrived row, hides the delivery time count
     * and shows send_end_time.
     */
    private void haveArrived() {
        wait_buy_down.setVisibility(View.VISIBLE);
        state_distrib_rl.setVisibility(View.VISIBLE);
        state_distrib_up.setVisibility(View.VISIBLE);
        pay_sucess_hint_tv.setVisibility(View.GONE);

        wait_buy_time_num.setVisibility(View.GONE);

        state_wait_buy_text.setTextColor(Color.parseColor("#333333"));
        state_distrib_text.setTextColor(Color.parseColor("#ff8903"));
        // send_end_time must be numeric seconds, or the parse throws and the status-4 step is
        // skipped.
        distrib_time.setText(DataUtils.getDateToString8(Long.parseLong(send_end_time)));

    }

    /**
     * Last step (status 4). It reveals the signed row, highlights it and shows sign_time.
     */
    private void haveReceived() {
        distrib_time_num.setVisibility(View.GONE);
        distrib_down.setVisibility(View.VISIBLE);
        state_sign_rl.setVisibility(View.VISIBLE);
        state_sign_up.setVisibility(View.VISIBLE);


        state_distrib_text.setTextColor(Color.parseColor("#333333"));
        state_sign_text.setTextColor(Color.parseColor("#ff8903"));
        sign_time_tv.setText(DataUtils.getDateToString8(Long.parseLong(sign_time)));

    }

    /**
     * Replaces the timeline with the cancelled layout. It shows the submit time and confuse_time
     * as the cancel time, with the cancel reason chosen from the status.
     */
    private void orderCanceled() {
        cancle_order_rl.setVisibility(View.VISIBLE);
        order_state_scroll.setVisibility(View.GONE);

        order_commit_time.setText(DataUtils.getDateToString8(Long.parseLong(add_time)));
        order_cancle_time.setText(DataUtils.getDateToString8(Long.parseLong(confuse_time)));


        order_already_cancle_tv.setTextColor(Color.parseColor("#ff8903"));
        // Each of 5, 6 and 8 has its own reason text. getInfoResult calls this method only for
        // these three values.
        if ("5".equals(order_status)) {
            order_cancle_hint.setText("用户取消");
        } else if ("6".equals(order_status)) {
            order_cancle_hint.setText("商家取消");
        } else if ("8".equals(order_status)) {
            order_cancle_hint.setText("订单超时取消");
        }

    }

    /**
     * Target of the phone span in the payment hint. It dials the current store_mobile, read when
     * tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store_mobile));
            startActivity(intent);
        }
    };


    /**
     * Changes full-width characters to half-width ones: U+3000 becomes a space, and U+FF01 to
     * U+FF5E are shifted by 65248 to ASCII '!' to '~'. Other chars are left as they are, so the
     * length never changes.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) { //全角空格
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * A ClickableSpan that passes taps to a listener and colors its text orange.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // Does not call super, so the default link color and underline are not applied, and
            // the span is drawn orange without an underline.
            ds.setColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Stops the countdown Timer so no more ticks are posted after the fragment is gone. The
     * polling runnable is not removed here, so callers stop it with cancleRefresh.
     */
    @Override
    public void onDestroy() {
        if (timer != null) {

            timer.cancel();

            timer = null;

        }

        if (timerTask != null) {

            timerTask = null;

        }
        // Leaves the counters at −1 after destruction. Both are set again if timeOrder runs.
        minute = -1;
        second = -1;
        super.onDestroy();
    }
}
