/*
 * Builds the withdrawal-password screen in code: a title, two numeric password fields and a
 * confirm button stacked vertically. A tap on the button runs submit, which checks both entries on
 * the device and only then posts the password through SettingPwsHttp, with this activity as the
 * IResult callback. The button stays disabled from the post until handleResult or handleFailure
 * runs. Success closes the screen, while failure shows the server's message and leaves the screen
 * open for another try.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.prirolix.sousoustore.http.params.SettingPwsHttp;

import org.json.JSONObject;

/**
 * 设置提现密码（6 位数字），两次输入一致后提交。Intent "status" 为 "1" 表示首次设置。
 */
public class SettingPsdActivity extends Activity implements IResult {

    private EditText mPwdEt;
    private EditText mConfirmEt;
    private Button mSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 16dp to pixels for the current screen; at a density of 2.0 this gives 32px on
        // every side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        // Only an exact "1" in the "status" extra picks the set wording; a missing extra or any
        // other value shows the change wording.
        title.setText("1".equals(getIntent().getStringExtra("status")) ? "设置提现密码" : "修改提现密码");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);
        mPwdEt = createPwdField("请输入 6 位数字密码");
        mConfirmEt = createPwdField("请再次输入密码");
        root.addView(mPwdEt);
        root.addView(mConfirmEt);
        mSubmitBtn = new Button(this);
        mSubmitBtn.setText("确定");
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(mSubmitBtn);
        setContentView(root);
    }

    private EditText createPwdField(String hint) {
        EditText et = new EditText(this);
        et.setHint(hint);
        et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps typing at six characters, but pasted or non-digit text is still possible, so submit
        // repeats the check with a regex.
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        return et;
    }

    private void submit() {
        String pwd = mPwdEt.getText().toString().trim();
        String confirm = mConfirmEt.getText().toString().trim();
        // After trimming, the text must be exactly six digits: "123456" passes, while "12345" or
        // "12a456" shows the hint toast and sends nothing.
        if (!pwd.matches("\\d{6}")) {
            Toast.makeText(this, "请输入 6 位数字密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(confirm)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Further taps do nothing until one of the two callbacks re-enables the button.
        mSubmitBtn.setEnabled(false);
        // 本界面只发这一个请求，结果不按请求码区分
        SettingPwsHttp http = new SettingPwsHttp("https://www.shop.example/Frontserver/Wallet/set_pwd",
                this, RequestCode.USER_RESET_PASSWORD, this);
        http.setEnkey(pwd);
        http.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Any answer that reaches this callback counts as success; the result text is not read.
        mSubmitBtn.setEnabled(true);
        Toast.makeText(this, "密码设置成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        mSubmitBtn.setEnabled(true);
        String msg = error;
        try {
            // For {"error":"x"} the toast shows x; for JSON without "error" it falls back to the
            // raw text; for non-JSON text, parsing throws and the raw text stays.
            msg = new JSONObject(error).optString("error", error);
        } catch (Exception ignored) {
        }
        Toast.makeText(this, msg == null || msg.length() == 0 ? "设置失败" : msg, Toast.LENGTH_SHORT).show();
    }
}
