/*
 * Lists the stores for the recom_id passed in, at the current location, in a RecyclerView with
 * pull-to-refresh and load-more, and opens a store's detail page when an item child is tapped. The
 * title and recom_id come from the launching intent. initData builds a shared params map with the
 * location, page and recom_id and asks the presenter for page 1. The presenter answers through
 * showHaveData or showNoData. onRVRefresh and onRVLoadMore reset or advance the page after a
 * one-second delay and repeat the request, setting the page on both the map and the presenter each
 * time.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreIndustryClassifyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreIndustryClassifyPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreIndustryClassifyAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreIndustryClassifyView;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FastStoreIndustryClassifyActivity extends BaseNewSuperActivity implements FastStoreIndustryClassifyView, PullLoadMoreRecyclerView.PullLoadMoreListener {

    private LinearLayout fastStoreIndustryClassifyGoBackLl;
    private TextView fastStoreIndustryClassifyTitleTv;
    private RelativeLayout fastStoreIndustryClassifySearchRl;
    private PullLoadMoreRecyclerView fastStoreIndustryClassifyRecyclerView;
    private RecyclerView mRecyclerView;
    private FastStoreIndustryClassifyAdapter adapter;
    private FastStoreIndustryClassifyPresenterImpl mFastStoreIndustryClassifyPresenterImpl;
    private Map<String, String> params;
    /**
     * This list is rebuilt on each showHaveData call, and item clicks look up stores in it by
     * adapter position.
     */
    private List<FastStoreIndustryClassifyModel.DataBean.StoreListBean> listBeans;
    private LinearLayout nearbyHaveStoreLl;
    private LinearLayout nearbyNoStoreLl;
    private TextView fastStoreIndustryClassifyBusinessesInTv;

    private String title = "";
    private String reComId = "";
    /**
     * showHaveData reads this counter to choose between replacing the list and appending to it.
     * onRVRefresh resets it to 1 and onRVLoadMore raises it.
     */
    private int page = 1;

    /**
     * The extras are read at the start of initView; a missing extra leaves the field null rather
     * than empty.
     */
    public void getIntentData() {
        title = getIntent().getStringExtra("title");
        reComId = getIntent().getStringExtra("recom_id");
    }

    @Override
    protected void initView() {
        getIntentData();
        fastStoreIndustryClassifyGoBackLl = (LinearLayout) $(R.id.fastStoreIndustryClassifyGoBackLl);
        fastStoreIndustryClassifyTitleTv = (TextView) $(R.id.fastStoreIndustryClassifyTitleTv);
        fastStoreIndustryClassifySearchRl = (RelativeLayout) $(R.id.fastStoreIndustryClassifySearchRl);
        fastStoreIndustryClassifyRecyclerView = (PullLoadMoreRecyclerView) $(R.id.fastStoreIndustryClassifyRecyclerView);

        nearbyHaveStoreLl = (LinearLayout) $(R.id.nearbyHaveStoreLl);
        fastStoreIndustryClassifyBusinessesInTv = (TextView) $(R.id.fastStoreIndustryClassifyBusinessesInTv);

        nearbyNoStoreLl = (LinearLayout) $(R.id.nearbyNoStoreLl);

        mRecyclerView = fastStoreIndustryClassifyRecyclerView.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Shows the refresh indicator straight away for the first load; showHaveData ends it
        // through setPullLoadMoreCompleted.
        fastStoreIndustryClassifyRecyclerView.setRefreshing(true);
        fastStoreIndustryClassifyRecyclerView.setFooterViewText("加载中");
        // Pull-down and load-more gestures are routed to onRVRefresh and onRVLoadMore on this
        // activity.
        fastStoreIndustryClassifyRecyclerView.setOnPullLoadMoreListener(this);
        fastStoreIndustryClassifyRecyclerView.setPullRefreshEnable(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // The adapter is created here, and initListener registers its child-click listener, so the
        // adapter must exist before initListener runs.
        adapter = new FastStoreIndustryClassifyAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mFastStoreIndustryClassifyPresenterImpl=new FastStoreIndustryClassifyPresenterImpl(FastStoreIndustryClassifyActivity.this,FastStoreIndustryClassifyActivity.this);
        fastStoreIndustryClassifyTitleTv.setText(title);
        params = new HashMap<>(16);
        // The guideEntity latitude and longitude are used only when both are non-empty; otherwise
        // both come from GetRelLatitude and GetRelLongitude, so the two coordinates always share
        // one source.
        if (!TextUtils.isEmpty(guideEntity.getLatitude()) && !TextUtils.isEmpty(guideEntity.getLongitude())) {
            params.put("latitude", guideEntity.getLatitude());
            params.put("longitude", guideEntity.getLongitude());
        } else {
            params.put("latitude", guideEntity.GetRelLatitude());
            params.put("longitude", guideEntity.GetRelLongitude());
        }
        params.put("page", page + "");
        params.put("recom_id", reComId);
        // The presenter keeps its own page value, so it is set alongside the params entry before
        // each getData call.
        mFastStoreIndustryClassifyPresenterImpl.setPage(page);
        mFastStoreIndustryClassifyPresenterImpl.getData(params);
    }

    @Override
    protected void initListener() {
        fastStoreIndustryClassifyGoBackLl.setOnClickListener(this);
        fastStoreIndustryClassifySearchRl.setOnClickListener(this);
        fastStoreIndustryClassifyBusinessesInTv.setOnClickListener(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Status 3 gets a toast instead of the detail page; any other status opens
                // FastStoreHomeDetailsActivity with the store_id.
                if (listBeans.get(position).getStore_status() != 3) {
                    Intent mIntent = new Intent(FastStoreIndustryClassifyActivity.this, FastStoreHomeDetailsActivity.class);
                    mIntent.putExtra("store_id", listBeans.get(position).getStore_id());
                    startActivity(mIntent);
                } else {
                    cToast.toastShow(FastStoreIndustryClassifyActivity.this, "店铺正在筹备开业，敬请期待");
                }
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.faststoreindustryclassify_activity;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fastStoreIndustryClassifyGoBackLl:
                finish();
                break;
            case R.id.fastStoreIndustryClassifySearchRl:
                //搜索
                startActivity(new Intent(context, SearchStoreActivity.class));
                break;
            case R.id.fastStoreIndustryClassifyBusinessesInTv:
                Intent intent = new Intent();
                intent.setClass(this, WebviewPublic.class);
                intent.putExtra("url", "https://a.app.qq.com/o/simple.jsp?pkgname=com.wjkj.soutantivy");
                intent.putExtra("title", "商家入驻");
                startActivity(intent);
                break;


        }
    }

    @Override
    public void showHaveData(FastStoreIndustryClassifyModel model) {
        // Page 1 gets a fresh list. Later pages take the adapter's own data list, extend it in
        // place and hand it back through setNewData.
        listBeans = new ArrayList<>();
        nearbyHaveStoreLl.setVisibility(View.VISIBLE);
        nearbyNoStoreLl.setVisibility(View.GONE);
        if (page == 1) {
            //第一次加载
            listBeans.addAll(model.getData().getStore_list());
        } else {
            //加载更多
            listBeans = adapter.getData();
            listBeans.addAll(model.getData().getStore_list());
        }
        // If page 1 brings no stores, setNewData is skipped and whatever the adapter showed before
        // stays on screen.
        if (listBeans.size() > 0) {
            adapter.setNewData(listBeans);
        }
        // Pull-to-refresh is switched on or off by whether this page brought stores; the last line
        // of the method sets it to enabled in both cases.
        if (model.getData().getStore_list().size() > 0) {
            fastStoreIndustryClassifyRecyclerView.setPullRefreshEnable(true);
        } else {
            fastStoreIndustryClassifyRecyclerView.setPullRefreshEnable(false);
        }
        // Refresh and load-more indicators are ended half a second after the data has been set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fastStoreIndustryClassifyRecyclerView.setPullLoadMoreCompleted();
            }
        }, 500);
        fastStoreIndustryClassifyRecyclerView.setPullRefreshEnable(true);
    }

    @Override
    public void showNoData() {
        // Swaps the store list for the no-stores layout; adapter data and page are left as they
        // are.
        nearbyHaveStoreLl.setVisibility(View.GONE);
        nearbyNoStoreLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRVRefresh() {
        // After a one-second delay, restarts from page 1, so showHaveData replaces the list
        // instead of appending.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                params.put("page", page + "");
                mFastStoreIndustryClassifyPresenterImpl.setPage(page);
                mFastStoreIndustryClassifyPresenterImpl.getData(params);
            }
        }, 1000);
    }

    @Override
    public void onRVLoadMore() {
        // After a one-second delay, requests the next page. From page 2 this sends "3", and
        // showHaveData appends those stores to the adapter's data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                params.put("page", page + "");
                mFastStoreIndustryClassifyPresenterImpl.setPage(page);
                mFastStoreIndustryClassifyPresenterImpl.getData(params);
            }
        }, 1000);
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {

    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }
}
