/*
 * Shows a plain withdrawal-progress screen that stamps the current local time when it opens. The
 * back arrow is hidden, so the right-hand "完成" button, which closes the screen, is the only exit
 * shown. No requests are made.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 提现进度界面
 */

public class WithdrawalScheduleActivity extends BaseNewSuperActivity implements View.OnClickListener{

    private ImageView back_img;
    private TextView title_tv;
    private TextView withdraw_deposit_schedule_tv;
    private TextView tv_right;

    @Override
    protected void initView() {
        back_img = (ImageView)findViewById(R.id.back_img);
        // Hiding the back arrow leaves "完成" as the only visible way out.
        back_img.setVisibility(View.GONE);
        title_tv = (TextView)findViewById(R.id.title_tv);
        withdraw_deposit_schedule_tv = (TextView)findViewById(R.id.withdraw_deposit_schedule_tv);
        tv_right = (TextView)findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_tv.setText("提现进度");
        tv_right.setText("完成");
        withdraw_deposit_schedule_tv.setText(getNowTime());
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.withdrawdeposit_schedule;
    }

    @Override
    protected void processLogic() {

    }

    /**
     * 获取当前年月日时分秒
     */
    private String getNowTime(){
        // The pattern gives four-digit years and zero-padded month, day, hour, minute and second,
        // with a 24-hour clock in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = formatter.format(curDate);
        return time;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_right:

                // Closing returns to whatever sits below, since the form screen already finished
                // itself.
                finish();

                break;
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String failureMsg, RequestCode requestCode) {

    }
}
