/*
 * Runs the wallet screen: it shows the balance and a lock icon, and routes taps to detail,
 * recharge, withdrawal and real-name screens or to web pages keyed by an encoded user id. On every
 * resume it posts a real-name status request and a balance request. Their replies come back
 * through handleResult by request code and fill fields such as mIsRealNamestatus, state and
 * verification_mode, which later click handlers read. The recharge row posts its own status
 * request, and that reply decides where the user goes. The auth dialog's confirm button then opens
 * a supplementary-info screen, or checks the camera permission before opening a real-name or face
 * screen chosen by state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.BalanceActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.InTheReviewActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.activity.UnlockBalanceActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.BalanceHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class MineWalletActivity extends BaseNewSuperActivity {
    private ImageView wallet_yue_image;
    private ImageView back_img;
    private TextView center_title;
    private TextView right_tv;
    private ImageView balance_lock_iv;
    private TextView account_balance_tv;
    private RelativeLayout rel_withdraw;
    private RelativeLayout rel_recharge;
    private RelativeLayout souchat_income_rel;
    private TextView make_money_btn;
    private Button getMake_money_btn;
    /**
     * Set only by getInfoResult, from an ADVER_CHECK_SUBSCRIBE reply.
     */
    private String is_subscribe;
    private RelativeLayout wallet_top_hit;
    private LinearLayout wallet_bottom_hit;
    private RelativeLayout with_list_rl;
    private String balace_money;
    private String money_desc = "";//充值提现描述
    private String recharge_status = "";//充值提现
    private String max_money = "";
    /**
     * Starts from the "state" intent extra and is overwritten by each status reply.
     * diaposePermissions reads it: "0" opens real-name entry, "1" opens the face screen.
     */
    private String state = "";
    /**
     * Holds the "type" field of the status reply. When the lock icon is tapped and the status is
     * neither "0" nor "2", "0" here opens the in-review screen.
     */
    private String verification_mode = "";
    private String bound_status = "";
    private RelativeLayout share_status_rl;
    /**
     * Created once and reused for every auth prompt; its content is rebuilt on each show.
     */
    private Dialog mAuthenDialog;
    /**
     * Null until the first status reply arrives. The lock icon, the recharge routing and the
     * dialog's confirm button all branch on it.
     */
    private String mIsRealNamestatus;
    private String userType = "";

    /**
     * Touches wallet_top_hit and wallet_bottom_hit, so initView must already have bound them. A
     * "deposit" extra equal to "deposit" shows both hint overlays, and the first tap on anything
     * hides them again.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            state = intent.getStringExtra("state");
            userType = intent.getStringExtra("userType");
            if ("deposit".equals(intent.getStringExtra("deposit"))) {
                wallet_top_hit.setVisibility(View.VISIBLE);
                wallet_bottom_hit.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the status and balance are fetched again after the
        // user returns from the auth or recharge screens.
        getIsRealName();
        initMoney();// 获取余额
    }

    @Override
    protected void initListener() {
        wallet_yue_image.setOnClickListener(this);
        back_img.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        balance_lock_iv.setOnClickListener(this);
        rel_recharge.setOnClickListener(this);
        rel_withdraw.setOnClickListener(this);
        make_money_btn.setOnClickListener(this);
        getMake_money_btn.setOnClickListener(this);
        wallet_bottom_hit.setOnClickListener(this);
        wallet_top_hit.setOnClickListener(this);
        with_list_rl.setOnClickListener(this);
        souchat_income_rel.setOnClickListener(this);
    }


    @Override
    protected void initView() {
        wallet_yue_image = (ImageView) $(R.id.wallet_yue_image);
        back_img = (ImageView) $(R.id.back_img);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText("我的钱包");

        right_tv = (TextView) $(R.id.tv_right);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("明细");

        balance_lock_iv = (ImageView) $(R.id.balance_lock_iv);
        account_balance_tv = (TextView) $(R.id.account_balance);
        rel_withdraw = (RelativeLayout) $(R.id.rel_withdraw);
        rel_recharge = (RelativeLayout) $(R.id.rel_recharge);
        share_status_rl = (RelativeLayout) $(R.id.share_status_rl);
        souchat_income_rel = (RelativeLayout) $(R.id.souchat_income_rel);
        // Only user type "0" hides the income row; any other value shows it.
        if (infoEntity.getUserType().equals("0")) {
            souchat_income_rel.setVisibility(View.GONE);
        } else {
            souchat_income_rel.setVisibility(View.VISIBLE);
        }
        make_money_btn = (TextView) $(R.id.make_money_btn);
        getMake_money_btn = (Button) $(R.id.get_money_btn);
        wallet_top_hit = (RelativeLayout) $(R.id.wallet_top_hit);
        wallet_bottom_hit = (LinearLayout) $(R.id.wallet_bottom_hit);
        with_list_rl = (RelativeLayout) $(R.id.with_list_rl);

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_minewallet;
    }

    /**
     * The reply is handled by getMoney, matched by the WALLT_MONEY_BALANCE request code, and the
     * fans id tells the server whose balance to return.
     */
    private void initMoney() {
        BalanceHttp http = new BalanceHttp("https://shop.example/Frontserver/Wallet/money_balance", this,
                RequestCode.WALLT_MONEY_BALANCE, this);
        http.setFans_id(infoEntity.getFinsID());
        http.post();

    }

    /**
     * Shows no progress dialog. parseIsRealNameData handles the reply and only stores fields,
     * changing no views.
     */
    private void getIsRealName() {
        new IsRealName("https://shop.example/Frontserver/User/user_auth_status", this,
                RequestCode.IsRealNmae, this).post();
    }

    /**
     * 获取实名认证状态
     */
    private void getNewRealName() {
        // The progress dialog stays up until handleResult or handleFailure cancels it.
        mDialog.show();
        new PublicFastStoreSuperParams("https://shop.example/Frontserver/User/user_auth_status", this,
                RequestCode.USER_AUTH_STATUS, this).post();
    }

    @Override
    public void onClick(View v) {
        // Any tap first hides both hint overlays, and then the tap is handled normally.
        if (wallet_top_hit.getVisibility() == View.VISIBLE || wallet_bottom_hit.getVisibility() == View.VISIBLE) {
            wallet_top_hit.setVisibility(View.GONE);
            wallet_bottom_hit.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.wallet_yue_image:// 余额详情
                try {
                    Intent intent = new Intent(context, HandBookWebview.class);
                    intent.putExtra("url",
                            Constant.SOUSHOW_WALLET_DETAIL + "?enkey=" + EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
                    intent.putExtra("title", "余额详情");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(context, BalanceActivity.class).putExtra("isWallet", true));
                break;
            case R.id.balance_lock_iv:
                // "2" opens the unlock screen and "0" shows the auth dialog. Any other status,
                // including null before the first reply, opens the in-review screen when
                // verification_mode is "0" and the failed/audit screen otherwise.
                if ("2".equals(mIsRealNamestatus)) {
                    startActivity(new Intent(context, UnlockBalanceActivity.class));
                } else {
                    if ("0".equals(mIsRealNamestatus)) {
                        // An empty message makes the dialog use its default string resource and
                        // keep the layout's button labels.
                        showAnthenticateDialog("", "", "");
                    } else {
                        if ("0".equals(verification_mode)) {
                            startActivity(new Intent(context, InTheReviewActivity.class));
                        } else {
                            startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));
                        }
                    }
                }
                break;

            case R.id.rel_recharge:  //充值
                // No screen opens yet; the USER_AUTH_STATUS reply in handleResult picks the
                // destination.
                getNewRealName();
                break;
            case R.id.rel_withdraw: { //提现
                Intent intent = new Intent(context, NewBalanceRechargeActivity.class);
                // The "isPaying" extra is set to "no" here.
                intent.putExtra("isPaying", "no");
                startActivity(intent);
                break;
            }
            case R.id.make_money_btn: // 赚钱攻略
                startActivity(new Intent(context, InviteRebateActivity.class));
                break;
            case R.id.get_money_btn: // 获取看家宝
                try {
                    Intent intent = new Intent(context, WebviewPublic.class);
                    intent.putExtra("title", "获取看家宝");
                    // The encoded id is appended straight onto the constant, with no parameter
                    // name added.
                    intent.putExtra("url", Constant.CAMERA_CAMERA_INDEX_NEW +
                            EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
                    startActivity(intent);

                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
            case R.id.with_list_rl: //提现排行榜
                Intent intent2 = null;
                try {
                    intent2 = new Intent(context, HandBookWebview.class);
                    intent2.putExtra("title", "提现排行榜");
                    // The same DES3-then-Base64 encoding of the fans id as in the other web links.
                    intent2.putExtra("url", Constant.WITHDRAW_RANK + EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(intent2);
                break;
            case R.id.souchat_income_rel: //嗖聊收益
                Intent intent3;
                try {
                    intent3 = new Intent(context, HandBookWebview.class);
                    // The income page is reached through the same encoded-id scheme; initView
                    // hides this row when the user type is "0".
                    intent3.putExtra("url", Constant.SOU_INCOME + EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
                    intent3.putExtra("title", "嗖聊收益");
                    startActivity(intent3);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void processLogic() {// 处理逻辑
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // Only the progress dialog is closed: no message is shown and no field changes.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // Cancelled for every request code, even for requests that never showed the dialog.
        mDialog.cancel();
        if (RequestCode.WALLT_MONEY_BALANCE.equals(requestCode)) {
            getMoney(json);

        } else if (RequestCode.IsRealNmae.equals(requestCode)) {
            parseIsRealNameData(json);
        } else if (RequestCode.ADVER_CHECK_SUBSCRIBE.equals(requestCode)) {
            // The reply's is_subscribe value is stored through getInfoResult.
            getInfoResult(json);

        } else if (RequestCode.USER_AUTH_STATUS.equals(requestCode)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject object = jsonObject.optJSONObject("data");
                // Overwrites the status and state that the dialog's confirm button and
                // diaposePermissions read later.
                mIsRealNamestatus = object.optString("status");
                state = object.optString("state");
                String prompt_information = object.optString("prompt_information");
                // "0" prompts to authenticate with the server's message, "1" or "3" open the
                // failed/audit screen, "2" opens the withdraw-user screen with type "3", and "4"
                // prompts to complete details. Any other value does nothing.
                if (TextUtils.equals(mIsRealNamestatus, "0")) { //未认证
                    showAnthenticateDialog(prompt_information, "取消", "立即认证");
                } else if (TextUtils.equals(mIsRealNamestatus, "1") || TextUtils.equals(mIsRealNamestatus, "3")) {
                    startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));

                } else if (TextUtils.equals(mIsRealNamestatus, "2")) {//通过
                    startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type", "3"));
                } else if (TextUtils.equals(mIsRealNamestatus, "4")) {//补充资料
                    showAnthenticateDialog(prompt_information, "取消", "立即完善");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getInfoResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject object = jsonObject.optJSONObject("data");
            // The field is set only when data has at least one key. A missing data object throws,
            // the generic catch absorbs it, and is_subscribe keeps its old value.
            if (object.length() > 0) {
                is_subscribe = object.optString("is_subscribe");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts only when rt is "1"; any other value leaves the balance text and lock icon as they
     * were.
     */
    private void getMoney(String json) {  //余额
        try {
            JSONObject jobject = new JSONObject(json);
            String status = jobject.getString("rt");
            if (status.equals("1")) {
                JSONObject jdata = jobject.getJSONObject("data");
                String money_s = jdata.getString("walle_balance");
                // This local name shadows the field of the same name, which is why the view below
                // is reached through this.
                String balance_lock_iv = jdata.optString("walle_balance_old");
                balace_money = jdata.optString("balace_tixian");
                money_desc = jdata.optString("money_desc");
                recharge_status = jdata.optString("charge_status");
                max_money = jdata.optString("max_money");

                // The lock icon shows only for a non-empty old balance above zero. For example,
                // "0" hides it and "5.2" shows it.
                if (!TextUtils.isEmpty(balance_lock_iv) && Double.valueOf(balance_lock_iv) > 0) {
                    showBalanceShadow();
                    this.balance_lock_iv.setVisibility(View.VISIBLE);
                } else {
                    this.balance_lock_iv.setVisibility(View.GONE);
                }

                double money = Double.parseDouble(money_s);
                // The pattern gives two decimals with no grouping. For example, "12.5" becomes
                // "12.50" and 0.5 becomes "0.50".
                DecimalFormat df = new DecimalFormat("######0.00");
                money_s = df.format(money);
                account_balance_tv.setText(money_s);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void parseIsRealNameData(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject data = object.getJSONObject("data");
            // getString throws when status is absent. In that case the catch skips the later
            // fields, so state, verification_mode and bound_status keep their earlier values.
            mIsRealNamestatus = data.getString("status");
            state = data.optString("state");
            verification_mode = data.optString("type");
            bound_status = data.optString("bound_status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showBalanceShadow() {
        infoEntity.isHadShowBalanceGuide();
    }

    /**
     * 显示实名认证
     */
    public void showAnthenticateDialog(String dialog_msg, String CancelTv, String ConfirmTv) {
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(context, R.style.MyDialog);
        }
        // Setting the content view on every call inflates fresh views, so texts and listeners from
        // an earlier show do not carry over.
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window window = mAuthenDialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        mAuthenDialog.show();
        TextView tvMsg = (TextView) mAuthenDialog.findViewById(R.id.tvDialogContent);
        TextView tvOk = (TextView) mAuthenDialog.findViewById(R.id.btnDialogOk);
        TextView tvCancel = (TextView) mAuthenDialog.findViewById(R.id.btnDialogCancel);
        if (TextUtils.isEmpty(dialog_msg)) {
            tvMsg.setText(R.string.dialog_balance_anthenticate);
        } else {
            tvMsg.setText(dialog_msg);
            tvOk.setText(ConfirmTv);
            tvCancel.setText(CancelTv);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthenDialog.cancel();

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at tap time. "4" opens the supplementary-info screen with
                // type "3"; any other value starts the camera-permission flow.
                if (TextUtils.equals(mIsRealNamestatus, "4")) {//补充资料
                    startActivity(new Intent(context, NewWithdrewAddInfoActivity.class).putExtra("type", "3"));
                } else {
                    diaposePermissions();//动态获取权限

                }
                // The dialog closes after either path; the permission flow may already have
                // dismissed it.
                mAuthenDialog.cancel();
            }
        });
    }

    /**
     * 动态申请相机权限
     */
    private void diaposePermissions() {
        // Only the camera permission is checked. If it is already held, the next screen opens at
        // once; otherwise it opens from onGranted. Either way, state "0" opens real-name entry and
        // "1" opens face recognition, and any other state opens nothing.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {    //已获取权限
            mAuthenDialog.dismiss();
            if ("0".equals(state)){
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            } else if ("1".equals(state)){
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
        } else {    //没有获取到权限，需要申请
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {//已获取
                    mAuthenDialog.dismiss();
                    if ("0".equals(state)){
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    } else if ("1".equals(state)){
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {//拒绝授权
                    // On denial the dialog has already been cancelled by the confirm handler, so
                    // the user sees only this toast.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

}
