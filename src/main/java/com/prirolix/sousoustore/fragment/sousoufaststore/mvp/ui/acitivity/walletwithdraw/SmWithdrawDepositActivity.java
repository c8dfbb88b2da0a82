/*
 * Shows the withdrawable, total and in-settlement amounts and a paged order list, and starts
 * withdrawal after checking the user's real-name status. On each resume the presenter fetches the
 * summary. getInfoSuccess fills the three amounts and requests list page 1, and scrolling to the
 * end requests the following pages through the shared params map and page counter. Tapping
 * withdraw posts an auth-status request whose result opens a screen or a prompt dialog, and that
 * dialog's confirm button leads to info completion or, after a camera permission check, to the
 * verification screen chosen by the returned state. A help link opens a full-screen popup over a
 * dimming background view.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.R2;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.model.SmWithdrawDepositModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmWithdrawDepositPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmWithdrawDepositAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmWithdrawDepositView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class SmWithdrawDepositActivity extends BaseSaveMoneyActivity implements SmWithdrawDepositView, IResult {
    @BindView(R2.id.apsmMyRedBagGoBackImageView)
    LinearLayout apsmMyRedBagGoBackImageView;
    @BindView(R2.id.apsmMyRedBagWithDrawDepositTv)
    TextView apsmMyRedBagWithDrawDepositTv;
    @BindView(R2.id.apsmMyRedBagHeaderBgImageView)
    ImageView apsmMyRedBagHeaderBgImageView;
    @BindView(R2.id.apsmMyRedBagRecyclerView)
    RecyclerView apsmMyRedBagRecyclerView;
    @BindView(R2.id.apsmCanWithdrawTv)
    TextView apsmCanWithdrawTv;
    @BindView(R2.id.apsmCanWithdrawHintTV)
    TextView apsmCanWithdrawHintTV;
    @BindView(R2.id.apsmTotalMoneyTv)
    TextView apsmTotalMoneyTv;
    @BindView(R2.id.apsmTheSettlementTv)
    TextView apsmTheSettlementTv;
    @BindView(R2.id.apsmTheSettlementQuestionT)
    TextView apsmTheSettlementQuestionT;
    @BindView(R2.id.apsmPopupWindowRlBg)
    RelativeLayout apsmPopupWindowRlBg;
    @BindView(R2.id.apsmNoMyRedBagLl)
    LinearLayout apsmNoMyRedBagLl;
    private SmWithdrawDepositPresenterImpl smWithdrawDepositPresenter;
    /**
     * The list page, starting at 1. It is reset to 1 on resume and raised by the load-more
     * listener, and getListInfoSuccess compares it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * One map is reused for every request, so page and show_type stay in it between calls and each
     * list request overwrites them.
     */
    private Map<String, String> params;
    private SmWithdrawDepositAdapter adapter;
    /**
     * The status from the last auth-status response; the dialog's confirm handler reads it later
     * to choose its route.
     */
    private String mIsRealNamestatus;
    /**
     * Created once and reused; its content view is set again on each show.
     */
    private Dialog mAuthenDialog;
    private PopupWindow mRedBagPopupWindow;
    /**
     * The verification route from the auth-status response: "0" leads to real-name entry, "1" to
     * face verification, and any other value opens no screen.
     */
    private String state = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_withdrawdeposit;
    }

    @Override
    protected void initData() {
        initConfigRv();
        adapter = new SmWithdrawDepositAdapter();
        apsmMyRedBagRecyclerView.setAdapter(adapter);
        // Initial capacity 16; only page and show_type are put into it in this class.
        params = new HashMap<>(16);
        smWithdrawDepositPresenter = new SmWithdrawDepositPresenterImpl(this, this);
        // The adapter fires this when the list scrolls to its end while load-more is on. Raising
        // page before the request makes getListInfoSuccess append, e.g. page goes from 1 to 2 and
        // the result goes through addData.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                params.put("page", page + "");
                // show_type is sent as "5" in both places this class requests the list.
                params.put("show_type", "5");
                smWithdrawDepositPresenter.getListInfo(params);
            }
        }, apsmMyRedBagRecyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. Its success handler then requests the
        // list again from page 1, since page is reset here.
        page = 1;
        smWithdrawDepositPresenter.getInfo(params);
    }

    private void initConfigRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmMyRedBagRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void getInfoSuccess(SmWithdrawDepositModel smWithdrawDepositModel) {
        // Each amount is concatenated with an empty string so that setText gets text whatever type
        // the getter returns.
        apsmCanWithdrawTv.setText(smWithdrawDepositModel.getData().getWithdraw_detail().getOperate_price() + "");
        apsmTotalMoneyTv.setText(smWithdrawDepositModel.getData().getWithdraw_detail().getOperate_total() + "");
        apsmTheSettlementTv.setText(smWithdrawDepositModel.getData().getWithdraw_detail().getExpress_price() + "");
        // The first list page is chained after the summary; when the call came from onResume, page
        // is 1 here.
        params.put("page", page + "");
        params.put("show_type", "5");
        smWithdrawDepositPresenter.getListInfo(params);
    }

    @Override
    public void getListInfoSuccess(SmMyOrderModel smMineMyRedBagModel) {
        // A non-empty result replaces the adapter's data on page 1 and is appended on later pages.
        // An empty result shows the empty-state layout on page 1 and ends loading on a later page.
        if (smMineMyRedBagModel.getData().getOrder_List().size() > 0) {
            apsmNoMyRedBagLl.setVisibility(View.GONE);
            apsmMyRedBagRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                adapter.setNewData(smMineMyRedBagModel.getData().getOrder_List());
                // Turns load-more off when page 1 does not fill the RecyclerView, so a short list
                // does not request page 2 by itself.
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                adapter.addData(smMineMyRedBagModel.getData().getOrder_List());
            }
            // Lets the adapter fire the load-more listener again for the next page.
            adapter.loadMoreComplete();
        } else {
            if (page > 1) {
                // Stops further load-more calls; page keeps its last value until the next resume
                // resets it.
                adapter.loadMoreEnd();
                apsmNoMyRedBagLl.setVisibility(View.GONE);
                apsmMyRedBagRecyclerView.setVisibility(View.VISIBLE);
            } else {
                apsmNoMyRedBagLl.setVisibility(View.VISIBLE);
                apsmMyRedBagRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @OnClick({R2.id.apsmMyRedBagGoBackImageView, R2.id.apsmMyRedBagWithDrawDepositTv, R2.id.apsmTheSettlementQuestionT})
    public void onViewClicked(View view) {
        // An if chain compares against R ids because R ids in a library module are not
        // compile-time constants and cannot be switch cases; the annotation uses R2 for the same
        // reason.
        int i = view.getId();
        if (i == R.id.apsmMyRedBagGoBackImageView) {
            finish();
        } else if (i == R.id.apsmMyRedBagWithDrawDepositTv) {
            // Withdrawal does not open directly; handleResult picks the next screen from the auth
            // status.
            getNewRealName();
        } else if (i == R.id.apsmTheSettlementQuestionT) {
            getPopupWindow();
        }
    }

    /**
     * 请求实名认证
     */
    private void getNewRealName() {
        // handleResult and handleFailure both cancel this loading dialog.
        showDialog();
        // The response arrives in this activity's handleResult or handleFailure, tagged
        // USER_AUTH_STATUS.
        new PublicFastStoreSuperParams("https://app.example/Frontserver/User/user_auth_status", this, RequestCode.USER_AUTH_STATUS, this).post();
    }

    /**
     * 结算详情 弹窗
     */
    private void getPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_inthesettlement, null);
        // A new popup is built on every tap; the previous one is not reused.
        mRedBagPopupWindow = new PopupWindow(this);
        mRedBagPopupWindow.setContentView(view);
        mRedBagPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mRedBagPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background is set together with outside-touchable so that touches outside the content
        // dismiss the popup.
        mRedBagPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRedBagPopupWindow.setOutsideTouchable(true);
        mRedBagPopupWindow.setFocusable(true);
        // The popup is full width and height, placed at the top left with no gravity offset.
        mRedBagPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        showPopupWindAnimation();
        // The background view shown by showPopupWindAnimation is hidden again however the popup
        // closes, whether by the button or by an outside touch.
        mRedBagPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        TextView iKnowTextView = view.findViewById(R.id.apsmInTheSettlementIKnowTv);
        iKnowTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRedBagPopupWindow.dismiss();
            }
        });
    }

    /**
     * popwind动画
     */
    private void showPopupWindAnimation() {
        Animation enterAnim = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // The enter animation runs on the background view in the activity layout, behind the
        // popup, not on the popup itself.
        apsmPopupWindowRlBg.setAnimation(enterAnim);
        apsmPopupWindowRlBg.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // On failure only the loading dialog is closed; no message is shown and the screen stays
        // as it is.
        cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        cancleDialog();
        // Only the auth-status request is handled; results for other codes just close the loading
        // dialog.
        if (RequestCode.USER_AUTH_STATUS.equals(requestCode)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The fields are read from the nested data object, and a missing key gives an
                // empty string from optString, which matches none of the branches below.
                jsonObject = jsonObject.optJSONObject("data");
                mIsRealNamestatus = jsonObject.optString("status");
                state = jsonObject.optString("state");
                String prompt = jsonObject.optString("prompt_information");
                // "0" asks the user to authenticate, "1" and "3" open
                // AuthenticationFailedAndAuditActivity, "2" opens NewWithdrawUserActivity with
                // type "1", and "4" asks the user to complete info. Any other value does nothing
                // beyond closing the loading dialog.
                if (TextUtils.equals(mIsRealNamestatus, "0")) {
                    showAnthenticateDialog(prompt, "取消", "立即认证");
                } else if (TextUtils.equals(mIsRealNamestatus, "1") || TextUtils.equals(mIsRealNamestatus, "3")) {
                    startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));
                } else if (TextUtils.equals(mIsRealNamestatus, "2")) {
                    startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type", "1"));
                } else if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    showAnthenticateDialog(prompt, "取消", "立即完善");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 实名认证提示
     */
    public void showAnthenticateDialog(String content, String cancel, String determine) {
        // Created lazily on first use and reused on later taps.
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(context, R.style.MyDialog);
        }

        // Setting the content view each time replaces the old views, so the text and listeners
        // below are set afresh on every show.
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window window = mAuthenDialog.getWindow();
        View view = window.getDecorView();
        // Clearing the decor padding and using MATCH_PARENT width lets the dialog span the screen
        // width.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // Shown before the lookups below, which search the content set above.
        mAuthenDialog.show();
        TextView contentView = mAuthenDialog.findViewById(R.id.tvDialogContent);
        TextView oKView = mAuthenDialog.findViewById(R.id.btnDialogOk);
        TextView cancelView = mAuthenDialog.findViewById(R.id.btnDialogCancel);
        // With an empty prompt the default message is shown and both buttons keep the labels from
        // the layout; custom labels are applied only with a non-empty prompt.
        if (TextUtils.isEmpty(content)) {
            contentView.setText(R.string.dialog_balance_anthenticate);
        } else {
            contentView.setText(content);
            oKView.setText(determine);
            cancelView.setText(cancel);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthenDialog.cancel();
            }
        });
        oKView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read at click time, so it reflects the latest auth-status
                // response. "4" goes to info completion, and "0", the only other status that opens
                // this dialog in this class, goes through the camera permission check.
                if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    startActivity(new Intent(context, NewWithdrewAddInfoActivity.class).putExtra("type", "1"));
                } else {
                    diaposePermissions();
                }
                mAuthenDialog.cancel();
            }
        });
    }

    /**
     * 处理权限
     */
    private void diaposePermissions() {
        // Camera is the only runtime permission checked before either verification screen.
        String[] dangerousPermissions = new String[]{Manifest.permission.CAMERA};
        // If the permission is already granted, the flow goes straight on; otherwise it is
        // requested and the flow continues only in onGranted.
        if (PermissionsManager.getInstance().hasAllPermissions(this, dangerousPermissions)) {
            mAuthenDialog.dismiss();
            // state "0" opens real-name entry and "1" opens face verification; any other state
            // opens nothing, though the dialog is still dismissed.
            if ("0".equals(state)) {
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            } else if ("1".equals(state)) {
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
        } else {
            // The permissions manager requests only what is missing and reports back through this
            // callback once the user answers.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, dangerousPermissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    mAuthenDialog.dismiss();
                    if ("0".equals(state)) {
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    } else if ("1".equals(state)) {
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // Only a toast is shown on denial; tapping withdraw again restarts the whole
                    // check.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
