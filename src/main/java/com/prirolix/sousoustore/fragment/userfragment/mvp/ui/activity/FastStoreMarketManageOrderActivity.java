/*
 * Lists the user's group-buy orders in a pull-to-refresh, load-more list that fetches one page per
 * request. initData requests page 1; onRVRefresh resets to page 1 and onRVLoadMore moves to the
 * next page before requesting. handleResult either replaces or extends the accumulated list and
 * passes it to the adapter, and handleFailure undoes the page step. While a refresh is in flight,
 * the list's touch listener swallows touches.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.MarketManageOrderBean;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.MarketManageOrderAdapter;
import com.prirolix.sousoustore.http.params.StoreMarketManageGoodsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单
 */
public class FastStoreMarketManageOrderActivity extends BaseNewSuperActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    private PullLoadMoreRecyclerView market_manage_list;
    private RecyclerView mRecyclerView;//recyclerview
    private MarketManageOrderAdapter adapter;
    private List<MarketManageOrderBean.DataBean> oldList, newList;
    /**
     * Set only by onRVRefresh and cleared when its request succeeds or fails; the initial load in
     * initData leaves it false, so touches are not blocked then.
     */
    private boolean mIsRefreshing = false;
    /**
     * The page number sent with the next request; changed by the pull callbacks, before the
     * request goes out.
     */
    private int page = 1;
    private LinearLayout order_record_null_ll, fast_store_back;//暂无订单
    private TextView fast_store_title;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_market_manage;
    }

    @Override
    protected void initView() {
        market_manage_list = (PullLoadMoreRecyclerView) $(R.id.market_manage_list);
        order_record_null_ll = (LinearLayout) $(R.id.order_record_null_ll);//暂无订单
        fast_store_back = (LinearLayout) $(R.id.back_ll);
        fast_store_title = (TextView) $(R.id.title_tv);
        mRecyclerView = market_manage_list.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Shows the refresh indicator for the first load that initData starts.
        market_manage_list.setRefreshing(true);
        market_manage_list.setFooterViewText("加载中");
        market_manage_list.setLinearLayout();
        fast_store_title.setText("拼团疯抢订单");
    }

    @Override
    protected void initData() {
        oldList = new ArrayList<>();
        adapter = new MarketManageOrderAdapter(this);
        market_manage_list.setAdapter(adapter);
        //初始化时获取拼团订单
        getMarketOrder();
    }

    /**
     * 获取拼团疯抢订单
     */
    private void getMarketOrder() {
        //请求数据
        StoreMarketManageGoodsHttp http = new StoreMarketManageGoodsHttp("https://api.shop.example/Soustore/National/get_user_order_list", this, RequestCode.STORE_MARKET_MANAGE_ORDER, this);
        // The page goes out as a string, e.g. "3" after two load-mores from page 1.
        http.setPage(page + "");
        http.post();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initListener() {
        fast_store_back.setOnClickListener(this);
        market_manage_list.setOnPullLoadMoreListener(this);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list cannot be scrolled or tapped
                // while a refresh is pending.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll://返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.STORE_MARKET_MANAGE_ORDER)) {
            newList = new ArrayList<>();
            MarketManageOrderBean bean = new Gson().fromJson(resultStr, MarketManageOrderBean.class);
            newList = bean.getData();
            // oldList is cleared only on page 1. Each page is appended to oldList, which is handed to the adapter.
            if (page == 1) {
                oldList.clear();
            }
            oldList.addAll(newList);
            //加载数据
            adapter.setData(oldList);
            // Only an empty first page shows the no-orders view.
            if (oldList.size() > 0) {
                order_record_null_ll.setVisibility(View.GONE);
            } else {
                //暂无数据
                order_record_null_ll.setVisibility(View.VISIBLE);
            }
            // Cleared and completed on success here and on failure below, so the indicator and the
            // touch block are always released.
            mIsRefreshing = false;
            market_manage_list.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleFailure(String resultStr, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.STORE_MARKET_MANAGE_ORDER)) {
            // Rolls back the increment from onRVLoadMore so the next load-more asks for the same
            // page again; e.g. a failed page 3 leaves page at 2. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            mIsRefreshing = false;
            market_manage_list.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onRVRefresh() {
        mIsRefreshing = true;
        // Resetting to 1 makes handleResult clear oldList instead of appending to it.
        page = 1;
        getMarketOrder();
    }

    @Override
    public void onRVLoadMore() {
        // Incremented before the request, so handleResult sees the new page number and appends.
        page++;
        getMarketOrder();
    }
}
