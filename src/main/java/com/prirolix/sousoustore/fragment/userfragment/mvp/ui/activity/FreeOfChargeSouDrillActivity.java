/*
 * Lets the user send part of their diamond balance to another account by phone number. The balance
 * arrives as an intent string; two text watchers keep the entered phone and amount in fields and
 * switch the confirm button between an enabled orange and a disabled gray look. The amount watcher
 * also limits the decimals and leading zeros and compares the amount with the balance. Confirm
 * posts the transfer, and a successful response shows the server's message and closes the screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BalanceActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.FreeOfChargeSouDrillModel;
import com.prirolix.sousoustore.http.params.FreeOfChargeSouDrillHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 描述：赠送喖钻界面
 */
public class FreeOfChargeSouDrillActivity extends BaseNewSuperActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.freeOfChargeSouDrillMobileEd)
    EditText freeOfChargeSouDrillMobileEd;
    @BindView(R.id.freeOfChargeSouDrillNumberEd)
    EditText freeOfChargeSouDrillNumberEd;
    @BindView(R.id.freeOfChargeSouDrillHintTv)
    TextView freeOfChargeSouDrillHintTv;
    @BindView(R.id.freeOfChargeSouDrillConfirmTv)
    Button freeOfChargeSouDrillConfirmTv;

    /**
     * Updated on every edit of the phone field; the transfer sends it as the receiver's number.
     */
    private String mobile = "";//接收方手机号
    /**
     * The amount being typed (capital S); it differs from the balance field below only in case.
     */
    private String SouDrillNumber = "";//赠送喖钻数量
    /**
     * The balance passed in by the caller as "souDrillNumber"; when empty, no upper-limit check is
     * made.
     */
    private String souDrillNumber = "";//喖钻数量
    /**
     * Maximum digits kept after the decimal point by the amount watcher.
     */
    private int digits = 2;//输入小数点的位数
    @Override
    protected int setLayoutResouceId() {
        return R.layout.freeofcharge_soudrill_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Read in initData, after the views are bound, so the hint and title can be set here.
        souDrillNumber = getIntent().getStringExtra("souDrillNumber");

        titleTv.setText("我的喖钻");

        freeOfChargeSouDrillHintTv.setText("可赠送的喖钻"+ souDrillNumber);

        // Stays disabled until both watchers find a phone and an amount.
        freeOfChargeSouDrillConfirmTv.setEnabled(false);

    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initListener() {
        //收款人
        freeOfChargeSouDrillMobileEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = s.toString();
                // Also checks the amount against the balance, so editing the phone after an
                // over-limit amount keeps the button disabled; an empty balance skips that check.
                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(SouDrillNumber)
                        && (TextUtils.isEmpty(souDrillNumber) || Double.parseDouble(SouDrillNumber) <= Double.parseDouble(souDrillNumber))){
                    freeOfChargeSouDrillConfirmTv.setEnabled(true);
                    freeOfChargeSouDrillConfirmTv.setBackgroundResource(R.drawable.button_orange_radus);
                }else {
                    freeOfChargeSouDrillConfirmTv.setEnabled(false);
                    freeOfChargeSouDrillConfirmTv.setBackgroundResource(R.drawable.button_gray1_radus);
                }

            }
        });
        //收款金额
        freeOfChargeSouDrillNumberEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each setText below fires this watcher again with the corrected text, which then
                // runs through the same checks.
                SouDrillNumber = s.toString();
                //小数点后最多只能输入digits位

                if (!TextUtils.isEmpty(SouDrillNumber)) {
                    if (SouDrillNumber.contains(".")) {
                        // Counts characters after the point: for "12.345", 6 - 1 - 2 = 3 > 2, so
                        // the text is cut to index 2 + 2 + 1 = 5, giving "12.34".
                        if (SouDrillNumber.length() - 1 - s.toString().indexOf(".") > digits) {
                            SouDrillNumber = SouDrillNumber.subSequence(0, s.toString().indexOf(".") + digits + 1).toString();
                            freeOfChargeSouDrillNumberEd.setText(SouDrillNumber);
                            freeOfChargeSouDrillNumberEd.setFocusable(true);
                            freeOfChargeSouDrillNumberEd.setFocusableInTouchMode(true);
                            freeOfChargeSouDrillNumberEd.setSelection(SouDrillNumber.length());
                        }
                    }

                    // Matches input that is only "."; "0" is put in front, making "0.", and the
                    // cursor is placed after it.
                    if (SouDrillNumber.trim().substring(0).equals(".")) {
                        SouDrillNumber = "0" + s;
                        freeOfChargeSouDrillNumberEd.setText(SouDrillNumber);
                        freeOfChargeSouDrillNumberEd.setSelection(2);
                    }

                    // A leading zero followed by anything other than "." is cut back to "0", e.g.
                    // "05" becomes "0"; the early return leaves the button update to the
                    // re-entered watcher call.
                    if (SouDrillNumber.startsWith("0") && SouDrillNumber.trim().length() > 1) {
                        if (!SouDrillNumber.substring(1, 2).equals(".")) {
                            freeOfChargeSouDrillNumberEd.setText(SouDrillNumber.subSequence(0, 1));
                            freeOfChargeSouDrillNumberEd.setSelection(1);
                            return;
                        }
                    }
                }

                // The button is first enabled on presence alone; the balance check below may turn
                // it off again.
                if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(SouDrillNumber)){
                    freeOfChargeSouDrillConfirmTv.setEnabled(true);
                    freeOfChargeSouDrillConfirmTv.setBackgroundResource(R.drawable.button_orange_radus);
                }else {
                    freeOfChargeSouDrillConfirmTv.setEnabled(false);
                    freeOfChargeSouDrillConfirmTv.setBackgroundResource(R.drawable.button_gray1_radus);
                }
                // Over the balance, the hint turns red and the button is forced off. Otherwise the
                // hint shows the parsed double, so a balance of "100" reads back as 100.0.
                if (!TextUtils.isEmpty(souDrillNumber) && !TextUtils.isEmpty(SouDrillNumber)){
                    double soudrillNumber = Double.parseDouble(souDrillNumber);
                    double soudrillPrice = Double.parseDouble(SouDrillNumber);
                    if (soudrillPrice > soudrillNumber){
                        freeOfChargeSouDrillHintTv.setText("输入数量超过喖钻余额");
                        freeOfChargeSouDrillHintTv.setTextColor(Color.parseColor("#FD453F"));
                        freeOfChargeSouDrillConfirmTv.setEnabled(false);
                        freeOfChargeSouDrillConfirmTv.setBackgroundResource(R.drawable.button_gray1_radus);
                    }else {
                        freeOfChargeSouDrillHintTv.setText("可赠送的喖钻"+ soudrillNumber);
                        freeOfChargeSouDrillHintTv.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.tv_right, R.id.freeOfChargeSouDrillConfirmTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_right://余额明细
                Intent intent = new Intent(context,BalanceActivity.class);
                intent.putExtra("isWallet",false);
                startActivity(intent);
                break;

            case R.id.freeOfChargeSouDrillConfirmTv://确定赠送
                // Returns early when DensityUtil reports a repeat tap, so one press sends one
                // transfer.
                if (DensityUtil.isFastDoubleClick()) {
                    return;
                }else{
                    if (TextUtils.isEmpty(mobile)){
                        Toast.makeText(this,"请输入所赠送的手机号",Toast.LENGTH_SHORT).show();
                        return;
                    }else if (TextUtils.isEmpty(SouDrillNumber)){
                        Toast.makeText(this,"请输入所赠送的数量",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Reached only when both phone and amount are non-empty; the balance limit is
                    // enforced through the button state, not here.
                    sendSouDrillHttp();
                }
                break;
        }
    }

    /**
     * 赠送喖钻
     */
    private void sendSouDrillHttp() {

        FreeOfChargeSouDrillHttp http = new FreeOfChargeSouDrillHttp("https://api.shop.example/Soustore/UserCenter/transfer_integral", this, RequestCode.USERCENTER_TRANSFER_INTEGRAL, this);
        http.setReceivables_mobile(mobile);
        // The amount is sent as the typed string, already cut to two decimals by the watcher.
        http.setAmount(SouDrillNumber);
        http.post();
    }


    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        if (RequestCode.USERCENTER_TRANSFER_INTEGRAL.equals(requestCode)) {
            // The screen closes after any response under this code, showing the message from its
            // "data" object.
            FreeOfChargeSouDrillModel freeOfChargeSouDrillModel = new Gson().fromJson(resultStr,FreeOfChargeSouDrillModel.class);
            FreeOfChargeSouDrillModel.DataBean dataBean = freeOfChargeSouDrillModel.getData();
            Toast.makeText(this,dataBean.getMessage(),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void handleFailure(String resultStr, RequestCode requestCode) {
    }

    @Override
    public void onClick(View view) {

    }
}
