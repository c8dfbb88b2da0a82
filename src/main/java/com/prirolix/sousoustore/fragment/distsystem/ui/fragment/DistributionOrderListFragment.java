/*
 * Shows a paged list of orders in a pull-to-refresh RecyclerView with load-more paging.
 * Pull-to-refresh resets mPage to 1 and load-more increments it before posting, and both send the
 * same request. Responses come back to handleResult or handleFailure under
 * RequestCode.BUSINESS_APPLYED_LIST. Page 1 replaces the adapter data and later pages append,
 * while an empty first page swaps the list for the empty-state layout. Tapping a child view of an
 * item opens a details screen with that order's id.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.distsystem.model.DistributionSystemBodel;
import com.prirolix.sousoustore.fragment.distsystem.ui.adapter.DistributionOrderAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.DistributionDetailsActivity;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class DistributionOrderListFragment extends BaseNewFragment {


    @BindView(R.id.fragment_new_distribute_applyed_recycler)
    RecyclerView fragmentNewDistributeApplyedRecycler;
    @BindView(R.id.fragment_new_distribute_applyed_swiperefreshlayout)
    SwipeRefreshLayout fragmentNewDistributeApplyedSwiperefreshlayout;
    /**
     * Shown in place of the swipe layout when the first page comes back empty; handleResult
     * toggles the two so that only one is visible.
     */
    @BindView(R.id.distribute_record_null_ll)
    LinearLayout distribute_record_null_ll;


    /**
     * The only paging state, starting at 1. handleResult reads it to choose between replacing and
     * appending, so it must already hold the requested page when the response arrives.
     */
    private int mPage = 1;
    private DistributionOrderAdapter mDistributionOrderAdapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_distribute_applyed;
    }

    @Override
    protected void initView() {
        // initListener attaches the load-more and click listeners to this adapter, so the field
        // must be set before that method runs.
        mDistributionOrderAdapter = new DistributionOrderAdapter();
        fragmentNewDistributeApplyedRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 设置下拉刷新进度的视图 颜色
        fragmentNewDistributeApplyedSwiperefreshlayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 设置下拉刷新 下拉距离
        fragmentNewDistributeApplyedSwiperefreshlayout.setProgressViewOffset(true, 0, 100);

        // The spinner starts at once and is cleared only in handleResult for this request code or
        // in handleFailure, so it stays until a response arrives.
        fragmentNewDistributeApplyedSwiperefreshlayout.setRefreshing(true);
        // 设置适配器
        fragmentNewDistributeApplyedRecycler.setAdapter(mDistributionOrderAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Fresh load from outside the fragment: forces page 1 before posting, so the response replaces
     * whatever the list holds.
     */
    public void getinitOrderHttp() {
        mPage = 1;
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/Business/applyed_list", this, RequestCode.BUSINESS_APPLYED_LIST, getActivity());// 已申请订单页
        // The page goes out as a string form field, and this fragment receives the reply as the
        // callback.
        params.setOneParams("page", mPage + "");
        params.post();
    }

    /**
     * Posts whatever page mPage holds without changing it, so callers must set mPage first.
     */
    private void getOrderListHttp() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/Business/applyed_list", this, RequestCode.BUSINESS_APPLYED_LIST, getActivity());// 已申请订单页
        params.setOneParams("page", mPage + "");
        params.post();
    }


    @Override
    protected void initListener() {
        fragmentNewDistributeApplyedSwiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting here makes the response go through setNewData instead of appending to
                // the old rows.
                mPage = 1;
                getOrderListHttp();
            }
        });
        mDistributionOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that handleResult sees the page it asked for;
                // for example, going from 1 to 2 makes the result append. handleFailure rolls it
                // back.
                mPage++;
                getOrderListHttp();
            }
        }, fragmentNewDistributeApplyedRecycler);
        mDistributionOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DistributionDetailsActivity.class);
                // The cast requires the adapter rows to be DistributionSystemBodel.DataBean, which
                // is what handleResult feeds it. The id travels under the "id" extra.
                intent.putExtra("id", ((DistributionSystemBodel.DataBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        super.handleFailure(message, code);
        // Only a failed load-more page is rolled back: if page 3 fails, mPage returns to 2 and the
        // next scroll asks for 3 again. A failed first page keeps mPage at 1 and leaves the list
        // untouched.
        if (RequestCode.BUSINESS_APPLYED_LIST.equals(code) && mPage > 1) {
            mPage--;
            mDistributionOrderAdapter.loadMoreFail();
        }
        // Cleared for any request code so that a failure never leaves the refresh spinner running.
        fragmentNewDistributeApplyedSwiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        super.handleResult(result, code);
        if (RequestCode.BUSINESS_APPLYED_LIST.equals(code)) {
            // Parsed with Gson. The branches below require getData() to be non-null.
            DistributionSystemBodel bodel = new Gson().fromJson(result, DistributionSystemBodel.class);
            if (bodel.getData().size() > 0) {
                if (mPage == 1) { // 首次加载数据页
                    mDistributionOrderAdapter.setNewData(bodel.getData());
                    // If the first page doesn't fill the screen, load-more is switched off so that
                    // no page-2 request fires.
                    mDistributionOrderAdapter.disableLoadMoreIfNotFullPage(); // 不满一页时禁用加载更多
                } else {// 上拉加载的数据页
                    mDistributionOrderAdapter.addData(bodel.getData());
                }
                mDistributionOrderAdapter.loadMoreComplete(); // 加载完成
                fragmentNewDistributeApplyedSwiperefreshlayout.setVisibility(View.VISIBLE);
                distribute_record_null_ll.setVisibility(View.GONE);
            } else {
                // An empty page after the first means the list has ended, so load-more is closed.
                // An empty first page instead hides the list and shows the empty-state layout.
                if (mPage > 1) {
                    mDistributionOrderAdapter.loadMoreEnd(); // 加载结束
                } else {
                    fragmentNewDistributeApplyedSwiperefreshlayout.setVisibility(View.GONE);
                    distribute_record_null_ll.setVisibility(View.VISIBLE);
                }
            }
            fragmentNewDistributeApplyedSwiperefreshlayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
