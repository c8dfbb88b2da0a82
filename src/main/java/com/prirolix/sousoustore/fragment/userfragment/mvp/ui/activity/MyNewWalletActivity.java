/*
 * Shows a wallet screen with four balance rows, reloads their figures from the server each time
 * the screen resumes, and puts each withdrawal tap behind an authentication-status request. A
 * withdrawal tap stores a type code in `type` and posts the status request. Both server responses
 * come back through `handleResult`, which tells them apart by `RequestCode`. A status response
 * either opens a screen directly or shows a dialog. The dialog's confirm button opens the add-info
 * screen, or checks the camera permission and then opens the real-name or face screen according to
 * `state`. `mIsRealNamestatus`, `state` and `type` are written by the latest status response and
 * read later by the dialog and permission callbacks.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.MyInviteIncomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.MineWalletActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.NewWithdrawUserActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.NewWithdrewAddInfoActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmMyCommissionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppMyNewWalletModel;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNewWalletActivity extends BaseNewSuperActivity {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.appQuavaNorWalletImageView)
    ImageView appQuavaNorWalletImageView;
    @BindView(R.id.appQuavaNorWalletTv)
    TextView appQuavaNorWalletTv;
    @BindView(R.id.appQuavaNorWalletMoneyTv)
    TextView appQuavaNorWalletMoneyTv;
    @BindView(R.id.appQuavaNorWalletKitingTv)
    TextView appQuavaNorWalletKitingTv;
    @BindView(R.id.appQuavaNorWalletKitingRightImageView)
    ImageView appQuavaNorWalletKitingRightImageView;
    @BindView(R.id.appQuavaNorWalletKitingRl)
    RelativeLayout appQuavaNorWalletKitingRl;
    @BindView(R.id.appQuavaNorWalletRl)
    RelativeLayout appQuavaNorWalletRl;
    @BindView(R.id.appFansImageView)
    ImageView appFansImageView;
    @BindView(R.id.appFansTv)
    TextView appFansTv;
    @BindView(R.id.appFansMoneyTv)
    TextView appFansMoneyTv;
    @BindView(R.id.appFansResidueMoneyTv)
    TextView appFansResidueMoneyTv;
    @BindView(R.id.appFansKitingTv)
    TextView appFansKitingTv;
    @BindView(R.id.appFansKitingRightImageView)
    ImageView appFansKitingRightImageView;
    @BindView(R.id.appFansKitingRl)
    RelativeLayout appFansKitingRl;
    @BindView(R.id.appFansRl)
    RelativeLayout appFansRl;
    @BindView(R.id.appBuyRedBagMoneyTv)
    TextView appBuyRedBagMoneyTv;
    @BindView(R.id.appBuyRedBagResidueMoneyTv)
    TextView appBuyRedBagResidueMoneyTv;
    @BindView(R.id.appBuyRedBagKitingTv)
    TextView appBuyRedBagKitingTv;
    @BindView(R.id.appBuyRedBagKitingRightImageView)
    ImageView appBuyRedBagKitingRightImageView;
    @BindView(R.id.appBuyRedBagRl)
    RelativeLayout appBuyRedBagRl;
    @BindView(R.id.appBuyRedBagKitingRl)
    RelativeLayout appBuyRedBagKitingRl;
    @BindView(R.id.appShopKeeperMoneyTv)
    TextView appShopKeeperMoneyTv;
    @BindView(R.id.appShopKeeperResidueMoneyTv)
    TextView appShopKeeperResidueMoneyTv;
    @BindView(R.id.appShopKeeperKitingRl)
    RelativeLayout appShopKeeperKitingRl;
    @BindView(R.id.appShopKeeperRl)
    RelativeLayout appShopKeeperRl;
    /**
     * Read from the launching intent. The value "1" hides the fans row, and the value is forwarded
     * unchanged to MineWalletActivity.
     */
    private String userType;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_wallet;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("我的钱包");
        userType = getIntent().getStringExtra("userType");
        // TextUtils.equals accepts null, so a missing extra is treated as not "1" and the fans row
        // is shown.
        if (!TextUtils.equals("1",userType)){
            appFansRl.setVisibility(View.VISIBLE);
        }else {
            appFansRl.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.appQuavaNorWalletKitingRl, R.id.appFansKitingRl, R.id.appBuyRedBagKitingRl, R.id.appShopKeeperKitingRl, R.id.apsTitleBackLl, R.id.appQuavaNorWalletRl, R.id.appFansRl, R.id.appBuyRedBagRl, R.id.appShopKeeperRl})
    public void onViewClicked(View view) {
        // Only the main wallet row uses this intent; the record rows build their own intents.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.appQuavaNorWalletKitingRl://搜搜钱包提现
                // A withdrawal row only records its type code here. The code is carried to the
                // withdraw or add-info screen once the status response arrives; for example, the
                // fans row sends "2".
                type = "3";
                getNewRealName();
                break;
            case R.id.appFansKitingRl://粉丝提现
                type = "2";
                getNewRealName();
                break;
            case R.id.appBuyRedBagKitingRl://买单有礼提现
                type = "1";
                getNewRealName();
                break;
            case R.id.appShopKeeperKitingRl://店小二提现
                type = "4";
                getNewRealName();
                break;
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.appQuavaNorWalletRl:
                intent.setClass(MyNewWalletActivity.this, MineWalletActivity.class);
                intent.putExtra("userType",userType);
                startActivity(intent);
                break;
            case R.id.appFansRl://粉丝佣金记录
                startActivity(new Intent(this, SmMyCommissionActivity.class));
                break;
            case R.id.appBuyRedBagRl://买单有礼提现记录
                startActivity(new Intent(this, SmWithdrawDepositActivity.class));
                break;
            case R.id.appShopKeeperRl://店小二提成记录
                startActivity(new Intent(this, MyInviteIncomeActivity.class));
                break;
            default:
                break;
        }
    }

    private void getNewRealName() {
        // The spinner stays up until handleResult or handleFailure cancels it.
        mDialog.show();
        // The reply arrives in handleResult under USER_AUTH_STATUS, and all navigation for a
        // withdrawal happens there.
        new PublicFastStoreSuperParams("https://api.wallet.example/Frontserver/User/user_auth_status", this, RequestCode.USER_AUTH_STATUS, this).post();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so balances changed on a withdraw screen show once the user
        // returns here.
        getHttpWalletData();
    }

    private void getHttpWalletData() {
        if (mDialog != null) {
            mDialog.show();
        }
        new PublicFastStoreSuperParams("https://api.wallet.example/Sougroup/UserCenter/get_wallet_info", this, RequestCode.USERCENTER_PERSONNAL_CENTER, this).post();
    }


    @Override
    public void handleFailure(String info, RequestCode code) {
        // Shared by both requests. A failure only closes the spinner, so the labels keep their
        // previous values and nothing is retried.
        super.handleFailure(info, code);
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        super.handleResult(result, code);
        if (mDialog != null) {
            mDialog.cancel();
        }
        // Wallet-info response: this sets the shopkeeper row's visibility and all seven balance
        // labels.
        if (RequestCode.USERCENTER_PERSONNAL_CENTER.equals(code)) {
            AppMyNewWalletModel walletModel = new Gson().fromJson(result, AppMyNewWalletModel.class);
            // Only promoter_show "1" reveals the shopkeeper row; any other value, including null,
            // hides it.
            if (TextUtils.equals("1",walletModel.getData().getPromoter_show())){
                appShopKeeperRl.setVisibility(View.VISIBLE);
            }else {
                appShopKeeperRl.setVisibility(View.GONE);
            }
            // Builds a gray-orange-gray line; for example, a settled value of "12.50" renders as
            // 剩余 in gray, 12.50元 in orange, then 待结算 in gray. The value is inserted into the HTML
            // as-is.
            appBuyRedBagResidueMoneyTv.setText(Html.fromHtml("<font color= '#999999'>剩余</font><font color= '#F98D38'>"+walletModel.getData().getSettled_operate_price()+"元</font><font color= '#999999'>待结算</font>"));
            appFansResidueMoneyTv.setText(Html.fromHtml("<font color= '#999999'>剩余</font><font color= '#F98D38'>"+walletModel.getData().getSettled_commission_price()+"元</font><font color= '#999999'>待结算</font>"));
            appShopKeeperResidueMoneyTv.setText(Html.fromHtml("<font color= '#999999'>剩余</font><font color= '#F98D38'>"+walletModel.getData().getSettled_promoter_price()+"元</font><font color= '#999999'>待结算</font>"));
            // Server strings go straight into the labels with no number formatting.
            appBuyRedBagMoneyTv.setText(walletModel.getData().getOperate_price());
            appFansMoneyTv.setText(walletModel.getData().getCommission_price());
            appQuavaNorWalletMoneyTv.setText(walletModel.getData().getSs_wallet_price());
            appShopKeeperMoneyTv.setText(walletModel.getData().getPromoter_price());

        } else if (RequestCode.USER_AUTH_STATUS.equals(code)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.optJSONObject("data");
                // Kept in fields because the dialog's confirm handler reads it after this method
                // returns.
                mIsRealNamestatus = data.optString("status");//认证状态

                // optString gives "" when the key is absent, which matches neither "0" nor "1". In
                // that case a granted permission opens no screen.
                state = data.optString("state");//0：实名认证，1：人脸识别
                String prompt_information = data.optString("prompt_information");
                // Status "0" and "4" show the dialog with different button labels, "1" and "3"
                // open the audit screen, and "2" opens the withdraw screen with the stored type.
                // Any other value does nothing.
                if (TextUtils.equals(mIsRealNamestatus, "0")) {
                    showAnthenticateDialog(prompt_information, "取消", "立即认证");

                } else if (TextUtils.equals(mIsRealNamestatus, "1") || TextUtils.equals(mIsRealNamestatus, "3")) {
                    startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));

                } else if (TextUtils.equals(mIsRealNamestatus, "2")) {
                    startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type", type));
                } else if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    showAnthenticateDialog(prompt_information, "取消", "立即完善");

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Created on first use and reused. The content view is set again on every show, so each call
     * installs fresh button listeners.
     */
    private Dialog mAuthenDialog;

    //展示自定义Dialog
    public void showAnthenticateDialog(String prompt, String cancel, String sure) {
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(context, R.style.MyDialog);
        }
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = mAuthenDialog.getWindow();
        // Removing the decor padding together with the MATCH_PARENT width makes the dialog span
        // the full screen width, while its height wraps its content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(attributes);


        mAuthenDialog.show();

        // These views come from the content view set above, so the lookups are done on the dialog
        // rather than on the activity.
        TextView tvDialogContent = mAuthenDialog.findViewById(R.id.tvDialogContent);
        TextView btnDialogOk = mAuthenDialog.findViewById(R.id.btnDialogOk);
        TextView btnDialogCancel = mAuthenDialog.findViewById(R.id.btnDialogCancel);
        // With an empty prompt a fallback string is shown, and the buttons keep the labels from
        // the layout; the cancel and sure arguments are ignored.
        if (TextUtils.isEmpty(prompt)) {
            tvDialogContent.setText(R.string.dialog_balance_anthenticate);
        } else {
            tvDialogContent.setText(prompt);
            btnDialogOk.setText(sure);
            btnDialogCancel.setText(cancel);

        }


        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                mAuthenDialog.cancel();
            }
        });
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确认
                // Branches on the stored status. "4" opens the add-info screen with the withdrawal
                // type, and anything else, in practice "0", goes through the camera permission
                // check.
                if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    startActivity(new Intent(context, NewWithdrewAddInfoActivity.class).putExtra("type", type));

                } else {
                    diaposePermissions();
                }
                // Runs right after the permission request is started, so the dialog is already
                // closed while the system prompt is showing.
                mAuthenDialog.cancel();
            }
        });
    }

    /**
     * Status from the latest auth-status response; it decides what the dialog's confirm button
     * does.
     */
    private String mIsRealNamestatus;
    /**
     * Withdrawal code of the last tapped row ("1" to "4"), passed on as the "type" extra.
     */
    private String type;
    /**
     * Auth method from the latest response; the file's own comment gives "0" as real-name and "1"
     * as face recognition.
     */
    private String state;

    private void diaposePermissions() {

        // The camera is the only permission requested, whichever of the two auth screens follows.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
        };
        // If the permission is already granted, this proceeds at once; otherwise the same branch
        // runs in onGranted after the system prompt.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            mAuthenDialog.dismiss();
            // Only "0" and "1" open a screen; any other state, including "", opens nothing.
            if ("0".equals(state)) {
                //实名认证
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            } else if ("1".equals(state)) {
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }

        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    mAuthenDialog.dismiss();
                    if ("0".equals(state)) {
                        //实名认证
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    } else if ("1".equals(state)) {
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // A denial only shows a toast. The dialog is already closed, so the user has
                    // to tap a withdrawal row again to retry.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }

    }


}
