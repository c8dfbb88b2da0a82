/*
 * Lists the user's reservation orders in a pull-to-refresh XListView. Each onResume and onRefresh
 * clears appointList and requests the data again. handleResult passes the response to getInfo,
 * which appends one string map per order, hands the list to AppointOrderAdapter and starts a
 * one-second tick in mTimerHandler. Each tick redraws the rows, and the waiting times posted back
 * as FirstEvent switch the screen to its empty layout and trigger a refresh once an order has
 * waited six hours. Tapping a row opens SuccessfulAppointmentActivity with that order's fields.
 */
package com.prirolix.sousoustore.fragment.mapfragment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.mapfragment.adapter.AppointOrderAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.FeedbackActivity;
import com.prirolix.sousoustore.http.params.AppointOrderHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约订单列表
 */

public class AppointOrderActivity extends BaseNewSuperActivity implements XListView.IXListViewListener{
    public ImageView back_img;
    public TextView title_tv;
    /**
     * Empty-state layout. It is shown in place of the list when there are no orders or when an
     * order has waited six hours.
     */
    private RelativeLayout appoint_ll;
    private XListView lv_appoint_list;
    /**
     * Rows parsed by getInfo, one map per order, keyed by the JSON field names such as order_id
     * and stime.
     */
    private List<HashMap<String, String>> appointList;
    private AppointOrderAdapter appointOrderAdapter;
    private Context ctx;
    public Dialog cacelDialog;
    /**
     * Whole hours taken from the latest FirstEvent; only onEventMainThread uses this value.
     */
    private Long hour;
    /**
     * Message 1 ticks once a second. It refreshes every row, whose bind posts the row's waiting
     * time to onEventMainThread, then re-posts itself, so the loop keeps running after the first
     * post.
     */
    Handler mTimerHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    appointOrderAdapter.notifyDataSetChanged();
                    mTimerHandler.sendEmptyMessageDelayed(1, 1000);//再次发送消息，实现不停循环
                    break;

            }

        }
    };

    @Override
    protected int setLayoutResouceId() {
        // ctx is assigned here, so initData and initListener can use it only if the base class
        // requests the layout before calling them.
        ctx = this;
        return R.layout.activity_appoint_list;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView)$(R.id.title_tv);
        appoint_ll = (RelativeLayout) $(R.id.appoint_ll);
        lv_appoint_list = (XListView) findViewById(R.id.lv_appoint_list);
        appointList = new ArrayList<>();
    }

    @Override
    protected void initData() {
        title_tv.setText("预约订单");
        appointOrderAdapter = new AppointOrderAdapter(ctx);
        lv_appoint_list.setAdapter(appointOrderAdapter);
    }

    @Override
    protected void initListener() {
        lv_appoint_list.setXListViewListener(this);
        // Loading more is switched off and onLoadMore does nothing. Pull-to-refresh calls
        // onRefresh through the listener set above.
        lv_appoint_list.setPullLoadEnable(false);
        lv_appoint_list.setPullRefreshEnable(true);
        back_img.setOnClickListener(this);
        lv_appoint_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are treated as one ahead of appointList, so position 1 reads
                // index 0. The intent carries that order's stored strings, which are empty where
                // the JSON lacked the key.
                int partentPositon = position - 1;
                //点击item进入预约成功页面
                Intent successfulIntent = new Intent(ctx,SuccessfulAppointmentActivity.class);

                successfulIntent.putExtra("voiceret",appointList.get(partentPositon).get("voiceret"));

                successfulIntent.putExtra("type","1");

                successfulIntent.putExtra("isFrom","appointorderactivity");

                successfulIntent.putExtra("stime",appointList.get(partentPositon).get("stime"));

                successfulIntent.putExtra("order_id",appointList.get(partentPositon).get("order_id"));

                successfulIntent.putExtra("orderid",appointList.get(partentPositon).get("orderid"));

                successfulIntent.putExtra("time_tip",appointList.get(partentPositon).get("time_tip"));

                startActivity(successfulIntent);

                // The tapped order's order_id is also stored on infoEntity after the screen is
                // started.
                infoEntity.setOrderrobid(appointList.get(partentPositon).get("order_id"));

            }
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getInfo only appends, so the list is cleared before each request; otherwise, coming back
        // to this screen would duplicate every order.
        if(appointList.size()>0){
            appointList.clear();
        }
        AppointOrderHttp.getAppointData(infoEntity,this,context);
    }

    @Override
    protected void onDestroy() {
        // Removing all messages ends the self-repeating tick, which would otherwise keep calling
        // notifyDataSetChanged after the activity is gone.
        mTimerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(FirstEvent staus){
        String msg ="" +staus.getMsg();
        // msg is a row's waiting time in milliseconds (AppointOrderAdapter posts it) and must be
        // numeric, or Long.parseLong throws NumberFormatException.
        hour = Long.parseLong(msg) / (60 * 60 * 1000L);
        // Whole hours waited, so 7 hours 30 minutes give 7. From 6 onward the empty layout
        // replaces the list and the data is fetched again.
        if(hour >=6){
            appoint_ll.setVisibility(View.VISIBLE);
            lv_appoint_list.setVisibility(View.GONE);
            // onRefresh clears the list and requests the data again. The list becomes visible
            // again only if getInfo then receives a non-empty result.
            onRefresh();
        }

    }

    private void ShowDialogTuTsau(){
        if (cacelDialog == null) {
            cacelDialog = new Dialog(ctx, R.style.MyDialog);//构造dialog
        }
        LinearLayout DialogMessage = (LinearLayout) LayoutInflater.from(ctx).inflate(R.layout.dialog_tutsau, null);
        cacelDialog.getWindow().setContentView(DialogMessage);
        cacelDialog.setCanceledOnTouchOutside(false);
        cacelDialog.show();
        final Button btnDialogOk = (Button) cacelDialog.findViewById(R.id.tutsau_btnDialogOk);
        Button btncancel = (Button) cacelDialog.findViewById(R.id.tutsau_btnDialogCancel);
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacelDialog.dismiss();
                //直接进入意见反馈页面
                Intent intent = new Intent(AppointOrderActivity.this, FeedbackActivity.class);
                startActivity(intent);
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacelDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view){
        // Only the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        Log.i("zxj","下拉刷新");
        // This is the same clear-then-fetch as in onResume, so a refresh replaces the rows instead
        // of adding to them.
        if(appointList.size()>0){
            appointList.clear();
        }
        AppointOrderHttp.getAppointData(infoEntity,this,context);
        // The refresh indicator stops after a fixed 800 ms, whether or not the response has
        // arrived.
        new Handler().postDelayed(new Runnable(){
            public void run() {
                lv_appoint_list.stopRefresh();
            }
        }, 800);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Only the reservation-list response is handled; any other request code is ignored.
        if (RequestCode.RESERVATION_ORDER_LIST.equals(requestCode)) {
            getInfo(result, appointList,appointOrderAdapter,mTimerHandler,appoint_ll,lv_appoint_list);

        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    /**
     * Static, so all the state it touches comes in through its parameters. For a response with rt
     * "1", it copies seven fields from each entry of the data array into a new map, using "" for
     * missing keys through optString, and appends each map to appointList.
     */
    public static void getInfo(String result, List<HashMap<String, String>> appointList, AppointOrderAdapter appointOrderAdapter, Handler mTimerHandler, RelativeLayout appoint_ll, XListView lv_appoint_list) {
        try {
            JSONObject jsObject = new JSONObject(result);
            String rt = jsObject.getString("rt");
            // Any other rt leaves the list, the adapter and the views untouched.
            if("1".equals(rt)){
                JSONArray jsonArray = jsObject.optJSONArray("data");
                for(int i = 0;i<jsonArray.length();i++){
                    HashMap<String,String> map = new HashMap<>();
                    JSONObject countObject = jsonArray.optJSONObject(i);
                    String order_id = countObject.optString("order_id");
                    String rob_id = countObject.optString("rob_id");
                    String stime = countObject.optString("stime");
                    String orderid = countObject.optString("orderid");
                    String ytime = countObject.optString("ytime");
                    String voiceret = countObject.optString("voiceret");
                    String time_tip = countObject.optString("time_tip");

                    map.put("order_id",order_id);
                    map.put("rob_id",rob_id);
                    map.put("stime",stime);
                    map.put("voiceret",voiceret);
                    map.put("ytime",ytime);
                    map.put("orderid",orderid);
                    map.put("time_tip",time_tip);
                    appointList.add(map);
                }

                appointOrderAdapter.setData(appointList);
                if(appointList.size()>0){
                    appoint_ll.setVisibility(View.GONE);
                    lv_appoint_list.setVisibility(View.VISIBLE);
                    // A pending tick is removed before a new one is sent, so only one one-second
                    // loop runs even though every response restarts it.
                    mTimerHandler.removeMessages(1);
                    mTimerHandler.sendEmptyMessageDelayed(1, 1000);
                }else {
                    // An rt of "1" with an empty data array shows the empty layout and does not
                    // restart the tick.
                    appoint_ll.setVisibility(View.VISIBLE);
                    lv_appoint_list.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            // A malformed response is only printed. The views keep their previous state, and any
            // maps added before the error stay in appointList.
            e.printStackTrace();
        }
    }
}
