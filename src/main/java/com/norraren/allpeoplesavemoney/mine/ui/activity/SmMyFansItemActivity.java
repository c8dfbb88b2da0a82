/*
 * Shows a paged list of fans for the parent id passed in the intent, loaded through a presenter
 * that is built with this activity as its view. initData reads the intent extras, hides the
 * navigation, upgrade and invite panels, wires the RecyclerView and adapter, and then sends the
 * first request. Pull-to-refresh resets the page to 1, and load-more increments it. Both reuse the
 * same params map and presenter. Results arrive in getMyFansInfoSuccess, which reads the shared
 * page field to choose between replacing the list and appending to it. showDialog and cancleDialog
 * drive the base class's mDialog.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyFansPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyFansAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansView;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 我的粉丝
 */
public class SmMyFansItemActivity extends BaseSaveMoneyActivity implements SmMyFansView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmMyFansUpgradeTv)
    TextView apsmMyFansUpgradeTv;
    @BindView(R.id.apsmMyFansUpgradeRl)
    RelativeLayout apsmMyFansUpgradeRl;
    @BindView(R.id.apsmAllFansTv)
    TextView apsmAllFansTv;
    @BindView(R.id.apsmAllFansView)
    View apsmAllFansView;
    @BindView(R.id.apsmAllFansRl)
    RelativeLayout apsmAllFansRl;
    @BindView(R.id.apsmDirectFansTv)
    TextView apsmDirectFansTv;
    @BindView(R.id.apsmDirectFansView)
    View apsmDirectFansView;
    @BindView(R.id.apsmDirectFansRl)
    RelativeLayout apsmDirectFansRl;
    @BindView(R.id.apsmIndirectFansTv)
    TextView apsmIndirectFansTv;
    @BindView(R.id.apsmIndirectFansView)
    View apsmIndirectFansView;
    @BindView(R.id.apsmIndirectFansRl)
    RelativeLayout apsmIndirectFansRl;
    @BindView(R.id.apsmMyFansRecyclerView)
    RecyclerView apsmMyFansRecyclerView;
    @BindView(R.id.apsmNoMyFansImageView)
    ImageView apsmNoMyFansImageView;
    @BindView(R.id.apsmNoMyFansRl)
    RelativeLayout apsmNoMyFansRl;
    @BindView(R.id.apsmInviteFansRl)
    RelativeLayout apsmInviteFansRl;
    @BindView(R.id.apsmMyFansSwipeRefreshLayout)
    SwipeRefreshLayout apsmMyFansSwipeRefreshLayout;
    @BindView(R.id.apsmFansNavigationLl)
    LinearLayout apsmFansNavigationLl;

    private SmMyFansPresenterImpl myFansPresenter;
    /**
     * Shared by the first load, refresh and load-more. Each later request overwrites only "page",
     * so the "type" and "parent_id" entries set in initData carry over to every request.
     */
    private Map<String, String> params;
    private SmMyFansAdapter adapter;
    /**
     * Filled from the intent extra named "type". It is separate from the type field below, which
     * is what gets sent as the "type" parameter.
     */
    String member_rank;
    String parent_id;
    /**
     * The 1-based page of the most recent request. getMyFansInfoSuccess reads it to decide whether
     * to replace or append, so it must be set before each request is sent.
     */
    private int page = 1;
    /**
     * Sent as the "type" request parameter and stays 1 in this class.
     */
    private int type = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_myfans;
    }

    @Override
    protected void initData() {
        member_rank = getIntent().getStringExtra("type");
        parent_id = getIntent().getStringExtra("parent_id");
        apsTitleTv.setText("推荐粉丝");
        params = new HashMap<>(16);
        apsmFansNavigationLl.setVisibility(View.GONE);
        apsmMyFansUpgradeRl.setVisibility(View.GONE);
        apsmInviteFansRl.setVisibility(View.GONE);
        initConfigRv();
        adapter = new SmMyFansAdapter();
        apsmMyFansRecyclerView.setAdapter(adapter);
        apsmMyFansSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        apsmMyFansSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // Registering this before myFansPresenter is assigned works because the callback runs only
        // after a swipe gesture, which comes after initData returns.
        apsmMyFansSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the success callback replace the list instead of
                // appending to it.
                page = 1;
                params.put("page", page + "");
                myFansPresenter.getMyFansInfo(params);
            }
        });

        myFansPresenter = new SmMyFansPresenterImpl(this, this);
        params.put("type", type + "");
        params.put("page", page + "");
        // If the "parent_id" extra is absent, this stores null, which HashMap accepts as a value.
        params.put("parent_id", parent_id);
        myFansPresenter.getMyFansInfo(params);

        // Example: after page 1 loads and the user scrolls to the end, page becomes 2, "page" is
        // set to "2", and the response is appended by getMyFansInfoSuccess.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                params.put("page", "" + page);
                myFansPresenter.getMyFansInfo(params);
            }
        }, apsmMyFansRecyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initConfigRv() {
        // Gives the list a vertical, one-column layout.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmMyFansRecyclerView.setLayoutManager(manager);
    }

    @OnClick({R.id.apsTitleBackLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMyFansInfoSuccess(SmMyFansModel model) {
        // Done first, so the spinner stops whether the page is empty or not.
        apsmMyFansSwipeRefreshLayout.setRefreshing(false);
        if (model.getData().getFans_list().size() > 0) {
            apsmNoMyFansRl.setVisibility(View.GONE);
            apsmMyFansSwipeRefreshLayout.setVisibility(View.VISIBLE);
            apsmMyFansRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                adapter.setNewData(model.getData().getFans_list());
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                adapter.addData(model.getData().getFans_list());
            }
            // Releases the load-more state so the next scroll to the end can fire another request.
            adapter.loadMoreComplete();
        }else {
            if (page>1){
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Highlights one of three tabs with the accent color and its indicator. Status 1 is all fans,
     * 2 is direct and 3 is indirect. Any other value changes nothing.
     */
    private void setUiStatus(int status) {
        if (status == 1) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmAllFansView.setVisibility(View.VISIBLE);
            apsmDirectFansView.setVisibility(View.INVISIBLE);
            apsmIndirectFansView.setVisibility(View.INVISIBLE);
        } else if (status == 2) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmAllFansView.setVisibility(View.INVISIBLE);
            apsmDirectFansView.setVisibility(View.VISIBLE);
            apsmIndirectFansView.setVisibility(View.INVISIBLE);
        }else if (status == 3) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmAllFansView.setVisibility(View.INVISIBLE);
            apsmDirectFansView.setVisibility(View.INVISIBLE);
            apsmIndirectFansView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unBindMyFansSuccess(String model) {
    }


    @Override
    public void showDialog() {
        // mDialog comes from BaseSaveMoneyActivity.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }
}
