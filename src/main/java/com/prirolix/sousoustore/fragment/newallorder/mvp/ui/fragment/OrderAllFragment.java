/*
 * Shows the "all orders" page: one RecyclerView with a 3-column grid, plus a header that holds a
 * horizontal list. The presenter loads an OrderAllFragmentModel; its success callback stores the
 * model and feeds top_nav_list entry 0 to the horizontal list and entry 1 to the grid. The
 * fragment registers with BaseChangeListenerManager when its views are built and unregisters on
 * destroy, so refresh codes can reload the data. A scroll listener cross-fades the title bar, and
 * child clicks in either list open order activities. initListener uses the adapters created in
 * initView, so it relies on initView having run first.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newallorder.mvp.model.OrderAllFragmentModel;
import com.prirolix.sousoustore.fragment.newallorder.mvp.presenter.impl.OrderAllFragmentpresenterImpl;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewFastStoreOrderActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewOrderRunActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewOrderServiceActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewSaveMoneyAndSouStoreOrderActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity.NewSellGoodsActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter.OrderAllFragmentBottomAdapter;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter.OrderAllFragmentTopAdapter;
import com.prirolix.sousoustore.fragment.newallorder.mvp.view.OrderAllFragmentView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.BaseAllUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OrderAllFragment extends BaseNewFragment implements OrderAllFragmentView, BaseChangeListener {
    @BindView(R.id.neworder_all_fragment_topimage)
    ImageView neworderAllFragmentTopimage;
    @BindView(R.id.neworder_all_fragment_toptitle_whtext)
    TextView neworderAllFragmentToptitleWhtext;
    @BindView(R.id.neworder_all_fragment_toptitle_blacktext)
    TextView neworderAllFragmentToptitleBlacktext;
    @BindView(R.id.neworder_all_fragment_toptitle_view)
    View neworder_all_fragment_toptitle_view;
    @BindView(R.id.neworder_all_fragment_toptitle)
    RelativeLayout neworderAllFragmentToptitle;
    @BindView(R.id.neworder_all_fragment_recycler)
    RecyclerView neworderAllFragmentRecycler;
    /**
     * Inflated once and added as the grid adapter's header, so the horizontal list scrolls with
     * the grid.
     */
    private View mHeadView;
    private RecyclerView neworder_all_fragment_headview_recycler;
    private OrderAllFragmentTopAdapter topAdapter;
    private OrderAllFragmentBottomAdapter bottomAdapter;
    private OrderAllFragmentpresenterImpl presenter;
    /**
     * Running sum of dy since the listener was attached. It starts at 0 and is never reset, and it
     * drives the title fade ratio.
     */
    private int mDistance = 0;
    /**
     * Fade distance in pixels: 64dp, set in initData.
     */
    private int mGetTop;
    /**
     * Stays null until the first successful load. GetInfoList uses null to mean "not loaded yet",
     * and the top-list click reads a nav title from it.
     */
    private OrderAllFragmentModel mOrderAllFragmentModel = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.neworder_all_fragment_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering lets notifyDataSetChanged(int) receive refresh codes; onDestroy removes it
        // again.
        BaseChangeListenerManager.getInstance().registerListener(this);
        // The presenter is created here, before initData or a refresh code can ask it to load.
        presenter = new OrderAllFragmentpresenterImpl(OrderAllFragment.this, getActivity());
        neworderAllFragmentRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        bottomAdapter = new OrderAllFragmentBottomAdapter();
        neworderAllFragmentRecycler.setAdapter(bottomAdapter);

        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.neworder_all_fragment_headview_layout, null);
        neworder_all_fragment_headview_recycler = mHeadView.findViewById(R.id.neworder_all_fragment_headview_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        neworder_all_fragment_headview_recycler.setLayoutManager(linearLayoutManager);
        topAdapter = new OrderAllFragmentTopAdapter();
        neworder_all_fragment_headview_recycler.setAdapter(topAdapter);
        bottomAdapter.addHeaderView(mHeadView);

    }

    @Override
    protected void initData() {
        // Example: at a density of 3, mGetTop is 192px.
        mGetTop = BaseAllUtils.dip2px(getActivity(), 64);
        //如果登陆了去加载数据
        if (infoEntity.getIsLogin() && presenter != null) {
            presenter.getOrderListInfo();
        }
    }

    /**
     * Loads only while no model is stored. Once a load succeeds, further calls do nothing, and
     * reloading then goes through the refresh code.
     */
    public void GetInfoList() {
        if (mOrderAllFragmentModel == null && presenter != null) {
            presenter.getOrderListInfo();
        }
    }


    //刷新页面
    @Override
    public void notifyDataSetChanged(int code) {
        // Only HOMEREFRESH_FOUR reloads; every other code is ignored.
        if (BaseChangeCode.HOMEREFRESH_FOUR == code) {//刷新页面
            if (presenter != null)
                presenter.getOrderListInfo();
        }
    }

    @RequiresApi(api = 23)
    @Override
    protected void initListener() {
        neworderAllFragmentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // f is mDistance over mGetTop and is not clamped. Example: with mGetTop 192 and
                // mDistance 96, f is 0.5, so the image and white title are at half alpha and the
                // black title at half.
                if (dy != 0) {
                    mDistance += dy;
                    float f = mDistance * 1f / mGetTop;

                    // The bottom check comes first. A list too short to scroll either way
                    // therefore shows the black title and divider, not the top state.
                    if (!recyclerView.canScrollVertically(1)) {
                        neworderAllFragmentTopimage.setAlpha(0);
                        neworderAllFragmentToptitleWhtext.setAlpha(0);
                        neworderAllFragmentToptitleBlacktext.setAlpha(1);
                        neworderAllFragmentToptitleBlacktext.setVisibility(View.VISIBLE);
                        neworder_all_fragment_toptitle_view.setVisibility(View.VISIBLE);
                    } else if (!recyclerView.canScrollVertically(-1)) {
                        neworderAllFragmentTopimage.setAlpha(1);
                        neworderAllFragmentToptitleWhtext.setAlpha(1);
                        neworderAllFragmentToptitleBlacktext.setAlpha(0);
                        neworderAllFragmentToptitleBlacktext.setVisibility(View.GONE);
                        neworder_all_fragment_toptitle_view.setVisibility(View.GONE);
                    } else {
                        neworderAllFragmentTopimage.setAlpha(1 - f);
                        neworderAllFragmentToptitleWhtext.setAlpha(1 - f);
                        neworderAllFragmentToptitleBlacktext.setAlpha(f);
                        neworderAllFragmentToptitleBlacktext.setVisibility(View.VISIBLE);
                        // Between the ends the divider stays hidden, even when f has passed 1.
                        neworder_all_fragment_toptitle_view.setVisibility(View.GONE);
                    }
                }

            }
        });


        // Passes the tapped item's status, its position, the first nav's name and the whole top
        // list. The cast needs the adapter's list to be Serializable at runtime.
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewFastStoreOrderActivity.class);
                intent.putExtra("nav_type",((SmMyOrderItemModel.DataBean.WorkListBean) adapter.getData().get(position)).getStore_order_status());
                intent.putExtra("position", position);
                // The top list comes from top_nav_list entry 0, so its name is used as the title;
                // the model is set whenever this list has items.
                intent.putExtra("title", mOrderAllFragmentModel.getData().getTop_nav_list().get(0).getNav_name());
                intent.putExtra("worklist", (Serializable) adapter.getData());
                startActivity(intent);
            }
        });


        // Routing is by store_type: "1" does nothing. "0" opens the save-money order page with the
        // full item and show_type "7". "2", "3" and "4" open the sell, service and run pages with
        // only the work name. Any other value does nothing.
        bottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SmMyOrderItemModel.DataBean.WorkListBean workListBean =
                        (SmMyOrderItemModel.DataBean.WorkListBean) adapter.getData().get(position);

                if (!TextUtils.equals(workListBean.getStore_type(), "1")){
                    if (TextUtils.equals(workListBean.getStore_type(), "0")){
                        Intent intent = new Intent(getActivity(), NewSaveMoneyAndSouStoreOrderActivity.class);
                        intent.putExtra("work_msg",  workListBean.getWork_msg());
                        intent.putExtra("show_type","7");
                        intent.putExtra("worklist", workListBean);
                        intent.putExtra("title", workListBean.getWork_name());
                        intent.putExtra("type", workListBean.getWork_type());
                        startActivity(intent);
                    }else if (TextUtils.equals(workListBean.getStore_type(), "2")){
                        startActivity(new Intent(getActivity(), NewSellGoodsActivity.class).putExtra("title",workListBean.getWork_name()));
                    }else if (TextUtils.equals(workListBean.getStore_type(), "3")){
                        startActivity(new Intent(getActivity(),NewOrderServiceActivity.class).putExtra("title",workListBean.getWork_name()));
                    }else if (TextUtils.equals(workListBean.getStore_type(), "4")){
                        startActivity(new Intent(getActivity(),NewOrderRunActivity.class).putExtra("title",workListBean.getWork_name()));
                    }
                }

        }
        });
    }


    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {

    }

    @Override
    public void getOrderListInfoSuccess(OrderAllFragmentModel mOrderAllFragmentModel) {
        // The model is stored first so GetInfoList stops reloading. top_nav_list needs at least
        // two entries: entry 0 feeds the header list and entry 1 the grid, each replacing earlier
        // data.
        this.mOrderAllFragmentModel = mOrderAllFragmentModel;
        topAdapter.setNewData((mOrderAllFragmentModel.getData().getTop_nav_list().get(0).getWork_list()));
        bottomAdapter.setNewData((mOrderAllFragmentModel.getData().getTop_nav_list().get(1).getWork_list()));
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base fragment and is shown and cancelled through the view
        // interface.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the manager stops calling refresh on the destroyed fragment.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
