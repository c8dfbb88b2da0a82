/*
 * Shows the user's commission screen, which combines three requests that all report back through
 * handleResult or handleFailure, dispatched by RequestCode. Each onResume fetches the summary
 * figures. initData loads the first page of the order list, and the adapter's load-more callback
 * loads further pages, all sharing the mPage counter. The withdraw button asks for the real-name
 * status. The reply either opens a screen directly or shows a dialog whose OK button leads to the
 * info page or to a camera-permission check before the authentication screen. The progress dialog
 * mDialog is shared by all requests and is cancelled by whichever callback arrives.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCommissionModel;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyOrderAcrivity;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmMyCommissionAdapter;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的佣金
 */

public class SmMyCommissionActivity extends BaseSaveMoneyActivity implements IResult {


    @BindView(R.id.apsm_myconmmission_black)
    ImageView apsmMyconmmissionBlack;
    @BindView(R.id.apsm_myconmmission_title)
    TextView apsmMyconmmissionTitle;
    @BindView(R.id.apsm_myconmmission_paying_tv)
    TextView apsmMyconmmissionPayingNumTv;
    @BindView(R.id.apsm_myconmmission_paying_title)
    TextView apsmMyconmmissionPayingTitle;
    @BindView(R.id.apsm_myconmmission_view)
    View apsmMyconmmissionView;
    @BindView(R.id.apsm_myconmmission_payed_tv)
    TextView apsmMyconmmissionPayedTv;
    @BindView(R.id.apsm_myconmmission_viewbg)
    View apsmMyconmmissionViewbg;
    @BindView(R.id.apsm_myconmmission_sum_tv)
    TextView apsmMyconmmissionSumTv;
    @BindView(R.id.apsmmyconmission_price_texthint)
    TextView apsmMyconmmissionPriceTexthint;
    @BindView(R.id.apsm_myconmmission_tips_tv)
    TextView apsmMyconmmissionTipsTv;
    @BindView(R.id.apsm_myconmmission_money)
    TextView apsmMyconmmissionMoney;
    @BindView(R.id.apsm_myconmmission_moneyhint)
    TextView apsmMyconmmissionMoneyhint;
    @BindView(R.id.apsm_myconmmission_look_at_all)
    TextView apsmMyconmmissionLookAtAll;
    @BindView(R.id.apsm_myconmmission_look_at_all_img)
    ImageView apsmMyconmmissionLookAtAllImg;
    @BindView(R.id.apsm_myconmmission_data)
    RelativeLayout apsmMyconmmissionData;
    @BindView(R.id.apsm_myconmmission_return_sdyes_detailed)
    TextView apsmMyconmmissionReturnsDetailed;
    @BindView(R.id.apsm_myconmmission_recyclerview)
    RecyclerView apsmMyconmmissionRecyclerview;
    @BindView(R.id.apsm_myconmmission_tips_rl)
    RelativeLayout apsmMyconmmissionTipsRl;
    @BindView(R.id.apsm_myconmmission_question_click)
    RelativeLayout apsmMyconmmissionQuestionClick;
    @BindView(R.id.apsm_myconmmission_withdrawal)
    ImageView apsmMyconmmissionWithdrawal;
    @BindView(R.id.apsm_myconmmission_order_null)
    LinearLayout apsm_myconmmission_order_null;
    @BindView(R.id.apsm_myconmmission_all_order)
    TextView apsm_myconmmission_all_order;
    /**
     * Created in initView and then used by initListener, so initView has to run before
     * initListener.
     */
    private ApsmMyCommissionAdapter todayOrderAdapter;
    /**
     * Null until the first commission-detail reply arrives. The question-link click checks for
     * this before reading the URL.
     */
    private SmMyCommissionModel mSmMyCommissionModel;

    //是否实名认证
    private String mIsRealNamestatus;
    //认证状态
    private String state = "";
    //认证弹框
    private Dialog mAuthenDialog;
    /**
     * One-based page index. Page 1 replaces the list and any higher page appends to it. For
     * example, after two successful load-mores the value is 3.
     */
    private int mPage = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_myconmmission_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        // The adapter is set before the layout manager. Both are in place before any data arrives.
        todayOrderAdapter = new ApsmMyCommissionAdapter();
        apsmMyconmmissionRecyclerview.setAdapter(todayOrderAdapter);
        apsmMyconmmissionRecyclerview.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    protected void initData() {
        super.initData();
        // The spinner is cancelled by whichever of handleResult or handleFailure runs for the list
        // request.
        mDialog.show();
        getHttpListData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        todayOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent. If the request fails,
                // handleFailure lowers it again. For example, a failed load of page 3 returns it
                // to 2, and the next load asks for page 3 again.
                mPage++;
                getHttpListData();
            }
        }, apsmMyconmmissionRecyclerview);
    }

    //请求订单列表数据
    private void getHttpListData() {
        PublicFastStoreSuperParams httpParams = new PublicFastStoreSuperParams("https://zsm.shop.example/Sougroup/Order/get_order_List", this, RequestCode.APSM_GET_ORDER_LIST, this);
        // The page number is sent as a string form field.
        httpParams.setOneParams("page", mPage + "");
        // The same show_type value goes with every page of the list.
        httpParams.setTwoParams("show_type", "6");
        httpParams.post();
    }

    private void getHttpTitleData() {
        // Sends no parameters. The reply fills the summary TextViews and sets
        // mSmMyCommissionModel.
        PublicFastStoreSuperParams obj = new PublicFastStoreSuperParams("https://zsm.shop.example/Sougroup//User/user_commission_detail_v1", this, RequestCode.USER_COMMISSION_DETAIL_V1, this);
        obj.post();
    }

    //新获取实名认证状态
    private void getNewRealName() {
        // The spinner stays up until the auth-status reply decides where to go next.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Frontserver/User/user_auth_status", this, RequestCode.USER_AUTH_STATUS, this);
        params.post();
    }

    // 点击事件相关处理
    @OnClick({R.id.apsm_myconmmission_black, R.id.apsm_myconmmission_question_click, R.id.apsm_myconmmission_look_at_all, R.id.apsm_myconmmission_withdrawal, R.id.apsm_myconmmission_all_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsm_myconmmission_black:
                finish();
                break;
            case R.id.apsm_myconmmission_look_at_all:
                startActivity(new Intent(context, ApsmProfitDetailActivity.class));
                break;
            case R.id.apsm_myconmmission_question_click:
                // Before the first commission-detail reply arrives there is no URL, so the click
                // does nothing.
                if (mSmMyCommissionModel!=null){
                    Intent intent = new Intent(context, BaseWebviewActivity.class);
                    intent.putExtra("url", mSmMyCommissionModel.getData().getWithdraw_time_url());
                    intent.putExtra("title", "佣金提现时间");
                    startActivity(intent);
                }
                break;
            case R.id.apsm_myconmmission_withdrawal:
                //判断是否实名制
                getNewRealName();
                break;
            case R.id.apsm_myconmmission_all_order:
                // Opens the order list with type "0" and the all-orders flag.
                Intent intent = new Intent(context, SmMyOrderAcrivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("isAllOrder", true);
                startActivity(intent);

                break;
        }
    }

    //请求失败
    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // A failed load-more steps the page back, so the same page is asked for again.
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (RequestCode.APSM_GET_ORDER_LIST.equals(requestCode) && mPage > 1) {
            mPage--;
            todayOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The spinner is cancelled for every request code, so it hides as soon as any one reply
        // arrives, even if another is still pending.
        if (mDialog != null) {
            mDialog.cancel();
        }

        if (RequestCode.USER_COMMISSION_DETAIL_V1.equals(requestCode)) {
            Gson gson = new Gson();
            // Replaces the previous model each time onResume refetches, so the question link
            // always uses the newest URL.
            mSmMyCommissionModel = gson.fromJson(result, SmMyCommissionModel.class);
            apsmMyconmmissionPayingNumTv.setText(mSmMyCommissionModel.getData().getExpress_price());
            apsmMyconmmissionPayedTv.setText(mSmMyCommissionModel.getData().getWithdraw_total());
            //佣金总计
            apsmMyconmmissionSumTv.setText(mSmMyCommissionModel.getData().getCommission_total());
            apsmMyconmmissionTipsTv.setText(mSmMyCommissionModel.getData().getCommission_msg());
            apsmMyconmmissionMoney.setText(mSmMyCommissionModel.getData().getCommission_price());
        } else if (RequestCode.APSM_GET_ORDER_LIST.equals(requestCode)) {
            Gson gson = new Gson();
            ApsmMakeMoneyTodayOrderBean todayOrderBean = gson.fromJson(result, ApsmMakeMoneyTodayOrderBean.class);
            if (todayOrderBean.getData().getOrder_List().size() > 0) {
                // The first page replaces the data. disableLoadMoreIfNotFullPage turns load-more
                // off when these items do not fill the RecyclerView, so a short first page does
                // not trigger requests for page 2.
                if (mPage == 1) {
                    todayOrderAdapter.setNewData(todayOrderBean.getData().getOrder_List());
                    todayOrderAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    todayOrderAdapter.addData(todayOrderBean.getData().getOrder_List());
                }
                // Ends the load-more spinner so the adapter can request the next page.
                todayOrderAdapter.loadMoreComplete();
            } else {
                // An empty page after page 1 means there is no more data, so load-more ends and
                // the empty view stays hidden. An empty first page shows the empty view instead.
                if (mPage > 1) {
                    todayOrderAdapter.loadMoreEnd();
                    apsm_myconmmission_order_null.setVisibility(View.GONE);
                } else {
                    apsm_myconmmission_order_null.setVisibility(View.VISIBLE);
                }

            }
        }else if (RequestCode.USER_AUTH_STATUS.equals(requestCode)) { //用户实名认证的状态

            try {
                JSONObject jsonObject=new JSONObject(result);
                JSONObject obejct=jsonObject.optJSONObject("data");
                // optString returns "" for a missing key, so a reply without status matches no
                // branch below and nothing happens.
                mIsRealNamestatus = obejct.optString("status");
                    // state is stored for later. diaposePermissions uses it to choose which
                    // authentication screen to open.
                    state=obejct.optString("state");
                final String content = obejct.optString("prompt_information");
                // "0" and "4" show the dialog with different button labels. "1" and "3" open the
                // failed/audit screen, and "2" opens the withdraw screen with type "2". Any other
                // value does nothing.
                if (TextUtils.equals(mIsRealNamestatus, "0")) {    //未实名认证，弹窗，跳转到实名认证
                    showAnthenticateDialog(content, "取消", "立即认证");
                } else if (TextUtils.equals(mIsRealNamestatus, "1") || TextUtils.equals(mIsRealNamestatus, "3")) {
                    startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));
                } else if (TextUtils.equals(mIsRealNamestatus, "2")) {  //跳转到提现页
                    startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type", "2"));

                } else if (TextUtils.equals(mIsRealNamestatus, "4")) {  //去完善信息
                    showAnthenticateDialog(content, "取消", "立即完善");
                }
            }catch (JSONException e){
                e.printStackTrace();
            }


        }
        }

    /**
     * 认证弹窗
     */
    public void showAnthenticateDialog(String content1, String cancel, String ok) {
        // One dialog instance is reused across calls. Its content view is inflated again on every
        // call.
        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(context, R.style.MyDialog);
        }
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = mAuthenDialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        // Removing the padding and using MATCH_PARENT width lets the dialog span the full screen
        // width.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        mAuthenDialog.show();
        // The views are looked up after show(), in the layout that setContentView just inflated.
        TextView tvDialogContent = (TextView) mAuthenDialog.findViewById(R.id.tvDialogContent);
        TextView btnDialogOk = (TextView) mAuthenDialog.findViewById(R.id.btnDialogOk);
        TextView btnDialogCancel = (TextView) mAuthenDialog.findViewById(R.id.btnDialogCancel);

        // Because the layout is inflated again on each call, an empty content string leaves the
        // buttons with their layout labels, not the ones passed in.
        if (TextUtils.isEmpty(content1)) {
            tvDialogContent.setText(R.string.dialog_balance_anthenticate);
        } else {
            tvDialogContent.setText(content1);
            btnDialogOk.setText(ok);
            btnDialogCancel.setText(cancel);
        }

        // Listeners are attached again each time because the buttons are new views after
        // setContentView.
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAuthenDialog.cancel();
            }
        });

        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去完善信息
                if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    startActivity(new Intent(context, NewWithdrewAddInfoActivity.class).putExtra("type", "2"));
                } else {
                    //去实名认证
                    diaposePermissions();           //获取权限
                }
                // Runs right after diaposePermissions returns, even while a permission request is
                // still pending. The dialog therefore closes on OK whatever the permission
                // outcome.
                mAuthenDialog.cancel();
            }
        });

    }
    private void diaposePermissions() {
        // Only the camera permission is checked before authentication starts.
        String[] params = {Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(this, params)) {
            mAuthenDialog.dismiss();
            // A state of "0" opens the real-name screen and "1" opens face recognition. Any other
            // state starts nothing.
            if("0".equals(state)){
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            }else if("1".equals(state)){
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
        } else {
            // Asks only for permissions not yet granted. onGranted repeats the same state-based
            // routing as the branch above.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, params, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    mAuthenDialog.dismiss();
                    if("0".equals(state)){
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    }else if("1".equals(state)){
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // On denial only a toast appears. The dialog is already closed, so the user
                    // has to tap withdraw again.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * 重新激活的时候调用接口获取最新的佣金数据
     */
    @Override
    protected void onResume() {
        // onResume also runs after the activity is first created. The summary is therefore fetched
        // on first display and again each time the user returns, for example from the withdraw
        // screen.
        super.onResume();
        //获取title的网络数据
        getHttpTitleData();

    }
}
