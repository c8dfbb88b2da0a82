/*
 * Account top-up page: the user picks a preset amount from the grid or types one, chooses one of
 * two payment channels, and submits. Submitting posts an order request; handleResult sends each
 * reply, by RequestCode, to its parser. The pay_type 1 reply becomes a PayReq for the WXAPI SDK,
 * and the pay_type 2 reply is handed to PayUtils, whose callbacks report the outcome. On the WXAPI
 * path, isPay plus the error code kept in infoEntity are read back in onResume. After a successful
 * payment the balance is queried again, and the "isPaying" intent extra decides where the page
 * goes next.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.PayPrticularsActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.GridAdapter;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.WXPayHttp;
import com.prirolix.sousoustore.http.params.ZhiFuBaoHttp;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.PayUtils;
import com.prirolix.sousoustore.util.phoneclass.PayResult;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户余额充值页面
 */
public class BalanceRecharge extends BaseNewSuperActivity implements GridAdapter.onScrollListener, AdapterView.OnItemClickListener, PayUtils.OnAliPayStatusListener {
    private LinearLayout back_img;
    private RelativeLayout top_title, edit_rel, activity_balance_recharge;
    private ScrollView scrollView;
    private Button ture_balance_btn;//提交充值按钮
    private TextView my_balance_num_tv;//当前余额
    /**
     * Preset amounts, built in BindingData; onClick(int, TextView) treats the last index (4, the
     * 300 entry) as the custom-amount slot rather than a fixed amount.
     */
    private List<Integer> list;//充值金额集合
    private ScrollViewForGridView gridView;
    private GridAdapter gridAdapter;
    private EditText phone_amend_edit;
    private RelativeLayout middle_anim_rel,weichat_rel,alipay_rel;
    private ImageView weichat_state,alipay_state;
    /**
     * Set true only once a WXAPI request has been sent; onResume checks it, and getWXErrorCode
     * clears it so the result is handled once.
     */
    private boolean isPay = false;
    /**
     * Amount text parsed on submit: "20" after initListener, then replaced by grid picks or by
     * whatever is typed in the edit box.
     */
    private String textMoney = "";//字符串的金额
    /**
     * 1 and 2 are set by the two channel rows.
     */
    private int pay_type = 1;//默认1微信
    private int mPosition;
    private PayUtils payUtils;
    private String before_encry;
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;
    /**
     * Last amount parsed on submit; it is returned as the "money_recharge" extra after a
     * successful payment.
     */
    private double money;
    /**
     * Created while the activity is constructed, so it runs on the main thread's looper and can
     * show toasts directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" and "6001" leave quietly; "8000" shows the confirming toast
                    // and then also reaches the failure toast below; any other status shows only
                    // the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        break;
                    }
                    if (TextUtils.equals(resultStatus, "8000")) {
                        cToast.toastShow(BaseParentNewSuperActivity.context, "支付结果确认中");
                    }
                    if (TextUtils.equals(resultStatus, "6001")) {
                        break;
                    }
                    cToast.toastShow(BaseParentNewSuperActivity.context, "支付失败");
                    break;
                }
                case SDK_CHECK_FLAG:
                    cToast.toastShow(BaseParentNewSuperActivity.context, "检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int setLayoutResouceId() {
        // The WXAPI instance must exist before getWxPayInfo sends a request, so it is created and
        // registered here, together with the layout.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void initData() {
        // BindingData needs gridView from initView, and initListener reads gridAdapter and list,
        // so this has to run between those two.
        BindingData();//绑定数据
        initMoneyData();//初始化数据
    }

    private void BindingData() {
        list = new ArrayList<Integer>();
        list.add(20);
        list.add(50);
        list.add(100);
        list.add(200);
        list.add(300);
        gridAdapter = new GridAdapter(context, list);
        gridView.setAdapter(gridAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the WXAPI payment screen resumes this page; only then is the stored error
        // code read.
        if (isPay) {
            getWXErrorCode();
        }
    }

    @Override
    protected void initView() {
        back_img = (LinearLayout) $(R.id.back_img);
        edit_rel= (RelativeLayout) $(R.id.edit_rel);
        scrollView= (ScrollView) $(R.id.scrollview);
        phone_amend_edit= (EditText) $(R.id.phone_amend_edit);
        ture_balance_btn = (Button) $(R.id.ture_balance_btn);
        my_balance_num_tv = (TextView) $(R.id.my_recharge_num_tv);
        // Shows the cached account price until the initMoneyData reply replaces it with the
        // formatted server balance.
        my_balance_num_tv.setText(infoEntity.getAccount_price());
        gridView = (ScrollViewForGridView) $(R.id.gridView);
        top_title = (RelativeLayout) $(R.id.top_title);
        middle_anim_rel= (RelativeLayout) $(R.id.middle_anim_rel);
        weichat_rel= (RelativeLayout) $(R.id.weichat_rel);
        alipay_rel= (RelativeLayout) $(R.id.alipay_rel);
        weichat_state= (ImageView) $(R.id.weichat_state);
        alipay_state= (ImageView) $(R.id.alipay_state);
        activity_balance_recharge= (RelativeLayout) $(R.id.activity_balance_recharge);
    }

    @Override
    protected void initListener() {
        SoftKeyBoardListener.setListener(BalanceRecharge.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Scrolls the page up by the keyboard height so the amount field stays visible,
                // and back to the top when the keyboard hides.
                scrollView.setScrollY(height);
            }

            @Override
            public void keyBoardHide(int height) {
                scrollView.setScrollY(0);
            }
        });
        back_img.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        ture_balance_btn.setOnClickListener(this);
        middle_anim_rel.setOnClickListener(this);
        weichat_rel.setOnClickListener(this);
        alipay_rel.setOnClickListener(this);
        gridAdapter.setScrollListener(this);
        // Preselects index 0 and sets textMoney to "20", so submitting without touching the grid
        // charges 20.
        gridAdapter.setmPosition(0);
        textMoney=""+String.valueOf(list.get(0));
        phone_amend_edit.addTextChangedListener(new TextWatcher() {//输入文本的时候调用
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) { //改变之后

                String str=s.toString();
                int count=s.toString().length();
                // A lone "0" or "." is cleared and the button disabled. Clearing fires this again
                // with an empty string, and count 0 leaves the button as it is. Deleting back to
                // empty does not disable it either; the submit handler then reports the empty
                // amount.
                if (str.equals("0") ||str.equals(".")){
                    s.clear();
                    ture_balance_btn.setEnabled(false);
                    ture_balance_btn.setBackgroundResource(R.drawable.click_solid_false);
                }else{
                    if (count!= 0){
                        ture_balance_btn.setEnabled(true);
                        ture_balance_btn.setBackgroundResource(R.drawable.click_solid_true);
                    }

                }
                // Typed text replaces any preset value in textMoney.
                textMoney=phone_amend_edit.getText().toString();

            }
        });
    }


    /**
    * 调用支付宝的接口
    * */
    private void initZhifubao(double money) {
        // The progress dialog opened here is closed in handleResult or handleFailure.
        mDialog.show();
        ZhiFuBaoHttp zhiFuBaoHttp=new ZhiFuBaoHttp("https://api.shop.example/Frontserver/Recharge/Alipay",this,RequestCode.zhifubao,this);
        // money + "" uses Double.toString, so 20 is sent as "20.0".
        zhiFuBaoHttp.setAmount(money+"");
        zhiFuBaoHttp.setAmount_real("0.2");
        zhiFuBaoHttp.setAdditional("o.2");
        zhiFuBaoHttp.post();
    }
    /**
    * 调用微信的充值接口
    * */
    private void wxpay_android_predata(double money) {
        mDialog.show();
        WXPayHttp wxPayHttp=new WXPayHttp("https://api.shop.example/Frontserver/Recharge/Wxpay",this,RequestCode.WXPAY_ANDROID_PREDATA,this);
        // Same formatting as the other channel: 50 becomes "50.0".
        wxPayHttp.setTotal_fee(money+"");
        wxPayHttp.setType("1");
        wxPayHttp.post();
    }
    /**
    * 返回的状态
    * */
    private void getWXErrorCode(){
        // "0" refreshes the balance and routes away; "-1" and "-2" show toasts; any other value
        // does nothing. The code is then reset to "1" and isPay cleared, so a later onResume will
        // not act on the same result.
        String errorCode=infoEntity.getWXErrCode();
        if (errorCode.equals("0")){
            initMoneyData();
            // Requires the launching intent to carry extras: "isPaying" opens
            // PayPrticularsActivity, "1" returns result code 3 with the amount, and any other
            // value stays on this page.
            if ("isPaying".equals(getIntent().getExtras().getString("isPaying"))){
                Intent intent = new Intent();
                intent.setClass(context, PayPrticularsActivity.class);
                startActivity(intent);
                finish();
            }else if("1".equals(getIntent().getExtras().getString("isPaying"))){
                Intent intent=new Intent();
                intent.putExtra("money_recharge",money);
                setResult(3,intent);
                finish();
            }
        }else if (errorCode.equals("-1")){
            cToast.toastShow(context,"支付失败");
        }else if (errorCode.equals("-2")){
            cToast.toastShow(context,"用户取消");
        }
        infoEntity.setWXErrCode("1");
        isPay = false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // "isPaying" goes to PayPrticularsActivity, "no" to BalanceActivity; in every case
                // the page finishes.
                if ("isPaying".equals(getIntent().getExtras().getString("isPaying"))) {

                    Intent intent = new Intent();
                    intent.setClass(BalanceRecharge.this, PayPrticularsActivity.class);
                    startActivity(intent);

                } else if ("no".equals(getIntent().getExtras().getString("isPaying"))) {

                    Intent intent = new Intent();
                    intent.setClass(BalanceRecharge.this, BalanceActivity.class);
                    startActivity(intent);

                }
                finish();
                break;
            case R.id.alipay_rel:
                // The two channel rows act as a radio pair: each sets pay_type and swaps the two
                // state icons.
                pay_type = 2;
                alipay_state.setImageResource(R.drawable.pay_icon);
                weichat_state.setImageResource(R.drawable.no_pay_icon);
                break;
            case R.id.weichat_rel:
                pay_type = 1;
                weichat_state.setImageResource(R.drawable.pay_icon);
                alipay_state.setImageResource(R.drawable.no_pay_icon);
                break;
            case R.id.ture_balance_btn:
                //立即充值按钮
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Focus moves to the root layout before the keyboard is hidden, so the edit box
                // stops taking input and getCurrentFocus has a window token.
                activity_balance_recharge.setFocusable(true);
                activity_balance_recharge.setFocusableInTouchMode(true);
                activity_balance_recharge.requestFocus();
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                if (textMoney.length() > 0) {
                    money =Double.parseDouble(textMoney);
                    // Written as !(money >= 1) so NaN is rejected too: 0.5 is refused, while 1.0
                    // and above go to the chosen channel.
                    if (!(money >= 1)) {
                        cToast.toastShow(context, "充值金额必须大于1元");
                    } else {
                        if (pay_type == 1) {//微信支付
                            wxpay_android_predata(money);

                        } else if (pay_type == 2) {
                            initZhifubao(money);
                        } else if (pay_type == 0) {
                            cToast.toastShow(context, "请选择支付方式");
                        }
                    }

                } else {
                    cToast.toastShow(context, "请输入金额");
                }
                break;
        }

    }
    //查询金额
    private void initMoneyData() {
        // The reply is handled by initDisposeMoney through handleResult.
        BalanceHttp balanceHttp= new BalanceHttp("https://api.shop.example/Frontserver/Wallet/money_balance", BalanceRecharge.this, RequestCode.WALLT_MONEY_BALANCE, this);
        balanceHttp.setFans_id(infoEntity.getFinsID());
        balanceHttp.post();
    }

    @Override
    public void handleFailure(String errMsg, RequestCode requestCode) {
        // Closes the dialog for a failure of any request code.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String jsonString, RequestCode requestCode) {
        // Each branch closes the dialog in its own place: here for the pay_type 2 order, inside
        // getWxPayInfo only when rt is "1", and inside initDisposeMoney for the balance.
        if (RequestCode.zhifubao.equals(requestCode)){
            mDialog.dismiss();
            getZhiFuBaoData(jsonString);
        }else if (RequestCode.WXPAY_ANDROID_PREDATA.equals(requestCode)){
            getWxPayInfo(jsonString);
        }else if (RequestCode.WALLT_MONEY_BALANCE.equals(requestCode)){
            initDisposeMoney(jsonString);
        }
    }

    private void initDisposeMoney(String jsonString) {
        mDialog.cancel();
        try {
            JSONObject object=new JSONObject(jsonString);
            if (object.getString("rt").equals("1")){
                JSONObject dataobj=object.getJSONObject("data");
                String walle_balance=dataobj.getString("walle_balance");
                double a= Double.parseDouble(walle_balance);
                // At least one integer digit and exactly two decimals, rounded half-even: "12.5"
                // shows "12.50", "0.5" shows "0.50" and "3.14159" shows "3.14".
                DecimalFormat df = new DecimalFormat("######0.00");
                String c= df.format(a);
                my_balance_num_tv.setText(c);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getZhiFuBaoData(String jsonString) {
        try {
            JSONObject object=new JSONObject(jsonString);
            if (object.getString("rt").equals("1")){
                // Here "data" arrives as a string holding JSON, so it is parsed a second time.
                String data=object.getString("data");
                JSONObject dataobj=new JSONObject(data);
                payUtils = new PayUtils(context, BalanceRecharge.this);
                // Registers this activity to receive paySuccess, payFailed and payCancel for the
                // order built from before_encry.
                payUtils.setOnAliPayStatusListener(BalanceRecharge.this);
                before_encry = dataobj.getString("before_encry");
                payUtils.getAlipayData(before_encry,"","","","","","");

            }else {
                cToast.toastShow(context,"提交失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getWxPayInfo(String jsonString) {
        try {
            JSONObject object=new JSONObject(jsonString);
            if (object.getString("rt").equals("1")){
                JSONObject dataobj=object.getJSONObject("data");
                PayReq req = new PayReq();
                // Each PayReq field is copied by its server key; the keys are all lower case
                // ("partnerid", "noncestr", "package").
                req.appId = dataobj.getString("appid");
                req.partnerId = dataobj.getString("partnerid");
                req.prepayId = dataobj.getString("prepayid");
                req.nonceStr = dataobj.getString("noncestr");
                req.timeStamp = dataobj.getString("timestamp");
                req.packageValue = dataobj.getString("package");
                req.sign = dataobj.getString("sign");
                api.sendReq(req);
                // Marks that a payment is pending, so onResume reads the stored error code when
                // the user comes back.
                isPay = true;
                mDialog.cancel();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(int position, TextView textView) {
        InputMethodManager imm = (InputMethodManager) phone_amend_edit.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // The tag holds the cell's selected state: tapping a selected cell clears the selection
        // (-1), and tapping any other cell selects it.
        if (( Boolean )textView.getTag()){
            gridAdapter.setmPosition(-1);
        }else{
            gridAdapter.setmPosition(position);
        }

        // Position 4 (the last entry) opens the custom field with an empty amount and a disabled
        // button, then toggles the keyboard. Positions 0 to 3 set textMoney to that preset, hide
        // the field and enable the button.
        if (position == (list.size() - 1)) {
            textMoney = "";
            edit_rel.setVisibility(View.VISIBLE);
            ture_balance_btn.setEnabled(false);
            ture_balance_btn.setBackgroundResource(R.drawable.click_solid_false);
            phone_amend_edit.setText("");
            phone_amend_edit.setHint("输入您要充值的金额");
            phone_amend_edit.requestFocus();
            imm.toggleSoftInput(0,  InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            textMoney = "" + String.valueOf(list.get(position));
            edit_rel.setVisibility(View.GONE);
            InputTools.HideKeyboard(phone_amend_edit);
            ture_balance_btn.setEnabled(true);
            ture_balance_btn.setBackgroundResource(R.drawable.click_solid_true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only records the tapped index; amount selection is handled by the adapter callback
        // above.
        mPosition = position;
    }

    @Override
    public void paySuccess() {
        // Same routing as getWXErrorCode for code "0", but it shows a success toast first.
        initMoneyData();
        cToast.toastShow(context,"支付成功");
        if ("isPaying".equals(getIntent().getExtras().getString("isPaying"))) {
            Intent intent = new Intent();
            intent.setClass(context, PayPrticularsActivity.class);
            startActivity(intent);
            finish();
        } else if ("1".equals(getIntent().getExtras().getString("isPaying"))) {
            Intent intent = new Intent();
            intent.putExtra("money_recharge", money);
            BalanceRecharge.this.setResult(3, intent);
            finish();
        }
    }

    @Override
    public void payFailed() {
        // Failure and cancel only show a toast; the page stays open for another try.
        cToast.toastShow(context,"支付失败");
    }

    @Override
    public void payCancel() {
        cToast.toastShow(context,"用户取消");
    }

    @Override
    protected void processLogic() {

    }
}
