/*
 * Lets the user request an SMS verification code and submit it, then hands the code on to
 * ForgetPasswordActivity. A code request is posted as soon as the screen sets up its data. When
 * that request succeeds, handleResult starts a 60-second TimeCount that locks the resend button,
 * and shows a confirmation dialog. Tapping Next with non-empty input posts the code check together
 * with infoEntity's getFinsID value. Both requests report back through handleResult, which tells
 * them apart by RequestCode; a successful check opens ForgetPasswordActivity with the withdraw
 * extra and the entered code.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.CheckCodeHttp;
import com.prirolix.sousoustore.http.params.GetResetMessage;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

public class VerifyTheMobilePhoneNumber extends BaseNewSuperActivity{
    private ImageView back_img;
    private TextView title_tv;
    private TextView tv_right;
    private EditText verify_number_ed;
    private TextView tv_get_code_number;
    /**
     * Static reference to the most recent instance, assigned in setLayoutResouceId.
     */
    public static Activity mActivity;
    /**
     * Copied from the launching intent's "withdraw" extra and forwarded unchanged to
     * ForgetPasswordActivity; VerifyTheMobilePhoneNumberActivity sends "2".
     */
    private String withdraw;
    /**
     * Created lazily on the first successful send and reused for later sends.
     */
    public Dialog exitDialog;
    private TextView tvDialogContent;
    private TextView btnDialogOk;
    @Override
    protected void initData() {
        title_tv.setText("验证手机号码");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("下一步");
        // Posts the first code request at setup, so the user does not have to tap the resend
        // button.
        getCode();
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_get_code_number.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                // The input is trimmed, so whitespace alone counts as empty and shows the "enter
                // the code" toast.
                if (TextUtils.isEmpty(verify_number_ed.getText().toString().trim())){
                    cToast.toastShow(this,"请输入验证码");
                }else {
                    // When DensityUtil reports a too-quick repeat tap, no check is posted and a
                    // "clicking too fast" toast is shown instead, so a burst of taps sends only
                    // one request.
                    if(!DensityUtil.isFastDoubleClick()){
                        checkCode();
                    }else {
                        cToast.toastShow(context,"您点击速度太快");
                    }
                }
                break;
            case R.id.tv_get_code_number:
                getCode();
                break;
        }
    }
    private void getTiXianChengGong() {
        if (exitDialog == null)
            exitDialog = new Dialog(this, R.style.MyDialog);
        // Setting the content view again rebuilds the dialog's views, so the text and button are
        // looked up afterwards and the listener is attached to the new button.
        exitDialog.setContentView(R.layout.dialog_alert1);
        exitDialog.setCanceledOnTouchOutside(false); // 点击dialog外不消失
        exitDialog.show();
        tvDialogContent = (TextView) exitDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText("验证码已发送至您的手机\n请注意查收");
        btnDialogOk = (TextView) exitDialog.findViewById(R.id.btnDialogOk);
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses; the Dialog object stays in exitDialog for the next send.
                exitDialog.cancel();
            }
        });
    }

    /*获取验证码*/
    private void getCode() {
        // This activity is passed both as context and as callback, so the response comes back to
        // handleResult tagged USER_GET_RESET_MESSAGE.
        GetResetMessage http = new GetResetMessage("https://www.shop.example/Frontserver/User/get_reset_message",this, RequestCode.USER_GET_RESET_MESSAGE,this);
        http.post();
    }
    /*验证验证码*/
    private void checkCode() {
        CheckCodeHttp http = new CheckCodeHttp("https://www.shop.example/Frontserver/User/check_code",this, RequestCode.USER_CHECK_CODE,this);
        http.setFans_id(infoEntity.getFinsID());
        // Trimmed the same way as the empty check in onClick, so the value that passed that check
        // is the one sent.
        http.setCode(verify_number_ed.getText().toString().trim());
        http.post();
    }

    @Override
    public void handleFailure(String result, RequestCode request) {

    }

    @Override
    public void handleResult(String result, RequestCode request) {
        if (RequestCode.USER_GET_RESET_MESSAGE.equals(request)){
            // 60000 ms total with 1000 ms ticks: the button counts down about 60, 59, … 1 seconds,
            // then onFinish makes it clickable again.
            time = new TimeCount(60000, 1000);
            time.start();
            getTiXianChengGong();
        }else  if (RequestCode.USER_CHECK_CODE.equals(request)){
            Intent intent = new Intent(context,ForgetPasswordActivity.class);
            intent.putExtra("withdraw",withdraw);
            // The code is read from the field again when the response arrives, not when the
            // request was sent.
            intent.putExtra("code",verify_number_ed.getText().toString().trim());
            startActivity(intent);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        mActivity = this;
        Intent intent = getIntent();
        if (intent != null){
            withdraw = intent.getStringExtra("withdraw");
        }
        return R.layout.verify_the_mobile_phone_number;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        verify_number_ed = (EditText) $(R.id.verify_number_ed);
        tv_get_code_number = (TextView) $(R.id.tv_get_code_number);
    }

    @Override
    protected void processLogic() {

    }
    /*验证码倒计时*/
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);    //第一个参数表示总时间，第二个表示间隔时间。
        }

        @Override
        public void onFinish() {
            // Restores the resend label ("get again"), the enabled background and clickability
            // after the countdown.
            tv_get_code_number.setText("重新获取");
            tv_get_code_number.setBackgroundResource(R.drawable.click_solid_true);
            tv_get_code_number.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_get_code_number.setClickable(false);
            tv_get_code_number.setBackgroundResource(R.drawable.click_solid_false);
            // Integer division drops the remainder; for example, 42999 ms left shows as "42秒".
            tv_get_code_number.setText("" + millisUntilFinished / 1000 + "秒");
        }
    }
    private TimeCount time;

    @Override
    protected void onStop() {
        super.onStop();
        if (time != null){
            // Calling onFinish here puts the resend button back into its enabled state when the
            // screen stops.
            time.onFinish();
        }
    }
}
