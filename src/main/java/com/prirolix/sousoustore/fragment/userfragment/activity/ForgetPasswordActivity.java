/*
 * Collects a new withdrawal password as the first of two entry steps. It reads the code and
 * withdraw values from its launching intent and shows a title, a hint and a Next action. On Next
 * it forwards the typed password and both values to ConfirmForgetPasswordActivity. Back just
 * finishes, and no network request is made.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.view.PwdEditText;
import com.norraren.httpmodule.code.RequestCode;

public class ForgetPasswordActivity extends BaseNewSuperActivity {
    private ImageView back_img;
    private TextView title_tv,tv_right,forget_pwd_hint;
    private String code,withdraw;
    /**
     * Static handle to the most recently created instance, set in setLayoutResouceId; each new
     * instance overwrites it and nothing here clears it.
     */
    public static Activity mActivity;
    private PwdEditText forget_pwd;
    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        // Either extra may be absent; null is then stored and forwarded unchanged to the
        // confirmation screen.
        code = intent.getStringExtra("code");
        withdraw = intent.getStringExtra("withdraw");
        mActivity = this;
        return R.layout.forget_password_activity;
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        forget_pwd_hint = (TextView) $(R.id.forget_pwd_hint);
        forget_pwd = (PwdEditText) findViewById(R.id.forget_pwd);
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_tv.setText("设置提现密码");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("下一步");
        forget_pwd_hint.setText("请输入您要修改的提现密码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                // Only a non-empty entry moves on, and an empty field shows a prompt toast
                // instead; this screen is not finished, so it stays beneath the confirmation
                // screen.
                if(!TextUtils.isEmpty(forget_pwd.getText().toString())){
                    Intent intent = new Intent(context, ConfirmForgetPasswordActivity.class);
                    intent.putExtra("password",forget_pwd.getText().toString());
                    intent.putExtra("code",code);
                    intent.putExtra("withdraw",withdraw);
                    startActivity(intent);
                }else {
                    cToast.toastShow(this,"请输入密码");
                }
                break;
        }
    }

    /**
     * No request is issued from this screen, so neither callback has work to do.
     */
    @Override
    public void handleResult(String body, RequestCode code) {
    }

    @Override
    public void handleFailure(String erroId, RequestCode code) {
    }
}
