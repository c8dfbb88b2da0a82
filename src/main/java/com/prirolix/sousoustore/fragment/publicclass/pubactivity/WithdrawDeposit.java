/*
 * Collects a withdrawal amount, a paying account and a payee name, checks them against the balance
 * string passed in the launching Intent, and posts the withdrawal to the server.
 * setLayoutResouceId reads the "format" balance and "encry_url" extras before any view exists.
 * initData may ask "Index/is_withdrawals" whether withdrawing is allowed, and handleResult then
 * attaches watchers that enable the submit button. Submitting 200 or more first calls
 * "Index/is_realname"; passing checks open a verification-code dialog, and confirming it posts
 * "Wallet/tixian". Every server reply arrives in handleResult, which picks a branch by
 * RequestCode, and success leads to WithdrawalScheduleActivity.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.activity.WithdrawDepositSencond;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.IsWithDrawHttp;
import com.prirolix.sousoustore.http.params.WithDrawHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现申请界面
 */
public class WithdrawDeposit extends BaseNewSuperActivity implements IResult {

    private ImageView back_img;
    private TextView tixian_guize;
    private TextView title_tv, tv_right, next_account_view;
    private EditText pay_account_et, payee_account_et, with_account_et;
    private Context mContext;
    /**
     * Overwritten by both the is_realname and the is_withdrawals replies, so its meaning depends
     * on which request answered last.
     */
    private String status;
    private PopupWindow mPopupWindow;
    private ImageView costdeta_popup_image;
    private TextView costdeta_popup_text;
    private TextView costdeta_popup_text_yes;
    private TextView costdeta_popup_text_no;
    private IsRealName mIsRealName;
    private WithDrawHttp withDrawHttp;
    private Intent intent;
    /**
     * Balance as received in the "format" extra; kept as a string because it is shown verbatim in
     * the hint and compared with "0.00".
     */
    private String format;
    /**
     * Parsed copy of format, used only for the "greater than 1" hint decision.
     */
    private Double format1;
    private IsWithDrawHttp isWithDrawHttp;
    public Dialog exitDialog;
    private TextView tvDialogContent;
    private TextView btnDialogOk;
    private WebView wv_withdraw_rule;
    /**
     * Base address of the verification-code page; "?fans_id=" plus the user's id is appended each
     * time it is loaded.
     */
    private String encry_url;
    private WebView wv_verifycode;
    private LinearLayout ll_refresh_code;
    private EditText et_verifycode;
    private Button btn_verify_confirm;
    /**
     * Created once and reused; its content view is reset on every show.
     */
    private Dialog mVerifyCodeDialog;

    @Override
    protected int setLayoutResouceId() {
        mContext = this;
        intent = getIntent();
        // Both extras are read here because this runs before initView and onResume, which need
        // format1 already parsed; a missing or non-numeric "format" makes parseDouble throw at
        // this point.
        format = intent.getStringExtra("format");
        encry_url = intent.getStringExtra("encry_url");
        format1 = Double.parseDouble(format);
        return R.layout.withdrawdeposit;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {

        // 请求是否可以提现
        if(DataUtils.StringData().equals("三")){
            getIsNoTiXianInfo();
        }else{
            next_account_view.setFocusable(false);
            next_account_view.setClickable(false);
            next_account_view.setBackgroundResource(R.drawable.click_solid_false);
        }

    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(this);
        next_account_view.setOnClickListener(this);
        back_img.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Repeats the initView hint so it is refreshed when the screen comes back. For example,
        // format "250.00" gives 250 > 1 and the hint "可提现金额250.00元", while "1.00" is not above 1
        // and gives "当前余额不支持提现".
        if(format1>1){
            with_account_et.setHint("可提现金额"+format+"元");
        }else{
            with_account_et.setHint("当前余额不支持提现");
        }
    }

    /**
     * 请求是否实名认证数据
     */
    private void getRealNameInfo() {
        // The reply comes back through handleResult under RequestCode.IsRealNmae, which then runs
        // the same amount checks as the submit click.
        mIsRealName = new IsRealName("Index/is_realname", this, RequestCode.IsRealNmae, this);
        mIsRealName.post();
    }

    @Override
    protected void initView() {
        back_img = (ImageView) findViewById(R.id.back_img);
        tixian_guize = (TextView) findViewById(R.id.tixian_guize);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("提现");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提现记录");
        pay_account_et = (EditText) findViewById(R.id.pay_account_et);
        payee_account_et = (EditText) findViewById(R.id.payee_account_et);
        with_account_et = (EditText) findViewById(R.id.with_account_et);
        next_account_view = (TextView) findViewById(R.id.next_account_view);

        wv_withdraw_rule = (WebView) findViewById(R.id.wv_withdraw_rule);
        WebSettings ws = wv_withdraw_rule.getSettings();
        // JavaScript and DOM storage are turned on for the rule page loaded from
        // Constant.SUPER_WEB_URL.
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        wv_withdraw_rule.setWebChromeClient(new WebChromeClient());
        wv_withdraw_rule.loadUrl(Constant.SUPER_WEB_URL+"/withdraw_rule");

        if(format1>1){
            with_account_et.setHint("可提现金额"+format+"元");
        }else{
            with_account_et.setHint("当前余额不支持提现");
        }
        // The button starts non-clickable; only the watchers added after an is_withdrawals status
        // of "0" can enable it.
        next_account_view.setFocusable(false);
        next_account_view.setClickable(false);



    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode == RequestCode.IsRealNmae) {
            Log.e("whh","是否实名认证----------"+result);
            try {
                JSONObject jb = new JSONObject(result);
                JSONObject data = jb.getJSONObject("data");
                status = data.getString("status");
                // Status "0" means the review is pending. "1" re-runs the local amount checks. "2"
                // and "3" both show the real-name popup.
                if ("0".equals(status)) {
                    cToast.toastShow(WithdrawDeposit.this, "认证信息审核中");
                } else if ("1".equals(status)) {
                    //余额
                    double maxw = Double.parseDouble(format);
                    // The balance string is checked for empty or "0.00" before the entered amount
                    // is looked at.
                    if ("".equals(format) || format == null || format.equals("0.00")) {
                        cToast.toastShow(WithdrawDeposit.this, "余额不足");
                    } else {
                        //金钱
                        String with_account = with_account_et.getText().toString().trim();
                        // An empty field, or an amount of exactly "0.00", gives the "金额需大于1元"
                        // toast, even when the empty field is an account rather than the amount.
                        if ("".equals(with_account) || with_account == null || with_account.equals("0.00")
                                || pay_account_et.getText().toString().trim() == null || "".equals(pay_account_et.getText().toString().trim())
                                || payee_account_et.getText().toString().trim() == null || "".equals(payee_account_et.getText().toString().trim())) {
                            cToast.toastShow(WithdrawDeposit.this, "金额需大于1元");
                        } else {
                            Double with_account_dou = Double.parseDouble(with_account);
                            // With a balance of 500: an amount of 300 opens the verification
                            // dialog, 600 gives "余额不足", and 0.5 falls through to "金额需大于1元".
                            if (with_account_dou >= 1 && maxw >= with_account_dou) {
                                showVerifyCodeDialog();
                            }
                            else if(maxw < with_account_dou){
                                cToast.toastShow(WithdrawDeposit.this, "余额不足");
                            } else{
                                cToast.toastShow(WithdrawDeposit.this, "金额需大于1元");
                            }
                        }
                    }
                } else if ("2".equals(status)) {
                    initpopupView();
                } else if ("3".equals(status)) {
                    initpopupView();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == RequestCode.IsWithDraw) {
            Log.e("whh","是否可以提现result----------"+result);
            if (result != null) {
                Log.d("zz", "tag" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only rt "1" is handled. Status "0" allows withdrawing and attaches the
                    // watchers; status "1" means the daily limit is reached.
                    if (jsonObject.getString("rt").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        status = data.getString("status");
                        if (status.equals("0")){
                            next_account_view.setText("提现");
                            // All three watchers share the same check on every keystroke: the
                            // button is enabled and drawn as click_solid_true only when all three
                            // trimmed fields are non-empty.
                            pay_account_et.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    String pay=pay_account_et.getText().toString().trim();
                                    String payee=payee_account_et.getText().toString().trim();
                                    String with=with_account_et.getText().toString().trim();
                                    if (pay==null||pay.equals("")||payee==null||payee.equals("")||with==null||with.equals("")){
                                        next_account_view.setFocusable(false);
                                        next_account_view.setClickable(false);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_false);
                                    }else {
                                        next_account_view.setFocusable(true);
                                        next_account_view.setClickable(true);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_true);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            payee_account_et.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    String pay=pay_account_et.getText().toString().trim();
                                    String payee=payee_account_et.getText().toString().trim();
                                    String with=with_account_et.getText().toString().trim();
                                    if (pay==null||pay.equals("")||payee==null||payee.equals("")||with==null||with.equals("")){
                                        next_account_view.setFocusable(false);
                                        next_account_view.setClickable(false);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_false);
                                    }else {
                                        next_account_view.setFocusable(true);
                                        next_account_view.setClickable(true);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_true);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            with_account_et.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    String pay=pay_account_et.getText().toString().trim();
                                    String payee=payee_account_et.getText().toString().trim();
                                    String with=with_account_et.getText().toString().trim();
                                    if (pay==null||pay.equals("")||payee==null||payee.equals("")||with==null||with.equals("")){
                                        next_account_view.setFocusable(false);
                                        next_account_view.setClickable(false);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_false);
                                    }else {
                                        next_account_view.setFocusable(true);
                                        next_account_view.setClickable(true);
                                        next_account_view.setBackgroundResource(R.drawable.click_solid_true);
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // 只允许输入一个小数点
                                    if (with_account_et.getText().toString().indexOf(".") >= 0) {
                                        if (with_account_et.getText().toString().indexOf(".", with_account_et.getText().toString().indexOf(".") + 1) > 0) {
                                            with_account_et.setText(with_account_et.getText().toString().substring(0, with_account_et.getText().toString().length() - 1));
                                            with_account_et.setSelection(with_account_et.getText().toString().length());
                                        }
                                    }

                                    String with_account_do = s.toString();
                                    // With a balance of "100.00", typing "150" clears the field
                                    // because 100 < 150, and typing exactly "0" also clears it. A
                                    // lone "." fails to parse, the exception is only printed, and
                                    // the text stays.
                                    if (with_account_et.getText().toString().trim() != null && !"".equals(with_account_et.getText().toString().trim())) {
                                        // 仅输入小数点等非完整数字时跳过校验
                                        try {
                                            Double with_account = Double.parseDouble(with_account_et.getText().toString().trim());
                                            Double maxw = Double.parseDouble(format);
                                            if (maxw < with_account || with_account_do.equals("0")) {
                                                s.clear();
                                            }
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }else if (status.equals("1")){
                            // Disables the button and replaces its label so the user sees the
                            // daily limit message.
                            next_account_view.setFocusable(false);
                            next_account_view.setClickable(false);
                            next_account_view.setBackgroundResource(R.drawable.click_solid_false);
                            next_account_view.setText("今日提现次数已达上限");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode.equals(RequestCode.WithDraw)) {
            parseWithdrawData(result);
        }
    }

    @Override
    public void handleFailure(String failureMsg, RequestCode requestCode) {

    }


    /**
     * 提现-解析数据
     *
     * @param jsonData
     */
    private void parseWithdrawData(String jsonData) {
        try {
            JSONObject jo = new JSONObject(jsonData);
            String rt = jo.optString("rt");
            // rt "1" shows the success dialog; any other value shows the "message" from the "data"
            // object as a toast.
            if ("1".equals(rt)) {
                getTiXianChengGong();
            } else {
                JSONObject jsonObject = jo.optJSONObject("data");
                String msg = jsonObject.optString("message");
                cToast.toastShow(mContext, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getTiXianInfo() {
        // Reached only from the verify dialog's confirm button after a non-empty code is entered,
        // so the fields are read as they are at that moment.
        withDrawHttp = new WithDrawHttp("Wallet/tixian", WithdrawDeposit.this, RequestCode.WithDraw, this);
        withDrawHttp.setAccount(pay_account_et.getText().toString().trim());
        withDrawHttp.setName(payee_account_et.getText().toString().trim());
        withDrawHttp.setMoney(with_account_et.getText().toString().trim());

        try {
            // The user id and the entered code are joined with "|||" and encoded with DES3; if
            // encoding throws, nothing is posted and the exception is only printed.
            String encryCode=DES3.encode(infoEntity.getFinsID()+"|||"+et_verifycode.getText().toString().trim());
            withDrawHttp.setEncry_code(encryCode);
            withDrawHttp.post();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //提现说明是否可以提现
    private void getIsNoTiXianInfo() {
        isWithDrawHttp = new IsWithDrawHttp("Index/is_withdrawals", WithdrawDeposit.this, RequestCode.IsWithDraw, this);
        // Sends the current time in whole seconds, as a decimal string.
        long now_time = System.currentTimeMillis()/1000;
        isWithDrawHttp.setNow_time(now_time+"");
        isWithDrawHttp.post();
    }

    private void getTiXianChengGong(){

        // One dialog is reused; because setContentView is called on every show, its views are
        // looked up again after each call.
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.MyDialog);
        }
        exitDialog.setContentView(R.layout.dialog_alert1);
        exitDialog.setCanceledOnTouchOutside(false);

        exitDialog.show();
        tvDialogContent = (TextView) exitDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText("提现申请成功\n预计1-7个工作日到账");

        btnDialogOk = (TextView) exitDialog.findViewById(R.id.btnDialogOk);
        btnDialogOk.setOnClickListener(closeOrderClick);


    }

    /**
     * Shared by the success dialog's OK button and by the verify dialog's confirm and refresh
     * controls, told apart by view id.
     */
    private View.OnClickListener closeOrderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {
                case R.id.btnDialogOk:
                    exitDialog.dismiss();
                    // Opens the progress screen and closes this one, so going back does not return
                    // to the filled-in form.
                    startActivity(new Intent(WithdrawDeposit.this,WithdrawalScheduleActivity.class));
                    finish();
                    break;
                case R.id.btn_verify_confirm:
                    // The code is submitted before the dialog is dismissed, because getTiXianInfo
                    // reads et_verifycode; an empty code only shows a toast.
                    if(!TextUtils.isEmpty(et_verifycode.getText().toString().trim())){
                        getTiXianInfo();
                        mVerifyCodeDialog.dismiss();
                    }else{
                        cToast.toastShow(mContext, "请输入运算结果");
                    }
                    break;
                case R.id.ll_refresh_code:
                    // Reloads the same verification-code page to get a new code.
                    wv_verifycode.loadUrl(encry_url+"?fans_id="+infoEntity.getFinsID());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * popupWindow弹窗 *
     */
    private void initpopupView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(
                R.layout.activity_ordermoney_popup, null);
        // A new full-screen popup is built on every call, telling the user the amount needs
        // real-name verification, with cancel and "实名认证" buttons.
        mPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        costdeta_popup_image = (ImageView) view.findViewById(R.id.costdeta_popup_image);
        costdeta_popup_image.setBackgroundResource(R.drawable.hint_popup);
        costdeta_popup_text = (TextView) view.findViewById(R.id.costdeta_popup_text);
        costdeta_popup_text.setText("金额过大\n请先实名认证");
        costdeta_popup_text_no = (TextView) view.findViewById(R.id.costdeta_popup_text_no);
        costdeta_popup_text_no.setOnClickListener(popupcostDelet);
        costdeta_popup_text_yes = (TextView) view.findViewById(R.id.costdeta_popup_text_yes);
        costdeta_popup_text_yes.setText("实名认证");
        costdeta_popup_text_yes.setOnClickListener(popupcostyes);

        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setHeight(FrameLayout.LayoutParams.FILL_PARENT);
        mPopupWindow.setWidth(FrameLayout.LayoutParams.FILL_PARENT);
        // Shown at 0,0 with fill-parent size, so it covers the whole screen; a touch outside or
        // the cancel button closes it.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 取消 *
     */
    private View.OnClickListener popupcostDelet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPopupWindow.dismiss();
        }
    };
    /**
     * 实名认证 *
     */
    private View.OnClickListener popupcostyes = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the real-name screen and closes the popup; this activity stays underneath.
            Intent intent = new Intent(WithdrawDeposit.this, RealNameAuthenticationAcitvity.class);
            startActivity(intent);
            mPopupWindow.dismiss();
        }
    };

    /**
     * Builds the verification-code dialog: a WebView showing the code page, a refresh area, an
     * input field and a confirm button, all wired to closeOrderClick.
     */
    private void showVerifyCodeDialog() {
        if (mVerifyCodeDialog == null) {
            mVerifyCodeDialog = new Dialog(this, R.style.MyDialog);
        }
        mVerifyCodeDialog.setContentView(R.layout.dialog_verifycode);
        mVerifyCodeDialog.setCanceledOnTouchOutside(false);

        mVerifyCodeDialog.show();

        wv_verifycode = (WebView) mVerifyCodeDialog.findViewById(R.id.wv_verifycode);
        ll_refresh_code = (LinearLayout) mVerifyCodeDialog.findViewById(R.id.ll_refresh_code);

        et_verifycode = (EditText) mVerifyCodeDialog.findViewById(R.id.et_verifycode);
        btn_verify_confirm = (Button) mVerifyCodeDialog.findViewById(R.id.btn_verify_confirm);

        btn_verify_confirm.setOnClickListener(closeOrderClick);
        ll_refresh_code.setOnClickListener(closeOrderClick);

        // The page is loaded each time the dialog is shown, so every submit attempt gets a freshly
        // loaded code.
        wv_verifycode.loadUrl(encry_url+"?fans_id="+infoEntity.getFinsID());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                // The record screen replaces this one, because finish is called right after
                // starting it.
                Intent intent = new Intent(this, WithdrawDepositSencond.class);
                startActivity(intent);
                finish();
                break;
            case R.id.next_account_view:
                if(DataUtils.StringData().equals("三")){
                    //余额
                    double maxw = Double.parseDouble(format);
                    //认证
                    Double with_account_dou;
                    // A non-numeric amount shows a toast and leaves the switch without any further
                    // checks.
                    try {
                        with_account_dou = Double.parseDouble(with_account_et.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        cToast.toastShow(WithdrawDeposit.this, "金额需大于1元");
                        break;
                    }
                    // Amounts of 200 or more go to the server's real-name check first, and the
                    // remaining checks run in handleResult when status is "1". For example, 250
                    // triggers is_realname, while 150 is checked locally against the balance.
                    if (with_account_dou >= 200) {
                        getRealNameInfo();
                    } else {
                        if ("".equals(format) || format == null || format.equals("0.00")) {
                            cToast.toastShow(WithdrawDeposit.this, "余额不足");
                        } else {

                            //金钱
                            String with_account = with_account_et.getText().toString().trim();
                            if ("".equals(with_account) || with_account == null || with_account.equals("0.00")
                                    || pay_account_et.getText().toString().trim() == null || "".equals(pay_account_et.getText().toString().trim())
                                    || payee_account_et.getText().toString().trim() == null || "".equals(payee_account_et.getText().toString().trim())) {
                                cToast.toastShow(WithdrawDeposit.this, "金额需大于1元");
                            } else {
                                Double with_account_do = Double.parseDouble(with_account);
                                if (with_account_do >= 1 && maxw >= with_account_do) {
                                    showVerifyCodeDialog();
                                }
                                else if(maxw < with_account_do){
                                    cToast.toastShow(WithdrawDeposit.this, "余额不足");
                                }
                                else{
                                    cToast.toastShow(WithdrawDeposit.this, "金额需大于1元");
                                }
                            }
                        }
                    }
                }else{
                    // When DataUtils.StringData() does not equal "三", a click only disables the
                    // button again.
                    next_account_view.setFocusable(false);
                    next_account_view.setClickable(false);
                    next_account_view.setBackgroundResource(R.drawable.click_solid_false);
                }
                break;
        }
    }
}
