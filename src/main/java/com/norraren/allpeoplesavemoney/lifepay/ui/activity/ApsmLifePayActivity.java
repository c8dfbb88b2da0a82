/*
 * A bill-payment input screen for the service chosen on the previous screen (service_type "1", "2"
 * or "3" picks water, power or gas labels), built on the intent extras service_id, service_type
 * and account. initData posts an account request, and handleResult fills the rows from that reply
 * into payModel. Each typed amount is debounced through handler and delayRun into a quote request
 * whose reply becomes nowModel. Submit walks nowModel and payModel into an optional confirmation
 * popup, then a pay-method popup whose payType feeds the recharge request; the reply is posted on
 * EventBus. onEventMainThread later turns a matching payment result into the success screen or a
 * toast.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmLifePayModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmLifePayNowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmLifepayMoneyModel;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description：生活缴费 输入界面
 */
public class ApsmLifePayActivity extends BaseSaveMoneyActivity implements IResult {

    /**
     * Codes compared with the bean's wechat code in the type 5 branch of onEventMainThread; a code
     * matching none of the three gives no feedback at all.
     */
    private static final String WX_FAILURE = "-1";//失败
    private static final String WX_SUCESS = "0";//成功
    private static final String WX_CANCLE = "-2";//取消

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_life_pay_title)
    RelativeLayout apsm_life_pay_title;
    @BindView(R.id.apsm_life_pay_type_header)
    CircleImageView apsmLifePayTypeHeader;
    @BindView(R.id.apsm_life_pay_type_name)
    TextView apsmLifePayTypeName;
    @BindView(R.id.apsm_life_pay_company_tv)
    TextView apsmLifePayCompanyTv;
    @BindView(R.id.apsm_life_pay_num_left)
    TextView apsmLifePayNumLeft;
    @BindView(R.id.apsm_life_pay_num_right)
    TextView apsmLifePayNumRight;
    @BindView(R.id.apsm_life_pay_address_left)
    TextView apsmLifePayAddressLeft;
    @BindView(R.id.apsm_life_pay_address_right)
    TextView apsmLifePayAddressRight;
    @BindView(R.id.apsm_life_pay_now_money_tv)
    TextView apsmLifePayNowMoneyTv;
    @BindView(R.id.apsm_life_pay_tips_tv)
    TextView apsm_life_pay_tips_tv;
    @BindView(R.id.apsm_life_pay_name_tv)
    TextView apsmLifePayNameTv;
    @BindView(R.id.apsm_life_pay_money_tv)
    TextView apsmLifePayMoneyTv;
    @BindView(R.id.apsm_life_pay_input_ev)
    EditText apsmLifePayInputEv;
    @BindView(R.id.apsm_life_pay_click_submit_tv)
    TextView apsmLifePayClickSubmitTv;
    @BindView(R.id.apsm_life_pay_address_rl)
    RelativeLayout apsm_life_pay_address_rl;
    @BindView(R.id.apsm_life_pay_company_rl)
    RelativeLayout apsm_life_pay_company_rl;
    @BindView(R.id.apsm_life_pay_num_rl)
    RelativeLayout apsm_life_pay_num_rl;
    @BindView(R.id.apsm_life_pay_name_rl)
    RelativeLayout apsm_life_pay_name_rl;
    @BindView(R.id.apsm_life_pay_now_money_rl)
    RelativeLayout apsmLifePayNowMoneyRl;
    @BindView(R.id.apsm_life_pay_money_rl)
    RelativeLayout apsm_life_pay_money_rl;
    @BindView(R.id.apsm_life_pay_tips_rl)
    RelativeLayout apsm_life_pay_tips_rl;
    @BindView(R.id.apsm_life_pay_help_ll)
    LinearLayout apsmLifePayHelpLl;
    /**
     * Dimmed backdrop made visible with an enter animation while either popup is open, and hidden
     * again by each popup's dismiss listener.
     */
    @BindView(R.id.apsm_life_pay_help_bg)
    RelativeLayout apsm_life_pay_help_bg;

    /**
     * Read once from the intent in initData and sent with every request; service_type must be
     * present, because setAccountData calls equals on it.
     */
    private String service_id;//业务ID
    private String service_type;//缴费类型
    private String account;//账号缓存名字
    /**
     * "1" sends the reply down the WeChat branch of handleResult and any other value down the
     * Alipay branch; the alipay icon sets it to "2". initPayPopupWindow and the confirmation
     * popup's dismiss reset it to "1".
     */
    private String payType = "1";

    /**
     * Null until the account reply arrives; getAccountRecharge, the help click, the submit check
     * and the confirmation popup all read through it.
     */
    private ApsmLifePayModel payModel;//获取账号信息
    /**
     * Null until the first quote reply arrives, so submit does nothing before an amount has been
     * quoted at least once.
     */
    private ApsmLifePayNowModel nowModel;//获取当前输入金额信息
    /**
     * Set from the recharge reply before the payment bean is posted; onEventMainThread reads its
     * success message.
     */
    private ApsmLifepayMoneyModel rechargeModel;//生活缴费充值结果
    /**
     * Created while the activity is being built, so the delayed delayRun posts run on that
     * thread's looper, the UI thread, where they may touch views.
     */
    private Handler handler = new Handler();
    /**
     * True only after delayRun or onResume sees an amount above zero; together with nowModel it
     * gates the submit button.
     */
    private boolean canClick = false;
    /**
     * Holds whichever popup was opened last; the close, cancel and submit listeners dismiss
     * through this field, not their own window.
     */
    private PopupWindow payPopupWindow;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and later the content is drawn under a transparent status bar; initView then
        // pads the title bar through setBarPadding to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_life_pay;
    }

    @Override
    protected void initView() {
        setBarPadding(apsm_life_pay_title, this);
        saveMoneyTitleTxt.setText("生活缴费");
        // Numeric keyboard with a decimal point; setPackFilter then limits the shape of what can
        // be typed.
        apsmLifePayInputEv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setPackFilter(apsmLifePayInputEv);
    }

    @Override
    protected void initData() {
        service_id = getIntent().getStringExtra("service_id");
        service_type = getIntent().getStringExtra("service_type");
        account = getIntent().getStringExtra("account");
        // This loading dialog stays up until handleResult or handleFailure dismisses it.
        mDialog.show();
        getAccount();
    }

    /**
     * 获取用户信息
     */
    private void getAccount() {
        // The reply comes back to handleResult or handleFailure under LIFE_PAY_MENT_ACCOUNT_GET;
        // the numbered setters fill request parameters by slot.
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.lifepay.example/LifePayment/account_get", this, RequestCode.LIFE_PAY_MENT_ACCOUNT_GET, this);
        superParams.setOneParams("service_id", service_id);
        superParams.setTwoParams("service_type", service_type);
        superParams.setThreeParams("account", account);
        superParams.post();
    }

    /**
     * 获取当前输入账单信息
     */
    private void getPayMoney() {
        // Sends the raw field text as total_fee with no loading dialog. It is called from delayRun
        // and onResume only after parseAmount gave more than zero, and the reply arrives as
        // LIFE_PAY_MENT_GET_PAY_MONEY.
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.lifepay.example/LifePaymentMerge/get_pay_money", this, RequestCode.LIFE_PAY_MENT_GET_PAY_MONEY, this);
        superParams.setOneParams("service_id", service_id);
        superParams.setTwoParams("service_type", service_type);
        superParams.setThreeParams("total_fee", apsmLifePayInputEv.getText().toString());
        superParams.post();
    }

    /**
     * 获取缴费充值信息
     */
    private void getAccountRecharge() {
        // Called only from the pay popup's submit button. payModel must be loaded, and total_fee
        // is re-read from the field at this moment, not taken from the last quote.
        mDialog.show();
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.lifepay.example/LifePayment/account_recharge", this, RequestCode.LIFE_PAY_MENT_GET_ACCOUNT_RECHARGE, this);
        superParams.setOneParams("account_id", payModel.getData().getAccount_info().getAccount_id());
        superParams.setTwoParams("service_type", service_type);
        superParams.setThreeParams("service_id", service_id);
        superParams.setFourParams("pay_type", payType);
        superParams.setFiveParams("total_fee", apsmLifePayInputEv.getText().toString());
        // check_confirm and the account number are sent back exactly as the account reply gave
        // them.
        superParams.setEightParams("check_confirm", payModel.getData().getCheck_confirm());
        superParams.setNineParams("account", payModel.getData().getAccount_info().getAccount());
        superParams.post();
    }

    @Override
    protected void initListener() {
        // Only afterTextChanged does work; it debounces typing so that just one quote request goes
        // out per pause.
        apsmLifePayInputEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change drops the pending run and schedules a new one 400 ms out. Typing
                // "1", "2", "." and "5" within 400 ms of each other therefore runs delayRun once,
                // on "12.5".
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                //延迟400ms，如果不再输入字符，则执行该线程的run方法
                handler.postDelayed(delayRun, 400);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats delayRun's enabled branch so that returning to the screen with an amount already
        // typed re-quotes it. With an empty or zero amount it leaves canClick and the button as
        // they were.
        if (!TextUtils.isEmpty(apsmLifePayInputEv.getText().toString())) {
            if (parseAmount(apsmLifePayInputEv.getText().toString()) > 0) {
                canClick = true;
                getPayMoney();
                apsmLifePayClickSubmitTv.setBackgroundResource(R.drawable.apsm_make_money_btn_shape);
            }
        }
    }

    /** The typed amount, or 0 where it is no number yet (a lone "."). */
    static double parseAmount(String text) {
        // Examples: "12.5" gives 12.5, and "0." gives 0.0, so the button stays grey. Any text
        // Double.parseDouble rejects counts as 0, not as an error.
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // The dialog is closed for every failed request, whichever one it was.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The request layer has already shown the error. Without the account this screen can
        // neither pay nor show its help, so it closes.
        if (requestCode.equals(RequestCode.LIFE_PAY_MENT_ACCOUNT_GET)) {
            finish();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Every reply closes the loading dialog first, including the quote replies that never
        // opened it.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.LIFE_PAY_MENT_ACCOUNT_GET)) {
            // setAccountData dereferences the data, service_info and account_info chain, so the
            // reply must contain all three.
            payModel = gson.fromJson(result, ApsmLifePayModel.class);
            setAccountData();
        } else if (requestCode.equals(RequestCode.LIFE_PAY_MENT_GET_PAY_MONEY)) {
            // The quote's tip replaces any tip that setAccountData placed in the same row; an
            // empty tip hides the row.
            nowModel = gson.fromJson(result, ApsmLifePayNowModel.class);
            if (!TextUtils.isEmpty(nowModel.getData().getSave_money_msg())) {
                apsm_life_pay_tips_rl.setVisibility(View.VISIBLE);
                apsm_life_pay_tips_tv.setText(nowModel.getData().getSave_money_msg());
            } else {
                apsm_life_pay_tips_rl.setVisibility(View.GONE);
            }
        } else if (requestCode.equals(RequestCode.LIFE_PAY_MENT_GET_ACCOUNT_RECHARGE)) {
            // The bean carries this class's name, and onEventMainThread acts only on results with
            // that same name. Types 2 and 4 set here have no case in that switch, so they pass
            // through it with no effect.
            rechargeModel = gson.fromJson(result, ApsmLifepayMoneyModel.class);
            EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
            bean.setClassName(getClass().getName());
            if (TextUtils.equals("1", payType)) {//微信支付
                //微信
                bean.setType(2);
                WeChatPayDataBean weChatPayDataBean = new WeChatPayDataBean();
                weChatPayDataBean.setAppId(rechargeModel.getData().getWx_pay_data().getAppid());
                weChatPayDataBean.setPartnerid(rechargeModel.getData().getWx_pay_data().getPartnerid());
                weChatPayDataBean.setPrepayid(rechargeModel.getData().getWx_pay_data().getPrepayid());
                weChatPayDataBean.setNoncestr(rechargeModel.getData().getWx_pay_data().getNoncestr());
                weChatPayDataBean.setTimestamp(rechargeModel.getData().getWx_pay_data().getTimestamp());
                weChatPayDataBean.setPackageValue(rechargeModel.getData().getWx_pay_data().getPackageX());
                weChatPayDataBean.setSign(rechargeModel.getData().getWx_pay_data().getSign());
                bean.setmWeChatPayDataBean(weChatPayDataBean);
            } else {//支付宝支付
                //阿里
                bean.setType(4);
                AliPayDataBean aliPayDataBean = new AliPayDataBean();
                aliPayDataBean.setaLiPayParmas(rechargeModel.getData().getAli_pay_data());
                bean.setmAliPayDataBean(aliPayDataBean);
            }
            EventBus.getDefault().post(bean);
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.apsm_life_pay_click_submit_tv, R.id.apsm_life_pay_help_ll})
    public void onViewClicked(View view) {
        // Dispatches the three ids bound in @OnClick: back, submit and help.
        int viewId = view.getId();
        if (viewId == R.id.save_money_back_rl) {
            finish();
        } else if (viewId == R.id.apsm_life_pay_click_submit_tv) {
            // Both the debounce flag and a received quote are needed, so a click before the first
            // quote reply is ignored.
            if (canClick && nowModel != null) {
                // show_no_balance "0" goes on to payment and "1" opens the insufficient-funds
                // screen; any other value does nothing. It must not be null, since equals is
                // called on it.
                if (nowModel.getData().getShow_no_balance().equals("0")) {//直接充值
                    HideKeyboard(apsmLifePayInputEv);
                    // When check_confirm is "1", the confirmation popup comes first and its OK
                    // button opens the pay popup; any other value opens the pay popup directly.
                    if (payModel.getData().getCheck_confirm().equals("1")) {//需要判断的
                        initCompletePopupWindow();
                    } else {
                        initPayPopupWindow();
                    }
                } else if (nowModel.getData().getShow_no_balance().equals("1")) {//余额不足
                    // Passes the needed balance from the quote under the extra name "smLimit".
                    Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                    intent.putExtra("smLimit", nowModel.getData().getNeed_balance());
                    startActivity(intent);
                }
            }
        } else if (viewId == R.id.apsm_life_pay_help_ll) {
            // Needs payModel, which always exists here because a failed account request already
            // closed this screen.
            Intent intent = new Intent();
            intent.putExtra("title", "使用帮助");
            intent.putExtra("url", payModel.getData().getUse_help_url());
            intent.setClass(this, BaseWebviewActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Fills the header and detail rows from payModel, hiding each row whose field is empty so that
     * only known facts are shown.
     */
    private void setAccountData() {
        //头像
        Glide.with(this).load(payModel.getData().getService_info().getType_icon2()).into(apsmLifePayTypeHeader);
        //名称
        apsmLifePayTypeName.setText(payModel.getData().getService_info().getType_name());
        //节省tips
        if (!TextUtils.isEmpty(payModel.getData().getSave_money_msg())) {
            apsm_life_pay_tips_rl.setVisibility(View.VISIBLE);
            apsm_life_pay_tips_tv.setText(payModel.getData().getSave_money_msg());
        } else {
            apsm_life_pay_tips_rl.setVisibility(View.GONE);
        }
        //设置输入框内容
        if (service_type.equals("1")) {//水
            apsmLifePayNumLeft.setText("用户编号");
            apsmLifePayAddressLeft.setText("用水地址");
            apsmLifePayInputEv.setHint("请输入充值金额");
        } else if (service_type.equals("2")) {//电
            apsmLifePayNumLeft.setText("用户编号");
            apsmLifePayAddressLeft.setText("用电地址");
            apsmLifePayInputEv.setHint("请输入购电金额");
        } else if (service_type.equals("3")) {//燃
            apsmLifePayNumLeft.setText("缴费户号");
            apsmLifePayAddressLeft.setText("住址信息");
            apsmLifePayInputEv.setHint("请输入充值金额");
        }
        //公司
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getAttr_company())) {
            apsm_life_pay_company_rl.setVisibility(View.VISIBLE);
            apsmLifePayCompanyTv.setText(payModel.getData().getAccount_info().getAttr_company());
        } else {
            apsm_life_pay_company_rl.setVisibility(View.GONE);
        }
        //编号
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getAccount())) {
            apsm_life_pay_num_rl.setVisibility(View.VISIBLE);
            apsmLifePayNumRight.setText(payModel.getData().getAccount_info().getAccount());
        } else {
            apsm_life_pay_num_rl.setVisibility(View.GONE);
        }
        //户名
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getAttr_account_name())) {
            apsm_life_pay_name_rl.setVisibility(View.VISIBLE);
            apsmLifePayNameTv.setText(payModel.getData().getAccount_info().getAttr_account_name());
        } else {
            apsm_life_pay_name_rl.setVisibility(View.GONE);
        }
        //地址
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getAttr_address())) {
            apsm_life_pay_address_rl.setVisibility(View.VISIBLE);
            apsmLifePayAddressRight.setText(payModel.getData().getAccount_info().getAttr_address());
        } else {
            apsm_life_pay_address_rl.setVisibility(View.GONE);
        }
        //余额
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getBalance())) {
            apsmLifePayNowMoneyRl.setVisibility(View.VISIBLE);
            apsmLifePayNowMoneyTv.setText(payModel.getData().getAccount_info().getBalance());
        } else {
            apsmLifePayNowMoneyRl.setVisibility(View.GONE);
        }
        //欠费
        if (!TextUtils.isEmpty(payModel.getData().getAccount_info().getArrears_amount()) && !TextUtils.equals(payModel.getData().getAccount_info().getArrears_amount(), "0")) {
            apsm_life_pay_money_rl.setVisibility(View.VISIBLE);
            apsmLifePayMoneyTv.setText(payModel.getData().getAccount_info().getArrears_amount());
        } else {
            apsm_life_pay_money_rl.setVisibility(View.GONE);
        }
    }

    /**
     * 延迟线程，看是否还有下一个字符输入
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // Decides button state from the current text. For example, "" and "." stay grey with
            // canClick false, while "0.5" enables the button and requests a new quote.
            if (!TextUtils.isEmpty(apsmLifePayInputEv.getText().toString())) {
                if (parseAmount(apsmLifePayInputEv.getText().toString()) > 0) {
                    canClick = true;
                    getPayMoney();
                    apsmLifePayClickSubmitTv.setBackgroundResource(R.drawable.apsm_make_money_btn_shape);
                } else {
                    canClick = false;
                    apsmLifePayClickSubmitTv.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
                }
            } else {
                canClick = false;
                apsmLifePayClickSubmitTv.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
            }
        }
    };

    //设置EditText只能输入正数且最多两位小数
    public static void setPackFilter(EditText et_input) {
        // Under the InputFilter contract, returning null keeps the typed text, "" drops it and any
        // other text replaces it. Only dest, the text before the edit, is checked and dstart and
        // dend are never read, so the rules apply to the whole field whatever the cursor position.
        et_input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart,
                                       int dend) {
                // Typing "." into an empty field yields "0.". Deleting the "0" afterwards still
                // leaves a lone ".", which parseAmount reads as zero.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // A lone "0" accepts only "."; for example, typing "5" after "0" is dropped, so
                // "05" can never form.
                if (dest.toString().indexOf("0") == 0 && !source.equals(".") && dest.length() == 1) {
                    return "";
                }
                if (dest.toString().contains(".")) {
                    //已经有小数点 则不能再输入小数点
                    if (source.equals(".")) {
                        return "";
                    } else {
                        //不能输入两位小数以上
                        int index = dest.toString().indexOf(".");
                        // With "12.34" the text from the dot on is ".34", length 3, so every
                        // further character is dropped, wherever the cursor sits.
                        String substring = dest.toString().substring(index);//获得小数点和后面的位数
                        if (substring.length() == 3) {
                            return "";
                        }
                    }
                } else {
                    //没有小数点
                    if (dest.length() == 5) {//其实是5位
                        if (source.equals(".")) {
                            return ".";
                        }
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    /**
     * Opens the pay-method popup; payType is reset to "1" each time, so an earlier Alipay choice
     * is not kept when the popup is reopened.
     */
    private void initPayPopupWindow() {
        payType = "1";
        View contentView = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.popup_apsm_life_pay_select,
                        null);
        payPopupWindow = new PopupWindow(context);
        payPopupWindow.setContentView(contentView);
        payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.setOutsideTouchable(true);

        payPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        // 刷新状态
        payPopupWindow.setFocusable(true);
        // 这里的view代表popupMenu需要依附的view
        payPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        //设置背景
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // The dim backdrop comes up under the popup, and the dismiss listener below hides it
        // however the popup closes.
        apsm_life_pay_help_bg.setAnimation(enterAnimation);
        apsm_life_pay_help_bg.setVisibility(View.VISIBLE);

        ImageView popup_life_pay_select_close = contentView.findViewById(R.id.popup_life_pay_select_close);
        ImageView popup_life_pay_select_wxpay = contentView.findViewById(R.id.popup_life_pay_select_wxpay);
        ImageView popup_life_pay_select_alipay = contentView.findViewById(R.id.popup_life_pay_select_alipay);

        TextView popup_life_pay_select_money = contentView.findViewById(R.id.popup_life_pay_select_money);
        TextView popup_life_pay_select_submit = contentView.findViewById(R.id.popup_life_pay_select_submit);
        TextView popup_life_pay_select_tips = contentView.findViewById(R.id.popup_life_pay_select_tips);

        // Runs for close, outside touch and submit alike, since all of them end in dismiss.
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsm_life_pay_help_bg.setVisibility(View.GONE);
            }
        });

        popup_life_pay_select_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopupWindow.dismiss();
            }
        });

        // Each method icon sets payType and swaps the two check images, so the last tap wins.
        popup_life_pay_select_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                popup_life_pay_select_wxpay.setImageResource(R.mipmap.popup_apsm_life_pay_select_yes);
                popup_life_pay_select_alipay.setImageResource(R.mipmap.popup_apsm_life_pay_select_no);
            }
        });

        popup_life_pay_select_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "2";
                popup_life_pay_select_wxpay.setImageResource(R.mipmap.popup_apsm_life_pay_select_no);
                popup_life_pay_select_alipay.setImageResource(R.mipmap.popup_apsm_life_pay_select_yes);
            }
        });

        // Sends the recharge request, which shows its own loading dialog, then closes the popup;
        // the payment bean is built only once the reply reaches handleResult.
        popup_life_pay_select_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAccountRecharge();
                payPopupWindow.dismiss();
            }
        });
    }

    /**
     * Full-screen confirmation popup that shows the account number before payment; it opens only
     * when check_confirm is "1".
     */
    private void initCompletePopupWindow() {
        View contentView = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.dialog_life_pay_complete,
                        null);
        payPopupWindow = new PopupWindow(context);
        payPopupWindow.setContentView(contentView);
        payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.setOutsideTouchable(true);
        // 刷新状态
        payPopupWindow.setFocusable(true);
        // 这里的view代表popupMenu需要依附的view
        payPopupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        //设置背景
        Animation enterAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsm_life_pay_help_bg.setAnimation(enterAnimation);
        apsm_life_pay_help_bg.setVisibility(View.VISIBLE);

        TextView life_pay_complete_account = contentView.findViewById(R.id.life_pay_complete_account);
        TextView life_pay_complete_cancel = contentView.findViewById(R.id.life_pay_complete_cancel);
        TextView life_pay_complete_ok = contentView.findViewById(R.id.life_pay_complete_ok);

        // Shows the account number from the account reply, the same value the recharge request
        // later sends.
        life_pay_complete_account.setText(payModel.getData().getAccount_info().getAccount());

        // Cancel, OK and outside touch all end here, so payType returns to "1" and the backdrop is
        // hidden.
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payType = "1";
                apsm_life_pay_help_bg.setVisibility(View.GONE);
            }
        });
        life_pay_complete_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopupWindow.dismiss();
            }
        });
        // Dismiss runs before initPayPopupWindow reassigns payPopupWindow, so it closes this
        // confirmation window; the new popup then shows the backdrop again.
        life_pay_complete_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payPopupWindow.dismiss();
                initPayPopupWindow();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean bean) {
        // Acts only on types 5 and 6 with a non-empty code and a class name equal to this class's
        // name. Success reads rechargeModel, which handleResult set before posting the payment
        // bean.
        switch (bean.getType()) {
            case 5://微信支付结果
                // Success opens the success screen with the recharge reply's message and closes
                // this one; failure and cancel only show a toast, leaving the amount in place for
                // a retry.
                if (!TextUtils.isEmpty(bean.getmWechatCode()) && TextUtils.equals(bean.getClassName(), getClass().getName())) {
                    if (TextUtils.equals(WX_SUCESS, bean.getmWechatCode())) {//充值成功
                        Intent intent = new Intent(this, ApsmLifepaySuccessActivity.class);
                        intent.putExtra("tips", rechargeModel.getData().getPay_success_msg());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(WX_FAILURE, bean.getmWechatCode())) {//失败
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, bean.getmWechatCode())) {//取消
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 6://支付宝支付结果
                if (!TextUtils.isEmpty(bean.getmWechatCode()) && TextUtils.equals(bean.getClassName(), getClass().getName())) {
                    // This branch also reads the result from getmWechatCode. "9000" is handled as
                    // success, "8000" as still being confirmed and "6001" as cancel; any other
                    // code as failure.
                    if (TextUtils.equals("9000", bean.getmWechatCode())) {//充值成功
                        Intent intent = new Intent(this, ApsmLifepaySuccessActivity.class);
                        intent.putExtra("tips", rechargeModel.getData().getPay_success_msg());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals("8000", bean.getmWechatCode())) {//确认中
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", bean.getmWechatCode())) {//取消
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {//失败
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    public void HideKeyboard(View v) {
        // The keyboard is hidden only while the input method reports itself active, using the
        // window token of the given view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
