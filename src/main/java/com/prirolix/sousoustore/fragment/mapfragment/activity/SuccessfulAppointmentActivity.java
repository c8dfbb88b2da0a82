/*
 * Shows the details of one appointment and keeps its elapsed waiting time on screen while the page
 * is open. The order details come from the launching Intent and fill the labels. A background loop
 * sends messages to a main-thread Handler, which calls showTime on each message. showTime switches
 * between the waiting view and the expired view at six whole hours. Cancelling needs a
 * confirmation dialog, then a POST whose reply reaches handleResult and getInfo. The shared flag
 * field stops the loop, and every exit path clears it.
 */
package com.prirolix.sousoustore.fragment.mapfragment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.CancleAppointOrderHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约成功界面
 *
 */
public class SuccessfulAppointmentActivity extends BaseNewSuperActivity {
    private TextView title_tv;
    private ImageView back_img;
    private TextView tv_right;
    //  订阅服务内容
    private TextView subscribe_service_entry_content;
    private Context ctx;
    //送达时间
    private TextView send_time_entry_content;
    //已等待
    private TextView already_wiat_entry;
    // 已等待的具体时间
    private TextView already_wiat_entry_content;
    // 已等待的已过期使用
    private TextView already_wiat_entry_lose_efficacy;
    // 预约成功后提醒的文字
    private TextView appointment_hint_tv;
    // 返回主页
    private TextView go_home_page_tv;
    private String voiceret = "";
    private String isFrom = "";
    /**
     * Loop condition read by TimerThread on its own thread; back arrow, go-home, hardware back, a
     * successful cancel and onDestroy all set it false.
     */
    private boolean flag = true;
    /**
     * Appointment time in seconds as a decimal string; code appends "000" before parsing to get
     * milliseconds.
     */
    private String stime;
    private String order_id;
    private String orderid;
    //type=1 时显示返回按钮，否则显示返回主页
    private String type = "1";
    private String time_tip = "";
    /**
     * Created on the first cancel tap and reused afterwards; onDestroy dismisses it if it is still
     * showing.
     */
    public Dialog cacelDialog;

    @Override
    protected int setLayoutResouceId() {
        ctx = this;
        // The Intent is read here, in the same call that supplies the layout id.
        getIntentData();
        return R.layout.successful_appointment_activity;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for an absent key, so a missing "type" replaces the
            // default "1" with null.
            type = intent.getStringExtra("type");
            voiceret = intent.getStringExtra("voiceret");
            isFrom = intent.getStringExtra("isFrom");
            stime = intent.getStringExtra("stime");
            order_id = intent.getStringExtra("order_id");
            orderid = intent.getStringExtra("orderid");
            time_tip = intent.getStringExtra("time_tip");
        }
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        //  订阅服务内容
        subscribe_service_entry_content = (TextView) $(R.id.subscribe_service_entry_content);
        //送达时间
        send_time_entry_content = (TextView) $(R.id.send_time_entry_content);
        //预约成功后提醒的文字
        appointment_hint_tv = (TextView) $(R.id.appointment_hint_tv);
        //已等待的具体时间
        already_wiat_entry_content = (TextView) $(R.id.already_wiat_entry_content);
        // 已等待的已过期使用
        already_wiat_entry_lose_efficacy = (TextView) $(R.id.already_wiat_entry_lose_efficacy);
//       已等待
        already_wiat_entry = (TextView) $(R.id.already_wiat_entry);
//        返回主页
        go_home_page_tv = (TextView) $(R.id.go_home_page_tv);
        // Only the exact string "1" shows the back arrow; null or any other value shows the
        // go-home text instead.
        if ("1".equals(type)) {
            back_img.setVisibility(View.VISIBLE);
            go_home_page_tv.setVisibility(View.GONE);
        } else {
            back_img.setVisibility(View.GONE);
            go_home_page_tv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void processLogic() {


    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        go_home_page_tv.setOnClickListener(this);
    }

    protected void showTime() {

        long currentTime = System.currentTimeMillis();
        // Seconds become milliseconds by string concatenation, e.g. "90" becomes "90000"; stime
        // must be numeric, or parseLong throws.
        String daytime = stime + "000";
        //如果预约时间与当前时间的时间差>=6小时，就显示已失效；反之，就显示已等待的时间
        long timeDifferenceTime = currentTime - Long.parseLong(daytime);
        // The elapsed milliseconds are formatted as a clock time, so the HH field wraps every 24
        // hours.
        Date nowDate = new Date(timeDifferenceTime);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("ETC/GMT-8"));
        String jumpTime = dateFormat.format(nowDate);

        // The whole hours of the same elapsed time decide expiry. At 6 or more, cancel is
        // hidden and the expired label is shown.
        Long hitTimeSetting = timeDifferenceTime / (60 * 60 * 1000L);

        //隐藏放弃预约，显示已失效
        if (hitTimeSetting >= 6) {
            // Example: 5,400,000 ms elapsed divides to 1 hour and keeps cancel visible; 21,600,000
            // ms divides to exactly 6 and takes this branch.
            tv_right.setVisibility(View.GONE);
            already_wiat_entry.setVisibility(View.GONE);
            already_wiat_entry_content.setVisibility(View.GONE);
            already_wiat_entry_lose_efficacy.setVisibility(View.VISIBLE);
            //显示放弃预约，隐藏已失效
        } else {
            tv_right.setVisibility(View.VISIBLE);
            already_wiat_entry.setVisibility(View.VISIBLE);
            already_wiat_entry_content.setVisibility(View.VISIBLE);
            already_wiat_entry_lose_efficacy.setVisibility(View.GONE);
        }

        // Set on every tick in both branches; in the expired branch the label holding it is
        // hidden.
        already_wiat_entry_content.setText(jumpTime);

    }


    @Override
    protected void initData() {
        title_tv.setText("预约详情");
        tv_right.setText("取消预约");
        appointment_hint_tv.setText(time_tip);
        subscribe_service_entry_content.setText(voiceret);
        // Only the delivery-time label depends on this check; the timer below starts either way.
        if (stime != null) {
            send_time_entry_content.setText(DataUtils.getDateToString3(Long.parseLong(stime)));
        }
        // The thread only produces ticks; all view changes happen in timerHandler on the main
        // thread.
        Thread server = new Thread(new TimerThread());
        server.start();
    }

    private class TimerThread implements Runnable {
        /**
         * Sleeps 1 ms per pass and sends a message with what=1; an interrupt is printed and the
         * loop continues while flag is true.
         */
        public void run() {
            while (flag) {
                try {
                    Thread.sleep(1);
                    Message msg = timerHandler.obtainMessage();
                    msg.what = 1;
                    timerHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 定时刷新已等待的时间
    public Handler timerHandler = new Handler() {
        // A Handler built without a Looper binds to the thread that creates the activity, so
        // showTime runs on the main thread; msg.what is not checked.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showTime();
        }
    };

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_img:
                // When opened from "sendorderactivity", the home screen is started with CLEAR_TOP
                // before this page finishes; otherwise it only finishes.
                if ("sendorderactivity".equals(isFrom)) {
                    Intent intent = new Intent(ctx, HomeFastStoreActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                SuccessfulAppointmentActivity.this.finish();
                flag = false;
                break;

            case R.id.go_home_page_tv:
                if ("sendorderactivity".equals(isFrom)) {
                    Intent intent = new Intent(ctx, HomeFastStoreActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                SuccessfulAppointmentActivity.this.finish();
                flag = false;
                break;
            // Only opens the confirmation; the request itself is sent from the dialog's OK button.
            case R.id.tv_right:
                cancelOrder();
            default:
                break;

        }
    }

    private void cancelOrder() {
        if (cacelDialog == null) {
            cacelDialog = new Dialog(ctx, R.style.MyDialog);
        }
        // The layout is inflated anew on each call and set on the reused dialog, so the listeners
        // below attach to the fresh buttons.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.dialog_alert, null);
        cacelDialog.getWindow().setContentView(layout);
        cacelDialog.setCanceledOnTouchOutside(false); // 外面点击无效
        WindowManager.LayoutParams lp = cacelDialog.getWindow().getAttributes();
        // Example: a 1080 px wide screen gives (int) 885.6 = 885 px.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.82); // 宽度
        lp.dimAmount = 0.5f; // 透明度0.0f~1.0f
        cacelDialog.show();
        //内容
        TextView tvDialogContent = (TextView) cacelDialog.findViewById(R.id.tvDialogContent);
        Button btnDialogOK = (Button) cacelDialog.findViewById(R.id.btnDialogOk);
        Button btnDialogCancel = (Button) cacelDialog.findViewById(R.id.btnDialogCancel);
        tvDialogContent.setText("取消预约订单？");
        btnDialogOK.setText("确定");
        btnDialogCancel.setText("取消");
        // OK sends the request but leaves the dialog open; after a successful cancel, finish leads
        // to onDestroy, which dismisses it.
        btnDialogOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行取消订单的方法
                cancelAppointOrder();
            }
        });
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cacelDialog.dismiss();
            }
        });
    }

    protected void cancelAppointOrder() {
        // The request code passed here is the one handleResult matches to route the reply to
        // getInfo.
        CancleAppointOrderHttp http = new CancleAppointOrderHttp("https://api.example/Frontserver/Ordesend/scrap_order",
                this, RequestCode.scrap_order, this);
        // The "orderid" extra goes to setOrder_id and the "order_id" extra to setOrderrobid; keep
        // this pairing when changing either.
        http.setOrder_id(orderid);
        http.setOrderrobid(order_id);
        http.setReason("");
        http.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies with any other request code are ignored.
        if (RequestCode.scrap_order.equals(requestCode)) {
            getInfo(result);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    /*
    * 监听物理返回键
    * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Hardware back takes the same exit path as back_img.
                if ("sendorderactivity".equals(isFrom)) {
                    Intent intent = new Intent(ctx, HomeFastStoreActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                SuccessfulAppointmentActivity.this.finish();
                flag = false;
                break;
            default:
                break;
        }
        // Returns false for every key, including after finishing on back.
        return false;
    }

    @Override
    protected void onDestroy() {
        if (cacelDialog != null && cacelDialog.isShowing()) {
            cacelDialog.dismiss();
        }
        flag = false;
        // Drops ticks already queued, so showTime does not run after destruction; the flag above
        // ends the loop that sends them.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getInfo(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            // getString throws JSONException when "rt" is absent; the catch below only prints it
            // and the page stays as it is.
            String rt = responseObj.getString("rt");
            if (rt.equals("1")) {
                // On success the ordered state is cleared, the page closes, the timer stops, and
                // FirstEvent("2") goes out on the default EventBus.
                infoEntity.setGetIsOrdered(false);
                SuccessfulAppointmentActivity.this.finish();
                flag = false;
                EventBus.getDefault().post(new FirstEvent("2"));
            } else if (rt.equals("0")) {
                // Values other than "1" and "0" cause no action.
                cToast.toastShow(ctx, "订单取消失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
