/*
 * Gates withdrawal of the wallet balance behind three prerequisites: WeChat authorization, account
 * binding and real-name verification. On each resume it either continues a pending WeChat login,
 * when WXEntryActivity.mWxCode holds a code, or asks the store server for the current verification
 * status. The WeChat path is a chain of asynchronous requests: the code is exchanged for an openid
 * and access token, then the user profile is fetched, then the profile is committed to the store
 * server. handleResult routes each reply by its request code to the next step. Status replies set
 * the shared fields bound_status, status and state, and upDataUIDispose redraws the screen from
 * them; the separate balance request fills the values passed on to the withdrawal screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.WxCommitInfo;
import com.prirolix.sousoustore.http.params.WxInfoMessage;
import com.prirolix.sousoustore.http.params.WxLoginInfoHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.wxapi.WXEntryActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalsActivity extends BaseNewSuperActivity {
    /**
     * state chooses the verification entry screen and status is the real-name verification code;
     * both stay null until the first status reply arrives.
     */
    private String state, status;
    private TextView money_number;
    private Button btn_qushouquan, btn_qubangding, btn_qurenzheng, btn_qutixian;
    private LinearLayout withdrawals_back;
    /**
     * bound_status is set by either the status reply or the WeChat commit reply, whichever arrives
     * last.
     */
    private String bound_status;
    private ImageView icon_yishouquan,icon_yibangding,icon_yirenzheng;
    private IWXAPI api;
    /**
     * These are forwarded as extras to NewWithdrawDeposit; balace_money stays null and the others
     * stay empty until a balance reply with rt "1" arrives.
     */
    private String balace_money,money_desc="",max_money="",recharge_status="";

    @Override
    protected int setLayoutResouceId() {
        // Created and registered with APP_ID here so that api is ready before the authorize button
        // can be tapped.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller's amount is shown at once; the balance reply handled in getMoney does not
        // change this text.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("money"))) {
            money_number.setText(intent.getStringExtra("money"));
        }
        initMoney();
    }

    @Override
    protected void initListener() {
        btn_qushouquan.setOnClickListener(this);
        btn_qubangding.setOnClickListener(this);
        btn_qurenzheng.setOnClickListener(this);
        btn_qutixian.setOnClickListener(this);
        withdrawals_back.setOnClickListener(this);

    }

    @Override
    protected void initView() {
        money_number = (TextView) $(R.id.money_number);
        btn_qushouquan = (Button) $(R.id.btn_qushouquan);
        btn_qubangding = (Button) $(R.id.btn_qubangding);
        btn_qurenzheng = (Button) $(R.id.btn_qurenzheng);
        btn_qutixian = (Button) $(R.id.btn_qutixian);
        // Withdrawal stays disabled until upDataUIDispose sees bound_status "1" together with
        // status "2"; no code in this class disables it again.
        btn_qutixian.setEnabled(false);
        withdrawals_back = (LinearLayout) $(R.id.withdrawals_back);
        icon_yishouquan = (ImageView) $(R.id.icon_yishouquan);
        icon_yibangding = (ImageView) $(R.id.icon_yibangding);
        icon_yirenzheng = (ImageView) $(R.id.icon_yirenzheng);

    }

    /**
     * wx授权 状态判断
     * bound_status 授权的状态
     *                0 未授权
     *                1 已授权并已绑定
     *                2 已授权未绑定
     * status  实名认证状态
     *                0 未认证
     *                1 待审核
     *                2 已认证
     *                3 认证失败
     */
    private void upDataUIDispose() {
          // A null or unknown bound_status matches no branch and leaves these four views as they
          // were. Example: "2" (authorized, not bound) hides the authorize button, shows its icon
          // and keeps the bind button visible.
          if("0".equals(bound_status)){
              btn_qushouquan.setVisibility(View.VISIBLE);
              btn_qubangding.setVisibility(View.VISIBLE);
              icon_yishouquan.setVisibility(View.GONE);
              icon_yibangding.setVisibility(View.GONE);

          }else if("1".equals(bound_status)){
              btn_qushouquan.setVisibility(View.GONE);
              btn_qubangding.setVisibility(View.GONE);
              icon_yishouquan.setVisibility(View.VISIBLE);
              icon_yibangding.setVisibility(View.VISIBLE);


          }else if("2".equals(bound_status)){
              btn_qushouquan.setVisibility(View.GONE);
              btn_qubangding.setVisibility(View.VISIBLE);
              icon_yishouquan.setVisibility(View.VISIBLE);
              icon_yibangding.setVisibility(View.GONE);

          }

          // A failed verification ("3") shows the same button as "0" so the user can try again;
          // onClick sends "3" to the audit screen rather than the permission check.
          if("0".equals(status)||"3".equals(status)){
              btn_qurenzheng.setVisibility(View.VISIBLE);
              icon_yirenzheng.setVisibility(View.GONE);
          }else if("1".equals(status)){
              btn_qurenzheng.setText("审核中");
              btn_qurenzheng.setVisibility(View.VISIBLE);
              icon_yirenzheng.setVisibility(View.GONE);
          }else if("2".equals(status)){
              btn_qurenzheng.setVisibility(View.GONE);
              icon_yirenzheng.setVisibility(View.VISIBLE);
          }


          //设置提现按钮
        if("1".equals(bound_status)&&"2".equals(status)){
            btn_qutixian.setEnabled(true);
            btn_qutixian.setText("马上去提现");
            btn_qutixian.setBackgroundResource(R.drawable.click_solid_true);
        }

    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_qushouquan:
                // The authorization code is expected back in WXEntryActivity.mWxCode, which
                // onResume picks up; the dialog shown here is cancelled by the later COMMIT_WX
                // reply or by a failure.
                mDialog.show();
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wx_auth_info";
                api.sendReq(req);
                break;
            case R.id.btn_qubangding:
                startActivity(new Intent(this, BindDialogActivity.class));
                break;
            case R.id.btn_qurenzheng:
                  // Status "2" cannot reach here because the button is hidden then; a null status
                  // opens nothing.
                  if("0".equals(status)){
                      diaposePermissions();
                  }else if("1".equals(status)||"3".equals(status)){
                      startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));
                  }

                break;
            case R.id.btn_qutixian:
                // Forwards the values from the last balance reply, then finishes so that going
                // back skips this screen.
                intent = new Intent(context, NewWithdrawDeposit.class);

                intent.putExtra("format", balace_money);
                intent.putExtra("money_desc", money_desc);
                intent.putExtra("recharge_status", recharge_status);
                intent.putExtra("max_money", max_money);
                startActivity(intent);
                finish();
                break;
            case R.id.withdrawals_back:
                finish();
                break;
        }

    }
    private void diaposePermissions() {
        String[] pers = {Manifest.permission.CAMERA};

        // Camera permission is checked before either verification screen opens.
        if (PermissionsManager.getInstance().hasAllPermissions(this, pers)) {
            //有权限 直接跳转
            if ("0".equals(state)) {
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            } else {
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, pers, new PermissionsResultAction() {
                @Override
                public void onGranted() {

                    if ("0".equals(state)) {
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    } else if("1".equals(state)) {
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }

                }

                @Override
                public void onDenied(String permission) {
                    // Denial only shows a toast; tapping the button again repeats the request.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });

        }
    }

    /**
     * 获取用户余额
     */
    private void initMoney() {
        mDialog.show();
        BalanceHttp balanceHttp = new BalanceHttp("https://www.store.example/Frontserver/Wallet/money_balance", this, RequestCode.WALLT_MONEY_BALANCE, this);
        // The account is identified by infoEntity's fans id; the reply is handled in getMoney.
        balanceHttp.setFans_id(infoEntity.getFinsID());
        balanceHttp.post();
    }
    private void getIsRealName(){
        mDialog.show();
        // The reply carries state, status and bound_status and is parsed in statusDataDiapose.
        IsRealName isRealName = new IsRealName("https://www.store.example/Frontserver/User/user_auth_status",this,RequestCode.IsRealNmae,this);
        isRealName.post();
    }


    private void getWxOpenId(String code){
        mDialog.show();
        // Exchanges the one-time code for an openid and access token at WeChat's OAuth endpoint.
        WxLoginInfoHttp loginHttp = new WxLoginInfoHttp("https://api.weixin.qq.com/sns/oauth2/access_token", this, RequestCode.WX_GETOPENID, getApplicationContext());
        loginHttp.setAppid(Constant.APP_ID);
        loginHttp.setCode(code);
        loginHttp.setSecret(Constant.APPSECRET);
        loginHttp.get();

        // Clearing the static code makes the next onResume query the status instead of sending the
        // same spent code again; without it every resume would repeat the exchange.
        WXEntryActivity.mWxCode = null;

    }
    private void getWxUserInfo(String openId,String access_token,String unionid){
        // The reply is parsed by wxUserDispose, which reads openid and unionid from the profile
        // reply itself.
        WxInfoMessage wxInfoMessage = new WxInfoMessage("https://api.weixin.qq.com/sns/userinfo", this, RequestCode.WX_USERINFO, getApplicationContext());
        wxInfoMessage.setAccess_token(access_token);

        wxInfoMessage.setOpenid(openId);
        wxInfoMessage.setLang("zh-CN");
        wxInfoMessage.get();
    }
    private void WxCommitInfo(String openId,String unionid,String nickname,String sex,String headimgurl){
        // Last step of the authorization chain; the server reply holds the new bound_status.
        WxCommitInfo commitInfo = new WxCommitInfo("https://www.store.example/Frontserver/User/wx_auth_info", this, RequestCode.COMMIT_WX, getApplicationContext());
        commitInfo.setOpenid(openId);
        commitInfo.setUnionid(unionid);
        commitInfo.setNickname(nickname);
        commitInfo.setSex(sex);
        commitInfo.setHeadimgurl(headimgurl);
        commitInfo.post();

    }

    @Override
    public void handleFailure(String url, RequestCode requestCode) {
        // A failed request only closes the dialog; the status fields keep their previous values
        // and the screen is not redrawn.
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String url, RequestCode requestCode) {
        // The url argument carries the response body, since each branch parses it as JSON.
        if(RequestCode.IsRealNmae.equals(requestCode)){
            if(mDialog!=null){
                mDialog.cancel();
            }
            statusDataDiapose(url);
        }else if(RequestCode.WX_USERINFO.equals(requestCode)){
            wxUserDispose(url);
        }else if(RequestCode.WX_GETOPENID.equals(requestCode)){
            wxGetOpenidDispose(url);
        }else if(RequestCode.COMMIT_WX.equals(requestCode)){
            if(mDialog!=null){
                mDialog.cancel();
            }
            try {
                // Only bound_status is refreshed here; status and state keep their values from the
                // last status reply. A reply without data throws JSONException, which is caught
                // and leaves the UI unchanged.
                bound_status = new JSONObject(url).getJSONObject("data").optString("bound_status");
                upDataUIDispose();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        } else if (RequestCode.WALLT_MONEY_BALANCE.equals(requestCode)) {
            getMoney(url);
        }
    }

 private void getMoney(String s){
     Logger.json(s);
     try {
         JSONObject jsonObject = new JSONObject(s);
         // The fields are set only when rt is "1"; a missing walle_balance makes getString throw
         // before the fields are assigned, so they keep their old values.
         if (jsonObject.getString("rt").equals("1")) {
             JSONObject dataObject = jsonObject.getJSONObject("data");
             String walle_balance = dataObject.getString("walle_balance");
             String walle_balance_old = dataObject.optString("walle_balance_old");
             balace_money = dataObject.optString("balace_tixian");
             money_desc = dataObject.optString("money_desc");
             recharge_status = dataObject.optString("charge_status");
             max_money = dataObject.optString("max_money");
             double blance_double = Double.parseDouble(walle_balance);
             // The pattern pads to two decimals with at least one integer digit: 12.5 becomes
             // "12.50" and 0.3 becomes "0.30".
             DecimalFormat format = new DecimalFormat("######0.00");// 格式化小数，不足的补0
             String filesize = format.format(blance_double);
         }
     } catch (JSONException e) {
         e.printStackTrace();
     }

 }

    private void statusDataDiapose(String s){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(s);
            JSONObject dataObj  = jsonObject.getJSONObject("data");
            // optString returns an empty string for a missing key, which matches none of the
            // codes, so the views for that field stay as they were.
            state = dataObj.optString("state");
            status = dataObj.optString("status");
            bound_status = dataObj.optString("bound_status");

            upDataUIDispose();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }
    private void wxGetOpenidDispose(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);

            // Missing fields are passed on as empty strings.
            getWxUserInfo(jsonObject.optString("openid"),jsonObject.optString("access_token"),jsonObject.optString("unionid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void wxUserDispose(String s){
        try {
            JSONObject jsonObject = new JSONObject(s);

            // Hands the profile fields to the final commit request; any missing one goes as an
            // empty string.
            WxCommitInfo(jsonObject.optString("openid"),jsonObject.optString("unionid"),jsonObject.optString("nickname"),jsonObject.optString("sex"),jsonObject.optString("headimgurl"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty code means no WeChat login is pending, so the status is refreshed each
        // time the screen returns, for example from the binding or verification screens.
        if(!TextUtils.isEmpty(WXEntryActivity.mWxCode)){
          getWxOpenId(WXEntryActivity.mWxCode);
        }else{
            getIsRealName();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so that its window does not outlive the activity.
        if(mDialog!=null){
            mDialog.dismiss();
        }

    }
}
