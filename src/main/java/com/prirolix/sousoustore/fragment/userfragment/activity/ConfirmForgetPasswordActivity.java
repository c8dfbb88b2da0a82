/*
 * Second step of setting a withdrawal password. It receives the password typed on the previous
 * screen, the verification code and a withdraw flag through the intent, then asks the user to type
 * the password again. When both entries match, getResetPwd posts the code and the new password. On
 * success, handleResult closes the earlier screens of the flow through their static mActivity
 * references and then closes this one.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.ResetPwdHttp;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.PwdEditText;
import com.norraren.httpmodule.code.RequestCode;

public class ConfirmForgetPasswordActivity extends BaseNewSuperActivity {

    private ImageView back_img;
    private TextView title_tv;
    private TextView forget_pwd_hint;
    private PwdEditText forget_pwd;
    private TextView forget_pwd_finish;
    /**
     * Filled by getIntentData before the layout id is returned, so they are set before any click
     * handler reads them.
     */
    String password, code , withdraw;

    @Override
    protected int setLayoutResouceId() {
        getIntentData();
        return R.layout.forget_password_activity;
    }

    private void getIntentData() {
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        withdraw = getIntent().getStringExtra("withdraw");
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        forget_pwd_hint = (TextView) $(R.id.forget_pwd_hint);
        forget_pwd = (PwdEditText) findViewById(R.id.forget_pwd);
        forget_pwd_finish = (TextView) $(R.id.forget_pwd_finish);
    }

    @Override
    protected void initData() {
        title_tv.setText("设置提现密码");
        forget_pwd_hint.setText("请确认您要修改的提现密码");
        forget_pwd_finish.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        forget_pwd_finish.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.forget_pwd_finish:
                if(TextUtils.isEmpty(forget_pwd.getText().toString().trim())){
                    cToast.toastShow(this,"请输入密码");
                }else if(!password.equals(forget_pwd.getText().toString().trim())){
                    cToast.toastShow(this,"新密码两次输入不一致");
                }else{
                    getResetPwd();// 确定提交
                }
                break;
        }
    }

    /**
     * 通过验证码重置密码
     */
    private void getResetPwd() {
        ResetPwdHttp resetPwdHttp = new ResetPwdHttp("https://www.shop-server.example/Frontserver/User/reset_pwd_bycode", this, RequestCode.USER_RESET_PWD_BYCODE, context);
        resetPwdHttp.setCode(code);// 验证码
        resetPwdHttp.setNew_pwd(forget_pwd.getText().toString().trim());// 新密码
        resetPwdHttp.post();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        if (RequestCode.USER_RESET_PWD_BYCODE.equals(code)) {
            InputTools.HideKeyboard(forget_pwd);
            // VerifyTheMobilePhoneNumberActivity is closed only when withdraw is "2"; the two
            // screens below are closed whatever its value.
            if(withdraw.equals("2")){
                VerifyTheMobilePhoneNumberActivity.mActivity.finish();
            }
              VerifyTheMobilePhoneNumber.mActivity.finish();// 关闭输入手机号码界面
              ForgetPasswordActivity.mActivity.finish();// 关闭设置密码界面
                cToast.toastShow(context, "设置密码成功");
                finish();
        }
    }

    /**
     * Does nothing, so after a failed reset the user stays on this screen and can submit again.
     */
    @Override
    public void handleFailure(String json, RequestCode code) {

    }
}
