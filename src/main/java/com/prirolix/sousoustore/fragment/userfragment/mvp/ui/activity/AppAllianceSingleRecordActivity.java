/*
 * Lists one store's alliance income records in pages grouped under dated title rows, with a
 * floating title bar over the list that follows the group at the top. initData reads the shop id
 * and type from the intent and calls getAllianceRecord; swipe-to-refresh, load-more and the month
 * picker each adjust action_type, the paging cursor, month_id or is_month_id before calling it
 * again. handleResult parses the JSON reply, saves the cursor, clears or appends to recordList and
 * calls updateSuspensionBar to refresh the bar. While scrolling, the bar is pushed up as the next
 * title row reaches it and reset whenever the first visible row changes.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.app.Dialog;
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

/**
 * 单店联盟记录界面
 */
public class AppAllianceSingleRecordActivity extends BaseNewSuperActivity {


    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;

    @BindView(R.id.app_alliance_record_fresh)
    SwipeRefreshLayout app_alliance_record_fresh;
    @BindView(R.id.app_alliance_record_list)
    RecyclerView appAllianceRecordList;
    @BindView(R.id.app_alliance_record_vv)
    RelativeLayout app_alliance_record_vv; //Y轴坐标随着滚动更新
    AppAllianceRecordAdapter adapter;
    //上拉加载需要
    String action_type = "0"; //0 加载更多 1刷新
    /**
     * Paging cursor pair (request_mark, last_id) taken from every successful reply and sent back
     * on the next request; a month pick resets both to empty.
     */
    String request_mark = "";
    String last_id = "";
    //年月id
    String month_id = "";
    private String temp_monthId = "";
    LinearLayoutManager linearLayoutManager;
    //标题上的时间 金额
    @BindView(R.id.item_app_alliance_title_time)
    TextView itemAppAllianceTitleTime;
    @BindView(R.id.item_app_alliance_title_amount)
    TextView itemAppAllianceTitleAmount;
    @BindView(R.id.item_app_alliance_title_right)
    RelativeLayout itemAppAllianceTitleRight;
    @BindView(R.id.item_app_alliance_title_time_click)
    RelativeLayout itemAppAllianceTitleTimeClick;


    //联盟列表
    @BindView(R.id.app_alliance_record_fm)
    FrameLayout app_alliance_record_fm;
    @BindView(R.id.app_alliance_null_view)
    LinearLayout app_alliance_null_view;

    private int mSuspensionHeight; //标题的高度

    private int mCurrentPosition = 0; //当前位置

    /**
     * Every page received so far; cleared before the new page on a refresh or month pick, handed
     * to the adapter after each non-empty page, and searched by date when a month list is needed.
     */
    private List<AppAllianceRecordModel.DataBeanX.DataBean> recordList = new ArrayList<>();
    private Dialog chooseDialog;


    private String shop_id = "";//门店ID
    private String shop_type = "";//门店类型


    @Override
    protected void initView() {
        linearLayoutManager = new LinearLayoutManager(this);
        appAllianceRecordList.setLayoutManager(linearLayoutManager);
        appAllianceRecordList.setHasFixedSize(true);
        itemAppAllianceTitleRight.setVisibility(View.GONE);
        app_alliance_record_fresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        app_alliance_record_fresh.setProgressViewOffset(true, 0, 100);
        app_alliance_record_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                action_type = "1"; //刷新
                // Reset to 0 so the floating bar reads the first row of the reloaded data, which
                // may be shorter than what was shown before.
                mCurrentPosition=0;
                getAllianceRecord();
            }
        });
    }


    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults before they reach the request.
        shop_id = getIntent().getStringExtra("shopId");
        shop_type = getIntent().getStringExtra("shopType");
        adapter = new AppAllianceRecordAdapter(true);
        appAllianceRecordList.setAdapter(adapter);

        mDialog.show();
        getAllianceRecord();
    }


    /**
     * 获取联盟记录数据
     */
    private void getAllianceRecord() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store.example/Sougroup/InviterIncomeRecord/list_record", this, RequestCode.GET_ALLIANCE_RECORD_LIST, this);
        params.setOneParams("action_type", action_type); //0 加载更多 1刷新
        params.setTwoParams("request_mark", request_mark);
        // last_id goes out only on a load-more, so a refresh asks for the first page.
        if (action_type.equals("0")){
            params.setThreeParams("last_id", last_id);
        }
        // month_id is sent on a refresh or on the first request after a month pick; for example,
        // after a pick action_type is 0 and is_month_id is true, so both the emptied last_id and
        // the new month_id are sent.
        if (action_type.equals("1")||is_month_id){
            params.setFourParams("month_id", month_id);
        }

        params.setFiveParams("shop_id",shop_id);
        params.setSixParams("shop_type",shop_type);
        params.post();
    }

    @Override
    protected void initListener() {
        appAllianceRecordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The bar height is sampled only on scroll state changes, so it stays 0 until the
                // first drag or fling starts; with 0, the bar moves only once the next title row
                // reaches the very top.
                mSuspensionHeight = app_alliance_record_vv.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取适配器的总数
                if (adapter.getData().size() < 1) {
                    return;
                }
                //判断下一个itemView是否为标题类型(show_type为1)，是则Y轴位置往上偏移，否则Y轴位置不变
                //mCurrentPosition + 1 是因为这里获取的是你现在看到的item 下一个itemView，因为是从上往下滚动，下一条的检测要快一条
                if (mCurrentPosition + 1 < adapter.getData().size() && adapter.getData().get(mCurrentPosition + 1).getShow_type().equals("1")) {
                    // findViewByPosition gives null when that row is not laid out, and the bar is
                    // then left where it is.
                    View nextItemView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                    if (nextItemView != null) {
//                        这里的getTop计算的是当前的 下一行 与最上面之间的距离。
//                        如果这个距离小于标题栏的高度，标题栏就上滑，并且到顶部后通过判断让标题栏重设为原来位置。
                        if (nextItemView.getTop() <= mSuspensionHeight) {
                            // Example: with a bar 120 pixels high and the next title's top at 80,
                            // setY(-40) moves the bar up by 40 so the incoming title looks like it
                            // pushes it out.
                            app_alliance_record_vv.setY(-(mSuspensionHeight - nextItemView.getTop()));
                        } else {
                            app_alliance_record_vv.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the bar snaps back to 0 and its date and
                // income are rebuilt from the new top row.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    app_alliance_record_vv.setY(0);
                    updateSuspensionBar();
                }
            }
        });

        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                action_type = "0"; //加载更多
                getAllianceRecord();
            }
        });

        //条目点击事件 产看更多
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same month lookup as onViewClicked, but keyed by the date of the tapped row
                // rather than the text in the floating bar; position indexes recordList directly.
                switch (view.getId()) {
                    //查看更多按钮
                    case R.id.item_app_alliance_title_time_click:
                        // When several records share the date the last match wins; with no match
                        // month_list keeps whatever it held before.
                        for (int i = 0; i < recordList.size(); i++) {
                            if (recordList.get(i).getDate_info().getDate().equals(recordList.get(position).getDate_info().getDate())) {
                                month_list = recordList.get(i).getDate_info().getMonth_list();
                            }
                        }
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < month_list.size(); i++) {
                            list.add(month_list.get(i).getDate());
                        }
                        //点击上拉显示对应日期
                        showChooseDialog(list);
                        break;
                }
            }
        });
    }

    /**
     * Fills the floating bar from the row at mCurrentPosition and refreshes month_id from the
     * second row's next_month. An empty date leaves both labels unchanged, while an empty income
     * shows a zero label; with fewer than two rows month_id keeps its previous value.
     */
    private void updateSuspensionBar() {
        if (adapter.getData().size() < 1) {
            return;
        }
//          设置年月日
        if (!TextUtils.isEmpty(adapter.getData().get(mCurrentPosition).getDate_info().getDate())) {
            itemAppAllianceTitleTime.setText(adapter.getData().get(mCurrentPosition).getDate_info().getDate());
            if (!TextUtils.isEmpty(adapter.getData().get(mCurrentPosition).getDate_info().getIncome())) {
                itemAppAllianceTitleAmount.setText(adapter.getData().get(mCurrentPosition).getDate_info().getIncome());
            } else {
                itemAppAllianceTitleAmount.setText("收入  0");
            }
        }
        //刷新时获取月份id
        if (adapter.getData().size() > 1) {
            month_id = adapter.getData().get(1).getData_info().getNext_month();
        }
    }

    /**
     * Month entries of the group last opened by either click path; showChooseDialog reads their
     * selected flags, and the picker's chosen position indexes into this list.
     */
    private List<AppAllianceRecordModel.DataBeanX.DataBean.DateInfoBean.MonthListBean> month_list = new ArrayList<>();


    /**
     * Dismisses the dialog and stops the spinner; only a failed load-more marks the adapter footer
     * as failed, so a failed refresh or month pick leaves both the shown list and is_month_id as
     * they were.
     */
    @Override
    public void handleFailure(String respose, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        app_alliance_record_fresh.setRefreshing(false);
        if (action_type.equals("0")) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String respose, RequestCode code) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (code.equals(RequestCode.GET_ALLIANCE_RECORD_LIST)) {
            // Precedence groups this as action_type 1, or action_type 0 with is_month_id set: a
            // refresh or a month pick replaces the list, while a plain load-more appends.
            if (action_type.equals("1") || action_type.equals("0")&&is_month_id) { //0 加载更多 1刷新
                recordList.clear();
            }
            AppAllianceRecordModel appAllianceRecordModel = gson.fromJson(respose, AppAllianceRecordModel.class);
            saveMoneyTitleTxt.setText(appAllianceRecordModel.getData().getPage_title());
            request_mark = appAllianceRecordModel.getData().getRequest_mark();
            last_id = appAllianceRecordModel.getData().getLast_id();
            // A non-empty page is appended and the list shown; an empty page ends paging when rows
            // already exist, otherwise the empty view replaces the list.
            if (appAllianceRecordModel.getData().getData().size() > 0) {
                recordList.addAll(appAllianceRecordModel.getData().getData());
                adapter.setNewData(recordList);
                //结束加载更多
                adapter.loadMoreComplete();
                app_alliance_null_view.setVisibility(View.GONE);
                app_alliance_record_fm.setVisibility(View.VISIBLE);
            } else {
                if (recordList.size()>0){
                    app_alliance_null_view.setVisibility(View.GONE);
                    app_alliance_record_fm.setVisibility(View.VISIBLE);
                    adapter.loadMoreEnd();
                }else {
                    //没有数据
                    app_alliance_null_view.setVisibility(View.VISIBLE);
                    app_alliance_record_fm.setVisibility(View.GONE);
                }
            }
            // Runs after the data is in place so the bar matches the row at mCurrentPosition,
            // which refresh and month pick have reset to 0.
            updateSuspensionBar();
            app_alliance_record_fresh.setRefreshing(false);
            is_month_id = false;
        }
    }

    @OnClick({R.id.save_money_back_rl,R.id.item_app_alliance_title_time_click,2131300465})
    public void onViewClicked(View view) {
        // Taps that DensityUtil reports as a fast double click are ignored.
        if (!DensityUtil.isFastDoubleClick()){
            switch (view.getId()) {
                case R.id.save_money_back_rl:
                    finish();
                    break;
                //查看更多按钮
                case R.id.item_app_alliance_title_time_click:
                    for (int i = 0; i < recordList.size(); i++) {
                        // Picks the group whose date equals the text currently in the floating
                        // bar.
                        if (recordList.get(i).getDate_info().getDate().equals(itemAppAllianceTitleTime.getText().toString())) {
                            month_list = recordList.get(i).getDate_info().getMonth_list();
                        }
                    }
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < month_list.size(); i++) {
                        list.add(month_list.get(i).getDate());
                    }
                    //点击上拉显示对应日期
                    showChooseDialog(list);
                    break;
            }
        }

    }

    /**
     * Set by a month pick: it makes getAllianceRecord send month_id on a load-more and
     * handleResult clear the list, until a successful reply resets it.
     */
    private boolean is_month_id = false;

    //月份选择弹窗
    private void showChooseDialog(List<String> list) {
        // Preselects the last month flagged "1"; stays 0 when none is flagged.
        int i_chl = 0;
        for (int i = 0; i < month_list.size(); i++) {
            if (month_list.get(i).getSelected().equals("1")) {
                //默认选择
                i_chl = i;
            }
        }
        // The picker position indexes month_list, so list must hold month_list's dates in the same
        // order, as both callers build it.
        chooseDialog = new DataPickerDialog
                .Builder(this)
                .setData(list)
                .setSelection(i_chl)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String selectedData, int position) {
                        // A pick restarts paging at that month: the cursor is cleared, action_type
                        // 0 with is_month_id true makes the request carry month_id and the reply
                        // replace the list, and the bar index goes back to 0.
                        month_id = month_list.get(position).getMonth_id();
                        action_type = "0";
                        last_id = "";
                        request_mark = "";
                        is_month_id = true;
                        mDialog.show();
                        mCurrentPosition=0;
                        getAllianceRecord();
                    }

                    @Override
                    public void onCancel() {

                    }


                }).create();
        chooseDialog.show();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_app_alliance_record;
    }
}
