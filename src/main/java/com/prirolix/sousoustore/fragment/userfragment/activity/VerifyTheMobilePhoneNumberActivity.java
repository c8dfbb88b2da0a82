/*
 * Form for changing the withdrawal password: the current password, a new password and its
 * confirmation. Validation runs in a fixed order, and the first failing rule shows a toast and
 * stops. When every rule passes, the current and new passwords are posted, and a successful
 * response shows a toast and closes the screen. A "forgot password" link opens
 * VerifyTheMobilePhoneNumber with withdraw set to "2". The soft keyboard is opened on the
 * current-password field while listeners are attached.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.ResetPasswordHttp;
import com.prirolix.sousoustore.util.InputTools;
import com.norraren.httpmodule.code.RequestCode;

public class VerifyTheMobilePhoneNumberActivity extends BaseNewSuperActivity{
    /**
     * Named back_img but bound to the LinearLayout R.id.back_ll, which is the id onClick matches
     * for going back.
     */
    private LinearLayout back_img;
    private TextView title_tv;
    private EditText yuan_password_ed;
    private TextView forget_password_tv;
    private EditText new_password_ed;
    private EditText con_new_password_ed;
    private TextView change_forget_pwd_finish_wancheng;
    public static Activity mActivity;
    @Override
    protected void initData() {
        title_tv.setText("修改提现密码");
    }

    @Override
    protected void initListener() {
        // Opens the soft keyboard on the current-password field as soon as listeners are attached.
        InputTools.KeyBoard(yuan_password_ed, "open");
        back_img.setOnClickListener(this);
        forget_password_tv.setOnClickListener(this);
        change_forget_pwd_finish_wancheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                // Hides the keyboard before finishing, but only when InputTools reports it as
                // shown.
                if (InputTools.KeyBoard(yuan_password_ed)) {
                    InputTools.HideKeyboard(yuan_password_ed);
                }
                finish();
                break;
            case R.id.forget_password_tv:
                Intent intent = new Intent(context,VerifyTheMobilePhoneNumber.class);
                // "2" goes through VerifyTheMobilePhoneNumber unchanged to ForgetPasswordActivity.
                intent.putExtra("withdraw","2");
                startActivity(intent);
                break;
            case R.id.change_forget_pwd_finish_wancheng:
                // For each of the three fields in turn, the order is: empty, then length under 6;
                // the two new entries are compared last. Only lengths under 6 are rejected, so 5
                // characters fails while 8 passes.
                if (TextUtils.isEmpty(yuan_password_ed.getText().toString().trim())){
                    cToast.toastShow(this,"请输入当前密码");
                }else if (yuan_password_ed.getText().toString().trim().length()<6){
                    cToast.toastShow(this,"当前密码必须是6位");
                }else if (TextUtils.isEmpty(new_password_ed.getText().toString().trim())){
                    cToast.toastShow(this,"请输入新密码");
                }else if (new_password_ed.getText().toString().trim().length()<6){
                    cToast.toastShow(this,"新密码必须是6位");
                }else if (TextUtils.isEmpty(con_new_password_ed.getText().toString().trim())){
                    cToast.toastShow(this,"请确认新密码");
                }else if (con_new_password_ed.getText().toString().trim().length()<6){
                    cToast.toastShow(this,"确认新密码必须是6位");
                }else if (!new_password_ed.getText().toString().trim().equals(con_new_password_ed.getText().toString().trim())){
                    cToast.toastShow(this,"新密码两次输入不一致");
                }else {
                    getResetPassword();
                }
                break;
        }
    }
    private void getResetPassword() {
        ResetPasswordHttp http = new ResetPasswordHttp("https://www.shop.example/Frontserver/User/reset_password", this, RequestCode.USER_RESET_PASSWORD,this);
        http.setOld_pwd(yuan_password_ed.getText().toString().trim());
        // Taken from the confirmation field; the equality check above makes it identical to
        // new_password_ed's trimmed text.
        http.setNew_pwd(con_new_password_ed.getText().toString().trim());
        http.post();
    }
    @Override
    public void handleFailure(String result, RequestCode request) {

    }

    @Override
    public void handleResult(String result, RequestCode request) {
        if (RequestCode.USER_RESET_PASSWORD.equals(request)){
            cToast.toastShow(this,"修改密码成功");
            // The screen closes only after a USER_RESET_PASSWORD response reaches handleResult.
            finish();
        }
    }

    @Override
    protected int setLayoutResouceId() {
        mActivity = this;
        return R.layout.verifythemobilephonenumber_activity;
    }

    @Override
    protected void initView() {
        back_img = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        yuan_password_ed = (EditText) $(R.id.yuan_password_ed);
        forget_password_tv = (TextView) $(R.id.forget_password_tv);
        new_password_ed = (EditText) $(R.id.new_password_ed);
        con_new_password_ed = (EditText) $(R.id.con_new_password_ed);
        change_forget_pwd_finish_wancheng = (TextView) $(R.id.change_forget_pwd_finish_wancheng);
    }

    @Override
    protected void processLogic() {

    }
}
