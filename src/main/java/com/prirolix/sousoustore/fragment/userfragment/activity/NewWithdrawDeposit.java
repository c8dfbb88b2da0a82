/*
 * Runs a balance-withdrawal screen. Launch extras seed the balance, description, fee switch and
 * cap, and every onResume asks the server for account info again; getWxMess overwrites those
 * fields and reruns initData. Each edit of the amount field passes through TextWatcher, which
 * allows one dot and two decimals and calls EditAfterChangeListener to set the hint and the submit
 * button against the balance (format) and cap (max_money_num), and to request the fee when the
 * switch is "1". Submitting opens the set-password screen or a password popup whose completion
 * posts the withdrawal. handleResult routes all three request types by RequestCode, and a
 * successful withdrawal shows one of two dialogs that share one Dialog field.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.GetWXInfoHttp;
import com.prirolix.sousoustore.http.params.TiXianHttp;
import com.prirolix.sousoustore.http.params.WalletWithdrawRechargeHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.PwdEditText;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行提现功能
 */
public class NewWithdrawDeposit extends BaseNewSuperActivity {
    private ImageView back_img;
    private EditText tixian_ed;
    private ImageView tv_imageright;
    private PwdEditText tixian_pwd;
    private TextView title_tv;
    private TextView tixian_money_num;
    private PopupWindow mPopupWindow;
    private CircleImageView tixian_img;
    private TextView tixian_name;
    private TextView tixian_tv;
    /**
     * Withdrawable balance kept as a decimal string: first from the launch extra, then replaced by
     * balace_tixian on every info response; many methods pass it to Double.parseDouble.
     */
    private String format="";//可提现金额

    private String money_desc="";//提现说明
    private String promoters_desc="";//普通合伙人的提现说明
    private String recharge_status="";//手续费的开关  1 开
    private String  max_money="";//最多可提现金额
    /**
     * Stays 0.0 until initData parses a non-empty max_money, which only happens when the balance
     * is at least 1; while it is 0.0 every positive amount counts as above the cap.
     */
    private double max_money_num;
    /**
     * "1" means a withdrawal password is set and "0" means it is not; only getWxMess assigns it,
     * so tixianOnclick does nothing before the first info response.
     */
    private String pwd_status;
    private String share_title;
    private String share_content;
    private String image;
    private String share_image;
    /**
     * One dialog instance reused by getNoSharedSucess and getSharedSucess; onResume cancels it
     * when the share flag reads "2".
     */
    private Dialog SharedSucessDialog;
    private String url;
    /**
     * Holds the string the PwdEditText reports on completion; getTiXian sends it as encry_code.
     */
    private String tixian_pwd_submit;
    private String share_status;
    private IWXAPI api;
    private TextView with_money_desc;
    private TextView tixian_tv_hint;
    private TextView all_withdraw_tv;
    /**
     * Fee from the last fee response. It is only overwritten when that response has a non-empty
     * charge, so otherwise it keeps the previous value.
     */
    private double mCharge=0.00;
    private RelativeLayout change_no_handlingcharge_rl;//无手续费
    private RelativeLayout change_handlingcharge_rl;//有手续费
    private TextView handlingcharge_tixian_money_num;
    private PopupWindow mPwd;
    /**
     * Set by the "withdraw all" tap. afterTextChanged clears it whenever the new text has a dot
     * after its first character, e.g. after allWithDraw writes "500.0".
     */
    private boolean IsAllWithDraw=false;//是否有提现全额
    private String userType="";  //1 普通合伙人
    /**
     * Static reference so the no-share dialog's button can finish this screen; assigned when the
     * layout id is requested.
     */
    public static Activity mActivity;

    @Override
    protected int setLayoutResouceId() {
        // The extras are read here, together with returning the layout id, so the string fields
        // are filled as soon as the layout is requested.
        mActivity=this;
        getInfoIntent();
        return R.layout.new_withdraw_deposit_activity;
    }

    private void getInfoIntent() {
        // getStringExtra yields null for a missing key; the later TextUtils.isEmpty checks treat
        // null as empty.
        format=getIntent().getStringExtra("format");
        money_desc=getIntent().getStringExtra("money_desc");
        recharge_status=getIntent().getStringExtra("recharge_status");
        max_money=getIntent().getStringExtra("max_money");
        userType=getIntent().getStringExtra("userType");
    }

    @Override
    protected void initView() {
        back_img=(ImageView)$(R.id.back_img);
        tixian_ed=(EditText)$(R.id.tixian_ed);
        tv_imageright=(ImageView)$(R.id.tv_imageright);
        tixian_tv_hint = (TextView)$(R.id.tixian_tv_hint);
        tv_imageright.setVisibility(View.VISIBLE);

        title_tv=(TextView)$(R.id.title_tv);
        tixian_money_num=(TextView)$(R.id.tixian_money_num);
        tixian_img = (CircleImageView)findViewById(R.id.tixian_img); 
        tixian_name=(TextView)$(R.id.tixian_name);
        tixian_tv=(TextView)$(R.id.tixian_tv);
        with_money_desc=(TextView)$(R.id.with_money_desc);
        all_withdraw_tv=(TextView)$(R.id.all_withdraw_tv);
        change_no_handlingcharge_rl=(RelativeLayout)$(R.id.change_no_handlingcharge_rl);
        change_handlingcharge_rl=(RelativeLayout)$(R.id.change_handlingcharge_rl);
        handlingcharge_tixian_money_num=(TextView)$(R.id.handlingcharge_tixian_money_num);
        // setFlags replaces every paint flag, which is why anti-aliasing is switched back on in
        // the next line.
        all_withdraw_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        all_withdraw_tv.getPaint().setAntiAlias(true);//抗锯齿
    }
    private void getHandlingCharge(){
        // Posts the typed amount, or the whole balance when the field is empty; the reply comes
        // back through handleResult as WALLET_WITHDRAW_RECHAEGE and goes to ResultHandlingCharge.
        WalletWithdrawRechargeHttp walletHttp=new WalletWithdrawRechargeHttp("https://www.shop.example/Frontserver/Wallet/withdraw_recharge",this, RequestCode.WALLET_WITHDRAW_RECHAEGE,this);
        if(!TextUtils.isEmpty(tixian_ed.getText().toString().trim())){
            walletHttp.setMoney(tixian_ed.getText().toString().trim());
        }else {
            walletHttp.setMoney(format);
        }
        walletHttp.post();
    }

    @Override
    protected void initData() {
        // The app is registered with the IWXAPI using the share id from guideEntity; getWxMess
        // reruns initData, so this happens again after each info response.
        api = WXAPIFactory.createWXAPI(this.context,guideEntity.getAPPSHAREID() ,true);
        api.registerApp(guideEntity.getAPPSHAREID());
        title_tv.setText("余额提现");
        tv_imageright.setImageResource(R.drawable.tixian_guze_image);
        // Example: format "0.5" is below 1, so the unsupported hint shows and the amount hides.
        // Format "300" with max_money "500" passes 300 <= 500 and 300 > 1, so the "withdraw all"
        // link shows. Format "800" hides the link. Format exactly "1" hides the link but still
        // shows the amount.
        if(!TextUtils.isEmpty(format)){
            double withFormat=Double.parseDouble(format);
            if(withFormat<1){
                tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                tixian_tv_hint.setText("当前余额不支持提现");
                tixian_money_num.setVisibility(View.GONE);
            }else{
                if(!TextUtils.isEmpty(max_money)){
                    max_money_num=Double.parseDouble(max_money);
                }
                if(withFormat <= max_money_num && withFormat >1){//余额小于最大余额显示全提
                    all_withdraw_tv.setVisibility(View.VISIBLE);
                }else{
                    all_withdraw_tv.setVisibility(View.GONE);//余额大于最大可提现金额不显示全提
                }

                tixian_money_num.setText(format);
                tixian_money_num.setVisibility(View.VISIBLE);
            }
        }
        
        // Every run resets to the no-fee row, so a fee shown earlier stays hidden until a new fee
        // response arrives.
        change_no_handlingcharge_rl.setVisibility(View.VISIBLE);
        change_handlingcharge_rl.setVisibility(View.GONE);
        
        if(!TextUtils.isEmpty(money_desc)){
            // For userType "1" the text is money_desc, a newline, then promoters_desc, which
            // getWxMess fills before it calls this method.
            if(TextUtils.equals("1",userType)){
                promoters_desc=money_desc+"\n"+promoters_desc;
                with_money_desc.setText(promoters_desc);
            }else{
                with_money_desc.setText(money_desc);
            }
        }
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_imageright.setOnClickListener(this);
        tixian_tv.setOnClickListener(this);
        all_withdraw_tv.setOnClickListener(this);
        // The field is named like its type; it is the watcher declared further down.
        tixian_ed.addTextChangedListener(TextWatcher);
        // The button starts disabled and only the watcher path turns it on.
        tixian_tv.setEnabled(false);
    }

    private void EditAfterChangeListener(Editable s) {
            // Checks run in order: a lone "0" or "." is cleared, a value below 1 is refused, and
            // then the amount is compared with the balance (format) and the cap (max_money_num).
            // Example with format "800" and cap 500: "200" enables the button and asks for the fee
            // when the switch is "1"; "600" shows the over-cap hint; "900" shows the over-balance
            // hint.
            if (tixian_ed.getText().toString().trim() != null && !"".equals(tixian_ed.getText().toString().trim())) {
                String str  = s.toString();
                 if(s.toString().length()==1 && (str.equals("0") || str.equals("."))){
                    tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                    tixian_tv_hint.setText("当前余额不支持提现");
                    tixian_money_num.setVisibility(View.GONE);
                     tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                     tixian_tv.setEnabled(false);//禁止button 不可点击
                     // Clearing the Editable inside afterTextChanged fires the watcher again with
                     // empty text, which lands in the empty-input branch below and restores the
                     // hint from the balance.
                     s.clear();
                 } else if(Double.parseDouble(tixian_ed.getText().toString().trim())<1){
                    tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                    tixian_tv_hint.setText("当前余额不支持提现");
                    tixian_money_num.setVisibility(View.GONE);
                    tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                    tixian_tv.setEnabled(false);//禁止button 不可点击
                }else{

                if (tixian_ed.getText().toString().trim() != null && !"".equals(tixian_ed.getText().toString().trim())) {
                    double tixianmoney = Double.parseDouble(tixian_ed.getText().toString().trim());
                    double formatDouble=Double.parseDouble(format);
                    // A zero balance refuses any amount, whatever was typed.
                    if(formatDouble==0.0){
                        tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                        tixian_tv_hint.setText("当前余额不支持提现");
                        tixian_money_num.setVisibility(View.GONE);
                        tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                        tixian_tv.setEnabled(false);//禁止button 不可点击
                    }else if (tixianmoney > formatDouble) {//超出提现余额
                        change_handlingcharge_rl.setVisibility(View.GONE);
                        change_no_handlingcharge_rl.setVisibility(View.VISIBLE);
                        tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                        tixian_tv.setEnabled(false);//禁止button 不可点击
                        tixian_tv_hint.setTextColor(Color.parseColor("#ff333a"));
                        tixian_tv_hint.setText("输入金额超出提现余额");
                        tixian_money_num.setVisibility(View.GONE);
                    } else {
                        // This check and the one below are separate ifs, so an over-cap amount
                        // gets this hint first and then goes through the else branch below.
                        if(tixianmoney > max_money_num){//超出可提现范围
                            tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                            tixian_tv.setEnabled(false);//禁止button 不可点击
                            tixian_tv_hint.setTextColor(Color.parseColor("#ff333a"));
                            tixian_tv_hint.setText("超出可提现范围");
                            tixian_money_num.setVisibility(View.GONE);
                        }

                        // Inside the cap with a positive balance the button is enabled. The fee
                        // row only appears once ResultHandlingCharge receives the fee reply.
                        if(tixianmoney <= max_money_num  && formatDouble>0.0){
                            if("1".equals(recharge_status)){
                                getHandlingCharge();//开
                               
                            }
                            tixian_tv.setBackgroundResource(R.drawable.click_solid_true);
                            tixian_tv.setEnabled(true);//button 可点击
                            tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                            tixian_tv_hint.setText("最大提现金额￥");
                            tixian_money_num.setVisibility(View.VISIBLE);
                        }else{
                            // Over the cap, the fee row is hidden and the hint set above stays.
                            change_handlingcharge_rl.setVisibility(View.GONE);
                            change_no_handlingcharge_rl.setVisibility(View.VISIBLE);
                            if(tixianmoney>Double.parseDouble(format)){
                                tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                                tixian_tv.setEnabled(false);//禁止button 不可点击
                                tixian_tv_hint.setTextColor(Color.parseColor("#ff333a"));
                                tixian_tv_hint.setText("输入金额超出提现余额");
                                tixian_money_num.setVisibility(View.GONE);
                            }
                            if(tixianmoney>max_money_num){//超出可提现范围
                                tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                                tixian_tv.setEnabled(false);//禁止button 不可点击
                                tixian_tv_hint.setTextColor(Color.parseColor("#ff333a"));
                                tixian_tv_hint.setText("超出可提现范围");
                                tixian_money_num.setVisibility(View.GONE);
                            }
                        }
                        
                        // Final balance check after the cap handling; when it matches, the
                        // over-balance message is what remains.
                        if(tixianmoney>Double.parseDouble(format)){
                            tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                            tixian_tv.setEnabled(false);//禁止button 不可点击
                            tixian_tv_hint.setTextColor(Color.parseColor("#ff333a"));
                            tixian_tv_hint.setText("输入金额超出提现余额");
                            tixian_money_num.setVisibility(View.GONE);
                        }
                    }
                }
                }
            }else{
                // Empty field: a balance above 1 shows the maximum-amount hint and a balance of 1
                // or less shows the unsupported hint; the button stays off in both cases.
                if(!TextUtils.isEmpty(format)){
                    if(Double.parseDouble(format)>1){//余额大于1元显示最大提现金额
                        change_handlingcharge_rl.setVisibility(View.GONE);
                        change_no_handlingcharge_rl.setVisibility(View.VISIBLE);
                        tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                        tixian_tv_hint.setText("最大提现金额￥");
                        tixian_money_num.setVisibility(View.VISIBLE);
                        tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                        tixian_tv.setEnabled(false);//禁止button 不可点击
                    }else{//余额不大于1元显示当前余额不支持提现
                        tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                        tixian_tv_hint.setText("当前余额不支持提现");
                        tixian_money_num.setVisibility(View.GONE);
                        tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                        tixian_tv.setEnabled(false);//禁止button 不可点击
                    }
                }else{
                    tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                    tixian_tv_hint.setText("当前余额不支持提现");
                    tixian_money_num.setVisibility(View.GONE);
                        tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                        tixian_tv.setEnabled(false);//禁止button 不可点击
                }
            }
        }

    TextWatcher TextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Runs on the text before the edit, so this button state is only provisional;
            // afterTextChanged sets the final state right after.
            if (tixian_ed.getText().toString().trim() != null && !"".equals(tixian_ed.getText().toString().trim())) {

                tixian_tv.setBackgroundResource(R.drawable.click_solid_true);
                tixian_tv.setEnabled(true);//button 可点击
            } else {
                tixian_tv.setBackgroundResource(R.drawable.click_solid_false);
                tixian_tv.setEnabled(false);//禁止button 不可点击
                
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //输入第二个小数点时删除最后一个字符
            if (tixian_ed.getText().toString().indexOf(".") >= 0 && tixian_ed.getText().toString().indexOf(".", tixian_ed.getText().toString().indexOf(".") + 1) > 0 ) {
                // A second dot was found after the first, e.g. "12.5." is cut back to "12.5" by
                // removing the last character. setText fires the watcher again, and setSelection
                // puts the cursor back at the end.
                tixian_ed.setText(tixian_ed.getText().toString().substring(0,tixian_ed.getText().toString().length() - 1));
                tixian_ed.setSelection(tixian_ed.getText().toString().length());
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Validation runs before the decimals are trimmed, and the delete below triggers a
            // second, validating pass.
            EditAfterChangeListener(s);
            String s1 = s.toString();
            int posDot = s1.indexOf(".");
            // No dot, or a dot at index 0, ends here, so IsAllWithDraw is left as it is.
            if (posDot <= 0) return;
            // Example "12.345": posDot is 2 and 6-2-1 = 3 > 2, so the character at index 5 is
            // deleted, giving "12.34".
            if (s1.length() - posDot - 1 > 2)
            {
                s.delete(posDot + 3, posDot + 4);
            }

            IsAllWithDraw=false;
        }
    };

    //提现请求
    private void getTiXian(){
        // Posts the password taken from the popup and the trimmed amount; the result arrives as
        // WALLET_TIXIAN.
        TiXianHttp mHttp=new TiXianHttp("https://www.shop.example/Frontserver/Wallet/withdraw_money",this,RequestCode.WALLET_TIXIAN,this);
        mHttp.setEncry_code(tixian_pwd_submit);
        mHttp.setMoney(tixian_ed.getText().toString().trim());
        mHttp.post();
    }
    
    
    private void getWXInfo(){
         // Called from onResume. The reply carries balance, password status, cap, fee switch and
         // the profile shown at the top.
         GetWXInfoHttp wxHttp=new GetWXInfoHttp("https://www.shop.example/Frontserver/Wallet/money_balance",this,RequestCode.WALLET_GET_WX_INFO,this);
         wxHttp.post();
    }

    @Override
    protected void processLogic() {

    }
    @Override
    public void handleFailure(String json, RequestCode code) {
        // A failed request only closes the loading dialog; no state is changed.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String json, RequestCode code) {
        // The loading dialog is closed for every reply before it is routed by request code.
        mDialog.cancel();
        if(RequestCode.WALLET_GET_WX_INFO.equals(code)){
            getWxMess(json);
            
        }else if(RequestCode.WALLET_TIXIAN.equals(code)){
            // The password popup is dismissed again once the withdrawal reply arrives.
            if(mPopupWindow != null){
                mPopupWindow.dismiss();
            }
            getTiXianResult(json);
        }else if(RequestCode.WALLET_WITHDRAW_RECHAEGE.equals(code)){
            ResultHandlingCharge(json);
        }
    }

    private void ResultHandlingCharge(String json) {
        try {
            JSONObject result=new JSONObject(json);
            // A non-empty charge is parsed into mCharge and shown in the fee row. An empty one
            // switches back to the no-fee row but leaves mCharge unchanged.
            JSONObject data=result.optJSONObject("data");
            String  charge=data.optString("charge");//手续费
            data.optString("message");
            if(!TextUtils.isEmpty(charge)){
                mCharge=Double.parseDouble(charge);
                change_no_handlingcharge_rl.setVisibility(View.GONE);
                change_handlingcharge_rl.setVisibility(View.VISIBLE);
                handlingcharge_tixian_money_num.setText("￥"+charge);
            }else{
                change_handlingcharge_rl.setVisibility(View.GONE);
                change_no_handlingcharge_rl.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提现后result
     */
    private void getTiXianResult(String json) {
        try {
            // The share fields are kept for getSharedSucess. share_status "1" opens the share
            // dialog, "2" opens a plain success dialog with the server message, and any other
            // value opens nothing.
            JSONObject result=new JSONObject(json);
            JSONObject data=result.optJSONObject("data");
            String message = data.optString("message");
            share_title = data.optString("share_title");
            share_content = data.optString("share_content");
            image = data.optString("image");
            url = data.optString("url");
            share_image = data.optString("share_image");
            share_status = data.optString("share_status");//1 开启分享  2关闭分享
            if("1".equals(share_status)){
                getSharedSucess();
            }else if("2".equals(share_status)){
                getNoSharedSucess("提现成功",message,"我知道了");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信信息接口结果
     */
    private void getWxMess(String json) {
        try {
            // All fields read from data replace the launch extras, and initData then redraws
            // balance, link and description. The amount field is only checked again on its next
            // edit.
            JSONObject result=new JSONObject(json);
            JSONObject data=result.optJSONObject("data");//获取data中参数
            data.optString("walle_balance");
            data.optString("encry_url");
            data.optString("walle_balance_old");
            data.optString("message");
            pwd_status=data.optString("pwd_status");/*1 已设置密码 0 未设置密码*/
            format=data.optString("balace_tixian");/*显示钱*/
            money_desc=data.optString("money_desc");
            promoters_desc=data.optString("promoters_desc");//普通合伙人显示
            recharge_status=data.optString("charge_status");//1 开启手续费
            max_money=data.optString("max_money");//最大可提现金额
            JSONObject wx_mess=data.optJSONObject("wx_info");
            wx_mess.optString("sex");
            String nickname=wx_mess.optString("nickname");//用户昵称
            String headimg=wx_mess.optString("headimgurl");//头像地址
            // imageLoader and options come from the base activity.
            imageLoader.displayImage(headimg, this.tixian_img, options);
            tixian_name.setText(nickname);
            initData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.all_withdraw_tv://全部提现
                IsAllWithDraw=true;
                allWithDraw();
                break;
            case R.id.tixian_tv:
                tixianOnclick();//提交提现信息
                break;
            case R.id.tv_imageright:
                // Opens the withdrawal-rules page in the web view with a fixed title.
                Intent intent = new Intent(context, HandBookWebview.class);
                intent.putExtra("url", Constant.SOUSHOW_RULE_WITHDRAW);
                intent.putExtra("title", "提现规则");
                startActivity(intent);
                break;
        }
    }

    private void tixianOnclick() {
        // Example: amount "1" (also "1.0" or "1.00", which parse to 1) with fee switch "1" opens
        // the below-1-after-fee notice instead of the password popup; any other amount opens the
        // password popup with mCharge. A pwd_status of "0" sends the user to set a password; null
        // or an empty balance does nothing.
        if("1".equals(pwd_status)){
            if(!"".equals(format)){
                double formatDouble=Double.parseDouble(format);
                if(tixian_ed.getText() !=null && !"".equals(tixian_ed.getText().toString().trim())){
                    double getTixian=Double.parseDouble(tixian_ed.getText().toString().trim());
                    if(getTixian==1 && "1".equals(recharge_status)){
                        getDilog();
                    }else{
                        getPopupWindow(mCharge);
                    }
                }
            }
        }else if("0".equals(pwd_status)){
            tixian_ed.setEnabled(true);
            Intent intent = new Intent(this,SettingPsdActivity.class);
            intent.putExtra("status", "1");  
            startActivity(intent);
        }
    }

    private void getDilog(){
        // Builds the notice shown instead of the password popup for a 1-yuan withdrawal with fees
        // on. Its text is only replaced when a balance exists and mCharge > 0; otherwise the
        // layout's own text shows.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tixian_noshouxufei_dialog, null);
                //得到宽度
        int mScreenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int mScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        TextView  tixian_delart_tv=(TextView)view.findViewById(R.id.tvDialogContent);
        Button btnOk = (Button) view.findViewById(R.id.btnDialogOk);
        if(!TextUtils.isEmpty(format)){
            if(mCharge>0){
                DecimalFormat fnum  =   new DecimalFormat("#.00");  
                String dd = fnum.format(Double.parseDouble(format)-mCharge);
                tixian_delart_tv.setText("扣除手续费后实际到账不足1元！请输入大于1的额度！");
            }
        }
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK closes this popup, which is kept in mPwd.
                if(mPwd != null){
                    mPwd.dismiss();
                }
            }
        });

        mPwd = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mPwd.setOutsideTouchable(true);

        mPwd.setFocusable(true);

        // -1 equals LayoutParams.MATCH_PARENT, so the popup fills the screen; it is shown at 0,0
        // with no gravity.
        mPwd.setHeight(-1);
        mPwd.setWidth(-1);
        mPwd.showAtLocation(view, 0, 0, 0);
    }

    private void allWithDraw(){
        // Fills the field from the displayed balance and caps it at max_money_num, which is
        // written as a double string such as "500.0". Example with cap 500: "800" gives "500.0";
        // "300.50" has integer part "300" (3 digits, 300 <= 500), so "300.50" is written. An
        // integer part longer than 4 digits always writes the cap. Writing the text fires the
        // watcher, which checks it and may ask for the fee.
        if(!TextUtils.isEmpty(tixian_money_num.getText().toString())){
            if(Double.parseDouble(tixian_money_num.getText().toString())>max_money_num){
                tixian_ed.setText(""+max_money_num);
            }else if(tixian_money_num.getText().toString().contains(".")){
                if(tixian_money_num.getText().toString().substring(0,tixian_money_num.getText().toString().indexOf(".")).length()>4){
                    tixian_ed.setText(""+max_money_num);
                }else if(Double.parseDouble(tixian_money_num.getText().toString().substring(0,tixian_money_num.getText().toString().indexOf(".")))>max_money_num){
                    tixian_ed.setText(""+max_money_num);
                }else if(max_money_num>1){
                    tixian_ed.setText(tixian_money_num.getText().toString());
                }else{
                    cToast.toastShow(context,"当前不支持提现");
                }
            }else if(tixian_money_num.getText().length()>4){
                tixian_ed.setText(""+max_money_num);
            }else{
                double money=Double.parseDouble(tixian_money_num.getText().toString());
                if(money>max_money_num){
                    tixian_ed.setText(""+max_money_num);
                }else if(money>1){
                    tixian_ed.setText(""+money);
                }else{
                    cToast.toastShow(context,"当前不支持提现");
                }
            }
        }else if(!TextUtils.isEmpty(format)){
            // With no displayed amount, the raw balance decides: below 1 the unsupported hint
            // shows, a balance above 1 and within the cap is used as is, and otherwise the
            // max_money string is used.
            double withFormat=Double.parseDouble(format);
            if(withFormat<1){
                tixian_tv_hint.setTextColor(Color.parseColor("#646464"));
                tixian_tv_hint.setText("当前余额不支持提现");
                tixian_money_num.setVisibility(View.GONE);
            }else if(withFormat <= max_money_num && withFormat >1){
                tixian_ed.setText(format);
            }else{
                tixian_ed.setText(max_money);
            }
        }
        // Moves the cursor to the end of whatever text was written.
        tixian_ed.setSelection(tixian_ed.getText().toString().length());
    }

    /**
     * 弹出输入提现密码的窗口
     */
    public void getPopupWindow(Double charge) {
        
        // Builds the full-screen password popup. When input finishes, it stores the password,
        // shows the loading dialog, closes the popup and posts the withdrawal.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tixian_delart, null);
        tixian_pwd=(PwdEditText)view.findViewById(R.id.tixian_pwd);
        tixian_pwd.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pass) {
                tixian_pwd_submit=pass;
                mDialog.show();
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
                getTiXian();
            }
        });
        TextView wangji_pwd=(TextView)view.findViewById(R.id.wangji_pwd);
        TextView tixian_money_tv=(TextView)view.findViewById(R.id.tixian_money_tv);
        View tixian_noshouxufei_view=view.findViewById(R.id.tixian_noshouxufei_view);
        TextView tixian_shouxufei_tv=(TextView)view.findViewById(R.id.tixian_shouxufei_tv);
        LinearLayout cclose = (LinearLayout)view.findViewById(R.id.close_tixian_rl);
        wangji_pwd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线   
        tixian_money_tv.setText("￥"+tixian_ed.getText().toString().trim());
        // The amount received is the balance minus the fee after "withdraw all", otherwise the
        // typed amount minus the fee, formatted with "#.00". Example: typed "100", charge 2.0
        // gives "扣除¥2.0手续费，到账￥98.00". A result below 1 prints without a leading zero, e.g. ".50".
        if(charge>0){
            tixian_shouxufei_tv.setVisibility(View.VISIBLE);
            tixian_noshouxufei_view.setVisibility(View.GONE);
            DecimalFormat df = new DecimalFormat("#.00");
            if(!TextUtils.isEmpty(format) && IsAllWithDraw){
                String des = df.format(Double.parseDouble(format)-charge);
                tixian_shouxufei_tv.setText("扣除¥"+charge+"手续费，到账￥"+des);
            }else{
              String des = df.format(Double.parseDouble(tixian_ed.getText().toString().trim())-charge);
              tixian_shouxufei_tv.setText("扣除¥"+charge+"手续费，到账￥"+des);  
            }
            
        }else{
            tixian_shouxufei_tv.setVisibility(View.GONE);
            tixian_noshouxufei_view.setVisibility(View.VISIBLE);
            
        }
        
        //忘记提现密码点击
        wangji_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forgotten password goes to phone verification with withdraw "1" and closes the
                // popup.
                Intent intent = new Intent(context, VerifyTheMobilePhoneNumber.class);
                intent.putExtra("withdraw", "1"); //“1”为忘记密码
                startActivity(intent);
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
            }
        });
        cclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPopupWindow != null){
                    mPopupWindow.dismiss();
                }
            }
        });
        
        mPopupWindow = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //得到宽度
        int mScreenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        int mScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Both set to MATCH_PARENT (-1), like the notice popup, so the overlay covers the whole
        // screen.
        mPopupWindow.setHeight(-1);
        mPopupWindow.setWidth(-1);
        mPopupWindow.showAtLocation(view, 0, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Account info is requested on every resume. When the shared Constant.wxShareStatus reads
        // "2" and a result dialog exists, the dialog is cancelled, the flag goes back to "1" and
        // the screen finishes.
        getWXInfo();
        if(Constant.wxShareStatus.equals("2")){
            if(SharedSucessDialog != null){
                SharedSucessDialog.cancel();
                Constant.wxShareStatus = "1";
                finish();
            }
        }
    }

    /**
     * 此处为不需要分享 类型
     * 
     * @param content 正文
     * @param message 反馈信息
     * @param button 按钮文字
     */
    public void getNoSharedSucess(String content,String message,String button) {
        // Reuses the shared dialog and makes it impossible to cancel by touch or back, so OK,
        // which also finishes the screen, is the only way out.
        if (SharedSucessDialog == null) {
            SharedSucessDialog = new Dialog(this.context, R.style.MyDialog);
        }
        // getWindow() here is the activity's window, not the dialog's.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        SharedSucessDialog.setContentView(R.layout.dialog_alert1);
        SharedSucessDialog.setCanceledOnTouchOutside(false);
        SharedSucessDialog.setCancelable(false);
        TextView tvContent = (TextView) SharedSucessDialog.findViewById(R.id.tvDialogContent);
        TextView tvContent1 = (TextView) SharedSucessDialog.findViewById(R.id.tvDialogContent1);
        TextView btnOk = (TextView) SharedSucessDialog.findViewById(R.id.btnDialogOk);
        tvContent.setText(content);
        tvContent1.setText(message);
        btnOk.setText(button);
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SharedSucessDialog != null) {
                    SharedSucessDialog.dismiss();
                }
                mActivity.finish();
            }
        });
        SharedSucessDialog.show();
    }
    
    /**
     *  弹出框--------分享成功
     *  
     */
    public void getSharedSucess() {
        // Shows the share prompt on the shared dialog, which cannot be cancelled; tapping the
        // image shares through WxshareUtils when share_type is "1", opens the share web page with
        // url_share when it is "2", and does nothing for other values.
        if (SharedSucessDialog == null) {
            SharedSucessDialog = new Dialog(this.context, R.style.MyDialog);
        }
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        SharedSucessDialog.setContentView(R.layout.dialog_shared_sucess);
        ImageView share_img = (ImageView) SharedSucessDialog.findViewById(R.id.share_btn_img);
        SharedSucessDialog.setCanceledOnTouchOutside(false);
        SharedSucessDialog.setCancelable(false);

        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(guideEntity.getshare_type())) {
                    WxshareUtils sharedUtils = new WxshareUtils(context,url, share_image, share_title, share_content);
                    sharedUtils.show(guideEntity.getshare_type(), false);
                } else if ("2".equals(guideEntity.getshare_type())) {
                    Intent intent = new Intent(context, HandBookWebview.class);
                    intent.putExtra("url_share", url);
                    intent.putExtra("title", share_title);
                    intent.putExtra("url", Constant.ADVERT_SHARE_NEW);
                    startActivity(intent);
                }
            }
        });
        SharedSucessDialog.show();
    }

}
