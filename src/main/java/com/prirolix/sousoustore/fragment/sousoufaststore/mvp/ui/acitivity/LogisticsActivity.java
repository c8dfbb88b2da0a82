/*
 * Shows the tracking details of one order. initView reads the order_id and type extras, and
 * initData sends them as request parameters through a presenter created with this activity as its
 * view. The presenter answers through getDataSuccess, which fills in the carrier name, tracking
 * number, goods image and timeline list. The generic handleResult and handleFailure callbacks are
 * left empty because data arrives through the LogisticsView callback instead.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.LogisticsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.LogisticsPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.LogisticsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.LogisticsView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.TimeLineItemDecoration;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Map;

public class LogisticsActivity extends BaseNewSuperActivity implements LogisticsView {
    private LinearLayout backLl;
    private TextView titleTv;
    private TextView logisticsCompanyTv;
    private TextView logisticsOrderNumberTv;
    private ImageView logisticsImageView;
    private RecyclerView logisticsRecyclerView;
    private LogisticsAdapter adapter;
    private LogisticsPresenterImpl mLogisticsPresenterImpl;
    /**
     * The empty defaults are overwritten by getStringExtra, which returns null for a missing
     * extra, so the request map can hold null values.
     */
    private String order_id = "", type = "";
    private Map<String, String> params;

    private void getIntentData() {
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.logistics_activity;
    }

    @Override
    protected void initView() {
        // initData builds the request from these fields, so they must be set before it runs.
        getIntentData();
        backLl = $(R.id.back_ll);
        titleTv = $(R.id.title_tv);
        logisticsCompanyTv = $(R.id.logisticsCompanyTv);
        logisticsOrderNumberTv = $(R.id.logisticsOrderNumberTv);
        logisticsImageView = $(R.id.logisticsImageView);
        logisticsRecyclerView = $(R.id.logisticsRecyclerView);
    }

    @Override
    protected void initData() {
        titleTv.setText("查看物流");
        initRvConfig();
        // 16 matches the HashMap default capacity, and the map holds just the two keys.
        params = new HashMap<>(16);
        params.put("order_id", order_id);
        params.put("type", type);
        mLogisticsPresenterImpl = new LogisticsPresenterImpl(this, this);
        mLogisticsPresenterImpl.getData(params);
    }

    private void initRvConfig() {
        // Returning false stops the RecyclerView from scrolling vertically on its own.
        logisticsRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The timeline decoration takes three dimension resources converted to whole pixels by
        // getDimen, plus the check-circle drawable.
        logisticsRecyclerView.addItemDecoration(new TimeLineItemDecoration(getDimen(R.dimen.time_line_width),
                getDimen(R.dimen.time_line_top), ContextCompat.getDrawable(this, R.drawable.ic_check_circle),
                getDimen(R.dimen.time_going_size), 1));
        adapter = new LogisticsAdapter(this);
        logisticsRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // back_ll is the only view routed to onClick, which finishes the screen.
        backLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Empty because this screen's data comes through getDataSuccess, not these generic callbacks.
     */
    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void getDataSuccess(LogisticsModel mModel) {
        logisticsCompanyTv.setText(mModel.getData().getExpress_com());
        logisticsOrderNumberTv.setText(mModel.getData().getExpress_sn());
        imageLoader.displayImage(mModel.getData().getGoods_img(),
                logisticsImageView, options);
        // The timeline rows come from the express list of the same response that filled the header
        // fields.
        adapter.setList(mModel.getData().getExpress_list());

    }

    /**
     * 获取尺寸，将id转换成对应的尺寸
     */
    private int getDimen(@DimenRes int id) {
        // getDimension returns pixels as a float and the cast truncates it, so 12.75px becomes 12.
        return (int) this.getResources().getDimension(id);
    }
}
