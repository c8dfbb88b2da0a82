/*
 * Collects a name and an ID number, posts them to the server, and on a parsed reply opens
 * NewWithdrawUserActivity with the same "type" extra, then closes. Two text watchers keep one flag
 * per field that says whether it is non-empty. setBackGound enables the submit view only when both
 * flags are set. handleResult and handleFailure both cancel mDialog when it exists. Only a reply
 * that parses as JSON and contains a "data" object moves on to the next screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class NewWithdrewAddInfoActivity extends BaseNewSuperActivity {
    @BindView(R.id.new_withdrewadd_info_black)
    ImageView newWithdrewaddInfoBlack;
    @BindView(R.id.new_withdrewadd_info_title)
    TextView newWithdrewaddInfoTitle;
    @BindView(R.id.new_withdrewadd_info_nameeditext)
    EditText newWithdrewaddInfoNameeditext;
    @BindView(R.id.new_withdrewadd_info_idnumberditext)
    EditText newWithdrewaddInfoIdnumberditext;
    @BindView(R.id.new_withdrewadd_info_submit)
    TextView new_withdrewadd_info_submit;

    /**
     * True while the name field holds at least one character. Updated on every text change and
     * read by setBackGound.
     */
    private boolean isNameEdit = false;
    /**
     * Same as isNameEdit, but for the ID number field. Both flags start false.
     */
    private boolean isIdCadeEdit = false;

    /**
     * "type" extra from the launching intent, or null if that extra is absent. It is passed
     * unchanged to NewWithdrawUserActivity after a parsed reply.
     */
    private String type;

    @Override
    protected void initView() {
        super.initView();


    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initListener() {
        super.initListener();

        //姓名
        newWithdrewaddInfoNameeditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // TextUtils.isEmpty counts only length zero as empty, so a field holding just
                // spaces still sets the flag.
                if (TextUtils.isEmpty(charSequence)) {
                    isNameEdit = false;
                } else {
                    isNameEdit = true;
                }
                // Runs after every change to either field, so clearing one field disables submit
                // again.
                setBackGound();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //id
        newWithdrewaddInfoIdnumberditext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    isIdCadeEdit = false;
                } else {
                    isIdCadeEdit = true;
                }
                setBackGound();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * The enabled state and the background change together. Before the first text change this
     * method has not run, so the submit view keeps whatever state the layout gives it.
     */
    private void setBackGound() {
        if (isNameEdit && isIdCadeEdit) {
            new_withdrewadd_info_submit.setEnabled(true);
            new_withdrewadd_info_submit.setBackgroundResource(R.drawable.apsm_contribution_button_btn_bg);
        } else {
            new_withdrewadd_info_submit.setEnabled(false);
            new_withdrewadd_info_submit.setBackgroundResource(R.drawable.spam_solid_ffcc99_corners_22);
        }
    }

    @Override
    @OnClick({R.id.new_withdrewadd_info_black, R.id.new_withdrewadd_info_submit})
    public void onClick(View view) {
        // The back image finishes the activity, the submit view starts the request, and any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.new_withdrewadd_info_black:
                finish();
                break;
            case R.id.new_withdrewadd_info_submit:
                getInfoWithdrew();
                break;

            default:
                break;
        }
    }

    private void getInfoWithdrew() {
        // Both values are read from the fields at tap time, not taken from the watcher flags.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/UserCenter/perfect_information", this, RequestCode.USERWITHDREWAL_PERFECT_INFORMATION, context);
        // replace removes every space, not only leading and trailing ones. For example, "12 34 56"
        // is sent as "123456".
        params.setOneParams("name", newWithdrewaddInfoNameeditext.getText().toString().replace(" ", ""));
        params.setTwoParams("idcard_num", newWithdrewaddInfoIdnumberditext.getText().toString().replace(" ", ""));
        params.post();
    }

    @Override
    public void handleFailure(String call, RequestCode requestCode) {
        super.handleFailure(call, requestCode);
        // Cancelling the dialog is the only failure handling here, so the user stays on this form
        // and can submit again.
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // requestCode is not checked, so every result delivered here follows the same path.
        super.handleResult(result, requestCode);
        if (mDialog != null) {
            mDialog.cancel();
        }
        // A reply that is not JSON, or that lacks "data", throws JSONException. The exception is
        // only printed, and the screen stays open with no toast. optString does not throw when
        // "message" is absent.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject jsondata = jsonObject.getJSONObject("data");
            String smg = jsondata.optString("message");
            Toast.makeText(context, smg, Toast.LENGTH_SHORT).show();
            //写成输入成功之后显示提现页面
            startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type",type));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_withdrewadd_info;
    }
}
