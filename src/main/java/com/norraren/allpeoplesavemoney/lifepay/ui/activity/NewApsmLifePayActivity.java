/*
 * Drives a utility bill payment screen. It parses the account details passed in as JSON, shows one
 * of three amount modes (fixed, chosen from a grid, or typed), and asks the server to price the
 * current amount. Server replies arrive in handleResult keyed by RequestCode: a get_pay_money
 * reply fills nowModel, which gates what submit does, and an account_recharge reply becomes a
 * WeChat or Alipay request posted on EventBus, or a URL broadcast for service category "2". When
 * the account's flag sets request_times to "10", submit fetches the account again and rebuilds the
 * screen from the new data. Payment outcomes come back as EventBus events of type 5 or 6 and lead
 * to the success page or a toast.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import com.ali.auth.third.ui.webview.BaseWebViewActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmLifePayNowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmLifepayMoneyModel;
import com.norraren.allpeoplesavemoney.lifepay.model.NewApsmLifePayInfoModel;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.NewApsmLifePayInfoAdapter;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.NewApsmLifePaySelectAdapter;
import com.norraren.allpeoplesavemoney.lifepay.ui.view.ApsmLifePayItemDeraction;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each request passes this activity to PublicFastStoreSuperParams, and replies come back through
 * handleResult or handleFailure.
 */
public class NewApsmLifePayActivity extends BaseSaveMoneyActivity implements IResult {

    @BindView(R.id.new_apsm_life_pay_info_rv)
    RecyclerView newApsmLifePayInfoRv;
    @BindView(R.id.new_apsm_life_pay_two_ll)
    LinearLayout newApsmLifePayTwoLl;
    @BindView(R.id.new_apsm_life_pay_one_ll)
    LinearLayout newApsmLifePayOneLl;
    @BindView(R.id.new_apsm_life_pay_money_rl)
    RelativeLayout newApsmLifePayMoneyRl;
    @BindView(R.id.new_apsm_life_pay_select_rv)
    RecyclerView newApsmLifePaySelectRv;
    @BindView(R.id.new_apsm_life_pay_all_ll)
    LinearLayout newApsmLifePayAllLl;
    @BindView(R.id.new_apsm_life_pay_input_ev)
    EditText newApsmLifePayInputEv;
    @BindView(R.id.new_apsm_life_pay_header)
    CircleImageView newApsmLifePayHeader;
    @BindView(R.id.new_apsm_life_pay_name)
    TextView newApsmLifePayName;
    @BindView(R.id.new_apsm_life_pay_help_ll)
    LinearLayout newApsmLifePayHelpLl;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.new_apsm_life_pay_tips_rl)
    RelativeLayout newApsmLifePayTipsRl;
    @BindView(R.id.new_apsm_life_pay_tips_tv)
    TextView newApsmLifePayTipsTv;
    @BindView(R.id.new_apsm_life_pay_title)
    RelativeLayout new_apsm_life_pay_title;
    @BindView(R.id.apsm_life_pay_help_bg)
    RelativeLayout apsm_life_pay_help_bg;
    @BindView(R.id.new_apsm_life_pay_money_tv)
    TextView newApsmLifePayMoneyTv;
    @BindView(R.id.new_apsm_life_money_tips_tv)
    TextView newApsmLifeMoneyTipsTv;
    @BindView(R.id.new_apsm_life_money_tips_rl)
    LinearLayout newApsmLifeMoneyTipsRl;
    @BindView(R.id.new_apsm_life_pay_submit_tv)
    TextView newApsmLifePaySubmitTv;

    /**
     * Account and screen configuration. It is first parsed from the result extra and replaced by
     * each account_get reply. setInfoData, checkButton, the submit logic and the popups all read
     * it, so it must be set before any of them run.
     */
    private NewApsmLifePayInfoModel.DataBean infoModel;
    /**
     * Latest get_pay_money reply for sendMoney. It is set to null whenever the amount changes, so
     * submit waits for a fresh price and does not use one for an older amount.
     */
    private ApsmLifePayNowModel nowModel;
    /**
     * Latest account_recharge reply. The payment result handler reads its pay_success_msg when it
     * opens the success page.
     */
    private ApsmLifepayMoneyModel rechargeModel;
    private NewApsmLifePayInfoAdapter infoAdapter;
    private NewApsmLifePaySelectAdapter selectAdapter;
    /**
     * Set to the running instance in initView.
     */
    public static Activity apsmLifePayActivity;

    /**
     * Taken from the intent and sent with both account_get and account_recharge.
     */
    private String account_id = "";
    private String service_id = "";
    private String service_type = "";
    /**
     * Starts as "2" and is overwritten by the account flag in setInfoData. "2" makes submit go
     * toward payment, and "10" makes it call account_get again first.
     */
    private String request_times = "2";
    private String request_url = "";
    /**
     * Amount as text, taken from the fixed input_value, the tapped choice's show_value or the
     * typed text. It is sent as total_fee.
     */
    private String sendMoney = "";
    /**
     * Replaced by a new dialog on each openDialog call.
     */
    private Dialog mDialogTips;
    /**
     * Posts delayRun with a delay so typing is debounced.
     */
    private Handler handler = new Handler();
    /**
     * Points at whichever popup was opened last. Both popup builders assign it, so calling dismiss
     * on it closes the current one.
     */
    private PopupWindow payPopupWindow;
    private String resultStr;
    /**
     * "1" means WeChat and "2" means Alipay, as set in the popups. getPayParam sends it only when
     * it is non-empty, and handleResult treats every value other than "1" as Alipay.
     */
    private String payType = "";
    /**
     * WeChat result codes compared in the type 5 event: success, failure and cancel.
     */
    private final static String WX_SUCESS = "0", WX_FAILURE = "-1", WX_CANCLE = "-2";

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above the layout is drawn under a transparent status bar. initView then
        // calls setBarPadding on the title bar so the title clears the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_new_apsm_life_pay;
    }

    @Override
    protected void initView() {
        setBarPadding(new_apsm_life_pay_title, this);
        apsmLifePayActivity = this;
        saveMoneyTitleTxt.setText("生活缴费");
        newApsmLifePayInfoRv.setLayoutManager(new LinearLayoutManager(this));
        // Amount choices are laid out three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        newApsmLifePaySelectRv.setLayoutManager(layoutManager);

        // Spacing is given in dp and converted with dip2px, so the 8 and 6 dp gaps scale with
        // screen density.
        newApsmLifePaySelectRv.addItemDecoration(new ApsmLifePayItemDeraction(0, 0,
                dip2px(this, 8), dip2px(this, 6)));
        // The loading dialog cannot be closed with back, so it stays up until handleResult or
        // handleFailure dismisses it.
        mDialog.setCancelable(false);
        // Numeric keyboard with a decimal point. setPackFilter then limits how many digits can
        // actually be entered.
        newApsmLifePayInputEv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setPackFilter(newApsmLifePayInputEv);
        // Submit starts inactive. checkButton enables it once a positive amount exists.
        newApsmLifePaySubmitTv.setClickable(false);
    }

    @Override
    protected void initData() {
        // The result extra carries the account details as JSON, which getPayData parses without a
        // network call.
        service_id = getIntent().getStringExtra("service_id");
        service_type = getIntent().getStringExtra("service_type");
        account_id = getIntent().getStringExtra("account_id");
        resultStr = getIntent().getStringExtra("result");
        // Both adapters are attached before getPayData runs, because setInfoData fills them with
        // data.
        infoAdapter = new NewApsmLifePayInfoAdapter();
        newApsmLifePayInfoRv.setAdapter(infoAdapter);
        selectAdapter = new NewApsmLifePaySelectAdapter();
        newApsmLifePaySelectRv.setAdapter(selectAdapter);
        getPayData();
    }

    /**
     * Prices the current amount for the service category, and the reply sets nowModel. Unlike the
     * other two requests it does not show the loading dialog, so pricing runs while the user keeps
     * editing.
     */
    private void getPayMoney() {
        PublicFastStoreSuperParams mPublicRequestParams = new PublicFastStoreSuperParams(
                "https://api.example/Sougroup/LifePaymentMerge/get_pay_money",
                this, RequestCode.LIFE_PAY_MENT_GET_PAY_MONEY, this);
        mPublicRequestParams.setOneParams("total_fee", sendMoney);
        mPublicRequestParams.setTwoParams("service_category", infoModel.getService_category());
        mPublicRequestParams.post();
    }

    /**
     * Requests payment parameters using the pay_money and log_id from nowModel, so it may run only
     * after a get_pay_money reply has arrived. pay_type is added only when payType is non-empty,
     * and only the popups set payType.
     */
    private void getPayParam() {
        mDialog.show();
        PublicFastStoreSuperParams mPublicRequestParams = new PublicFastStoreSuperParams(
                "https://api.example/Sougroup/LifePaymentMerge/account_recharge",
                this, RequestCode.LIFE_PAY_MENT_GET_ACCOUNT_RECHARGE, this);
        mPublicRequestParams.setOneParams("account_id", account_id);
        mPublicRequestParams.setTwoParams("total_fee", sendMoney);
        mPublicRequestParams.setThreeParams("service_category", infoModel.getService_category());
        mPublicRequestParams.setFourParams("pay_money", nowModel.getData().getPay_money());
        mPublicRequestParams.setFiveParams("log_id", nowModel.getData().getLog_id());
        if (!TextUtils.isEmpty(payType)) {
            mPublicRequestParams.setSixParams("pay_type", payType);
        }
        mPublicRequestParams.post();
    }

    /**
     * Parses the intent's account JSON the same way handleResult parses an account_get reply, then
     * builds the screen from it.
     */
    private void getPayData() {
        NewApsmLifePayInfoModel model = new Gson().fromJson(resultStr, NewApsmLifePayInfoModel.class);
        this.infoModel = model.getData();
        setInfoData();
    }

    /**
     * Used when request_times is "10". It sends account_get again with the current amount in
     * filed1. The reply replaces infoModel and reruns setInfoData, which can switch request_times
     * to "2" and relabel the submit button.
     */
    private void getPayInfo() {
        mDialog.show();
        PublicFastStoreSuperParams mPublicRequestParams = new PublicFastStoreSuperParams(
                "https://api.example/Sougroup/LifePaymentMerge/account_get",
                this, RequestCode.LIFEPAYMENT_ACCOUNT_GET, this);
        mPublicRequestParams.setOneParams("account_id", account_id);
        mPublicRequestParams.setTwoParams("request_times", request_times);
        mPublicRequestParams.setNineParams("filed1", sendMoney);
        mPublicRequestParams.post();
    }

    @Override
    protected void initListener() {
        // Only clicks on an item's root layout count. Every choice is unmarked before the tapped
        // one is marked, so exactly one shows as selected. For example, tapping position 2 after
        // position 0 unmarks 0, and position 2's show_value becomes the amount.
        selectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item_apsm_life_pay_rl) {
                    for (int i = 0; i < infoModel.getMoney_input_cfg().getChoose_amount().size(); i++) {
                        infoModel.getMoney_input_cfg().getChoose_amount().get(i).setSelect(false);
                    }
                    infoModel.getMoney_input_cfg().getChoose_amount().get(position).setSelect(true);
                    sendMoney = infoModel.getMoney_input_cfg().getChoose_amount().get(position).getShow_value();
                    // The previous reply belongs to an earlier amount, so it is dropped until the
                    // new one arrives.
                    nowModel = null;
                    selectAdapter.notifyDataSetChanged();
                    checkButton();
                    getPayMoney();
                }
            }
        });

        newApsmLifePayInputEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce: evaluate the entered amount 500 ms after the last change
                if (delayRun != null) {
                    // Removing the pending run first means a burst of keystrokes gives one run.
                    // Typing 1, 2 and 5 within 500 ms prices only "125".
                    handler.removeCallbacks(delayRun);
                }
                handler.postDelayed(delayRun, 500);
            }
        });

    }

    /**
     * Runs 500 ms after the last edit. Empty input grays out the button and restores the default
     * tip. A value that parses to zero, such as "0." or "0.00", becomes the amount, grays out the
     * button and restores the tip. A positive value is priced and rechecked.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(newApsmLifePayInputEv.getText().toString())) {
                // parseAmount from ApsmLifePayActivity decides whether the text is above zero,
                // which picks the branch.
                if (ApsmLifePayActivity.parseAmount(newApsmLifePayInputEv.getText().toString()) > 0) {
                    sendMoney = newApsmLifePayInputEv.getText().toString();
                    // Clearing nowModel before pricing keeps submit inert until the price for the
                    // new amount arrives.
                    nowModel = null;
                    getPayMoney();
                    checkButton();
                } else {
                    sendMoney = newApsmLifePayInputEv.getText().toString();
                    checkButton();
                    newApsmLifeMoneyTipsTv.setText(infoModel.getSave_money_msg());
                }
            } else {
                newApsmLifePaySubmitTv.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
                newApsmLifePaySubmitTv.setClickable(false);
                newApsmLifeMoneyTipsTv.setText(infoModel.getSave_money_msg());
            }
        }
    };

    @Override
    public void handleFailure(String result, RequestCode code) {
        // Only the loading dialog is closed, and nowModel stays as it was. After a failed pricing
        // call, submit keeps doing nothing until an amount change or onResume prices again.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // The loading dialog is closed for every reply before the request code is checked.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();

        // Reply to getPayInfo. Rebuilding through setInfoData also resets request_times, the
        // amount mode and the submit label.
        if (code.equals(RequestCode.LIFEPAYMENT_ACCOUNT_GET)) {
            NewApsmLifePayInfoModel model = gson.fromJson(result, NewApsmLifePayInfoModel.class);
            this.infoModel = model.getData();
            setInfoData();
        } else if (code.equals(RequestCode.LIFE_PAY_MENT_GET_PAY_MONEY)) {
            // The tip row shows the server's save_money_msg for this amount and is hidden when the
            // message is empty.
            nowModel = gson.fromJson(result, ApsmLifePayNowModel.class);
            if (!TextUtils.isEmpty(nowModel.getData().getSave_money_msg())) {
                newApsmLifeMoneyTipsRl.setVisibility(View.VISIBLE);
                newApsmLifeMoneyTipsTv.setText(nowModel.getData().getSave_money_msg());
            } else {
                newApsmLifeMoneyTipsRl.setVisibility(View.GONE);
            }
        } else if (code.equals(RequestCode.LIFE_PAY_MENT_GET_ACCOUNT_RECHARGE)) {
            rechargeModel = gson.fromJson(result, ApsmLifepayMoneyModel.class);
            // An empty error_msg means success. For category "1" the payment is handed off as an
            // EventBusPayAndShareBean: type 2 with WeChat parameters when payType is "1",
            // otherwise type 4 with the Alipay string. The class name is set because
            // onEventMainThread acts only on events whose class name equals this class's name.
            if (TextUtils.isEmpty(rechargeModel.getData().getError_msg())) {
                if (infoModel.getService_category().equals("1")) {
                    EventBusPayAndShareBean mPayAndShareBeans = new EventBusPayAndShareBean();
                    mPayAndShareBeans.setClassName(this.getClass().getName());
                    if (TextUtils.equals("1", payType)) {
                        mPayAndShareBeans.setType(2);
                        WeChatPayDataBean mWeChatPayDataBean = new WeChatPayDataBean();
                        mWeChatPayDataBean.setAppId(rechargeModel.getData().getWx_pay_data().getAppid());
                        mWeChatPayDataBean.setPartnerid(rechargeModel.getData().getWx_pay_data().getPartnerid());
                        mWeChatPayDataBean.setPrepayid(rechargeModel.getData().getWx_pay_data().getPrepayid());
                        mWeChatPayDataBean.setNoncestr(rechargeModel.getData().getWx_pay_data().getNoncestr());
                        mWeChatPayDataBean.setTimestamp(rechargeModel.getData().getWx_pay_data().getTimestamp());
                        mWeChatPayDataBean.setPackageValue(rechargeModel.getData().getWx_pay_data().getPackageX());
                        mWeChatPayDataBean.setSign(rechargeModel.getData().getWx_pay_data().getSign());
                        mPayAndShareBeans.setmWeChatPayDataBean(mWeChatPayDataBean);
                    } else {
                        mPayAndShareBeans.setType(4);
                        AliPayDataBean mAliPayDataBean = new AliPayDataBean();
                        mAliPayDataBean.setaLiPayParmas(rechargeModel.getData().getAli_pay_data());
                        mPayAndShareBeans.setmAliPayDataBean(mAliPayDataBean);
                    }
                    EventBus.getDefault().post(mPayAndShareBeans);
                } else if (infoModel.getService_category().equals("2")) {
                    // Category "2" sends the returned request_url through
                    // BaseChangeListenerManager under BaseChangeCode.TWENEYSIX, as a one-entry
                    // list holding a map with the key "url".
                    List<Map<String, String>> mapList = new ArrayList<>();
                    Map<String, String> navMap = new HashMap<>();
                    navMap.put("url", rechargeModel.getData().getRequest_url());
                    mapList.add(navMap);
                    BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYSIX, mapList);
                }
            } else {
                // A non-empty error_msg is shown in the error dialog, whose button label asks the
                // user to re-enter.
                openDialog(rechargeModel.getData().getError_msg(), "重新输入");
            }
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.new_apsm_life_pay_submit_tv, R.id.new_apsm_life_pay_help_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.save_money_back_rl) {
            finish();
        } else if (id == R.id.new_apsm_life_pay_submit_tv) {

            if (request_times.equals("2")) {
                HideKeyboard(newApsmLifePayInputEv);
                // nowModel is only set by a get_pay_money response. The submit button is meant to
                // be enabled only after checkButton, which runs next to getPayMoney, so nothing
                // happens until that response has arrived. Show_no_balance "0" continues to
                // payment and "1" opens the insufficient-funds screen with need_balance. Any other
                // value does nothing.
                if (nowModel == null) {
                    return;
                }
                if (nowModel.getData().getShow_no_balance().equals("0")) {
                    // When is_confirm is "1", the account confirmation popup comes first, and its
                    // OK button leads on to the pay-method popup. Otherwise category "1" goes to
                    // the pay-method popup and category "2" requests payment parameters directly.
                    if (infoModel.getIs_confirm().equals("1")) {
                        initCompletePopupWindow();
                    } else {
                        if (infoModel.getService_category().equals("1")) {
                            initPayPopupWindow();
                        } else if (infoModel.getService_category().equals("2")) {
                            getPayParam();
                        }
                    }
                } else if (nowModel.getData().getShow_no_balance().equals("1")) {
                    Intent intent = new Intent(context, SmNotSufficientFundsActivity.class);
                    intent.putExtra("smLimit", nowModel.getData().getNeed_balance());
                    startActivity(intent);
                }
            } else if (request_times.equals("10")) {
                // With request_times "10", submit fetches the account again instead of paying.
                getPayInfo();
            }
        } else if (id == R.id.new_apsm_life_pay_help_ll) {
            // Opens the use-help page from no_arrears_info in the web view activity, with a fixed
            // title.
            Intent mIntent = new Intent();
            mIntent.putExtra("title", "使用帮助");
            mIntent.putExtra("url", infoModel.getNo_arrears_info().getUse_help_url());
            mIntent.setClass(this, BaseWebViewActivity.class);
            startActivity(mIntent);
        }
    }


    /**
     * Applies infoModel to the screen and runs again after every account_get reply. rang_limit
     * picks the amount mode: "0" shows the fixed input_value and prices it at once, "1" shows the
     * choice grid and waits for a tap, and "2" shows the text field and waits for typing. Any
     * other value leaves visibility as it was.
     */
    private void setInfoData() {
        request_times = infoModel.getFlag();
        // A non-empty show_business_hours is shown as a notice, and checkButton then keeps submit
        // gray.
        if (TextUtils.isEmpty(infoModel.getShow_business_hours())) {
            newApsmLifePayTipsRl.setVisibility(View.GONE);
        } else {
            newApsmLifePayTipsRl.setVisibility(View.VISIBLE);
            newApsmLifePayTipsTv.setText(infoModel.getShow_business_hours());
        }
        Glide.with(this).load(infoModel.getService_info().getType_icon2()).into(newApsmLifePayHeader);
        newApsmLifePayName.setText(infoModel.getService_info().getType_name());
        newApsmLifeMoneyTipsTv.setText(infoModel.getSave_money_msg());
        if (TextUtils.equals(infoModel.getMoney_input_cfg().getRang_limit(), "0")) {
            newApsmLifePayTwoLl.setVisibility(View.VISIBLE);
            newApsmLifePayInputEv.setVisibility(View.GONE);
            newApsmLifePayMoneyRl.setVisibility(View.VISIBLE);
            newApsmLifePaySelectRv.setVisibility(View.GONE);
            sendMoney = infoModel.getMoney_input_cfg().getInput_value();
            newApsmLifePayMoneyTv.setText(sendMoney);
            nowModel = null;
            getPayMoney();
            checkButton();
        } else if (TextUtils.equals(infoModel.getMoney_input_cfg().getRang_limit(), "1")) {
            newApsmLifePayTwoLl.setVisibility(View.GONE);
            newApsmLifePayInputEv.setVisibility(View.GONE);
            newApsmLifePayMoneyRl.setVisibility(View.GONE);
            newApsmLifePaySelectRv.setVisibility(View.VISIBLE);
            selectAdapter.setNewData(infoModel.getMoney_input_cfg().getChoose_amount());
        } else if (TextUtils.equals(infoModel.getMoney_input_cfg().getRang_limit(), "2")) {
            newApsmLifePayTwoLl.setVisibility(View.VISIBLE);
            newApsmLifePayInputEv.setVisibility(View.VISIBLE);
            newApsmLifePayMoneyRl.setVisibility(View.GONE);
            newApsmLifePaySelectRv.setVisibility(View.GONE);
        }
        // The attribute rows are refreshed in every mode.
        infoAdapter.setNewData(infoModel.getMoney_input_attribute());
        // The submit label follows request_times: pay now for "2", next step for "10".
        if (TextUtils.equals(request_times, "2")) {
            newApsmLifePaySubmitTv.setText("立即缴费");
        } else if (TextUtils.equals(request_times, "10")) {
            newApsmLifePaySubmitTv.setText("下一步");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time onResume runs with a positive amount, the amount is priced again, for example
        // on coming back from the insufficient-funds screen. nowModel keeps the earlier reply
        // until the new one replaces it.
        if (!TextUtils.isEmpty(sendMoney) && ApsmLifePayActivity.parseAmount(sendMoney) > 0) {
            getPayMoney();
        }
    }

    /**
     * Enables submit only when an amount is present, show_business_hours is empty and the amount
     * parses above zero. For example, "0.00" or any business-hours notice leaves it gray and
     * unclickable. It does not look at nowModel; onViewClicked checks that.
     */
    private void checkButton() {
        if (!TextUtils.isEmpty(sendMoney) && TextUtils.isEmpty(infoModel.getShow_business_hours())) {
            if (ApsmLifePayActivity.parseAmount(sendMoney) > 0) {
                newApsmLifePaySubmitTv.setBackgroundResource(R.drawable.apsm_make_money_btn_shape);
                newApsmLifePaySubmitTv.setClickable(true);
            } else {
                newApsmLifePaySubmitTv.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
                newApsmLifePaySubmitTv.setClickable(false);
            }
        } else {
            newApsmLifePaySubmitTv.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
            newApsmLifePaySubmitTv.setClickable(false);
        }
    }

    /**
     * Converts dp to pixels using the display density. Adding 0.5 makes the int cast round to the
     * nearest pixel: 6 dp at density 2.625 is 15.75 + 0.5 = 16.25, which gives 16 rather than 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    // Restricts input to an amount with at most four integer digits and two decimals
    public static void setPackFilter(EditText resultEv) {
        // Installs a single InputFilter that replaces any filters already on the field.
        resultEv.setFilters(new InputFilter[]{new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // A leading "." typed into an empty field becomes "0.".
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // When the field holds only "0", anything but "." is replaced by nothing, so "05"
                // cannot be typed. A deletion still goes through, because its source is already
                // empty.
                if (dest.toString().indexOf("0") == 0
                        && !source.equals(".") && dest.length() == 1) {
                    return "";
                }

                if (dest.toString().contains(".")) {
                    // Seven characters with a dot is the longest form, such as "1234.56", so
                    // further input is refused.
                    if (dest.length() == 7) {
                        return "";
                    }
                    int index = dest.toString().indexOf(".");
                    // temp is the dot plus its decimals. At length 3, such as ".56" in "12.56",
                    // every further insertion is refused, wherever the cursor sits.
                    String temp = dest.toString().substring(index);
                    if (temp.length() == 3) {
                        return "";
                    }

                } else {
                    // Without a dot, four digits such as "1234" accept only a "." next, giving
                    // "1234.".
                    if (dest.length() == 4) {
                        if (source.equals(".")) {
                            return ".";
                        }
                        return "";
                    }
                }
                // Returning null keeps the typed text unchanged.
                return null;
            }
        }});
    }

    /**
     * Builds a new dialog that cannot be cancelled, showing the message and the button label. Only
     * the button closes it.
     */
    private void openDialog(String dat, String text) {
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_life_pay_error, null);
        TextView content = (TextView) dialog.findViewById(R.id.dialog_apsm_life_error_content);
        TextView btnText = (TextView) dialog.findViewById(R.id.dialog_apsm_life_error_btn);
        content.setText(dat);
        btnText.setText(text);
        btnText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
            }
        });
        mDialogTips = new Dialog(this, com.norraren.baseutils.R.style.Loooading_dialog);
        mDialogTips.setContentView(dialog, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * Full-screen popup showing the account number for confirmation, with the dim background view
     * animated in behind it. Any dismissal, whether by cancel, OK or a touch outside, sets payType
     * to "1" and hides the background.
     */
    private void initCompletePopupWindow() {
        View customViews = ((Activity) context).getLayoutInflater().inflate(
                R.layout.dialog_life_pay_complete, null);
        payPopupWindow = new PopupWindow(context);
        payPopupWindow.setContentView(customViews);
        payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.setOutsideTouchable(true);
        payPopupWindow.setFocusable(true);
        payPopupWindow.showAtLocation(customViews, Gravity.CENTER, 0, 0);
        Animation mEnterAnimation = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        apsm_life_pay_help_bg.setAnimation(mEnterAnimation);
        apsm_life_pay_help_bg.setVisibility(View.VISIBLE);
        TextView infoTv = customViews.findViewById(R.id.life_pay_complete_account);
        TextView closeTv = customViews.findViewById(R.id.life_pay_complete_cancel);
        TextView okTv = customViews.findViewById(R.id.life_pay_complete_ok);
        infoTv.setText(infoModel.getAccount_info().getAccount());
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                payType = "1";
                apsm_life_pay_help_bg.setVisibility(View.GONE);
            }
        });
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopupWindow.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before opening the pay popup matters. initPayPopupWindow reassigns
                // payPopupWindow, so a dismiss after it would close the new popup. This order also
                // lets the dismiss listener hide the background before the pay popup shows it
                // again.
                payPopupWindow.dismiss();
                initPayPopupWindow();
            }
        });
    }

    /**
     * Pay-method popup with WeChat preselected through payType "1". It reads pay_money from
     * nowModel, so it is reached only after onViewClicked has returned early on a null nowModel.
     */
    private void initPayPopupWindow() {
        payType = "1";
        View customViews = ((Activity) context).getLayoutInflater().inflate(
                R.layout.popup_apsm_life_pay_select, null);
        payPopupWindow = new PopupWindow(context);
        payPopupWindow.setContentView(customViews);
        payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        payPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        payPopupWindow.setOutsideTouchable(true);
        payPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        payPopupWindow.setFocusable(true);
        payPopupWindow.showAtLocation(customViews, Gravity.CENTER, 0, 0);
        Animation mEnterAnimation = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        apsm_life_pay_help_bg.setAnimation(mEnterAnimation);
        apsm_life_pay_help_bg.setVisibility(View.VISIBLE);
        ImageView closeImage = customViews.findViewById(R.id.popup_life_pay_select_close);
        ImageView wxImage = customViews.findViewById(R.id.popup_life_pay_select_wxpay);
        ImageView aliImage = customViews.findViewById(R.id.popup_life_pay_select_alipay);
        TextView infoTv = customViews.findViewById(R.id.popup_life_pay_select_money);
        TextView okBtn = customViews.findViewById(R.id.popup_life_pay_select_submit);
        TextView tishiTv = customViews.findViewById(R.id.popup_life_pay_select_tips);
        infoTv.setText(nowModel.getData().getPay_money());
        // The extra savings line appears only when the reply carries a pay-window message.
        if (!TextUtils.isEmpty(nowModel.getData().getPay_window_save_money_msg())) {
            tishiTv.setText(nowModel.getData().getPay_window_save_money_msg());
            tishiTv.setVisibility(View.VISIBLE);
        } else {
            tishiTv.setVisibility(View.GONE);
        }
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsm_life_pay_help_bg.setVisibility(View.GONE);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPopupWindow.dismiss();
            }
        });
        // Tapping a method stores its code in payType and swaps the two check icons.
        wxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "1";
                wxImage.setImageResource(R.mipmap.popup_apsm_life_pay_select_yes);
                aliImage.setImageResource(R.mipmap.popup_apsm_life_pay_select_no);
            }
        });
        aliImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = "2";
                wxImage.setImageResource(R.mipmap.popup_apsm_life_pay_select_no);
                aliImage.setImageResource(R.mipmap.popup_apsm_life_pay_select_yes);
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPayParam runs before dismiss. This popup's dismiss listener only hides the
                // background, so payType is not changed by closing it.
                getPayParam();
                payPopupWindow.dismiss();
            }
        });
    }

    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean mEventBusPayAndShareBean) {
        // Type 5 carries a WeChat code and type 6 an Alipay code, both read from mWechatCode.
        // Events with an empty code or another class name are ignored, and other event types fall
        // through with no action.
        switch (mEventBusPayAndShareBean.getType()) {
            case 5:
                if (TextUtils.isEmpty(mEventBusPayAndShareBean.getmWechatCode()))
                    return;
                if (TextUtils.equals(mEventBusPayAndShareBean.getClassName(), this.getClass().getName())) {
                    // Success opens the result page with rechargeModel's pay_success_msg and
                    // closes this screen. "-1" and "-2" show their toasts, and any other WeChat
                    // code does nothing.
                    if (TextUtils.equals(WX_SUCESS, mEventBusPayAndShareBean.getmWechatCode())) {
                        Intent intent = new Intent(this, ApsmLifepaySuccessActivity.class);
                        intent.putExtra("tips", rechargeModel.getData().getPay_success_msg());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(WX_FAILURE, mEventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, mEventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Type 6 carries an Alipay result code. "9000" opens the success page, "8000" (result
            // still being confirmed) and "6001" (cancelled) show their toast, and any other code
            // shows the failure toast.
            case 6:
                if (TextUtils.isEmpty(mEventBusPayAndShareBean.getmWechatCode()))
                    return;
                if (TextUtils.equals(mEventBusPayAndShareBean.getClassName(), this.getClass().getName())) {
                    if (TextUtils.equals("9000", mEventBusPayAndShareBean.getmWechatCode())) {
                        Intent intent = new Intent(this, ApsmLifepaySuccessActivity.class);
                        intent.putExtra("tips", rechargeModel.getData().getPay_success_msg());
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals("8000", mEventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", mEventBusPayAndShareBean.getmWechatCode())) {
                        Toast.makeText(this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Hides the soft keyboard using the given view's application window token, but only when the
     * input method manager reports it active.
     */
    public void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }
}
