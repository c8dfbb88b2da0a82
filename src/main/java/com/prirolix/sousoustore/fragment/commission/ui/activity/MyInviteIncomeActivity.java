/*
 * Shows the invite commission screen: balances at the top, a paged list of commission orders
 * below, and a withdraw button gated by real-name status. initData builds the list and presenter
 * and asks only for the summary; getDetailInfoSuccess fills the balances and then requests the
 * first list page, so the list always follows the summary. Pull-to-refresh and load-more move the
 * shared page counter, which getListInfoSuccess reads to decide between replacing and appending
 * rows. Withdraw stores type "4" and asks the presenter for real-name status, and the reply either
 * opens a screen directly or opens a confirm dialog whose OK button may first ask for the camera
 * permission.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.AppIsRealNameModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeListModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeTopModel;
import com.prirolix.sousoustore.fragment.commission.presenter.impl.MyInviteIncomePresenterImpl;
import com.prirolix.sousoustore.fragment.commission.ui.adapter.MyInviteIncomeAdapter;
import com.prirolix.sousoustore.fragment.commission.view.MyInviteIncomeView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.NewWithdrawUserActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.NewWithdrewAddInfoActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.view.AuthenticationFailedAndAuditActivity;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请中心
 * 邀请赚钱-我的佣金
 */

public class MyInviteIncomeActivity extends BaseSaveMoneyActivity implements MyInviteIncomeView {


    /**
     * Back button; a click on it finishes the activity through onViewClicked.
     */
    @BindView(R.id.appMyCommissionBlackImageView)
    ImageView appMyCommissionBlackImageView;

    //可提现
    @BindView(R.id.appMyCommissionMoneyTv)
    TextView appMyCommissionMoneyTv;
    //申请提现按钮
    @BindView(R.id.appMyCommissionWithdrawalImageView)
    ImageView appMyCommissionWithdrawalImageView;


    //待支付金额
    @BindView(R.id.appMyCommissionPayingTitleTv)
    TextView appMyCommissionPayingTitleTv;
    //待支付金额
    @BindView(R.id.appMyCommissionPayingNumTv)
    TextView appMyCommissionPayingNumTv;
    //操作说明视图
    @BindView(R.id.appMyCommissionQuestionClickRl)
    RelativeLayout appMyCommissionQuestionClickRl;
    //累计提现
    @BindView(R.id.appMyCommissionPayedTv)
    TextView appMyCommissionPayedTv;
    //累计收益
    @BindView(R.id.appMyCommissionSumTv)
    TextView appMyCommissionSumTv;
    //“我的佣金”，“累计收益”，“下级佣金（父级）”
    @BindView(R.id.appMyCommissionDataRl)
    LinearLayout appMyCommissionDataRl;


    /**
     * Wraps a RecyclerView with pull-to-refresh and load-more callbacks, and is hidden when the
     * first page comes back empty.
     */
    @BindView(R.id.appMyCommissionRecyclerView)
    PullLoadMoreRecyclerView appMyCommissionRecyclerView;
    /**
     * Empty-state layout, shown instead of the list only when page 1 returns no rows.
     */
    @BindView(R.id.appMyCommissionOrderNullLl)
    LinearLayout appMyCommissionOrderNullLl;
    @BindView(R.id.appMyCommissionView)
    View appMyCommissionView;


    /**
     * Rows gathered across pages; cleared when a page-1 reply arrives and handed whole to the
     * adapter after each page.
     */
    private List<MyInviteIncomeListModel.DataBean.OrderListBean> goodsList;
    RecyclerView myRecyclerView;
    MyInviteIncomeAdapter mAdapter;
    /**
     * Page number sent to the presenter as a string: 1 on start and on refresh, and incremented
     * before each load-more.
     */
    private int page = 1;

    MyInviteIncomePresenterImpl presenter;
    /**
     * Passed as the "type" extra to both withdraw screens; it is set to "4" only when the withdraw
     * button is pressed.
     */
    private String type = "";//4 表示提现
    /**
     * Status code from the last real-name reply; it picks the branch in getIsRealNameSuccess and
     * the target of the dialog's OK button.
     */
    private String mIsRealNamestatus = "";
    /**
     * Second code from the same reply, read only in diaposePermissions: "0" opens real-name entry
     * and "1" opens face recognition.
     */
    private String state = "";

    /**
     * Created on first use and reused for every later prompt.
     */
    private Dialog mAuthenDialog;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_my_invite_income;
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {

        goodsList = new ArrayList<>();
        // The layout manager goes on the inner RecyclerView, while the adapter is set through the
        // wrapper.
        myRecyclerView = appMyCommissionRecyclerView.getRecyclerView();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new MyInviteIncomeAdapter();
        appMyCommissionRecyclerView.setAdapter(mAdapter);

        //上下拉刷新监听
        appMyCommissionRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

                                                                  @Override
                                                                  public void onRVRefresh() {

                                                                      // A refresh restarts at page 1, so
                                                                      // getListInfoSuccess clears the old rows before
                                                                      // adding the new ones.
                                                                      page = 1;
                                                                      presenter.getListInfo(page + "");
                                                                  }

                                                                  @Override
                                                                  public void onRVLoadMore() {

                                                                      // Load-more asks for the next page; after page 1,
                                                                      // for example, this requests "2" and the reply is
                                                                      // appended to the existing rows.
                                                                      page++;
                                                                      presenter.getListInfo(page + "");
                                                                  }
                                                              }
        );

        // The presenter is assigned after the listener is registered; the callbacks read the field
        // only when a pull happens, and by then it is set.
        presenter = new MyInviteIncomePresenterImpl(this, this);
        // Only the summary is requested here; the first list page is requested from
        // getDetailInfoSuccess.
        presenter.getDetailInfo();
    }


    /******************************************************************************************************************
     * 点击事件
     ************************************************************************************************************************/
    @OnClick({R.id.appMyCommissionBlackImageView, R.id.appMyCommissionWithdrawalImageView, R.id.appMyCommissionQuestionClickRl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appMyCommissionBlackImageView:
                //返回
                finish();
                break;
            case R.id.appMyCommissionWithdrawalImageView:
                //申请提现，先查询实名认证状态
                type = "4";
                // The withdraw flow continues in getIsRealNameSuccess once the presenter replies.
                presenter.getIsRealName();
                break;
            case R.id.appMyCommissionQuestionClickRl:
                //操作说明
                break;
        }
    }


    @Override
    protected void initListener() {

        // Only clicks on child views are handled, and only rows whose is_self is "1" open the
        // order detail; other rows do nothing.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MyInviteIncomeListModel.DataBean.OrderListBean> data = adapter.getData();
                //1:自主下单//分享/2：被分享
                if (TextUtils.equals("1", data.get(position).getIs_self())) {
                    //自主下单跳转

                    startActivity(new Intent(MyInviteIncomeActivity.this, SmCommissionSpellOrderDetailActivity.class)
                            .putExtra("order_id", data.get(position).getOrder_id()));

                }


            }
        });
    }

    /*********************************************************************************************************************************************
     * 数据填充
     ********************************************************************************************************************************************/

    @Override
    public void getDetailInfoSuccess(MyInviteIncomeTopModel bean) {

        //可提现
        appMyCommissionMoneyTv.setText(bean.getData().getCommission_price());
        //待支付
        appMyCommissionPayingNumTv.setText(bean.getData().getExpress_price());
        //累计提现
        appMyCommissionPayedTv.setText(bean.getData().getWithdraw_total());
        //累计收益
        appMyCommissionSumTv.setText(bean.getData().getCommission_total());

        //获取邀请列表数据
        presenter.getListInfo(page + "");
    }

    /**
     * Merges one page of rows into goodsList and switches between the list and the empty view.
     */
    @Override
    public void getListInfoSuccess(MyInviteIncomeListModel bean) {

        // A page-1 reply replaces the old rows instead of adding to them.
        if (page == 1) {
            goodsList.clear();
        }

        // Any non-empty page shows the list. An empty later page leaves the current view as it is,
        // so an empty page 3 keeps the 20 rows from pages 1 and 2 on screen.
        if (bean.getData().getOrder_list().size() > 0) {  //显示数据
            appMyCommissionRecyclerView.setVisibility(View.VISIBLE);
            appMyCommissionOrderNullLl.setVisibility(View.GONE);
        } else {
            if (page == 1) { //无数据界面
                appMyCommissionRecyclerView.setVisibility(View.GONE);
                appMyCommissionOrderNullLl.setVisibility(View.VISIBLE);
            }

        }

        goodsList.addAll(bean.getData().getOrder_list());
        // The same list instance is passed each time, so the adapter always holds every loaded
        // row.
        mAdapter.setNewData(goodsList);
        // Ends the refresh or load-more spinner whether or not any rows came back.
        appMyCommissionRecyclerView.setPullLoadMoreCompleted();
    }


    /**
     * 实名认证
     */
    @Override
    public void getIsRealNameSuccess(AppIsRealNameModel bean) {
        // Both codes are kept in fields because the dialog buttons and diaposePermissions read
        // them later.
        mIsRealNamestatus = bean.getData().getStatus();
        state = bean.getData().getState();
        String prompt_information = bean.getData().getPrompt_information();
        // "0" and "4" open the dialog with different confirm labels, "1" or "3" open the
        // failed-or-under-review screen, and "2" goes straight to withdrawal with type; any other
        // status does nothing.
        if (TextUtils.equals(mIsRealNamestatus, "0")) {
            showAnthenticateDialog(prompt_information, "取消", "立即认证");
        } else if (TextUtils.equals(mIsRealNamestatus, "1") || TextUtils.equals(mIsRealNamestatus, "3")) {
            startActivity(new Intent(context, AuthenticationFailedAndAuditActivity.class));
        } else if (TextUtils.equals(mIsRealNamestatus, "2")) {
            startActivity(new Intent(context, NewWithdrawUserActivity.class).putExtra("type", type));

        } else if (TextUtils.equals(mIsRealNamestatus, "4")) {
            showAnthenticateDialog(prompt_information, "取消", "立即完善");
        }
    }


    /**
     * 提示完善个人信息弹窗
     */
    public void showAnthenticateDialog(String prompt, String mCancel, String mConfirm) {

        if (mAuthenDialog == null) {
            mAuthenDialog = new Dialog(context, R.style.MyDialog);
        }
        // Content, window size and listeners are applied again on every call, so the reused dialog
        // shows the current prompt and labels.
        mAuthenDialog.setContentView(R.layout.dialog_alert2);
        mAuthenDialog.setCanceledOnTouchOutside(false);
        Window window = mAuthenDialog.getWindow();
        // Removing the decor padding together with a MATCH_PARENT width lets the dialog layout
        // fill the window's width, with its height fitted to the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mAuthenDialog.show();

        TextView tvDialogContent = mAuthenDialog.findViewById(R.id.tvDialogContent);
        TextView btnDialogOk = mAuthenDialog.findViewById(R.id.btnDialogOk);
        TextView btnDialogCancel = mAuthenDialog.findViewById(R.id.btnDialogCancel);
        // An empty prompt falls back to the default string and keeps the button labels from the
        // layout; otherwise the given prompt and labels are used.
        if (TextUtils.isEmpty(prompt)) {
            tvDialogContent.setText(R.string.dialog_balance_anthenticate);
        } else {
            tvDialogContent.setText(prompt);
            btnDialogOk.setText(mConfirm);
            btnDialogCancel.setText(mCancel);
        }

        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthenDialog.cancel();
            }
        });

        // OK sends status "4" to the info-completion screen with type, and sends any other status
        // into the camera-permission check; the dialog is then closed.
        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往认证
                if (TextUtils.equals(mIsRealNamestatus, "4")) {
                    startActivity(new Intent(context, NewWithdrewAddInfoActivity.class)
                            .putExtra("type", type));
                } else {
                    diaposePermissions();  //处理 回来的时候给实名认证和人脸识别
                }
                mAuthenDialog.cancel();
            }
        });
    }

    /**
     * Real-name entry and face recognition start only once the camera permission is held. If it is
     * already granted the screen opens at once; otherwise it opens from onGranted.
     */
    private void diaposePermissions() {
        String[] premissions = {Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(this, premissions)) {
            // The dialog is dismissed before navigating; a state other than "0" or "1" just closes
            // it.
            mAuthenDialog.dismiss();
            //具有权限  处理 回来的时候给实名认证和人脸识别
            if ("0".equals(state)) {
                //立即认证
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));


            } else if ("1".equals(state)) {
                //人脸识别
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
        } else {
            // 请求权限
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, premissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    mAuthenDialog.dismiss();
                    //具有权限  处理 回来的时候给实名认证和人脸识别
                    if ("0".equals(state)) {
                        //立即认证
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));


                    } else if ("1".equals(state)) {
                        //人脸识别
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // A denial only shows a toast, and no screen is opened.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();

                }
            });
        }
    }

    /*********************************************************************************************************************************************
     * 进度框
     ********************************************************************************************************************************************/
    @Override
    public void showDialog() {
        // Shows the inherited progress dialog while the presenter is working.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {

        mDialog.cancel();
    }


}
