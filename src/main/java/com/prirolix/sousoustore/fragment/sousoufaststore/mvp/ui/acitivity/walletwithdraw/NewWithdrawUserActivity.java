/*
 * Screen for withdrawing a withdrawable balance to an account entered by the user. initData sends
 * the intent's "type" extra to the presenter to fetch the user's info, and getWithdrewUserInfo
 * fills the form and reveals it. Text watchers on the amount and account fields, plus the
 * agreement toggle, decide whether the send-code button is enabled. Pressing it asks for a code,
 * and getWithdrewSendCode opens a code dialog with a 60-second resend countdown. Typing a
 * four-character code submits the withdrawal, and getWithdrewSubmit swaps in a result dialog whose
 * back button closes the activity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewSendCodeModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewUserModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.NedrawUserPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewWithdrawUserView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CashierInputFilter;
import com.prirolix.sousoustore.webview.HandBookWebview;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description:    提现用户
 * */

public class NewWithdrawUserActivity extends BaseNewSuperActivity implements NewWithdrawUserView {
    @BindView(R.id.new_withdrew_user_black)
    ImageView newWithdrewUserBlack;
    @BindView(R.id.new_withdrew_user_main)
    ConstraintLayout new_withdrew_user_main;
    @BindView(R.id.apsm_myconmmission_headportrait)
    ImageView apsmMyconmmissionHeadportrait;
    @BindView(R.id.apsm_myconmmission_nametext)
    TextView apsmMyconmmissionNametext;
    @BindView(R.id.apsm_myconmmission_looklist)
    TextView apsmMyconmmissionLooklist;
    @BindView(R.id.apsm_myconmmission_attention_conetxt)
    TextView apsmMyconmmissionAttentionConetxt;
    @BindView(R.id.apsm_myconmmission_title)
    TextView apsmMyconmmissionTitle;
    @BindView(R.id.apsm_myconmmission_allmoney_text)
    TextView apsmMyconmmissionAllmoneyText;
    @BindView(R.id.apsm_myconmmission_allmoney_button)
    TextView apsmMyconmmissionAllmoneyButton;
    @BindView(R.id.apsm_myconmmission_allmoney_exceedhint)
    TextView apsm_myconmmission_allmoney_exceedhint;
    @BindView(R.id.apsm_myconmmission_money_editetext)
    EditText apsmMyconmmissionMoneyEditetext;
    @BindView(R.id.apsm_myconmmission_zhifubao_editetext)
    EditText apsmMyconmmissionZhifubaoEditetext;
    @BindView(R.id.apsm_myconmmission_money_button)
    TextView apsmMyconmmissionMoneyButton;
    @BindView(R.id.apsm_myconmmission_clickimage)
    ImageView apsm_myconmmission_clickimage;
    @BindView(R.id.apsm_myconmmission_clicktextview)
    TextView apsm_myconmmission_clicktextview;
    @BindView(R.id.apsm_myconmmission_clickweb)
    TextView apsm_myconmmission_clickweb;
    @BindView(R.id.apsm_myconmmission_looklist_image)
    ImageView apsmMyconmmissionLooklistImage;

    /**
     * Created in initView with this activity as its view, so it must exist before initData sends
     * the first request.
     */
    private NedrawUserPresenterImpl mNedrawUserPresenterImpl;

    /**
     * Each dialog is created on first use and reused, but its content view is set again on every
     * show, so its child views are new each time.
     */
    private Dialog MoneyCodeDialog,SuccessDialog;

    /**
     * Drops trailing zeros and keeps at most two decimals. For example, 100.0 formats as "100" and
     * 1250.0 as "1250".
     */
    private DecimalFormat dfa = new DecimalFormat("#.##");

    /**
     * Validity flags for the account and amount fields, kept current by the watchers in
     * initListener and read only by isWithdrewClick.
     */
    private boolean isZhifubao = false, isMoney = false;

    /**
     * Points to the resend label in the newest code dialog, so the running TimeCount updates
     * whichever dialog is showing.
     */
    private TextView dialog_newwithdraw_time;

    /**
     * Seconds left in the resend countdown, set on each tick. Zero means no countdown is running,
     * and a new code dialog starts a timer only then.
     */
    private long timeSeconds = 0;
    private TimeCount time = null;
    /**
     * Read from the launching intent and passed unchanged to every presenter request and to the
     * record screen.
     */
    private String type ;
    /**
     * Parsed from the server string in getWithdrewUserInfo. It stays 0 before that, so the
     * fill-all button does nothing and any positive amount counts as exceeding it.
     */
    private double withdrawable_amount;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_newwithdraw_user_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Hidden until getWithdrewUserInfo has filled in the user data and makes it visible.
        new_withdrew_user_main.setVisibility(View.GONE);
        mNedrawUserPresenterImpl = new NedrawUserPresenterImpl(context,this);
        //限制输入框输入金额格式
        InputFilter[] filters = {new CashierInputFilter()};
        apsmMyconmmissionMoneyEditetext.setFilters(filters);
        // The agreement toggle starts selected, so only the amount and account fields gate the
        // button at first.
        apsm_myconmmission_clickimage.setSelected(true);
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        mNedrawUserPresenterImpl.requestWithdrawInfo(type);
    }

    @Override
    @OnClick({R.id.new_withdrew_user_black, R.id.apsm_myconmmission_allmoney_button, R.id.apsm_myconmmission_money_button,
            R.id.apsm_myconmmission_clickimage,R.id.apsm_myconmmission_clicktextview,R.id.apsm_myconmmission_clickweb,
            R.id.apsm_myconmmission_looklist})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.new_withdrew_user_black:
                finish();
                break;
            case R.id.apsm_myconmmission_looklist:
                //提现申请记录
                startActivity(new Intent(this, SmKitingRecordActivity.class).putExtra("type",type));
                break;
            case R.id.apsm_myconmmission_allmoney_button:
                // Fills the amount with the whole balance formatted by dfa, for example 88.8
                // becomes "88.8". Setting the text also runs the amount watcher, which re-checks
                // the button state.
                if (withdrawable_amount > 0){
                    apsmMyconmmissionMoneyEditetext.setText(dfa.format(withdrawable_amount));
                }
                break;
            case R.id.apsm_myconmmission_clickimage:
            case R.id.apsm_myconmmission_clicktextview:
                // Flips the selected state on either the image or its label, then re-evaluates the
                // button, since the agreement is one of its three conditions.
                if (apsm_myconmmission_clickimage.isSelected()){
                    apsm_myconmmission_clickimage.setSelected(false);
                }else{
                    apsm_myconmmission_clickimage.setSelected(true);
                }
                isWithdrewClick();
                break;
            case R.id.apsm_myconmmission_clickweb:

                Intent intent = new Intent();
                intent.putExtra("url","https://web.shop.example/platform-agreement/index");
                intent.putExtra("title", "共享经济合作伙伴协议");
                intent.setClass(context, HandBookWebview.class);
                startActivity(intent);
                break;
            case R.id.apsm_myconmmission_money_button:
                //发送验证码
                if (!TextUtils.isEmpty(apsmMyconmmissionMoneyEditetext.getText().toString())){
                    // The amount is sent in hundredths. For example, "12.5" becomes 1250.0, which
                    // dfa formats as "1250".
                    double money = Double.parseDouble(apsmMyconmmissionMoneyEditetext.getText().toString()) * 100;
                    mNedrawUserPresenterImpl.requestWithdrawSendCode(dfa.format(money)+"", type);
                }
                break;
        }
    }

    @Override
    public void getWithdrewUserInfo(NewWithdrewUserModel bean) {
        apsmMyconmmissionNametext.setText(bean.getData().getUser_name());
        Glide.with(context).load(bean.getData().getAvatar()).into(apsmMyconmmissionHeadportrait);
        // Double.parseDouble throws if the server sends a non-numeric or null amount, and then the
        // form stays hidden.
        withdrawable_amount = Double.parseDouble(bean.getData().getWithdrawable_amount());
        apsmMyconmmissionAllmoneyText.setText("可提现金额￥"+ bean.getData().getWithdrawable_amount() +"，");
        // Carriage returns are removed, so "\r\n" line breaks show as a single break.
        apsmMyconmmissionAttentionConetxt.setText(bean.getData().getWithdrawable_text().replace("\r",""));
        // A saved account is prefilled only when non-empty. Setting it runs the account watcher,
        // so isZhifubao becomes true.
        if (!TextUtils.isEmpty(bean.getData().getAlipay_account())){
            //如果以前绑定支付宝
            apsmMyconmmissionZhifubaoEditetext.setText(bean.getData().getAlipay_account());
        }
        new_withdrew_user_main.setVisibility(View.VISIBLE);
    }

    @Override
    public void getWithdrewSendCode(NewWithdrewSendCodeModel bean) {
        if (MoneyCodeDialog == null){
            MoneyCodeDialog = new Dialog(context,R.style.inputDialog);
        }
        // Re-inflating the layout on every call replaces the views, so the listeners below are
        // attached to fresh views each time rather than stacking.
        MoneyCodeDialog.setContentView(R.layout.dialog_newwithdraw_layout);
        MoneyCodeDialog.setCanceledOnTouchOutside(false);
        if (!MoneyCodeDialog.isShowing()){
             MoneyCodeDialog.show();
        }
        TextView dialog_newwithdraw_money,dialog_newwithdraw_individualincometax,dialog_newwithdraw_usermobile;
        ImageView dialog_newwithdraw_close;
        TextView dialog_newwithdraw_individualincometax_hint;
        EditText dialog_newwithdraw_editext;
        dialog_newwithdraw_money = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_money);
        dialog_newwithdraw_close = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_close);
        dialog_newwithdraw_individualincometax_hint = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_individualincometax_hint);
        dialog_newwithdraw_individualincometax = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_individualincometax);
        dialog_newwithdraw_usermobile = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_usermobile);
        dialog_newwithdraw_time = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_time);
        dialog_newwithdraw_editext = MoneyCodeDialog.findViewById(R.id.dialog_newwithdraw_editext);
        // The tax hint and value appear only when is_display_tax is not "0". Any other value,
        // including null, shows them.
        if (TextUtils.equals(bean.getData().getIs_display_tax(),"0")){
            //不显示
            dialog_newwithdraw_individualincometax_hint.setVisibility(View.GONE);
            dialog_newwithdraw_individualincometax.setVisibility(View.GONE);
        }else {
            dialog_newwithdraw_individualincometax_hint.setVisibility(View.VISIBLE);
            dialog_newwithdraw_individualincometax.setVisibility(View.VISIBLE);
        }
        dialog_newwithdraw_money.setText("¥ "+bean.getData().getArrival_account());
        dialog_newwithdraw_individualincometax.setText("¥"+bean.getData().getInterest_rat_amount());
        dialog_newwithdraw_usermobile.setText("验证码已发送至"+bean.getData().getUser_mobile());

        // Closing stops and clears the timer and resets timeSeconds to 0, so the next code dialog
        // starts a fresh 60-second countdown.
        dialog_newwithdraw_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (time != null){
                    time.cancel();
                    time = null;
                }
                timeSeconds = 0;
                MoneyCodeDialog.cancel();
            }
        });


        // The resend label reads the current amount again and repeats the send-code request. The
        // request comes back into this method, which rebinds the dialog and restarts the timer
        // only if the countdown has ended.
        dialog_newwithdraw_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double money = Double.parseDouble(apsmMyconmmissionMoneyEditetext.getText().toString()) * 100;
                //发送验证码
                mNedrawUserPresenterImpl.requestWithdrawSendCode(dfa.format(money)+"", type);
            }
        });

        //设置默认60秒
        if (timeSeconds == 0){
            // Runs 60000 ms with a tick every 1000 ms, which shows 59 down to 0 seconds remaining.
            // It is skipped while a countdown is still running, so repeated sends do not start a
            // second timer.
            time = new TimeCount(60000, 1000);//构造CountDownTimer对象
            time.start();
        }

        dialog_newwithdraw_editext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Submits as soon as the code reaches exactly four characters. A fifth character
                // does not submit again, but deleting back to four does.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 4){
                    //提交验证码
                    double money = Double.parseDouble(apsmMyconmmissionMoneyEditetext.getText().toString()) * 100;
                    Map<String, String> map = new HashMap<>();
                    map.put("amount", dfa.format(money)+"");
                    // Spaces are stripped from the account before sending, so "abc 123" is sent as
                    // "abc123". The amount uses the same hundredths conversion as the send-code
                    // request.
                    map.put("alipay_account", apsmMyconmmissionZhifubaoEditetext.getText().toString().replace(" ",""));
                    map.put("code", s.toString());
                    map.put("type",type);
                    mNedrawUserPresenterImpl.requestWithdrawSubmit(map);
                    dialog_newwithdraw_editext.requestFocus();
                    showAndHind(true, dialog_newwithdraw_editext);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
    @Override
    public void getWithdrewSubmit(String message, String subMessage) {
        // The code dialog is closed first so only the result dialog remains. Its timer keeps
        // running until onFinish or onDestroy.
        MoneyCodeDialog.cancel();
        if (SuccessDialog == null){
            SuccessDialog = new Dialog(context,R.style.MyDialog);
        }
        SuccessDialog.setContentView(R.layout.dialog_newwithdraw_success_layout);
        SuccessDialog.setCanceledOnTouchOutside(false);
        SuccessDialog.show();
        TextView dialog_newwithdraw_success_message,dialog_newwithdraw_success_des,dialog_newwithdraw_success_back;
        dialog_newwithdraw_success_message = SuccessDialog.findViewById(R.id.dialog_newwithdraw_success_message);
        dialog_newwithdraw_success_des = SuccessDialog.findViewById(R.id.dialog_newwithdraw_success_des);
        dialog_newwithdraw_success_message.setText(message);
        dialog_newwithdraw_success_des.setText(subMessage);
        dialog_newwithdraw_success_back = SuccessDialog.findViewById(R.id.dialog_newwithdraw_success_back);
        // Back closes the result dialog and finishes the activity, so the user returns to the
        // previous screen instead of the form.
        dialog_newwithdraw_success_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SuccessDialog.cancel();
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();

        apsmMyconmmissionZhifubaoEditetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Any non-empty text, even spaces, counts as a filled account. Both branches
                // re-check the button so it tracks every edit.
                if (!TextUtils.isEmpty(s)){
                    isZhifubao = true;
                    isWithdrewClick();
                }else{
                    isZhifubao = false;
                    isWithdrewClick();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        apsmMyconmmissionMoneyEditetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Empty text, zero, and amounts above withdrawable_amount all mark the amount
                // invalid. Only a value in (0, withdrawable_amount] enables it. For example, with
                // a balance of 50, "50" is valid and "50.01" is not.
                if (!TextUtils.isEmpty(s)){
                    if (Double.parseDouble(s.toString()) == 0){
                        isShowAllMoney(View.GONE,View.VISIBLE);
                        isMoney = false;
                        isWithdrewClick();
                    }else if (Double.parseDouble(s.toString()) > withdrawable_amount){
                        // The over-limit case uses INVISIBLE rather than GONE, so the total text
                        // and button keep their space while the exceed hint shows.
                        isShowAllMoney(View.VISIBLE,View.INVISIBLE);
                        isMoney = false;
                        isWithdrewClick();
                    }else{
                        isShowAllMoney(View.GONE,View.VISIBLE);
                        isMoney = true;
                        isWithdrewClick();
                    }
                }else{
                    isShowAllMoney(View.GONE,View.VISIBLE);
                    isMoney = false;
                    isWithdrewClick();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });
    }

    /**
     * The first argument sets the exceed hint's visibility, and the second sets the shared
     * visibility of the balance text and the fill-all button.
     */
    private void isShowAllMoney(int exceedhint,int contents){
        apsm_myconmmission_allmoney_exceedhint.setVisibility(exceedhint);
        apsmMyconmmissionAllmoneyText.setVisibility(contents);
        apsmMyconmmissionAllmoneyButton.setVisibility(contents);
    }
    private void isWithdrewClick(){
        // The button is enabled only when all three conditions hold, and the background changes
        // with it. Any watcher or toggle change calls this method to keep the two in step.
        if (isZhifubao && isMoney && apsm_myconmmission_clickimage.isSelected()){
            apsmMyconmmissionMoneyButton.setEnabled(true);
            apsmMyconmmissionMoneyButton.setBackgroundResource(R.drawable.apsm_contribution_button_btn_bg);
        }else{
            apsmMyconmmissionMoneyButton.setEnabled(false);
            apsmMyconmmissionMoneyButton.setBackgroundResource(R.drawable.spam_solid_ffcc99_corners_22);
        }
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity, so both loading hooks do nothing when it is null.
        if (mDialog != null){
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null){
            mDialog.cancel();
        }
    }

    /**
     * Inner class, so its callbacks write directly to the activity's timeSeconds, time and current
     * resend label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Re-enables the resend label and restores its prompt, then clears the timer fields so the
         * next code dialog creates a new countdown.
         */
        public void onFinish() {//计时完毕时触发
            if (dialog_newwithdraw_time != null){
                dialog_newwithdraw_time.setEnabled(true);
                dialog_newwithdraw_time.setText("获取验证码");
                dialog_newwithdraw_time.setTextColor(Color.parseColor("#F66C00"));
            }
            // timeSeconds is set to 0 on the line just before, so the check that follows always
            // passes and always clears time.
            timeSeconds = 0;
            if (timeSeconds == 0){
                if (time != null){
                    time.cancel();
                    time = null;
                }
            }

        }

        public void onTick(long millisUntilFinished) {//计时过程显示
            if (dialog_newwithdraw_time != null){
                dialog_newwithdraw_time.setEnabled(false);
                dialog_newwithdraw_time.setTextColor(Color.parseColor("#999999"));
                // Integer division drops the remainder, so 59500 ms left shows as 59 and the last
                // ticks under 1000 ms show 0.
                timeSeconds = millisUntilFinished / 1000;
                dialog_newwithdraw_time.setText(timeSeconds + "S后重新发送");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching dialog views after the activity is destroyed.
        if (time != null){
            time.cancel();
            time = null;
        }
    }
}
