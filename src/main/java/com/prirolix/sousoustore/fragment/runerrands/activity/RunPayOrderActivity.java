/*
 * Runs the payment screen for an errand order: it picks how to pay, sends that choice to the
 * server, and then either finishes directly or hands off to WeChat or Alipay. The order id and the
 * amounts arrive as intent extras. The starting mode comes from comparing the available balance
 * with the total, and taps on the balance, WeChat and Alipay rows move pay_status among five modes
 * while updating the check images and the extra-amount row. Confirm posts the order id and mode,
 * and handleResult reads the reply to complete a balance payment, start Alipay through PayUtils,
 * or send a WeChat PayReq. The WeChat result is read in onResume from infoEntity once isPay is
 * set, while Alipay reports through the listener callbacks.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.http.params.DelRunRobOrderHttp;
import com.prirolix.sousoustore.http.params.RunOrderPayHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.PayUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnAliPayStatusListener so that PayUtils can call paySuccess, payFailed or payCancel
 * after an Alipay attempt. The activity itself is passed as the listener for clicks and for the
 * HTTP helpers, so their results come back through onClick, handleResult and handleFailure.
 */
public class RunPayOrderActivity extends BaseNewSuperActivity implements PayUtils.OnAliPayStatusListener {
    private LinearLayout back_ll;
    private TextView title_tv,pay_yue_money_tv,in_addition_to_pay_money_tv,run_pay_money_tv,errand_money_tv,confirm_pay_tv;
    private RelativeLayout pay_yue_rl,pay_zhifubao_rl,pay_wx_rl,in_addition_to_pay_rl;
    private ImageView pay_wx_img_right,pay_zhifubao_img_right,pay_yue_img_right;
    private PayUtils payUtils;
    private IWXAPI api;
    private String aliPaynotify_url, before_encry, private_key, seller_id,pid;
    private PopupWindow mPwd;
    private String order_sn, disable_pay_channels;
    private LinearLayout pay_layout_show_rl;
    /**
     * isPay is set only after a WeChat request is sent, and onResume reads the WeChat result only
     * while it is true. yueFlag flips on each balance-row tap in clickBalance, and clickWx and
     * clickAlipay ignore taps while it is true and the balance covers the fee. isCancel comes from
     * the intent and controls the delete request and the redirect after a failed payment.
     */
    private boolean isPay=false,yueFlag=true,isCancel;
    /**
     * Amounts are kept as strings from the intent and parsed with Double.parseDouble where needed;
     * real_fee is a copy of total_fee used by the click handlers.
     */
    private String account_price="",total_fee="",run_fee="",real_fee="";
    /**
     * Mode codes follow setRightImage: 1 balance, 2 Alipay, 3 WeChat, 4 balance plus WeChat, 5
     * balance plus Alipay. The value is sent to the server as a string and also picks the branch
     * in initDisposeOrderPay.
     */
    private int pay_status=1;//支付方式
    private String order_id="";
    @Override
    protected int setLayoutResouceId() {
        // Extras are copied into fields when the base class asks for the layout id, so the fields
        // are filled from that point on.
        getIntentData();
        return R.layout.run_payorder_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the WeChat app brings the activity back to the foreground; the flag makes
        // sure only a resume after a sent request reads the result.
        if(isPay){
            getWXErrorCode();
        }
    }

    private void getIntentData(){
        // The order id travels under the key "rob_id" and is sent back under the same name to the
        // delete request and to RunOrderActivity.
        order_id=getIntent().getStringExtra("rob_id");
        total_fee=getIntent().getStringExtra("total_fee");
        account_price=getIntent().getStringExtra("account_price");
        run_fee=getIntent().getStringExtra("run_fee");
        isCancel = getIntent().getBooleanExtra("isCancel",false);
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        // The WeChat API object must be created and registered with the app id before getWxPreData
        // can call sendReq on it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        run_pay_money_tv=(TextView)$(R.id.run_pay_money_tv);
        errand_money_tv=(TextView)$(R.id.errand_money_tv);
        pay_layout_show_rl=(LinearLayout)$(R.id.pay_layout_show_rl);
        pay_yue_rl=(RelativeLayout)$(R.id.pay_yue_rl);
        in_addition_to_pay_rl=(RelativeLayout)$(R.id.in_addition_to_pay_rl);
        pay_wx_rl=(RelativeLayout)$(R.id.pay_wx_rl);
        pay_zhifubao_rl=(RelativeLayout)$(R.id.pay_zhifubao_rl);
        pay_yue_money_tv=(TextView)$(R.id.pay_yue_money_tv);
        pay_yue_img_right=(ImageView)$(R.id.pay_yue_img_right);
        in_addition_to_pay_money_tv=(TextView)$(R.id.in_addition_to_pay_money_tv);
        pay_wx_img_right=(ImageView)$(R.id.pay_wx_img_right);
        pay_zhifubao_img_right=(ImageView)$(R.id.pay_zhifubao_img_right);
        confirm_pay_tv=(TextView)$(R.id.confirm_pay_tv);
        initVisibility();
    }

    private void initVisibility(){
        // The starting mode is chosen only when both amounts are present; otherwise pay_status
        // keeps its default of 1.
        if(!TextUtils.isEmpty(total_fee)&&!TextUtils.isEmpty(account_price)){
            double total=Double.parseDouble(total_fee);
            double account=Double.parseDouble(account_price);
            // With no balance, WeChat becomes the default and the balance row is disabled, so it
            // cannot be chosen.
            if(account==0){
                in_addition_to_pay_rl.setVisibility(View.GONE);
                setRightImage("3",true);
                pay_status=3;
                //余额不足支付
                pay_yue_rl.setEnabled(false);
            }else{
                // When the balance only partly covers the total, the remainder is shown with two
                // decimals. For example, a total of 12.5 and a balance of 5 gives "7.50", and the
                // mode becomes balance plus WeChat.
                if(account<total){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat( "######0.00");
                    String in_addition_to_pay_money=df.format(total-account);
                    in_addition_to_pay_money_tv.setText(in_addition_to_pay_money);
                    setRightImage("4",true);
                    pay_status=4;
                }else{
                    // A balance at least equal to the total hides the remainder row and selects
                    // balance only.
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=1;
                    setRightImage("1",true);

                }
            }
        }
    }


    @Override
    protected void initData() {
        title_tv.setText("订单支付");
        pay_layout_show_rl.setVisibility(View.VISIBLE);
        // real_fee is set to the same total the screen displays, and the click handlers return
        // early while it is empty.
        real_fee=total_fee;
        run_pay_money_tv.setText(total_fee);
        errand_money_tv.setText("(跑腿费"+run_fee+"元)");
        pay_yue_money_tv.setText("（可用余额"+account_price+"）");
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        pay_yue_rl.setOnClickListener(this);
        pay_zhifubao_rl.setOnClickListener(this);
        pay_wx_rl.setOnClickListener(this);
        confirm_pay_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving by the on-screen back row sends the delete request first when isCancel is
            // set, and then closes the screen.
            case R.id.back_ll:
                cancelOrder();
                finish();
                break;
            case R.id.pay_yue_rl:
                clickBalance();
                break;
            case R.id.pay_zhifubao_rl:
                clickAlipay();
                break;
            case R.id.pay_wx_rl:
                clickWx();
                break;
            case R.id.confirm_pay_tv:
                order_new_pay();
                break;
            default:
                break;
        }

    }

    /**
     * 微信支付返回信息处理
     */
    private void getWXErrorCode() {
        // The shared code is reset to "1", which none of the branches below handles, so a later
        // resume does not process the same result again. Codes other than "0", "-1" and "-2" fall
        // through with no action.
        String code = infoEntity.getWXErrCode();
        infoEntity.setWXErrCode("1");
        isPay = false;
        if (code.equals("0")) {
            completedOrder();
        } else if (code.equals("-1")) {
            payFailDispose(code);
        } else if (code.equals("-2")) {
            payFailDispose(code);
        }
    }

    /**
     * Both failure and cancel close this screen. When isCancel is set, the user is sent to the
     * order list first.
     */
    private void payFailDispose(String code){
        if ("-1".equals(code)) {
            cToast.toastShow(context, "支付失败");
        } else if (code.equals("-2")) {
            cToast.toastShow(context, "您取消了支付");
        }
        if(isCancel){
            startActivity(new Intent(context, MineOrderActivity.class));
        }
        // RunSendOrder keeps a static reference to the previous order screen; it is closed here so
        // that back navigation does not return to it.
        if (RunSendOrder.mRunOrderActivity != null)RunSendOrder.mRunOrderActivity.finish();

        finish();
    }

    /**
     * 支付失败弹窗显示
     */
    @SuppressWarnings("deprecation")
    private void getPopuwindow() {
        // 获取自定义布局文件dialog_pay_fail的视图
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Shows a full-screen popup with a fixed failure message. Its only button dismisses the
        // popup through the mPwd field.
        View popView = layoutInflater.inflate(R.layout.dialog_pay_fail, null);
        int mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
        int mScreenHeight = getWindowManager().getDefaultDisplay().getHeight();
        TextView mTvContent = (TextView) popView.findViewById(R.id.tvDialogContent);
        mTvContent.setText("支付失败\n已加入我的订单，请再试一次");
        Button btnDialogOk = (Button) popView.findViewById(R.id.btnDialogOk);
        btnDialogOk.setText("好的");
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPwd != null)
                    mPwd.dismiss();
            }
        });

        mPwd = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mPwd.setOutsideTouchable(true);
        mPwd.setFocusable(true); // 设置PopupWindow可获得焦点
        mPwd.setHeight(LayoutParams.FILL_PARENT);
        mPwd.setWidth(LayoutParams.FILL_PARENT);
        // The popup is anchored to its own view at offset 0,0 and stretched to fill the parent, so
        // it covers the whole window.
        mPwd.showAtLocation(popView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 跑腿支付混合接口
     */
    private void order_new_pay() {
        // The loading dialog stays up until handleResult or handleFailure cancels it. For WeChat
        // it stays until the request is sent, and for Alipay until a PayUtils callback runs.
        mDialog.show();
        RunOrderPayHttp http = new RunOrderPayHttp("https://shop.example/Frontserver/Runpay/order_pay",this, RequestCode.RUNPAY_ORDER_PAY,this);
        http.setOrder_id(order_id);
        // The mode code is sent as its decimal string, for example "4" for balance plus WeChat.
        http.setPayMode(pay_status+"");
        http.post();
    }

    /**
     * 如果是跑腿订单才就移除
     */
    private void cancelOrder(){
        if(isCancel){
            // Sends a delete request for this order id. Its reply only closes the dialog in
            // handleResult, because only RUNPAY_ORDER_PAY replies are parsed.
            DelRunRobOrderHttp http=new DelRunRobOrderHttp("https://shop.example/Frontserver/Run/del_rob_order",this,RequestCode.ORDER_REMOVE_DATA,this);
            http.setRob_id(order_id);
            http.post();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check sends the delete request once per press, not for each repeated
        // key event while the key is held. The default handling still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            //移除跑腿取消的订单
            cancelOrder();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // A failed request only removes the loading dialog; the screen stays open so the user can
        // try again.
        if (mDialog != null)mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog != null)mDialog.cancel();
        // Only the reply to the payment request is parsed.
        if (RequestCode.RUNPAY_ORDER_PAY == requestCode)initDisposeOrderPay(result);
    }
    private void completedOrder() {
        // 支付成功，跳转页面
        Intent intent = new Intent();
        intent.setClass(RunPayOrderActivity.this, RunOrderActivity.class);
        Bundle bundle = new Bundle();
        // The Bundle added below carries nothing; the order id goes in as its own extra.
        intent.putExtra("rob_id",order_id);
        intent.putExtras(bundle);
        startActivity(intent);
        if (RunSendOrder.mRunOrderActivity != null)RunSendOrder.mRunOrderActivity.finish();
        finish();
    }
    /**
     * 打开订单支付
     */
    private void initDisposeOrderPay(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // Only an rt value of "1" goes on; any other value leaves the screen as it is.
            String rtState=json.getString("rt");
            if (rtState.equals("1")) {
                // A balance-only payment is settled by the server, so the order is completed
                // directly without a third-party step.
                if ( 1==pay_status) {
                    completedOrder();
                    mDialog.cancel();
                    cToast.toastShow(context, "支付完成！");
                }
                JSONObject data=json.getJSONObject("data");
                // Both Alipay modes pass only the server-prepared before_encry string to PayUtils.
                // The outcome comes back through paySuccess, payFailed or payCancel.
                if (2==pay_status ||5==pay_status) {
                    payUtils = new PayUtils(context, this);
                    payUtils.setOnAliPayStatusListener(this);

                    before_encry = data.getString("before_encry");
                    payUtils.getAlipayData(before_encry, "", "", "", "", "", "");
                } else if (3==pay_status ) {
                     // Both WeChat modes, alone or mixed with balance, build the WeChat request
                     // from the same data fields.
                     getWxPreData(data);
                } else if (4==pay_status) {
                     getWxPreData(data);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行微信支付
     */
    private void getWxPreData(JSONObject data) {
        try {
            // Each PayReq field is copied as a string from the matching key in the server data. A
            // missing key throws JSONException before sendReq, so isPay stays false.
            PayReq request = new PayReq();
            request.appId = data.getString("appid");
            request.partnerId = data.getString("partnerid");
            request.prepayId = data.getString("prepayid");
            request.nonceStr = data.getString("noncestr");
            request.timeStamp = data.getString("timestamp");
            request.packageValue = data.getString("package");
            request.sign = data.getString("sign");
            api.sendReq(request);
            // Setting isPay after sendReq makes the next onResume read the result that WeChat
            // writes into infoEntity.
            isPay = true;
            mDialog.cancel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中按钮状态
     */
    private void setRightImage(String status,boolean enable) {
        // Sets the three check images for the given mode. Balance uses its own pay_banlen
        // drawables, while WeChat and Alipay share select_pay and noselect_pay. Any status outside
        // "1" to "5" changes no image and leaves the confirm button's enabled state as it was.
        if("1".equals(status)){// 余额支付
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enable);
        }else if("2".equals(status)){// 支付宝
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_noselect);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.select_pay);
            confirm_pay_tv.setEnabled(enable);
        }else if("3".equals(status)){// 微信
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_noselect);
            pay_wx_img_right.setBackgroundResource(R.drawable.select_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enable);
        }else if("4".equals(status)){// 余额+微信
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.select_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.noselect_pay);
            confirm_pay_tv.setEnabled(enable);
        }else if("5".equals(status)){// 余额+支付宝
            pay_yue_img_right.setBackgroundResource(R.drawable.pay_banlen_select);
            pay_wx_img_right.setBackgroundResource(R.drawable.noselect_pay);
            pay_zhifubao_img_right.setBackgroundResource(R.drawable.select_pay);
            confirm_pay_tv.setEnabled(enable);
        }
        // The confirm button's background follows enable even for a status that matched no branch.
        if(enable){
            confirm_pay_tv.setBackgroundResource(R.drawable.click_solid_true);
        }else{
            confirm_pay_tv.setBackgroundResource(R.drawable.click_solid_false);
        }

    }

    /**
     * 余额支付
     */

    private void clickBalance(){
        // Both amounts must be present, because Double.parseDouble would throw on an empty string.
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        double total=Double.parseDouble(real_fee);
        double account=Double.parseDouble(account_price);
        // When the balance covers the fee, the balance row toggles between balance only and a
        // third-party mode: 1 to 3, 3 to 1, 2 to 1, 4 to 3 and 5 to 2.
        if(total<=account){
            //余额支付足够
            if(pay_status==1){
                pay_status=3;
                setRightImage("3",true);
            }else if(pay_status==3){
                pay_status=1;
                setRightImage("1",true);
            }else if(pay_status==2){
                pay_status=1;
                setRightImage("1",true);
            }else if(pay_status==4){
                pay_status=3;
                setRightImage("3",true);
            }else if(pay_status==5){
                pay_status=2;
                setRightImage("2",true);
            }
            // When yueFlag goes from true to false, the WeChat and Alipay rows are enabled; the
            // next toggle disables them again.
            if(yueFlag){
                yueFlag=false;
                pay_wx_rl.setEnabled(true);
                pay_zhifubao_rl.setEnabled(true);
            }else{
                yueFlag=true;
                pay_wx_rl.setEnabled(false);
                pay_zhifubao_rl.setEnabled(false);
            }
        }else{
            // With no balance, a tap only hides the remainder row and reapplies WeChat or Alipay.
            // Balance is never added in this case.
            if(account==0){
                in_addition_to_pay_rl.setVisibility(View.GONE);
                if(pay_status==3){
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==2){
                    pay_status=2;
                    setRightImage("2",true);
                }
            }else{
                // A partial balance is added to or removed from the chosen third-party mode: 3
                // becomes 4, 2 becomes 5, 4 becomes 3, 5 becomes 2, and 1 becomes 3.
                if(pay_status==1){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==3){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=4;
                    setRightImage("4",true);
                }else if(pay_status==2){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=5;
                    setRightImage("5",true);
                }else if(pay_status==4){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==5){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=2;
                    setRightImage("2",true);
                }
                // The remainder text alternates on each tap. With real_fee 20 and a balance of 8,
                // the first tap (yueFlag true) shows "20.00" and the next shows "12.00".
                if(yueFlag){
                    yueFlag=false;
                    DecimalFormat df = new DecimalFormat( "######0.00");
                    String in_addition_to_pay=df.format(Double.parseDouble(real_fee));
                    in_addition_to_pay_money_tv.setText(in_addition_to_pay);
                }else{
                    yueFlag=true;
                    DecimalFormat df = new DecimalFormat( "######0.00");
                    String in_addition_to_pay=df.format(Double.parseDouble(real_fee)-Double.parseDouble(account_price));
                    in_addition_to_pay_money_tv.setText(""+in_addition_to_pay);
                }
            }
        }

    }
    /**
     * 微信支付
     */
    private void clickWx(){
        // Both amounts must be present before parsing; otherwise the tap does nothing.
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        double total=Double.parseDouble(real_fee);
        double account=Double.parseDouble(account_price);
        if(total<=account){
            //余额支付足够
            if(yueFlag){

            }else{
                // When the balance is enough, a WeChat tap has effect only while yueFlag is false:
                // Alipay switches to WeChat, and modes 1 and 3 are reapplied.
                if(pay_status==1){
                    pay_status=1;
                    setRightImage("1",true);
                }else if(pay_status==2){
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==3){
                    pay_status=3;
                    setRightImage("3",true);
                }
            }
        }else{
            // With no balance, WeChat alone is always selected.
            if(account==0){
                in_addition_to_pay_rl.setVisibility(View.GONE);
                pay_status=3;
                setRightImage("3",true);
            }else{
                // With a partial balance, a WeChat tap switches to WeChat with the balance from 1,
                // 4 or 5 (showing the remainder row), and to WeChat alone from 2 or 3.
                if(pay_status==1){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=4;
                    setRightImage("4",true);
                }else if(pay_status==3){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==2){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=3;
                    setRightImage("3",true);
                }else if(pay_status==4){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=4;
                    setRightImage("4",true);
                }else if(pay_status==5){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=4;
                    setRightImage("4",true);
                }
            }
        }
    }
    /**
     * 支付宝支付
     */
    private void clickAlipay(){
        // Both amounts must be present before parsing; otherwise the tap does nothing.
        if(TextUtils.isEmpty(account_price)||TextUtils.isEmpty(real_fee)){
            return;
        }
        double total=Double.parseDouble(real_fee);
        double account=Double.parseDouble(account_price);
        if(total<=account){
            //余额支付足够
            if(yueFlag){

            }else{
                // When the balance is enough, an Alipay tap has effect only while yueFlag is
                // false: WeChat switches to Alipay, and modes 1 and 2 are reapplied.
                if(pay_status==1){
                    pay_status=1;
                    setRightImage("1",true);
                }else if(pay_status==3){
                    pay_status=2;
                    setRightImage("2",true);
                }else if(pay_status==2){
                    pay_status=2;
                    setRightImage("2",true);
                }
            }
        }else{
            // With no balance, Alipay alone is always selected.
            if(account==0){
                in_addition_to_pay_rl.setVisibility(View.GONE);
                pay_status=2;
                setRightImage("2",true);
            }else{
                // With a partial balance, an Alipay tap switches to Alipay with the balance from
                // 1, 4 or 5 (showing the remainder row), and to Alipay alone from 2 or 3.
                if(pay_status==1){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=5;
                    setRightImage("5",true);
                }else if(pay_status==3){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=2;
                    setRightImage("2",true);
                }else if(pay_status==2){
                    in_addition_to_pay_rl.setVisibility(View.GONE);
                    pay_status=2;
                    setRightImage("2",true);
                }else if(pay_status==4){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=5;
                    setRightImage("5",true);
                }else if(pay_status==5){
                    in_addition_to_pay_rl.setVisibility(View.VISIBLE);
                    pay_status=5;
                    setRightImage("5",true);
                }
            }
        }


    }
    @Override
    public void paySuccess() {
        completedOrder();
        mDialog.cancel();
        cToast.toastShow(context, "支付完成！");
    }

    @Override
    public void payFailed() {
        mDialog.cancel();
        cToast.toastShow(context, "支付失败！");
    }

    @Override
    public void payCancel() {
        mDialog.cancel();
        cToast.toastShow(context, "已取消支付！");
    }
}
