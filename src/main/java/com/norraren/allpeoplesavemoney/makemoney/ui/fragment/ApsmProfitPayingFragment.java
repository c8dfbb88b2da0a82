/*
 * Shows a paged, pull-to-refresh list of orders requested with balance 0 under a settling-heading
 * decoration, using the same adapter and response model as the settled-list fragment. The
 * pull-load widget calls onRVRefresh or onRVLoadMore, and each adjusts mPage and then posts
 * getTodayOrder. The reply lands in handleResult or handleFailure, which update the shared lists,
 * the empty placeholder and the loading indicator.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;
import com.norraren.allpeoplesavemoney.makemoney.presenter.impl.GroupDecoration;
import com.norraren.allpeoplesavemoney.makemoney.ui.adapter.ApsmProfitPayedAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

public class ApsmProfitPayingFragment extends BaseSaveMoneyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener,IResult {
    private PullLoadMoreRecyclerView apsm_profit_info_paying_rv;
    private ApsmProfitPayedAdapter payedAdapter;
    /**
     * Both lists go to the adapter in initData and grow page by page in handleResult until a
     * page-1 reply clears them.
     */
    private List<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean> payedList = new ArrayList<>();
    private List<ApsmMakeMoneyTodayOrderBean.DataBean.CommissionMonthListBean> monthList = new ArrayList<>();
    private RecyclerView mRecyclerview;
    private LinearLayout apsm_profit_info_paying_null;
    /**
     * The 1-based page is sent as the page parameter.
     */
    private int mPage = 1;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_profit_info_paying;
    }

    @Override
    protected void initView() {
        apsm_profit_info_paying_rv = (PullLoadMoreRecyclerView) $(R.id.apsm_profit_info_paying_rv);
        apsm_profit_info_paying_null = (LinearLayout) $(R.id.apsm_profit_info_paying_null);
        this.mRecyclerview = apsm_profit_info_paying_rv.getRecyclerView();
        mRecyclerview.setVerticalScrollBarEnabled(true);
        // The refresh spinner starts visible to match the request that initData sends.
        apsm_profit_info_paying_rv.setRefreshing(true);
        apsm_profit_info_paying_rv.setFooterViewText("加载中");
        apsm_profit_info_paying_rv.setLinearLayout();
        apsm_profit_info_paying_rv.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        payedAdapter = new ApsmProfitPayedAdapter(getActivity(), payedList,monthList);
        // Only this label and the balance value set this fragment apart from the settled one.
        apsm_profit_info_paying_rv.addItemDecoration(new GroupDecoration(getActivity(), "结算中:"));
        apsm_profit_info_paying_rv.setAdapter(payedAdapter);
        getTodayOrder();
    }

    @Override
    public void onClick(View v) {

    }

    private void getTodayOrder(){
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/Sougroup/Order/get_order_List",this, RequestCode.APSM_GET_ORDER_LIST,getActivity());
        // The page parameter is taken from mPage here, so onRVRefresh and onRVLoadMore update it
        // first.
        params.setOneParams("page",mPage+"");
        params.setTwoParams("show_type","3");
        params.setThreeParams("balance", "0");
        params.post();
    }

    @Override
    public void onRVRefresh() {
        mPage = 1;
        getTodayOrder();
    }

    @Override
    public void onRVLoadMore() {
        mPage++;
        getTodayOrder();
    }

    @Override
    public void handleResult(String success, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.APSM_GET_ORDER_LIST)) {
            // Example: after a pull-down while on page 5, onRVRefresh has set mPage to 1, so this
            // branch wipes the five loaded pages before the fresh page is appended.
            if (mPage == 1) {
                payedList.clear();
                monthList.clear();
                payedAdapter.notifyDataSetChanged();
            }
            // getData() and both list getters are dereferenced directly, so the reply must carry a
            // data object with both arrays.
            ApsmMakeMoneyTodayOrderBean bean = new Gson().fromJson(success,ApsmMakeMoneyTodayOrderBean.class);
            payedList.addAll(bean.getData().getOrder_List());
            monthList.addAll(bean.getData().getCommission_month_list());
            // This checks the accumulated list rather than the latest page, so an empty later page
            // leaves the placeholder hidden.
            if (payedList.size() > 0) {
                payedAdapter.setList(payedList,monthList);
                apsm_profit_info_paying_null.setVisibility(View.GONE);
            } else {
                apsm_profit_info_paying_null.setVisibility(View.VISIBLE);
            }
            apsm_profit_info_paying_rv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleFailure(String faile, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.APSM_GET_ORDER_LIST)) {
            // Undo the increment from load-more so the same page is requested again next time.
            if (mPage > 1) {
                mPage--;
            }
            // The loading indicator is ended on failure as well, just as handleResult does on
            // success.
            apsm_profit_info_paying_rv.setPullLoadMoreCompleted();
        }
    }
}
