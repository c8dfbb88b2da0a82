/*
 * Shows a paged list of records with pull-to-refresh, load-more, a month filter and an overlay
 * header bar that follows the first visible item. getAllianceRecord posts a request built from the
 * shared paging fields (action_type, request_mark, last_id, month_id, is_month_id), and the reply
 * comes back through handleResult or handleFailure keyed by RequestCode. Refresh sends action_type
 * "1", load-more sends "0", and a month pick resets the cursor and sets is_month_id so the reply
 * replaces the list instead of extending it. While scrolling, the overlay bar is pushed up by the
 * next item whose show_type is "1", and updateSuspensionBar refills its text from the item at
 * mCurrentPosition.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceRecordModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.AppAllianceRecordAdapter;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.DataPickerDialog;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class AppAllianceAllRecordActivity extends BaseNewSuperActivity {
    @BindView(R.id.app_alliance_record_list)
    RecyclerView appAllianceRecordList;
    AppAllianceRecordAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.app_alliance_record_fresh)
    SwipeRefreshLayout app_alliance_record_fresh;
    @BindView(R.id.item_app_alliance_title_right)
    RelativeLayout itemAppAllianceTitleRight;
    @BindView(R.id.item_app_alliance_title_time)
    TextView itemAppAllianceTitleTime;
    @BindView(R.id.item_app_alliance_title_amount)
    TextView itemAppAllianceTitleAmount;
    @BindView(R.id.item_app_alliance_title_time_click)
    RelativeLayout itemAppAllianceTitleTimeClick;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.app_alliance_null_view)
    LinearLayout app_alliance_null_view;
    @BindView(R.id.app_alliance_record_fm)
    FrameLayout app_alliance_record_fm;
    @BindView(R.id.app_alliance_record_vv)
    RelativeLayout app_alliance_record_vv;
    String action_type = "0";//下拉刷新传1，上滑加载或按月份查询传0
    String request_mark = "";//签名标识
    String last_id = "";//分销记录id
    String month_id = "";//查询的月份id
    private Dialog chooseDialog;
    private String temp_monthId = "";
    /**
     * Adapter index of the first visible item; the overlay bar shows this item's date_info, and
     * refresh and month picks reset it to 0.
     */
    private int mCurrentPosition = 0;
    /**
     * Height of the overlay bar, read on every scroll state change; it stays 0 until the first
     * such change, so no push-up offset is applied before that.
     */
    private int mSuspensionHeight = 0;
    /**
     * All loaded records across pages; cleared on a refresh or month-pick reply, otherwise each
     * page is appended and the list is handed to the adapter again.
     */
    private List<AppAllianceRecordModel.DataBeanX.DataBean> recordList = new ArrayList<>();
    /**
     * True from a month pick until its reply is handled; it makes the request carry month_id and
     * makes the reply replace the list.
     */
    private boolean is_month_id = false;
    /**
     * Month options of the record matching the tapped date; the picker's strings are built from
     * this list in the same order, so the picker's selectIndex reads month_id from here.
     */
    private List<AppAllianceRecordModel.DataBeanX.DataBean.DateInfoBean.MonthListBean> month_list = new ArrayList<>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_app_alliance_record;
    }


    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        appAllianceRecordList.setLayoutManager(linearLayoutManager);
        appAllianceRecordList.setHasFixedSize(true);

        app_alliance_record_fresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        app_alliance_record_fresh.setProgressViewOffset(true, 0, 100);
        app_alliance_record_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh request omits last_id and carries month_id, and its reply clears
                // recordList before adding the new page.
                action_type = "1";
                mCurrentPosition = 0;
                getAllianceRecord();
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new AppAllianceRecordAdapter(false);
        appAllianceRecordList.setAdapter(adapter);
        // The loading dialog stays up until handleResult or handleFailure dismisses it.
        mDialog.show();
        getAllianceRecord();
    }

    private void getAllianceRecord() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store-app.example/Sougroup/InviterIncomeRecord/list_record", this, RequestCode.GET_ALLIANCE_RECORD_LIST, this);
        params.setOneParams("action_type", action_type);
        params.setTwoParams("request_mark", request_mark);
        // last_id is the cursor from the previous reply; it is sent only for action_type "0", so
        // the first load sends "" and a month pick also resets it to "".
        if (action_type.equals("0")) {
            params.setThreeParams("last_id", last_id);
        }
        // Plain load-more sends no month_id; refresh sends whatever month_id currently holds,
        // which updateSuspensionBar may have overwritten.
        if (action_type.equals("1") || is_month_id) {
            params.setFourParams("month_id", month_id);
        }
        params.post();
    }

    @Override
    protected void initListener() {
        appAllianceRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bar's height is re-read here because it is needed by the offset math in
                // onScrolled.
                mSuspensionHeight = app_alliance_record_vv.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getData().size() >= 1) {
                    // Push-up effect: when the item after the current one has show_type "1" and
                    // its top is within the bar's height, the bar moves up by the overlap.
                    // Example: bar height 120, that item's top at 80 gives setY(-40); a top at 150
                    // gives setY(0). Nothing changes if that item is not laid out.
                    if (mCurrentPosition + 1 < adapter.getData().size()
                            && adapter.getData().get(mCurrentPosition + 1).getShow_type().equals("1")) {
                        View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                        if (view != null) {
                            if (view.getTop() <= mSuspensionHeight) {
                                app_alliance_record_vv.setY(-(mSuspensionHeight - view.getTop()));
                            } else {
                                app_alliance_record_vv.setY(0);
                            }
                        }
                    }

                    // Once the first visible position changes, the offset is cleared and the bar
                    // text is refreshed for the new item.
                    if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                        mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        app_alliance_record_vv.setY(0f);//位置发生了改变，让自定义标题栏不偏移
                        updateSuspensionBar();
                    }
                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more continues from the stored last_id and request_mark, and its reply is
                // appended.
                action_type = "0";
                getAllianceRecord();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (view.getId() == R.id.item_app_alliance_title_time_click) {
                    // Every record is scanned and the last one whose date equals the tapped
                    // record's date supplies month_list; with no match, month_list keeps its
                    // previous contents.
                    for (int i = 0; i < recordList.size(); i++) {
                        if (recordList.get(i).getDate_info().getDate().equals
                                (recordList.get(position).getDate_info().getDate())) {
                            month_list = recordList.get(i).getDate_info().getMonth_list();
                        }
                    }

                    List<String> monthList = new ArrayList<>();
                    for (int j = 0; j < month_list.size(); j++) {
                        monthList.add(month_list.get(j).getDate());
                    }
                    showChooseDialog(monthList);

                } else if (view.getId() == R.id.item_app_alliance_title_right) {
                    // Opens the statistics screen for the month of the tapped record.
                    Intent intent = new Intent(AppAllianceAllRecordActivity.this, AppAllianceStatisticsActivity.class);
                    intent.putExtra("month_id", recordList.get(position).getDate_info().getMonth_id());
                    startActivity(intent);
                }
            }
        });
    }

    private void updateSuspensionBar() {
        if (adapter.getData().size() >= 1) {
            // 设置数据
            if (!TextUtils.isEmpty(adapter.getData().get(mCurrentPosition).getDate_info().getDate())) {
                itemAppAllianceTitleTime.setText(adapter.getData().get(mCurrentPosition).getDate_info().getDate());
                if (!TextUtils.isEmpty(adapter.getData().get(mCurrentPosition).getDate_info().getIncome())) {
                    itemAppAllianceTitleAmount.setText(adapter.getData().get(mCurrentPosition).getDate_info().getIncome());
                } else {
                    itemAppAllianceTitleAmount.setText("收入  0");
                }
            }
            // With two or more items, month_id is taken from the item at index 1's next_month,
            // overwriting any month picked earlier, so a later refresh asks for that month.
            if (adapter.getData().size() > 1) {
                month_id = adapter.getData().get(1).getData_info().getNext_month();
            }
        }
    }

    @Override
    public void handleFailure(String errMsg, RequestCode requestCode) {
        // The loading dialog and refresh spinner are closed and load-more may be retried; the list
        // and the paging fields keep their values.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        app_alliance_record_fresh.setRefreshing(false);
        if (action_type.equals("0")) {
            adapter.loadMoreFail();
        }

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        Gson gson = new Gson();

        if (requestCode.equals(RequestCode.GET_ALLIANCE_RECORD_LIST)) {
            // A refresh reply, or the reply to a month pick, replaces the list; any other reply
            // appends to it.
            if (action_type.equals("1") || (action_type.equals("0") && is_month_id)) {
                recordList.clear();
            }
            AppAllianceRecordModel allianceRecordModel = gson.fromJson(result, AppAllianceRecordModel.class);
            saveMoneyTitleTxt.setText(allianceRecordModel.getData().getPage_title());
            // The reply's request_mark and last_id become the cursor sent with the next load-more.
            request_mark = allianceRecordModel.getData().getRequest_mark();
            last_id = allianceRecordModel.getData().getLast_id();

            // A non-empty page is appended and shown. An empty page ends load-more if records
            // already exist; if there are none, the empty view is shown instead of the list.
            if (allianceRecordModel.getData().getData().size() > 0) {
                recordList.addAll(allianceRecordModel.getData().getData());
                adapter.setNewData(recordList);
                adapter.loadMoreComplete();
                app_alliance_null_view.setVisibility(View.GONE);
                app_alliance_record_fm.setVisibility(View.VISIBLE);
            } else {
                if (recordList.size() > 0) {
                    app_alliance_null_view.setVisibility(View.GONE);
                    app_alliance_record_fm.setVisibility(View.VISIBLE);
                    adapter.loadMoreEnd();
                } else {
                    app_alliance_null_view.setVisibility(View.VISIBLE);
                    app_alliance_record_fm.setVisibility(View.GONE);
                }
            }
            updateSuspensionBar();
            app_alliance_record_fresh.setRefreshing(false);
            // Reset after each reply so the next load-more appends rather than replaces.
            is_month_id = false;
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.item_app_alliance_title_right, R.id.item_app_alliance_title_time_click})
    public void onViewClicked(View view) {
        // Taps that follow another too quickly are ignored.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.save_money_back_rl://返回
                finish();
                break;

            case R.id.item_app_alliance_title_right://历史数据
                Intent intent = new Intent(AppAllianceAllRecordActivity.this, AppAllianceStatisticsActivity.class);
                // Finds the record whose date matches the bar's displayed time; if none matches,
                // the intent is started without a month_id extra.
                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getDate_info().getDate().equals(itemAppAllianceTitleTime.getText().toString())) {
                        intent.putExtra("month_id", recordList.get(i).getDate_info().getMonth_id());
                    }
                }
                startActivity(intent);
                break;

            case R.id.item_app_alliance_title_time_click://选择月份
                // Same lookup as the row's time tap, but keyed on the date shown in the overlay
                // bar instead of a row position.
                for (int i = 0; i < recordList.size(); i++) {
                    if (recordList.get(i).getDate_info().getDate().equals
                            (itemAppAllianceTitleTime.getText().toString())) {
                        month_list = recordList.get(i).getDate_info().getMonth_list();
                    }
                }
                List<String> monthList = new ArrayList<>();
                for (int j = 0; j < month_list.size(); j++) {
                    monthList.add(month_list.get(j).getDate());
                }
                showChooseDialog(monthList);
                break;
        }
    }

    private void showChooseDialog(List<String> monthList) {
        // Preselects the last month entry whose selected flag is "1", or index 0 when none has it.
        int index = 0;
        for (int i = 0; i < month_list.size(); i++) {
            if (month_list.get(i).getSelected().equals("1")) {
                index = i;
            }
        }

        chooseDialog = new DataPickerDialog.Builder(this)
                .setData(monthList)
                .setSelection(index)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String result, int selectIndex) {
                        // A pick clears last_id and request_mark so the query starts fresh for
                        // that month, and is_month_id makes the reply replace the current list.
                        month_id = month_list.get(selectIndex).getMonth_id();
                        action_type = "0";
                        last_id = "";
                        request_mark = "";
                        is_month_id = true;
                        mDialog.show();
                        mCurrentPosition = 0;

                        getAllianceRecord();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).create();

        chooseDialog.show();
    }
}
