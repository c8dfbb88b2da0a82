/*
 * Shows the user's purchase orders as a paged list that supports pull-to-refresh and load-more at
 * the end of the list. initData wires up the presenter, adapter and listeners, then asks the
 * presenter for page 1. The presenter reports back through getOrderListInfoSuccess, which either
 * replaces or appends rows depending on the shared page counter. The adapter's data list is
 * goods_list. The child-click handler relies on this when it reads an order id by position and
 * opens SmLogisticsActivity.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyPurchaseOrderModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyPurchaseOrderPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyPurchaseOrderAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyPurchaseOrderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

public class SmMyPurchaseOrderActivity extends BaseSaveMoneyActivity implements SmMyPurchaseOrderView{

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmMyPurchaseOrderRecyclerView)
    RecyclerView apsmMyPurchaseOrderRecyclerView;
    @BindView(R.id.apsmMyPurchaseOrderSwipeRefreshLayout)
    SwipeRefreshLayout apsmMyPurchaseOrderSwipeRefreshLayout;
    @BindView(R.id.apsmNoPurchaseOrderLl)
    LinearLayout apsmNoPurchaseOrderLl;
    private SmMyPurchaseOrderPresenterImpl presenter;
    /**
     * Page number of the request in flight, starting at 1. The refresh and load-more listeners set
     * it before each request, and getOrderListInfoSuccess reads it to decide between replacing and
     * appending rows.
     */
    private int page=1;//默认第一页
    /**
     * Backing list handed to the adapter by setNewData. Row positions from the adapter index
     * straight into it, so it must hold exactly the rows on screen.
     */
    private List<SmMyPurchaseOrderModel.DataBean> goods_list=new ArrayList<>();
    private SmMyPurchaseOrderAdapter mAdapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_mypurchaseorder;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("我的购卡订单");
        // The presenter must exist before the first getOrderListInfo call below.
        presenter=new SmMyPurchaseOrderPresenterImpl(this,this);

        mAdapter = new SmMyPurchaseOrderAdapter();
        apsmMyPurchaseOrderRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        // DensityUtil converts 10dp to pixels here, so the decoration receives a pixel value.
        apsmMyPurchaseOrderRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(10)));
        apsmMyPurchaseOrderRecyclerView.setLayoutManager(manager);
        // Initial load of page 1. Its result arrives asynchronously in getOrderListInfoSuccess.
        presenter.getOrderListInfo(page);
        apsmMyPurchaseOrderSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        apsmMyPurchaseOrderSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        //下拉刷新
        apsmMyPurchaseOrderSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the success handler clear and replace the list instead of
                // appending to it.
                page=1;
                presenter.getOrderListInfo(page);
            }
        });
        //上拉加载
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 is shown, reaching the end requests page 2. If that
                // page comes back empty, the success handler calls loadMoreEnd.
                page++;
                presenter.getOrderListInfo(page);
            }
        }, apsmMyPurchaseOrderRecyclerView);

        //查看物流
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Position i indexes goods_list, which matches the adapter rows because the
                // adapter was given that same list.
                startActivity(new Intent(SmMyPurchaseOrderActivity.this,SmLogisticsActivity.class)
                    .putExtra("order_id",goods_list.get(i).getOrder_id()));
            }
        });

    }


    //设置子View之间的间距
    public  class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Gap in pixels placed below each item.
         */
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom edge is set, so every item, including the last, gets the gap beneath
            // it and none above.
            outRect.bottom = space;
        }
    }

    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getOrderListInfoSuccess(SmMyPurchaseOrderModel model) {
        // Stops the refresh spinner whatever the result, including an empty page.
        apsmMyPurchaseOrderSwipeRefreshLayout.setRefreshing(false);
        if(model.getData().size()>0){
            apsmNoPurchaseOrderLl.setVisibility(View.GONE);
            apsmMyPurchaseOrderSwipeRefreshLayout.setVisibility(View.VISIBLE);
            apsmMyPurchaseOrderRecyclerView.setVisibility(View.VISIBLE);
            // On page 1, whether from the first load or a refresh, the old rows are discarded.
            // disableLoadMoreIfNotFullPage then switches off load-more when the rows do not fill
            // the screen.
            if(page==1){
                goods_list.clear();
                goods_list.addAll(model.getData());
                mAdapter.setNewData(goods_list);
                mAdapter.disableLoadMoreIfNotFullPage();
            }else {
                // the adapter's data list is goods_list, so this also appends to goods_list
                mAdapter.addData(model.getData());
            }
            // Marks this load as finished so the adapter can request the next page when the user
            // scrolls to the end again.
            mAdapter.loadMoreComplete();
        }else {
            // An empty page after the first means there is no more data. loadMoreEnd stops further
            // load-more requests, and the rows already loaded stay visible.
            if(page>1){
                mAdapter.loadMoreEnd();
                apsmNoPurchaseOrderLl.setVisibility(View.GONE);
                apsmMyPurchaseOrderSwipeRefreshLayout.setVisibility(View.VISIBLE);
                apsmMyPurchaseOrderRecyclerView.setVisibility(View.VISIBLE);
            }else {
                // An empty first page means the user has no orders, so the empty-state layout
                // replaces the list.
                apsmNoPurchaseOrderLl.setVisibility(View.VISIBLE);
                apsmMyPurchaseOrderSwipeRefreshLayout.setVisibility(View.GONE);
                apsmMyPurchaseOrderRecyclerView.setVisibility(View.GONE);
            }
        }
    }

}
