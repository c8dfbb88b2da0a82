/*
 * Shows one month's statistics: an order count, an income figure and a ranked list of shops, with
 * a wheel picker for choosing another month. initData takes the starting month from the "month_id"
 * extra, creates the presenter and asks it for that month. The result arrives in getInfoSuccess,
 * which fills the texts, replaces month_list and shows either the list or an empty placeholder.
 * Picking a month in the dialog requests that month_id again, so every month change goes through
 * the same presenter and getInfoSuccess path. Tapping a row opens AppAllianceSingleRecordActivity
 * for that shop.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceStatisticsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.AppAllianceStatisticsPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.AppAllianceStatisticsAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceStatisticsView;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.DataPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class AppAllianceStatisticsActivity extends BaseSaveMoneyActivity implements AppAllianceStatisticsView {

    @BindView(R.id.appAllianceStatisticsBackImageView)
    ImageView appAllianceStatisticsBackImageView;
    @BindView(R.id.appAllianceStatisticsDateTv)
    TextView appAllianceStatisticsDateTv;
    @BindView(R.id.appAllianceStatisticsDateImageView)
    ImageView appAllianceStatisticsDateImageView;
    @BindView(R.id.appAllianceStatisticsNumberIncomeTv)
    TextView appAllianceStatisticsNumberIncomeTv;
    @BindView(R.id.appAllianceStatisticsHintIncomeTv)
    TextView appAllianceStatisticsHintIncomeTv;
    @BindView(R.id.appAllianceStatisticsIncomeTv)
    TextView appAllianceStatisticsIncomeTv;
    @BindView(R.id.appAllianceStatisticsIncomeLeaderBoardTv)
    RelativeLayout appAllianceStatisticsIncomeLeaderBoardTv;
    @BindView(R.id.appAllianceStatisticsIncomeLeaderBoardNullRl)
    RelativeLayout appAllianceStatisticsIncomeLeaderBoardNullRl;
    @BindView(R.id.appAllianceStatisticsIncomeLeaderBoardRecyclerView)
    RecyclerView appAllianceStatisticsIncomeLeaderBoardRecyclerView;

    AppAllianceStatisticsPresenterImpl presenter;
    private Dialog chooseDialog;
    /**
     * Month currently requested; it starts as the intent extra, which is null if the extra is
     * absent, and is replaced by each picker choice.
     */
    String month_id = "";
    /**
     * Months from the latest response; it stays empty until getInfoSuccess first runs, so a picker
     * opened before then has no entries.
     */
    private List<AppAllianceStatisticsModel.DataBean.MonthListBean> month_list = new ArrayList<>();
    AppAllianceStatisticsAdapter mAdapter;

    @Override
    protected void initData() {
        month_id = getIntent().getStringExtra("month_id");
        // The activity is passed twice, once as a context and once as the
        // AppAllianceStatisticsView that receives the result callbacks.
        presenter = new AppAllianceStatisticsPresenterImpl(AppAllianceStatisticsActivity.this, AppAllianceStatisticsActivity.this);
        presenter.getInfo(month_id);
        initConfigRv();
        mAdapter = new AppAllianceStatisticsAdapter();
        appAllianceStatisticsIncomeLeaderBoardRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        // mAdapter is created in initData, so this listener can only be attached after initData
        // has run.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the child view with id appAllianceStatisticsAdapterCl reacts; clicks on any
                // other child view fall through the switch and do nothing.
                switch (view.getId()) {
                    case R.id.appAllianceStatisticsAdapterCl:
                        Intent intent = new Intent(AppAllianceStatisticsActivity.this,AppAllianceSingleRecordActivity.class);
                        // Index i selects the tapped row in the adapter's current data, so the
                        // shop id and type sent under "shopId" and "shopType" belong to that row.
                        intent.putExtra("shopId",mAdapter.getData().get(i).getShop_id());
                        intent.putExtra("shopType",mAdapter.getData().get(i).getShop_type());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initConfigRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        appAllianceStatisticsIncomeLeaderBoardRecyclerView.setLayoutManager(manager);
    }

    @OnClick({R.id.appAllianceStatisticsBackImageView, R.id.appAllianceStatisticsDateTv, R.id.appAllianceStatisticsDateImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appAllianceStatisticsBackImageView:
                finish();
                break;
            // The date text and the date icon share one branch, so tapping either opens the month
            // picker.
            case R.id.appAllianceStatisticsDateTv:
            case R.id.appAllianceStatisticsDateImageView:
                // Labels are built in month_list order, so a picker index maps straight back to
                // month_list.get(index).
                List<String> list = new ArrayList<>();
                for (int i = 0; i < month_list.size(); i++) {
                    list.add(month_list.get(i).getDate());
                }
                showChooseDialog(list);
                break;
        }
    }

    private void showChooseDialog(List<String> list) {
        // The last month flagged "1" wins, and with no flag the picker starts at 0; for flags
        // ["0","1","0"] the selection is 1. A null flag throws NullPointerException here, whereas
        // getInfoSuccess compares with TextUtils.equals.
        int selection = 0;
        for (int i = 0; i < month_list.size(); i++) {
            if (month_list.get(i).getSelected().equals("1")){
                selection = i;
            }
        }
        chooseDialog = new DataPickerDialog.Builder(AppAllianceStatisticsActivity.this)
                .setData(list)
                .setSelection(selection)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int index) {
                        // The index is valid for month_list because the picker labels came from
                        // that list; the new request then replaces month_list when its result
                        // arrives.
                        month_id = month_list.get(index).getMonth_id();
                        presenter.getInfo(month_id);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_app_alliance_statistics;
    }

    @Override
    public void getInfoSuccess(AppAllianceStatisticsModel appAllianceStatisticsModel) {
        appAllianceStatisticsNumberIncomeTv.setText(appAllianceStatisticsModel.getData().getOrder_nums());
        appAllianceStatisticsIncomeTv.setText(appAllianceStatisticsModel.getData().getIncome_money());
        // Clearing and then refilling replaces the previous response's months rather than
        // appending to them; the size check only skips clearing an already empty list.
        if (month_list.size() > 0) {
            month_list.clear();
        }
        month_list.addAll(appAllianceStatisticsModel.getData().getMonth_list());
        // The date label shows the last month flagged "1"; if no month is flagged, the label keeps
        // its previous text.
        for (int i = 0; i <appAllianceStatisticsModel.getData().getMonth_list().size(); i++) {
            if (TextUtils.equals("1",appAllianceStatisticsModel.getData().getMonth_list().get(i).getSelected())){
                appAllianceStatisticsDateTv.setText(appAllianceStatisticsModel.getData().getMonth_list().get(i).getDate());
            }
        }
        // A non-empty list replaces the adapter data and shows the RecyclerView. An empty list
        // only swaps in the placeholder, so the previous rows stay in the adapter but are hidden.
        if (appAllianceStatisticsModel.getData().getData_list().size() > 0) {
            mAdapter.setNewData(appAllianceStatisticsModel.getData().getData_list());
            appAllianceStatisticsIncomeLeaderBoardNullRl.setVisibility(View.GONE);
            appAllianceStatisticsIncomeLeaderBoardRecyclerView.setVisibility(View.VISIBLE);
        } else {
            appAllianceStatisticsIncomeLeaderBoardNullRl.setVisibility(View.VISIBLE);
            appAllianceStatisticsIncomeLeaderBoardRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {
        // These view callbacks show and cancel the loading dialog mDialog, which comes from
        // BaseSaveMoneyActivity.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }
}
