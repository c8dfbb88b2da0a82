/*
 * Lists the stores of one discount or balance zone. initData reads the cheap_str, cheap_type,
 * longitude and latitude extras, titles the screen from cheap_type and asks the presenter for the
 * list with a request map. The presenter drives the loading dialog and delivers rows through
 * showData. A cheap_type of "4" selects the discount zone and is sent as "1", and any other value
 * selects the balance zone and is sent as "2".
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewMoreModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.NewMorePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.NewMoreAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewMoreView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMoreActivity extends BaseNewSuperActivity implements NewMoreView {
    private LinearLayout backLl;
    private TextView titleTv;
    private RecyclerView showMoreRecyclerView;
    private NewMorePresenterImpl mNewMorePresenterImpl;
    private NewMoreAdapter mNewMoreAdapter;
    private String cheapStr;
    private String cheapType;
    private String longitude;
    private String latitude;
    /**
     * A static reference to the most recently created instance, set in initView and not cleared in
     * this class.
     */
    public static Activity mActivity;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.newmore_activity;
    }

    @Override
    protected void initView() {
        mActivity=this;
        backLl = $(R.id.back_ll);
        titleTv = $(R.id.title_tv);
        showMoreRecyclerView = $(R.id.showMoreRecyclerView);
        // The adapter is created here, before initData calls setSrotType on it.
        initConfigRv();
    }

    private void initConfigRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        showMoreRecyclerView.setLayoutManager(manager);
        mNewMoreAdapter = new NewMoreAdapter(this);
        showMoreRecyclerView.setAdapter(mNewMoreAdapter);
    }

    @Override
    protected void initData() {
        /**获取传递过来的值*/
        cheapStr = getIntent().getStringExtra("cheap_str");
        cheapType = getIntent().getStringExtra("cheap_type");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        // TextUtils.equals accepts null, so a missing cheap_type falls through to the balance
        // title.
        if (TextUtils.equals("4", cheapType)) {
            titleTv.setText("优惠专区");
        } else {
            titleTv.setText("余额专区");
        }

        // The adapter receives the code sent to the server below, which it maps back to the
        // store's sort type ("1" to "4").
        mNewMoreAdapter.setSrotType(TextUtils.equals("4", cheapType) ? "1" : "2");

        mNewMorePresenterImpl = new NewMorePresenterImpl(this, this);
        Map<String, String> map = new HashMap<>();
        map.put("cheap_str", cheapStr);
        // For example, cheap_type "4" sends "1", while "3" or a missing extra sends "2", the same
        // code the adapter was given above.
        if (TextUtils.equals("4", cheapType)) {
            map.put("cheap_type", "1");
        } else {
            map.put("cheap_type", "2");
        }

        // Coordinates are sent only as a pair. If either one is empty or missing, both go out as
        // empty strings, so longitude "113.3" with no latitude sends "" for both.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            map.put("longitude", longitude);
            map.put("latitude", latitude);
        } else {
            map.put("longitude", "");
            map.put("latitude", "");
        }

        mNewMorePresenterImpl.getData(map);
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void hideDialog() {
        mDialog.cancel();
    }

    @Override
    public void showData(List<NewMoreModel.DataBean> list) {
        mNewMoreAdapter.setList(list);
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

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }
}
