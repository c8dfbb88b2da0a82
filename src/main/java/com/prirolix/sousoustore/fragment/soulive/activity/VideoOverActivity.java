/*
 * Shows the settlement summary for a finished video chat order. The order_id extra is sent to an
 * end-info request 2.5 seconds after the screen opens, with a progress dialog showing. While the
 * reply reports the order as not ended, the request is repeated at one-second intervals through
 * the handler, with at most three repeats. When the reply reports it ended, the duration, fees,
 * balance and tip are filled in and the close, help and review buttons are enabled. If the repeats
 * run out, only the close button is enabled.
 */
package com.prirolix.sousoustore.fragment.soulive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.SouChatVideoOverHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoOverActivity extends BaseNewSuperActivity {
    private String order_id;
    private TextView video_tip,video_time_num, video_fee_num,video_fee_out,person_money;
    private RelativeLayout video_over_back, video_over_close;
    private LinearLayout changliao_book;
    private Button pingjia_btn;
    private int sex;
    /**
     * Filled from the settlement reply, and opened in the web view by onClick.
     */
    private String comment_url,help_url;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.actvity_video_over;
    }

    @Override
    protected void initView() {
        video_tip=(TextView) $(R.id.video_tip);
        video_over_close = (RelativeLayout) $(R.id.video_over_close);
        video_time_num = (TextView) $(R.id.video_time_num);
        video_fee_num = (TextView) $(R.id.video_fee_num);
        video_fee_out = (TextView) $(R.id.video_fee_out);
        person_money = (TextView) $(R.id.person_money);
        pingjia_btn = (Button) $(R.id.pingjia_btn);
        changliao_book = (LinearLayout) $(R.id.changliao_book);
        video_over_back = (RelativeLayout) $(R.id.video_over_back);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sex = infoEntity.getSex();
        order_id = intent.getStringExtra("order_id");
        // Sex value 2 switches to the alternate background.
        if (sex == 2) {
            video_over_back.setBackgroundResource(R.drawable.video_over_back_girl);
        }
        if (MySelfInfo.getInstance().getIdStatus() == 0) {
            video_fee_out.setText("视频收入");
        }
// The dialog stays up until the order settles, the repeats run out or the request fails.
mDialog.show();

        // The first settlement request runs 2.5 seconds after initData.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getVideoOver();
            }

        }, 2500);




    }

    // 结算未完成时的重试次数
    private  int position=0;
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Each message counts one repeat. Counts 1 to 3 send another request, and count 4
                // stops, so at most four requests are made in total.
                position++;
                if(position<=3){
                    getVideoOver();
                }else{
                    if(mDialog!=null){
                        mDialog.cancel();
                    }
                    // After the last repeat, only closing is enabled; the help and review buttons
                    // stay without listeners.
                    video_over_close.setOnClickListener(VideoOverActivity.this);
                }
            }
        }
    };
    private void getVideoOver() {
        // The reply comes back through handleResult under SOUCHAT_VIDEO_INFO.
        SouChatVideoOverHttp souChatVideoOverHttp=new SouChatVideoOverHttp("https://www.app.example/Souchat/ChatOrder/end_info",this, RequestCode.SOUCHAT_VIDEO_INFO,this);
        souChatVideoOverHttp.setOrder_id(order_id);
        souChatVideoOverHttp.post();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // The web view intent is built for every click, but only the help and review cases start
        // it.
        Intent intent=new Intent(VideoOverActivity.this, HandBookWebview.class);

        switch (v.getId()) {
            case R.id.video_over_close:
                finish();

                break;

            case R.id.changliao_book:
                intent.putExtra("url",help_url);
                intent.putExtra("title","畅聊秘籍");
                startActivity(intent);
                break;
            case R.id.pingjia_btn:
                intent.putExtra("url",comment_url);
                intent.putExtra("title","评价");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleResult(String value, RequestCode code) {
        if (code.equals(RequestCode.SOUCHAT_VIDEO_INFO)) {
            parseVideo(value);
        }
    }

    private void parseVideo(String value) {
        try {
            // A missing "data" object throws JSONException, which is caught below, leaving the
            // views unfilled.
            JSONObject jsonObject=new JSONObject(value).getJSONObject("data");
            String is_end=jsonObject.optString("is_end");
            // An is_end of "0" means the order is not settled yet, so a repeat is queued one
            // second later.
            if("0".equals(is_end)){
                handler.sendEmptyMessageDelayed(1,1000);
            }else{
                if(mDialog!=null){
                    mDialog.cancel();
                }
                // Drops any repeat still queued, so a settled order is not requested again.
                handler.removeMessages(1);
                video_over_close.setOnClickListener(this);
                changliao_book.setOnClickListener(this);
                pingjia_btn.setOnClickListener(this);
                String account_price=jsonObject.optString("account_price");
                String count_time=jsonObject.optString("count_time");
                String count_money=jsonObject.optString("count_money");
                comment_url=jsonObject.optString("comment_url");
                help_url=jsonObject.optString("help_url");

                String tip_content=jsonObject.optString("tip_content");
                // count_time is parsed as whole seconds before formatting.
                video_time_num.setText(secToTime(Integer.parseInt(count_time)));
                video_fee_num.setText(count_money + "元");
                person_money.setText(account_price+"元");
                video_tip.setText(tip_content);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats seconds as MM:SS below one hour and as HH:MM:SS from one hour on. For example, 125
     * gives minute 2 and second 5, so "02:05". 3725 gives 62 minutes, so hour 1, minute 2 and
     * second 5, which is "01:02:05". Inputs of 0 or less give "00:00", and 360000 or more gives
     * "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads 0 to 9 to two digits, so 5 becomes "05". Negative values and values of 10 or more are
     * printed as they are.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    public void handleFailure(String value, RequestCode code) {
        // A failed request only closes the dialog; no repeat is scheduled.
        if(mDialog!=null){
            mDialog.cancel();
        }
    }
}
